package com.renrifen.videoeditor.viewmodel

import com.cydadex.library.viewmodel.OnViewModelCallback
import com.cydadex.library.viewmodel.ViewModel

/**
 * Description:文字预览
 */
class WordPreviewViewModel : ViewModel<OnViewModelCallback>() {

}
