/*
 * Lists music entries from OnlineMusicViewModel in a refreshable list, downloads a chosen entry
 * into an audio cache folder when it has no path, and previews it on the shared MusicVoicePlayer.
 * Selection, seek and download callbacks from OnlineMusicAdapter all feed mSelectMusic and
 * mStartTime. The self-reposting mMusciRunnable on a main-looper Handler reads them to seek and
 * replay every mLoopTime. AliyunCompeletBtn stops that loop and hands a MusicFileBean built from
 * the same state to MusicSelectActivity, while pull-to-refresh and load-more gestures request
 * pages from the view model, which reports completion through onViewModelCallback.
 */
package com.renrifen.videoeditor.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.videoeditor.MusicSelectActivity;
import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.adapter.OnlineMusicAdapter;
import com.renrifen.videoeditor.databinding.FragmentOnlineMusicBinding;
import com.renrifen.videoeditor.model.MusicEntity;
import com.renrifen.videoeditor.music.EffectBody;
import com.renrifen.videoeditor.music.MusicChooseView;
import com.renrifen.videoeditor.viewmodel.OnlineMusicViewModel;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.download.DownloadManage;
import com.cydadex.library.media.MusicVoicePlayer;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belralix.hd.editor.model.MusicFileBean;

import java.io.File;
import java.io.IOException;

public class OnlineMusicFragment extends BaseFragment<OnlineMusicViewModel, FragmentOnlineMusicBinding> {

    /**
     * Bound to the main looper, so the replay runnable drives the player on the UI thread;
     * removeRunnable clears it.
     */
    private Handler mPlayHandler = new Handler(Looper.getMainLooper());
    private boolean isEditVideoMusic = false;
    /**
     * Overwritten from key1 in initViews and given to the adapter as its stream duration.
     */
    private int mRecordTime = 10 * 1000;
    /**
     * Delay between replays of the preview; prepareMusicInfo replaces it with the loaded track's
     * duration.
     */
    private int mLoopTime = 10 * 1000;
    private boolean isLocalMusic = true;
    /**
     * Gates whether a prepared track starts replaying; when false, onMusicSelected falls back on
     * isShowed and only prepares the track.
     */
    private boolean isVisible = true;
    boolean isShowed;

    /**
     * key1 carries the duration, key2 a flag given to the OnlineMusicViewModel constructor, key3
     * the edit flag; initViews must read the same keys.
     */
    public static OnlineMusicFragment getInstance(int streamDuration, boolean isLocalMusic, boolean isEditVideoMusic) {
        Bundle bundle = new Bundle();
        bundle.putInt("key1", streamDuration);
        bundle.putBoolean("key2", isLocalMusic);
        bundle.putBoolean("key3", isEditVideoMusic);
        OnlineMusicFragment fragment = new OnlineMusicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInit() {
        getViewModel().init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_music;
    }

    @Override
    public void initViews() {
        boolean isOnlineMusic = getArguments().getBoolean("key2");
        mRecordTime = getArguments().getInt("key1");
        isEditVideoMusic = getArguments().getBoolean("key3");
        getBinding().linearListLayout.setBackgroundColor(StringUtils.getColorValue(com.cydadex.library.R.color.video_edit_bg));
        setViewModel(new OnlineMusicViewModel(isOnlineMusic));
        getBinding().mListView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRingAdapter = new OnlineMusicAdapter();
        mRingAdapter.setEditMusic(isEditVideoMusic);
        mRingAdapter.setStreamDuration(mRecordTime);
        mRingAdapter.notifySelectPosition(0, 0);
        // The view model holds the same adapter instance that the list displays.
        getViewModel().setRingAdapter(mRingAdapter);

        mRingAdapter.setOnMusicSeekListener(new OnlineMusicAdapter.OnMusicSeek() {

            @Override
            public void onSeekStop(long startTime) {
                // Cancelling first keeps a single replay chain pending; the zero-delay post then
                // restarts playback from the new offset, e.g. a seek to 15000 makes the runnable
                // seek to 15000 now and again after mLoopTime.
                mPlayHandler.removeCallbacks(mMusciRunnable);
                mStartTime = (int) startTime;
                mPlayHandler.postDelayed(mMusciRunnable, 0);
            }

            @Override
            public void onSelectMusic(MusicEntity musicEntity) {
                mSelectMusic = musicEntity;
                // This variant confirms at once, so the entity's own duration and path are used as
                // they stand.
                AliyunCompeletBtn();
            }

            @Override
            public void onSelectMusic(int position, EffectBody<MusicEntity> effectBody) {
                MusicEntity music = effectBody.getData();
                mSelectMusic = music;
                mSelectPosition = position;
                // The cache name is the last path segment of the URL, so two URLs ending in the
                // same name share one cached file.
                File file1 = new File(mSelectMusic.getUrl());
                File dirFile = new File(FileUtils.getCacheFilesDir(getActivity().getApplication(), "audio"), file1.getName());
                // A cached copy counts as downloaded: setting its path makes the check below skip
                // the download.
                if (dirFile.exists()) {
                    effectBody.setLocal(true);
                    effectBody.getData().setPath(dirFile.getPath());
                }
                // A non-empty path plays at once; otherwise the current preview is paused and a
                // progress dialog stays up until the download succeeds or fails.
                if (!StringUtils.isEmpty(mSelectMusic.path)){
                    onMusicSelected(music, position);
                }else {
                    if (MusicVoicePlayer.getInstance().isPlaying()) {
                        MusicVoicePlayer.getInstance().pause();
                    }
                    AppProgressDialog.showDialog(getActivity(), "加载中...");
                    DownloadManage.getInstance().download(mSelectMusic.getUrl(), dirFile.getPath(), new DownloadManage.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(String path) {
                            effectBody.setLocal(true);
                            effectBody.getData().setPath(path);
                            onMusicSelected(effectBody.getData(), position);
                            // findViewHolderForAdapterPosition returns null when the row is not
                            // laid out, and that value is passed on to the adapter as is.
                            OnlineMusicAdapter.MusicViewHolder viewHolder = (OnlineMusicAdapter.MusicViewHolder) getBinding().mListView.findViewHolderForAdapterPosition(position);
                            mRingAdapter.notifyDownloadingComplete(viewHolder, effectBody,position);
                            AppProgressDialog.onDismiss();
                        }

                        @Override
                        public void onDownloading(int progress) {

                        }

                        @Override
                        public void onDownloadFailed() {
                            // Failure only closes the dialog; the entity still has no path, so
                            // choosing it again retries the download.
                            AppProgressDialog.onDismiss();
                        }
                    });

                }
            }
        });
        getBinding().mListView.setAdapter(mRingAdapter);
    }

