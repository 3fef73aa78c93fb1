/*
 * Wraps one MediaPlayer that plays an audio path asynchronously and reports loading, prepared
 * duration, progress, completion and errors to a single VoiceMediaPlayerControl. start resets and
 * prepares the player. The prepared listener then starts playback and posts a progress runnable,
 * which re-posts itself every second until completion, an error, pause or onDestroy removes it.
 * That runnable also keeps an optional start/end window by seeking back to the start once the end
 * is reached. The Handler and the player are shared by every listener, so onDestroy must be the
 * last call on an instance.
 */
package com.cydadex.libvid.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

/**
 * @description 自定义语音播放器
 */
public class VoicePlayer {

    /**
     * Delay in milliseconds between two progress callbacks.
     */
    private final int PLAY_PROGRESS_UPDATE_TIME = 1000;

    /**
     * 媒体播放器
     */
    private MediaPlayer mMediaPlayer = null;

    /**
     * 音频播放状态监听接口
     */
    private VoiceMediaPlayerControl mVoiceMediaPlayerControl = null;

    /**
     * 音频是否已经准备好了
     */
    private boolean isPrepared = false;

    /**
     * 音频播放完成的时间
     */
    private int mPlayEndTime = 0;

    /**
     * 播放开始时间
     */
    private int mPlayStartTime = 0;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the player; getNewInstance must therefore run on a thread that has a Looper, normally the
     * main thread.
     */
    private Handler handler = new Handler();

    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Cleared so that isPrepared reports false until the next start prepares a source
            // again; progress polling stops here too.
            isPrepared = false;
            handler.removeCallbacks(mProgressRunnable);
            if (mVoiceMediaPlayerControl != null) {
                mVoiceMediaPlayerControl.onCompletion();
            }
        }
    };

    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Playback begins right after the listener gets the duration, so onPrepared is the
            // caller's only chance to act before audio plays. Removing before posting keeps a
            // single progress loop.
            isPrepared = true;
            if (mVoiceMediaPlayerControl != null) {
                mVoiceMediaPlayerControl.onPrepared(mp.getDuration());
            }
            mp.start();
            handler.removeCallbacks(mProgressRunnable);
            handler.post(mProgressRunnable);
        }
    };

    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            handler.removeCallbacks(mProgressRunnable);
            if (mVoiceMediaPlayerControl != null) {
                mVoiceMediaPlayerControl.onError();
            }
            // Returning false makes MediaPlayer also call the completion listener, so onError is
            // followed by onCompletion.
            return false;
        }
    };

    private Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null) {
                int position = mMediaPlayer.getCurrentPosition();
                // An end time of zero or less turns the window off. Example: with start 2000 and
                // end 5000, a poll that reads 5100 seeks back to 2000 and reports 0 for that tick.
                if (mPlayEndTime > 0 && position >= mPlayEndTime) {
                    seekTo(mPlayStartTime);
                    position = 0;
                }
                if (mVoiceMediaPlayerControl != null) {
                    mVoiceMediaPlayerControl.progress(position);
                }
            }
            // Re-posts unconditionally, so the loop runs until a listener, pause or onDestroy
            // removes it.
            handler.postDelayed(this, PLAY_PROGRESS_UPDATE_TIME);
        }
    };

    /**
     * Private, so instances come only from getNewInstance, each with its own player and listeners.
     */
    private VoicePlayer() {
        initMediaPlayer();
    }

    private void initMediaPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(onPreparedListener);
        mMediaPlayer.setOnErrorListener(onErrorListener);
        mMediaPlayer.setOnCompletionListener(onCompletionListener);
    }

    public static VoicePlayer getNewInstance() {
        return new VoicePlayer();
    }

    public void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        handler.removeCallbacks(mProgressRunnable);
        // A null token clears every pending post. The fields are nulled afterwards, so any later
        // call on this instance reaches null references.
        handler.removeCallbacksAndMessages(null);

        mMediaPlayer = null;
        onErrorListener = null;
        onPreparedListener = null;
        onCompletionListener = null;
        mProgressRunnable = null;

        handler = null;
    }


    /**
     * @param startTime
     * @param endTime
     * @description 设置语音的播放开始结束位置
     */
    public void setPlayStartEndTime(int startTime, int endTime) {
        this.mPlayEndTime = endTime;
        this.mPlayStartTime = startTime;
        // Seeks at once; the end bound only takes effect during playback, because the progress
        // runnable is what checks it.
        seekTo(mPlayStartTime);
    }

    /**
     * @return boolean
     * @description 音频是否已经准备好了
     */
    public boolean isPrepared() {
        return isPrepared;
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    /**
     * @description 操作播放器暂停
     */
    public void pause() {
        // Guarded so that the progress loop is only stopped when something was actually playing.
        if (isPlaying()) {
            handler.removeCallbacks(mProgressRunnable);
            mMediaPlayer.pause();
        }
    }

    /**
     * @description 设置为循环播放
     */
    public void looping() {
        mMediaPlayer.setLooping(true);
    }

    public void setVolume(float leftVolume) {
        mMediaPlayer.setVolume(leftVolume, leftVolume);
    }

    /**
     * @description 操作播放器播放
     */
    public void play() {
        // Remove-then-post keeps a single progress loop even if one was already scheduled.
        if (!isPlaying()) {
            handler.removeCallbacks(mProgressRunnable);
            mMediaPlayer.start();
            handler.post(mProgressRunnable);
        }
    }

    public void seekTo(int msec) {
        mMediaPlayer.seekTo(msec);
    }

    /**
     * @return int
     * @description 获取音频时间
     */
    public int duration() {
        return mMediaPlayer.getDuration();
    }

    /**
     * @param voicePath
     * @description 播放语音
     */
    public void start(final String voicePath) {
        // A null or empty path is ignored without any callback.
        if (TextUtils.isEmpty(voicePath)) {
            return;
        }
        try {
            // reset returns the player to idle so that a new data source can be set even while
            // another one is loaded or playing.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(voicePath);
            // Asynchronous: the result arrives later through onPreparedListener or
            // onErrorListener, while onLoading is reported right away.
            mMediaPlayer.prepareAsync();

            if (mVoiceMediaPlayerControl != null) {
                mVoiceMediaPlayerControl.onLoading();
            }
        } catch (Exception e) {
            if (mVoiceMediaPlayerControl != null) {
                mVoiceMediaPlayerControl.onError();
            }
        }
    }

    /**
     * @param vps
     * @description 设置语音自定义回调
     */
    public void setVoiceMediaPlayerControl(VoiceMediaPlayerControl vps) {
        mVoiceMediaPlayerControl = vps;
    }

    /**
     * Positions and durations passed here are in milliseconds, as MediaPlayer reports them.
     */
    public interface VoiceMediaPlayerControl {

        void onLoading();

        void onPrepared(int duration);

        void onCompletion();

        void onError();

        void progress(int position);
    }

}
