package com.renrifen.videoeditor.viewmodel

import com.cydadex.library.viewmodel.OnViewModelCallback
import com.cydadex.library.viewmodel.ViewModel

/**
 * Description:短视频去水印
 */
class ShortVideoClearWatermarkViewModel : ViewModel<OnViewModelCallback>() {

}
