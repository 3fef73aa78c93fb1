/*
 * Empty view model that MyFragment creates and attaches in initViews.
 */
package com.renrifen.videoeditor.viewmodel

import com.cydadex.library.viewmodel.OnViewModelCallback
import com.cydadex.library.viewmodel.ViewModel

class MyViewModel : ViewModel<OnViewModelCallback>() {

}
