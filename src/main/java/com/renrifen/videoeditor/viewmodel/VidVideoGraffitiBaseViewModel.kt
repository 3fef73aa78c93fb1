/*
 * An empty view model that only extends BaseViewModel with OnViewModelCallback.
 */
package com.renrifen.videoeditor.viewmodel

import com.cydadex.libvid.viewmodel.BaseViewModel
import com.cydadex.libvid.viewmodel.OnViewModelCallback

class VidVideoGraffitiBaseViewModel : BaseViewModel<OnViewModelCallback>() {
    
}
