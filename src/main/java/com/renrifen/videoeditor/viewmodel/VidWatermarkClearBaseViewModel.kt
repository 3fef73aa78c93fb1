package com.renrifen.videoeditor.viewmodel

import com.cydadex.libvid.viewmodel.BaseViewModel
import com.cydadex.libvid.viewmodel.OnViewModelCallback

/**
 * 视频水印去除viewmodel类
 */
class VidWatermarkClearBaseViewModel : BaseViewModel<OnViewModelCallback>() {


}
