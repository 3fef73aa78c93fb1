package com.renrifen.videoeditor.viewmodel

import com.cydadex.libvid.viewmodel.BaseViewModel
import com.cydadex.libvid.viewmodel.OnViewModelCallback

/**
 * Description:视频转gif
 */
class VideoToGifViewModel : BaseViewModel<OnViewModelCallback>() {

}
