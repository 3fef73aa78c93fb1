package com.renrifen.videoeditor.viewmodel

import com.cydadex.library.viewmodel.OnViewModelCallback
import com.cydadex.library.viewmodel.ViewModel

/**
 * Description:视频制作
 */
class VideoProducationViewModel : ViewModel<OnViewModelCallback>() {

}
