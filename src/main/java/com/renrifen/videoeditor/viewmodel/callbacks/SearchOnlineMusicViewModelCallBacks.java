/*
 * Music-search view-model callback that adds a playUrl hook whose default does nothing.
 */
package com.renrifen.videoeditor.viewmodel.callbacks;

import com.cydadex.libvid.viewmodel.OnViewModelCallback;

public class SearchOnlineMusicViewModelCallBacks extends OnViewModelCallback{

    public void playUrl(String url){

    }
}
