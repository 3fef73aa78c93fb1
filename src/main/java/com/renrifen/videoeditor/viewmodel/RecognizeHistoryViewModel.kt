/*
 * Exposes recognition history from VideoEditDBManage as LiveData and deletes entries by source
 * video URL.
 */
package com.renrifen.videoeditor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydadex.libvid.viewmodel.BaseViewModel
import com.cydadex.libvid.viewmodel.OnViewModelCallback
import com.belralix.hd.editor.db.VideoEditDBManage
import com.belralix.hd.editor.model.RecognizeItem

class RecognizeHistoryViewModel : BaseViewModel<OnViewModelCallback>() {
    private val _historys = MutableLiveData<List<RecognizeItem>>()
    val historys: LiveData<List<RecognizeItem>>
        get() = _historys

    /**
     * Sets value directly, so it must run on the main thread; the list is read once and is not
     * observed.
     */
    fun fetchHistory() {
        _historys.value = VideoEditDBManage.getDBManage().recognizeList
    }

    /**
     * Deleting does not update historys; call fetchHistory afterwards to publish the new list.
     */
    fun del(item: RecognizeItem) {
        VideoEditDBManage.getDBManage().delRecognize(item.recognize_source_video_url)
    }
}
