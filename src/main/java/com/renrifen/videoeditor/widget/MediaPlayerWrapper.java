package com.renrifen.videoeditor.widget;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import com.renrifen.videoeditor.model.VidVideoInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 按顺序播放多个视频：每个视频一个 MediaPlayer，全部准备好后回调 onVideoPrepare，
 * 当前视频播完切换到下一个并回调 onVideoChanged，最后一个播完回调 onCompletion。
 * 位置和时长都是毫秒；getCurPosition 是在整个列表里的位置。
 */
public class MediaPlayerWrapper implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    private List<String> mSrcList;
    private List<MediaPlayer> mPlayers = new ArrayList<>();
    private List<VidVideoInfo> mInfos = new ArrayList<>();
    private MediaPlayer mCurMediaPlayer;
    private int curIndex;
    private int mPreparedCount;
    private boolean mLooping;
    private Surface surface;
    private IMediaCallback mCallback;

    public void setOnCompletionListener(IMediaCallback listener) {
        this.mCallback = listener;
    }

    public void setDataSource(List<String> srcList) {
        this.mSrcList = srcList;
    }

    /**
     * 视频显示在当前播放器上，切换视频时交给下一个播放器
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (mCurMediaPlayer != null) {
            mCurMediaPlayer.setSurface(surface);
        }
    }

    /**
     * Does nothing for a null or empty list; players are appended to mPlayers, not replacing
     * earlier ones.
     */
    public void prepare() throws IOException {
        if (mSrcList == null || mSrcList.isEmpty()) {
            return;
        }
        for (String path : mSrcList) {
            MediaPlayer player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(this);
            player.setOnPreparedListener(this);
            player.setDataSource(path);
            // Only a single video loops inside the player; for several videos onCompletion
            // restarts the list.
            player.setLooping(mLooping && mSrcList.size() == 1);
            mPlayers.add(player);
            mInfos.add(new VidVideoInfo());
        }
        curIndex = 0;
        mCurMediaPlayer = mPlayers.get(0);
        // Only the current player gets the surface; the others prepare without one.
        mCurMediaPlayer.setSurface(surface);
        for (MediaPlayer player : mPlayers) {
            // All players prepare at once, so every duration is known before onVideoPrepare.
            player.prepareAsync();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Prepared callbacks can arrive in any order; indexOf maps each one back to its slot.
        mInfos.get(mPlayers.indexOf(mp)).setDuration(mp.getDuration());
        mPreparedCount++;
        // 所有视频都准备好才算准备完成，此时总时长才确定
        if (mPreparedCount == mPlayers.size() && mCallback != null) {
            mCallback.onVideoPrepare();
            // The first onVideoChanged for the first video is sent here.
            mCallback.onVideoChanged(mInfos.get(curIndex));
        }
    }

    public void play() {
        mCurMediaPlayer.start();
    }

    public void start() {
        // Ignored until every player is prepared; play() has no such check.
        if (mCurMediaPlayer == null || mPreparedCount < mPlayers.size()) {
            return;
        }
        mCurMediaPlayer.start();
        if (mCallback != null) {
            mCallback.onVideoStart();
        }
    }

    public void pause() {
        if (mCurMediaPlayer != null && mCurMediaPlayer.isPlaying()) {
            mCurMediaPlayer.pause();
            if (mCallback != null) {
                mCallback.onVideoPause();
            }
        }
    }

    /**
     * 只有一个视频时由播放器自己循环，多个视频时播完最后一个回到第一个
     */
    public void setLooping(boolean loop) {
        mLooping = loop;
        // With several videos only the flag changes, so each player still reports completion.
        if (mPlayers.size() == 1) {
            mCurMediaPlayer.setLooping(loop);
        }
    }

    public boolean isLooping() {
        return mLooping;
    }

    public boolean isPlaying() {
        return mCurMediaPlayer != null && mCurMediaPlayer.isPlaying();
    }

    public void setVolume(float volume) {
        for (MediaPlayer player : mPlayers) {
            player.setVolume(volume, volume);
        }
    }

    // 获取当前视频的时长
    public int getCurVideoDuration() {
        return mInfos.get(curIndex).getDuration();
    }

    // 获取所有视频的总时长
    public int getVideoDuration() {
        int duration = 0;
        for (VidVideoInfo info : mInfos) {
            duration += info.getDuration();
        }
        return duration;
    }

    // 获取在所有视频中播放到的位置
    public int getCurPosition() {
        int position = 0;
        // Durations of finished videos plus the position in the current one; with 3000 and 5000,
        // index 1 at 1200 gives 4200.
        for (int i = 0; i < curIndex; i++) {
            position += mInfos.get(i).getDuration();
        }
        return position + mCurMediaPlayer.getCurrentPosition();
    }

    public int getVideoWidth() {
        return mCurMediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mCurMediaPlayer.getVideoHeight();
    }

    /**
     * 当前视频里的位置
     */
    public void seekTo(int timePos) {
        mCurMediaPlayer.seekTo(timePos);
    }

    /**
     * 整个列表里的位置：找到所在的视频，切换过去再定位
     */
    public void allSeekTo(int totalTime) {
        int index = 0;
        // The last video is never skipped, so a time past the end seeks inside it. With 3000 and
        // 5000, 4000 gives index 1 at 1000; exactly 3000 gives index 1 at 0.
        while (index < mInfos.size() - 1 && totalTime >= mInfos.get(index).getDuration()) {
            totalTime -= mInfos.get(index).getDuration();
            index++;
        }
        if (index != curIndex) {
            // Switching keeps the playing or paused state.
            switchPlayer(index, mCurMediaPlayer.isPlaying());
        }
        mCurMediaPlayer.seekTo(totalTime);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A video that is not the last moves on and plays the next one without reporting
        // completion.
        if (curIndex < mPlayers.size() - 1) {
            switchPlayer(curIndex + 1, true);
            return;
        }
        if (mCallback != null) {
            // Completion is reported before the list restarts from the first video.
            mCallback.onCompletion(mp);
        }
        // 多个视频循环播放时从第一个重新开始
        if (mLooping && mPlayers.size() >= 2) {
            switchPlayer(0, true);
        }
    }

    private void switchPlayer(int index, boolean play) {
        if (mCurMediaPlayer.isPlaying()) {
            mCurMediaPlayer.pause();
        }
        // The old player lets go of the surface before the new one takes it.
        mCurMediaPlayer.setSurface(null);
        curIndex = index;
        mCurMediaPlayer = mPlayers.get(index);
        mCurMediaPlayer.setSurface(surface);
        // A switched-to video always starts from 0.
        mCurMediaPlayer.seekTo(0);
        if (play) {
            mCurMediaPlayer.start();
        }
        if (mCallback != null) {
            mCallback.onVideoChanged(mInfos.get(index));
        }
    }

    public void stop() {
        for (MediaPlayer player : mPlayers) {
            player.stop();
        }
    }

    public void release() {
        for (MediaPlayer player : mPlayers) {
            player.release();
        }
        mPlayers.clear();
        // After release, start, pause and isPlaying check for null; play, seekTo and the getters
        // must not be called.
        mCurMediaPlayer = null;
    }

    public interface IMediaCallback {
        void onCompletion(MediaPlayer mp);

        void onVideoPrepare();

        void onVideoStart();

        void onVideoPause();

        void onVideoChanged(VidVideoInfo info);
    }
}
