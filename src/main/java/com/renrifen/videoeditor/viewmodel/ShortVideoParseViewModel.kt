package com.renrifen.videoeditor.viewmodel

import com.cydadex.library.viewmodel.OnViewModelCallback
import com.cydadex.library.viewmodel.ViewModel

/**
 * Description:短视频解析
 */
class ShortVideoParseViewModel : ViewModel<OnViewModelCallback>() {

}
