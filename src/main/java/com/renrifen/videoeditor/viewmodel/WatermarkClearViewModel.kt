package com.renrifen.videoeditor.viewmodel

import com.cydadex.library.viewmodel.OnViewModelCallback
import com.cydadex.library.viewmodel.ViewModel

/**
 * Description:去水印
 */
class WatermarkClearViewModel : ViewModel<OnViewModelCallback>() {

}
