package com.renrifen.videoeditor.viewmodel

import com.cydadex.library.viewmodel.OnViewModelCallback
import com.cydadex.library.viewmodel.ViewModel

/**
 * Description:视频转gif
 */
class VideoToGifViewModel : ViewModel<OnViewModelCallback>() {

}
