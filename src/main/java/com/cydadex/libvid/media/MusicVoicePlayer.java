/*
 * Wraps one shared MediaPlayer behind a lazily built singleton. start(url) resets the player and
 * prepares the source, and the prepared listener starts playback and launches a ticker that
 * reports the position to the registered VoiceMediaPlayerControl every 700 ms. The ticker also
 * loops playback inside an optional start/end range. The completion and error listeners stop the
 * ticker, and onDestroy releases the player and clears the singleton so that the next getInstance
 * builds a new one.
 */
package com.cydadex.libvid.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

public class MusicVoicePlayer {

    /**
     * Interval in milliseconds between progress reports and range checks, so the end of a range
     * can be overshot by up to this much.
     */
    private final int PLAY_PROGRESS_UPDATE_TIME = 700;
    private MediaPlayer mMediaPlayer = null;
    private VoiceMediaPlayerControl mVoiceMediaPlayerControl = null;
    private int mPlayEndTime = 0;
    private int mPlayStartTime = 0;
    private boolean isPrepared = false;
    /**
     * Created without a Looper argument, so it binds to the thread that first builds the instance,
     * which must have a Looper; all callbacks posted here run on that thread.
     */
    private Handler handler = new Handler();
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Cleared on completion so isPrepared() reports false until a new source is prepared.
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
            isPrepared = true;
            if (mVoiceMediaPlayerControl != null)
                mVoiceMediaPlayerControl.onPrepared(mp.getDuration());
            mp.start();
            // Removing before posting keeps a single ticker chain running, even if a previous one
            // is still scheduled.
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
            // Returning false makes MediaPlayer also call the completion listener, so after an
            // error the control receives onError and then onCompletion.
            return false;
        }
    };
    private Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null) {
                int position = mMediaPlayer.getCurrentPosition();
                // A range is active only when the end is above 0. For example, with start 10000
                // and end 30000, the first tick at 30000 or later seeks back to 10000 and reports
                // 0 for that tick.
                if (mPlayEndTime > 0 && position >= mPlayEndTime) {
                    seekTo(mPlayStartTime);
                    position = 0;
                }
                if (mVoiceMediaPlayerControl != null) {
                    mVoiceMediaPlayerControl.progress(position);
                }
            }
            // Reschedules itself even when the player is null; only removeCallbacks stops the
            // chain.
            handler.postDelayed(this, PLAY_PROGRESS_UPDATE_TIME);
        }
    };

    private static MusicVoicePlayer mMusicVoicePlayer = null;

    private void initMediaPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(onPreparedListener);
        mMediaPlayer.setOnErrorListener(onErrorListener);
        mMediaPlayer.setOnCompletionListener(onCompletionListener);
    }

    private MusicVoicePlayer() {
        initMediaPlayer();
    }

    /**
     * Not synchronized, so the first call must not race between threads; it also creates the
     * Handler on the calling thread.
     */
    public static MusicVoicePlayer getInstance() {
        if (mMusicVoicePlayer == null)
            mMusicVoicePlayer = new MusicVoicePlayer();
        return mMusicVoicePlayer;
    }

    public int getDuration() {
        // Valid only while the player exists, that is, before onDestroy; this and the other
        // unguarded calls below use mMediaPlayer directly.
        return mMediaPlayer.getDuration();
    }

    public void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        handler.removeCallbacks(mProgressRunnable);
        handler.removeCallbacksAndMessages(null);
        mMediaPlayer = null;
        onErrorListener = null;
        onPreparedListener = null;
        onCompletionListener = null;
        mProgressRunnable = null;
        // Clearing the singleton means a later getInstance builds a fresh player, handler and
        // listeners instead of returning this released one.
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
        // Pausing stops the ticker, so no progress is reported until play() or a new prepare
        // restarts it.
        if (isPlaying()) {
            handler.removeCallbacks(mProgressRunnable);
            mMediaPlayer.pause();
        }
    }

    public void setLooping(boolean bol) {
        mMediaPlayer.setLooping(bol);
    }

    public void setVolume(float v) {
        mMediaPlayer.setVolume(v, v);
    }

    public void play() {
        if (!isPlaying()) {
            handler.removeCallbacks(mProgressRunnable);
            mMediaPlayer.start();
            handler.post(mProgressRunnable);
        }
    }

    public void seekTo(int time) {
        mMediaPlayer.seekTo(time);
    }

    /**
     * Passing end 0 turns range looping off; the seek is immediate, but the end is checked only on
     * the next ticker tick.
     */
    public void setPlayStartEndTime(int start, int end) {
        this.mPlayEndTime = end;
        this.mPlayStartTime = start;
        seekTo(start);
    }

    public int duration() {
        return mMediaPlayer.getDuration();
    }

    public void reset() {
        mMediaPlayer.reset();
    }

    public void start(String url) {
        // A null or empty URL is ignored and leaves the current playback untouched.
        if (TextUtils.isEmpty(url))
            return;
        try {
            // The start and end times are reset, so an earlier range does not apply to the new
            // source.
            mPlayStartTime = 0;
            mPlayEndTime = 0;
            // The reset must come before setDataSource, because MediaPlayer only accepts a new
            // source from its idle state.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepare();
            if (mVoiceMediaPlayerControl != null)
                mVoiceMediaPlayerControl.onLoading();
        } catch (Exception e) {
            if (mVoiceMediaPlayerControl != null) {
                mVoiceMediaPlayerControl.onError();
            }
        }
    }

    public void setVoiceMediaPlayerControl(VoiceMediaPlayerControl mVoiceMediaPlayerControl) {
        this.mVoiceMediaPlayerControl = mVoiceMediaPlayerControl;
    }

    public interface VoiceMediaPlayerControl {
        void progress(int time);

        void onPrepared(int time);

        void onCompletion();

        void onError();

        void onLoading();
    }
}
