/*
 * Wraps one IjkMediaPlayer that is built from the first path of a source list and draws to a
 * Surface, and forwards prepare, start, pause, completion and switch events to one IMediaCallback.
 * setDataSource and setSurface must be called before prepare, because prepare reads both when it
 * builds the player. Each completion advances an index through the list, and onCompletion is
 * reported when that index wraps. With two or more sources, switchPlayer detaches the finished
 * player's surface and reattaches it to the current player, which is restarted and rewound to
 * zero.
 */
package com.renrifen.videoeditor.widget.ljkplayer;

import android.view.Surface;

import java.io.IOException;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MediaPlayerWrapper implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {
    /**
     * Only index 0 is ever loaded; the list size only sets where curIndex wraps in onCompletion.
     */
    private List<String> mSrcList;
    private IjkMediaPlayer mCurMediaPlayer;
    private Surface surface;
    /**
     * Counts completions modulo the list size. With 3 sources, completions move it to 1, then 2,
     * then back to 0, and onCompletion fires at that wrap.
     */
    private int curIndex;
    private IMediaCallback mCallback;

    public void setOnCompletionListener(final IMediaCallback listener) {
        this.mCallback = listener;
    }

    public void setDataSource(List<String> srcList) {
        this.mSrcList = srcList;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void prepare() throws IOException {
        // A null or empty source list leaves mCurMediaPlayer unset; play, start, seek, looping and
        // release then do nothing.
        if (mSrcList == null || mSrcList.size() <= 0) {
            return;
        }
        // only the first source is loaded into the player
        IjkMediaPlayer player = new IjkMediaPlayer();
        // These options are set before setDataSource and prepareAsync, so they are in place when
        // preparation begins.
        player.setOption(4, "mediacodec-auto-rotate", 1L);
        player.setOption(4, "enable-accurate-seek", 1L);
        player.setOption(4, "mediacodec", 1L);
        player.setAudioStreamType(3);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnPreparedListener(this);
        player.setDataSource(mSrcList.get(0));
        player.setSurface(surface);
        // Returns at once; readiness arrives later through onPrepared, which forwards
        // onVideoPrepare, and playback does not begin until play or start is called.
        player.prepareAsync();
        // The old player is released only after the new one is configured, and then its reference
        // is replaced.
        if (mCurMediaPlayer != null) {
            mCurMediaPlayer.release();
        }
        mCurMediaPlayer = player;
    }

    public void play() {
        if (mCurMediaPlayer != null) {
            mCurMediaPlayer.start();
        }
    }

    public void start() {
        // Skips playback with no player or while the surface is not valid, so nothing is drawn to
        // a destroyed surface and onVideoStart is not sent.
        if (mCurMediaPlayer == null || !surface.isValid()) {
            return;
        }
        mCurMediaPlayer.start();
        if (mCallback != null) {
            mCallback.onVideoStart();
        }
    }

    public void setLooping(boolean loop) {
        if (mCurMediaPlayer != null) {
            mCurMediaPlayer.setLooping(loop);
        }
    }

    public void setSpeed(float speed) {
        // Unlike play and seekTo, this method and the getters below dereference mCurMediaPlayer
        // without a check, so they need a player created by prepare.
        mCurMediaPlayer.setSpeed(speed);
    }

    public void pause() {
        if (mCurMediaPlayer != null) {
            mCurMediaPlayer.pause();
            if (mCallback != null) {
                mCallback.onVideoPause();
            }
        }
    }

    // 获取当前视频的时长
    public int getCurVideoDuration() {
        // The long duration is narrowed to int.
        return (int) mCurMediaPlayer.getDuration();
    }

    public int getVideoDuration() {
        // Returns the same value as getCurVideoDuration, because the player holds only the first
        // source.
        return (int) mCurMediaPlayer.getDuration();
    }

    // 获取当前播放的时长
    public int getCurPosition() {
        return (int) mCurMediaPlayer.getCurrentPosition();
    }

    public int getVideoWidth() {
        return mCurMediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mCurMediaPlayer.getVideoHeight();
    }

    public void allSeekTo(int totalTime) {
        // Seeks within the single loaded player, exactly like seekTo.
        seekTo(totalTime);
    }

    public void seekTo(int timePos) {
        if (mCurMediaPlayer != null) {
            mCurMediaPlayer.seekTo(timePos);
        }
    }

    public boolean isPlaying() {
        if (mCurMediaPlayer != null) {
            return mCurMediaPlayer.isPlaying();
        } else {
            return false;
        }
    }

    @Override
    public boolean onError(IMediaPlayer player, int i, int i1) {
        // Returning false leaves the error marked as not handled by this listener.
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer player) {
        curIndex++;

        // The index wraps at the list size. With a single source every completion wraps, so
        // onCompletion fires each time.
        if (curIndex >= mSrcList.size()) {
            curIndex = 0;
            if (mCallback != null) {
                mCallback.onCompletion(player);
            }
        }

        // 循环切换播放器
        if (mSrcList.size() >= 2) {
            // With one source nothing restarts here.
            switchPlayer(player);
            // Applied after switchPlayer has called start, so the restarted player is rewound to
            // the beginning.
            mCurMediaPlayer.seekTo(0);
        }
    }

    private void switchPlayer(IMediaPlayer player) {
        // detach the finished player from the surface
        player.setSurface(null);

        if (mCallback != null) {
            // Fires between detaching the finished player and reattaching the surface.
            mCallback.onVideoChanged();
        }
        mCurMediaPlayer.setSurface(surface);
        mCurMediaPlayer.start();
    }


    /**
     * stop assumes prepare created a player; release does nothing if none was created.
     */
    public void stop() {
        mCurMediaPlayer.stop();
    }

    public void release() {
        if (mCurMediaPlayer != null) {
            mCurMediaPlayer.release();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer player) {
        if (mCallback != null) {
            mCallback.onVideoPrepare();
        }
    }

    public interface IMediaCallback {
        public void onCompletion(IMediaPlayer iMediaPlayer);

        public void onVideoPrepare();

        public void onVideoStart();

        public void onVideoPause();

        public void onVideoChanged();
    }

    public void setVolume(float leftVolume) {
        // The single value is applied to both the left and right channels.
        mCurMediaPlayer.setVolume(leftVolume, leftVolume);
    }

    public int[] getVideoWH() {
        // Returns width at index 0 and height at index 1.
        return new int[]{mCurMediaPlayer.getVideoWidth(), mCurMediaPlayer.getVideoHeight()};
    }
}
