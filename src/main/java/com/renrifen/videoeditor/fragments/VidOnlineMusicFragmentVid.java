/*
 * Lists music supplied by a view model in a pull-to-refresh RecyclerView, downloads a tapped track
 * into the cache's audio folder when no copy is there, and previews it through the shared
 * MusicVoicePlayer. Preview looping runs on a main-thread Handler: mMusciRunnable seeks to
 * mStartTime, plays, and reposts itself every mLoopTime milliseconds, while the adapter's seek
 * callback moves mStartTime and restarts the loop. AliyunCompeletBtn turns the selection into a
 * MusicFileBean for the hosting MusicSelectActivityVid. Refresh and load-more ask the view model
 * for data, and onViewModelCallback stops the spinners.
 */
package com.renrifen.videoeditor.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.videoeditor.MusicSelectActivityVid;
import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.adapter.VidOnlineMusicAdapter;
import com.renrifen.videoeditor.databinding.FragmentVidOnlineMusicBinding;
import com.renrifen.videoeditor.model.VidMusicEntity;
import com.renrifen.videoeditor.music.EffectBody;
import com.renrifen.videoeditor.music.MusicChooseView;
import com.renrifen.videoeditor.viewmodel.VidOnlineMusicBaseViewModel;
import com.cydadex.libvid.base.VidBaseFragment;
import com.cydadex.libvid.dialogs.AppProgressDialog;
import com.cydadex.libvid.download.DownloadManage;
import com.cydadex.libvid.media.MusicVoicePlayer;
import com.cydadex.libvid.utils.FileUtils;
import com.cydadex.libvid.utils.StringUtils;
import com.cydadex.libvid.utils.ToastUtils;
import com.cydadex.libvid.viewmodel.OnViewModelCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belralix.hd.editor.model.MusicFileBean;

import java.io.File;
import java.io.IOException;

public class VidOnlineMusicFragmentVid extends VidBaseFragment<VidOnlineMusicBaseViewModel, FragmentVidOnlineMusicBinding> {

    /**
     * Bound to the main looper, so the preview runnable and its reposts run on the UI thread.
     */
    private Handler mPlayHandler = new Handler(Looper.getMainLooper());
    private boolean isEditVideoMusic = false;
    /**
     * Overwritten in initVidViews with the stream duration from the arguments and handed to the
     * adapter.
     */
    private int mRecordTime = 10000;
    private int mStartTime;
    /**
     * Repost period of the preview loop; prepareMusicInfo sets it to the track duration, so each
     * pass restarts from mStartTime after one track length.
     */
    private int mLoopTime = 10000;
    private boolean isLocalMusic = true;
    boolean isShowed;
    private boolean isVisible = true;
    private VidOnlineMusicAdapter mRingAdapter = null;
    private VidMusicEntity mSelectMusic;
    private int mSelectPosition;

    /**
     * Key layout differs from the other fragment: here key2 carries the local flag and key3 the
     * edit flag.
     */
    public static VidOnlineMusicFragmentVid getInstance(int streamDuration, boolean isLocalMusic, boolean isEditVideoMusic) {
        Bundle bundle = new Bundle();
        bundle.putInt("key1", streamDuration);
        bundle.putBoolean("key2", isLocalMusic);
        bundle.putBoolean("key3", isEditVideoMusic);
        VidOnlineMusicFragmentVid fragment = new VidOnlineMusicFragmentVid();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInit() {
        getViewModel().init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vid_online_music;
    }

    @Override
    public void initVidViews() {
        boolean isLocalMusic = getArguments().getBoolean("key2");
        mRecordTime = getArguments().getInt("key1");
        isEditVideoMusic = getArguments().getBoolean("key3");
        getBinding().linearListLayout.setBackgroundColor(StringUtils.getColorValue(com.cydadex.libvid.R.color.video_edit_bg));
        setViewModel(new VidOnlineMusicBaseViewModel(isLocalMusic));
        getBinding().mListView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRingAdapter = new VidOnlineMusicAdapter();
        mRingAdapter.setEditMusic(isEditVideoMusic);
        mRingAdapter.setStreamDuration(mRecordTime);
        mRingAdapter.notifySelectPosition(0, 0);
        getViewModel().setRingAdapter(mRingAdapter);
        mRingAdapter.setOnMusicSeekListener(new VidOnlineMusicAdapter.OnMusicSeek() {
            @Override
            public void onSeekStop(long startTime) {
                // Removing before reposting leaves one pending loop, so a new start point plays
                // immediately instead of after the old period.
                mPlayHandler.removeCallbacks(mMusciRunnable);
                mStartTime = (int) startTime;
                mPlayHandler.postDelayed(mMusciRunnable, 0);
            }

            @Override
            public void onSelectMusic(VidMusicEntity albumRing) {
                mSelectMusic = albumRing;
                AliyunCompeletBtn();
            }

            @Override
            public void onSelectMusic(int position, EffectBody<VidMusicEntity> musicEffectBody) {
                VidMusicEntity albumRing = musicEffectBody.getData();
                mSelectMusic = albumRing;
                mSelectPosition = position;
                // Only the last segment of the URL names the cached copy, so a URL ending in
                // /x.mp3 maps to audio/x.mp3 and URLs sharing that segment share one file.
                File musicFile = new File(mSelectMusic.getUrl());
                File file = new File(FileUtils.getCacheFilesDir(getActivity().getApplication(), "audio"), musicFile.getName());
                // A cached copy fills in the path here, which lets the check below skip the
                // download.
                if (file.exists()) {
                    musicEffectBody.setLocal(true);
                    musicEffectBody.getData().setPath(file.getPath());
                }

                // An empty path means a download: any playing preview is paused and a progress
                // dialog stays up until the download succeeds or fails.
                if (!StringUtils.isEmpty(mSelectMusic.path)) {
                    onMusicSelected(albumRing, position);
                } else {
                    if (MusicVoicePlayer.getInstance().isPlaying())
                        MusicVoicePlayer.getInstance().pause();
                    AppProgressDialog.showDialog(getActivity(),"加载中...");
                    DownloadManage.getInstance().download(mSelectMusic.getUrl(), file.getPath(), new DownloadManage.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(String path) {
                            musicEffectBody.setLocal(true);
                            musicEffectBody.getData().setPath(path);
                            onMusicSelected(musicEffectBody.getData(), position);
                            // If the row is off screen, findViewHolderForAdapterPosition returns
                            // null and the adapter receives a null holder.
                            VidOnlineMusicAdapter.MusicViewHolder vh = (VidOnlineMusicAdapter.MusicViewHolder) getBinding().mListView.findViewHolderForAdapterPosition(position);
                            mRingAdapter.notifyDownloadingComplete(vh, musicEffectBody, position);
                            AppProgressDialog.onDismiss();
                        }

                        @Override
                        public void onDownloading(int progress) {

                        }

                        @Override
                        public void onDownloadFailed() {
                            // On failure the path stays empty, so completing will keep showing the
                            // selection toast for this track.
                            AppProgressDialog.onDismiss();
                        }
                    });
                }
            }
        });
        getBinding().mListView.setAdapter(mRingAdapter);
    }

