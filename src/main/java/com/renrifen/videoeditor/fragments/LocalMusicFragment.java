/*
 * Shows a music chooser view configured from fragment arguments, and forwards the chosen file with
 * its start offset to the hosting activity. getInstance packs the arguments, initViews reads them
 * back into the chooser view, and setListener attaches the listener that receives the pick. The
 * host must be a MusicSelectActivity, since the listener casts its activity to that type.
 */
package com.renrifen.videoeditor.fragments;

import android.os.Bundle;

import com.renrifen.videoeditor.MusicSelectActivity;
import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.databinding.ActivityMusicSelectBinding;
import com.renrifen.videoeditor.music.MusicSelectListener;
import com.renrifen.videoeditor.viewmodel.MusicSelectViewModel;
import com.cydadex.library.base.BaseFragment;
import com.belralix.hd.editor.model.MusicFileBean;

public class LocalMusicFragment extends BaseFragment<MusicSelectViewModel, ActivityMusicSelectBinding> {

    /**
     * Copied from the key2 argument in initViews; false until then.
     */
    private boolean isEditVideoMusic = false;

    /**
     * key1 holds the duration and key2 the edit flag; initViews reads the same keys, so both sides
     * must stay in step.
     */
    public static LocalMusicFragment getInstance(int streamDuration, boolean isEditVideoMusic) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key2", isEditVideoMusic);
        bundle.putInt("key1", streamDuration);
        LocalMusicFragment fragment = new LocalMusicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_select;
    }

    @Override
    public void initViews() {
        setViewModel(new MusicSelectViewModel());
        // A missing key1 falls back to 0.
        int streamDuration = getArguments().getInt("key1", 0);
        isEditVideoMusic = getArguments().getBoolean("key2");
        getBinding().mMusicChooseView.setStreamDuration(streamDuration);
        getBinding().mMusicChooseView.setEditVideoMusic(isEditVideoMusic);
    }

    @Override
    public void setListener() {
        getBinding().mMusicChooseView.setMusicSelectListener(new VideoMusicSelectListener());
    }

    public void AliyunCompeletBtn() {
        getBinding().mMusicChooseView.AliyunCompeletBtn();
    }


    private class VideoMusicSelectListener implements MusicSelectListener {

        @Override
        public void onCancel() {

        }

        @Override
        public void onMusicSelect(MusicFileBean file, long startTime) {
            // The long start time is narrowed to int, so offsets beyond Integer.MAX_VALUE wrap;
            // true is passed as select's second argument, where OnlineMusicFragment passes false.
            file.setStartTime((int) startTime);
            ((MusicSelectActivity) getActivity()).select(file, true);
        }
    }

}
