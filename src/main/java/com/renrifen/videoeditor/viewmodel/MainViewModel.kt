/*
 * Empty view model that adds no members to the library ViewModel.
 */
package com.renrifen.videoeditor.viewmodel

import com.cydadex.library.viewmodel.OnViewModelCallback
import com.cydadex.library.viewmodel.ViewModel

class MainViewModel : ViewModel<OnViewModelCallback>() {

}
