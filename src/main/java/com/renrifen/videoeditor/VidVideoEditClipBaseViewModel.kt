/*
 * An empty clip-editing view model typed on OnViewModelCallback.
 */
package com.renrifen.videoeditor

import com.cydadex.libvid.viewmodel.BaseViewModel
import com.cydadex.libvid.viewmodel.OnViewModelCallback

class VidVideoEditClipBaseViewModel : BaseViewModel<OnViewModelCallback>()
