/*
 * Declares a ViewModel subclass on OnViewModelCallback, adding no members.
 */
package com.renrifen.videoeditor

import com.cydadex.library.viewmodel.OnViewModelCallback
import com.cydadex.library.viewmodel.ViewModel

class VideoEditClipViewModel:ViewModel<OnViewModelCallback>()
