/*
 * Empty view model built on the libvid BaseViewModel, not ViewModel.
 */
package com.renrifen.videoeditor.viewmodel

import com.cydadex.libvid.viewmodel.BaseViewModel
import com.cydadex.libvid.viewmodel.OnViewModelCallback

class SettingVideoCoverViewModel : BaseViewModel<OnViewModelCallback>() {

}