    public void AliyunCompeletBtn() {
        // With no selection only a toast is shown.
        if (mSelectMusic != null) {
            // Stopping the replay loop first keeps the runnable from seeking the player after the
            // selection is handed off.
            removeRunnable();
            MusicFileBean musicFileBean = new MusicFileBean();
            // Integer.valueOf throws NumberFormatException unless the duration string is a plain
            // integer; prepareMusicInfo writes it from the player's duration.
            musicFileBean.setDuration(Integer.valueOf(mSelectMusic.getDuration()));
            musicFileBean.setStartTime(mStartTime);
            musicFileBean.setPath(mSelectMusic.getPath());
            musicFileBean.setDisplayName(mSelectMusic.getRingName());
            ((MusicSelectActivity) getActivity()).select(musicFileBean, false);
        } else {
            ToastUtils.showToast("请选择配音");
        }
    }


    private int mSelectPosition;
    /**
     * 在线配乐播放歌曲开始时间
     */
    private int mStartTime = 0;
    private MusicEntity mSelectMusic;
    private OnlineMusicAdapter mRingAdapter = null;
    private Runnable mMusciRunnable = new Runnable() {
        @Override
        public void run() {
            // Locking on MusicChooseView.class serialises this body with any other code that locks
            // the same class object.
            synchronized (MusicChooseView.class) {
                if (isVisible) {
                    MusicVoicePlayer.getInstance().seekTo(mStartTime);
                    MusicVoicePlayer.getInstance().play();
                    // Reposting itself makes the preview restart at mStartTime every mLoopTime;
                    // the chain continues until removeCallbacks runs or isVisible is false.
                    mPlayHandler.postDelayed(this, mLoopTime);
                }

            }
        }
    };

    /**
     * Loads the track into the shared player and stores its duration as text on both the given
     * entity and mSelectMusic and as the loop interval, e.g. a duration of 30000 sets mLoopTime to
     * 30000 and the field to "30000". Pending replays are cancelled first so a runnable left from
     * the previous track cannot seek the new one.
     */
    private void prepareMusicInfo(MusicEntity chooseRingInfo) throws IOException, IllegalStateException {
        mPlayHandler.removeCallbacks(mMusciRunnable);
        Log.i("MusicChoose", "2222222");
        MusicVoicePlayer.getInstance().start(chooseRingInfo.path);
        int duration = MusicVoicePlayer.getInstance().getDuration();
        if (mSelectMusic != null) {
            mSelectMusic.setDuration(duration + "");
        }
        mLoopTime = duration;
        chooseRingInfo.setDuration(duration + "");
    }

    private void onMusicSelected(MusicEntity item, int position) {
        // Each newly selected track starts from offset 0, discarding an earlier seek.
        mStartTime = 0;
        try {
            // Visible: prepare, refresh the row and start the replay loop at once; only shown:
            // prepare and refresh without posting the loop; neither: nothing is loaded.
            if (isVisible) {
                prepareMusicInfo(item);
                mRingAdapter.notifyItemChanged(position);
                MusicVoicePlayer.getInstance().setLooping(true);
                mPlayHandler.postDelayed(mMusciRunnable, 0);
            } else if (isShowed) {
                prepareMusicInfo(item);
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
        // The handler's looper outlives this fragment, so the pending runnable is removed before
        // teardown.
        removeRunnable();
        super.onDestroy();
    }

    @Override
    public void setListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadMoreListener(mLoadMoreListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);
    }

    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // false asks for a fresh first page here, while load more passes true for the next
            // page.
            getViewModel().getListData(false);
        }
    };

    OnLoadMoreListener mLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getViewModel().getListData(true);
        }
    };

    OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {
        @Override
        public void onRefreshComplete() {
            // Ends the refresh animation once the view model reports the reload done.
            getBinding().mRefreshLayout.finishRefresh();
        }

        @Override
        public void onLoadMoreComplete(boolean isMore) {
            getBinding().mRefreshLayout.finishLoadMore(isMore);
        }
    };

}
