package com.renrifen.videoeditor.viewmodel

import com.cydadex.libvid.viewmodel.BaseViewModel
import com.cydadex.libvid.viewmodel.OnViewModelCallback

/**
 * 提取音频viewmodel类
 */
class VidVideoToMap3BaseViewModel : BaseViewModel<OnViewModelCallback>()
