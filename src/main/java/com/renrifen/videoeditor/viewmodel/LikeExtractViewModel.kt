package com.renrifen.videoeditor.viewmodel

import com.cydadex.libvid.viewmodel.BaseViewModel
import com.cydadex.libvid.viewmodel.OnViewModelCallback

/**
 * Adds no state or behaviour of its own; everything comes from BaseViewModel.
 */
class LikeExtractViewModel : BaseViewModel<OnViewModelCallback>() {
}
