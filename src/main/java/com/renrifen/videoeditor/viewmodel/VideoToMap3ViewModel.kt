package com.renrifen.videoeditor.viewmodel

import com.cydadex.library.viewmodel.OnViewModelCallback
import com.cydadex.library.viewmodel.ViewModel

/**
 * Description:视频提取音频
 */
class VideoToMap3ViewModel : ViewModel<OnViewModelCallback>() {

}