    @Override
    public void setVidListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadMoreListener(mLoadMoreListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);
    }

    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Refresh passes false and load-more passes true to the same view model method.
            getViewModel().getListData(false);
        }
    };

    OnLoadMoreListener mLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            getViewModel().getListData(true);
        }
    };

    OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {
        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }

        @Override
        public void onLoadMoreComplete(boolean noMoreData) {
            getBinding().mRefreshLayout.finishLoadMore(noMoreData);
        }
    };

    public void AliyunCompeletBtn() {
        // Requires a selection with a local path; the bean gets the duration parsed from the
        // string stored by prepareMusicInfo and the current preview start point.
        if (mSelectMusic != null && !StringUtils.isEmpty(mSelectMusic.getPath())) {
            // Stops the preview reposts before handing the bean to the activity.
            removeRunnable();
            MusicFileBean musicFileBean = new MusicFileBean();
            musicFileBean.setDuration(Integer.valueOf(mSelectMusic.getDuration()));
            musicFileBean.setStartTime(mStartTime);
            musicFileBean.setPath(mSelectMusic.getPath());
            musicFileBean.setDisplayName(mSelectMusic.getRingName());
            ((MusicSelectActivityVid) getActivity()).select(musicFileBean,false);
        } else {
            // Shown when nothing was selected yet, or its download failed; nothing is sent to the activity.
            ToastUtils.showToast("请选择配音");
        }
    }

    private void prepareMusicInfo(VidMusicEntity ringBean) throws IOException, IllegalStateException {
        // Cancels any pending pass so the previous track's loop does not seek the new one.
        mPlayHandler.removeCallbacks(mMusciRunnable);
        Log.i("MusicChoose", "2222222");
        // If start throws IOException or IllegalStateException, it propagates to onMusicSelected,
        // which prints it and skips the notify and looping steps.
        MusicVoicePlayer.getInstance().start(ringBean.path);
        int duration = MusicVoicePlayer.getInstance().getDuration();
        // The duration string is stored on both the selection and the entity passed in, which may
        // be the same object.
        if (mSelectMusic != null)
            mSelectMusic.setDuration("" + duration);
        mLoopTime = duration;
        ringBean.setDuration("" + duration);
    }

    private void onMusicSelected(VidMusicEntity albumRing, int position) {
        // Each newly selected track previews from its beginning.
        mStartTime = 0;
        try {
            // The visible branch also starts the loop; the isShowed branch prepares the track and
            // enables looping without scheduling the runnable.
            if (isVisible) {
                prepareMusicInfo(albumRing);
                mRingAdapter.notifyItemChanged(position);
                MusicVoicePlayer.getInstance().setLooping(true);
                mPlayHandler.postDelayed(mMusciRunnable, 0);
            } else if (isShowed) {
                prepareMusicInfo(albumRing);
                mRingAdapter.notifyItemChanged(position);
                MusicVoicePlayer.getInstance().setLooping(true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void removeRunnable() {
        mPlayHandler.removeCallbacks(mMusciRunnable);
    }

    @Override
    public void onDestroy() {
        // Cancels the pending pass so the handler does not run the preview after the fragment is
        // destroyed.
        removeRunnable();
        super.onDestroy();
    }

    /**
     * With mLoopTime 30000 and mStartTime 5000, the player jumps back to 5000 and plays every 30
     * seconds; reposting stops once isVisible is false or removeRunnable runs.
     */
    private Runnable mMusciRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (MusicChooseView.class) {
                if (isVisible) {
                    MusicVoicePlayer.getInstance().seekTo(mStartTime);
                    MusicVoicePlayer.getInstance().play();
                    mPlayHandler.postDelayed(this, mLoopTime);
                }
            }
        }
    };
}
