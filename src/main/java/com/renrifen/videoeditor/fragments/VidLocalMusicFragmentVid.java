/*
 * Hosts mMusicChooseView and passes it the stream duration and edit flag read from the fragment's
 * arguments, so it needs a bundle like the one getInstance builds. When the view reports a chosen
 * track, the start time is copied into the bean and the bean goes to the hosting
 * MusicSelectActivityVid. AliyunCompeletBtn lets the activity trigger the view's own completion
 * step.
 */
package com.renrifen.videoeditor.fragments;

import android.os.Bundle;

import com.renrifen.videoeditor.MusicSelectActivityVid;
import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.databinding.ActivityVidMusicSelectBinding;
import com.renrifen.videoeditor.music.MusicSelectListener;
import com.renrifen.videoeditor.viewmodel.VidMusicSelectBaseViewModel;
import com.cydadex.libvid.base.VidBaseFragment;
import com.belralix.hd.editor.model.MusicFileBean;

public class VidLocalMusicFragmentVid extends VidBaseFragment<VidMusicSelectBaseViewModel, ActivityVidMusicSelectBinding> {

    public static VidLocalMusicFragmentVid getInstance(int streamDuration, boolean isEditVideoMusic) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key2", isEditVideoMusic);
        bundle.putInt("key1", streamDuration);
        VidLocalMusicFragmentVid fragment = new VidLocalMusicFragmentVid();
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean isEditVideoMusic = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vid_music_select;
    }

    @Override
    public void initVidViews() {
        setViewModel(new VidMusicSelectBaseViewModel());
        // A missing duration defaults to 0 and a missing edit flag to false.
        int streamDuration = getArguments().getInt("key1", 0);
        isEditVideoMusic = getArguments().getBoolean("key2");
        getBinding().mMusicChooseView.setStreamDuration(streamDuration);
        getBinding().mMusicChooseView.setEditVideoMusic(isEditVideoMusic);
    }

    @Override
    public void setVidListener() {
        getBinding().mMusicChooseView.setMusicSelectListener(new VideoMusicSelectListener());
    }

    public void AliyunCompeletBtn() {
        getBinding().mMusicChooseView.AliyunCompeletBtn();
    }

    private class VideoMusicSelectListener implements MusicSelectListener {

        @Override
        public void onMusicSelect(MusicFileBean musicFileBean, long startTime) {
            // The long start time is narrowed to int, and the fragment must be attached to a
            // MusicSelectActivityVid for the cast below to succeed.
            musicFileBean.setStartTime((int) startTime);
            ((MusicSelectActivityVid) getActivity()).select(musicFileBean, true);
        }

        @Override
        public void onCancel() {

        }
    }
}
