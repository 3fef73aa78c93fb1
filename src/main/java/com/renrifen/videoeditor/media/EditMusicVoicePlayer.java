/*
 * Plays one audio file at a time through a single shared MediaPlayer and forwards its events to
 * one optional VoiceMediaPlayerControl listener. start(path) resets the player, then loads and
 * prepares the file. When the player reports that it is prepared, the listener gets the duration
 * and playback begins on its own. Completion clears the prepared flag, and errors go to onError.
 * onDestroy releases the player and clears the shared instance, so the next getInstance call
 * builds a fresh player.
 */
package com.renrifen.videoeditor.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

public class EditMusicVoicePlayer {
    /**
     * The shared instance, created lazily by getInstance and set back to null by onDestroy.
     */
    private static EditMusicVoicePlayer mMusicVoicePlayer;
    private MediaPlayer mMediaPlayer = null;
    private VoiceMediaPlayerControl mVoiceMediaPlayerControl = null;
    /**
     * Set true by the prepared callback and back to false on completion; start() itself never
     * clears it.
     */
    private boolean isPrepared = false;
    /**
     * Bound to the looper of the thread that first calls getInstance; only onDestroy uses it, to
     * drop pending callbacks.
     */
    private Handler handler = new Handler();
    private boolean isCreatePlay = false;
    private EditMusicVoicePlayer() {
        initMediaPlayer();
    }

    /**
     * The listener fields are initialized before the constructor body runs, so all three are
     * non-null when they are registered here.
     */
    private void initMediaPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(onPreparedListener);
        mMediaPlayer.setOnErrorListener(onErrorListener);
        mMediaPlayer.setOnCompletionListener(onCompletionListener);
    }

    public static EditMusicVoicePlayer getInstance() {
        if (mMusicVoicePlayer == null) {
            mMusicVoicePlayer = new EditMusicVoicePlayer();
        }
        return mMusicVoicePlayer;
    }


    public int getDuration() {
       return mMediaPlayer.getDuration();
    }
    /**
     * Afterwards the player, listeners and handler of this object are null, so callers must obtain
     * the new instance that getInstance creates.
     */
    public void onDestroy() {
        if (mMediaPlayer != null) {

            mMediaPlayer.release();

        }

        handler.removeCallbacksAndMessages(null);
        mMediaPlayer = null;
        onErrorListener = null;
        onPreparedListener = null;
        onCompletionListener = null;
        mMusicVoicePlayer = null;
        handler = null;


    }

    public boolean isPrepared() {
        return isPrepared;
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void setLooping(boolean looping) {
        mMediaPlayer.setLooping(looping);
    }

    public void setVolume(float volume) {
        mMediaPlayer.setVolume(volume, volume);
    }

    public void play() {
        if (!mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    /**
     * Seeks only while playing; a request made while paused or stopped is dropped.
     */
    public void seekTo(int msec) {
        if (isPlaying()) {
            mMediaPlayer.seekTo(msec);
        }
    }

    public int duration() {
        return mMediaPlayer.getDuration();
    }

    public void reset() {
        mMediaPlayer.reset();
    }

    /**
     * reset() returns the player to idle, so a new source can be set even during playback.
     * prepare() blocks until the file is loaded, and onLoading fires only after it returns without
     * error. A null or empty path does nothing, and any failure in reset, setDataSource or prepare
     * is reported through onError.
     */
    public void start(String path) {
        if (TextUtils.isEmpty(path))return;

        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
            if (mVoiceMediaPlayerControl != null)
                mVoiceMediaPlayerControl.onLoading();
        } catch (Exception e) {
            if (mVoiceMediaPlayerControl != null)
                mVoiceMediaPlayerControl.onError();
        }

    }


    public void setVoiceMediaPlayerControl(VoiceMediaPlayerControl mVoiceMediaPlayerControl) {
        this.mVoiceMediaPlayerControl = mVoiceMediaPlayerControl;
    }

    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            isPrepared = false;
            if (mVoiceMediaPlayerControl != null)
                mVoiceMediaPlayerControl.onCompletion();
        }
    };
    /**
     * Reports the duration in milliseconds and then starts playback, so callers need not call
     * play() after start().
     */
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            isPrepared = true;
            if (mVoiceMediaPlayerControl != null)
                mVoiceMediaPlayerControl.onPrepared(mp.getDuration());
            mp.start();
        }
    };
    /**
     * Returning false makes the platform also call the completion listener, which clears
     * isPrepared.
     */
    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (mVoiceMediaPlayerControl != null)
                mVoiceMediaPlayerControl.onError();
            return false;
        }
    };



    public interface VoiceMediaPlayerControl {
        void progress(int progress);
        void onCompletion();
        void onError();
        void onLoading();
        void onPrepared( int number);
    }


}
