package com.renrifen.videoeditor.viewmodel

import com.cydadex.libvid.viewmodel.BaseViewModel
import com.cydadex.libvid.viewmodel.OnViewModelCallback

/**
 * Description:文字预览
 */
class WordPreviewViewModel : BaseViewModel<OnViewModelCallback>() {

}
