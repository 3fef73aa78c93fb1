/*
 * Provides a SurfaceView that owns a MediaPlayerWrapper, gives it the surface once that surface
 * exists, and prepares playback there. It relays the wrapper's callbacks to an optional
 * IMediaCallback set by the host. setVideoPath must be called before the surface is created,
 * because prepare runs only in surfaceCreated; a list set later is not loaded until a new surface
 * is created. Controls are passed through to the wrapper. The host must call onDestroy to stop and
 * release the player, since surfaceDestroyed does nothing.
 */
package com.renrifen.videoeditor.widget.ljkplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPreviewView extends SurfaceView implements MediaPlayerWrapper.IMediaCallback, SurfaceHolder.Callback {
    private MediaPlayerWrapper mMediaPlayer;

    public VideoPreviewView(Context context) {
        // Passes null attributes to the two-argument constructor, so both constructors run init.
        this(context, null);
    }

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mMediaPlayer = new MediaPlayerWrapper();
        mMediaPlayer.setOnCompletionListener(this);
        // Registers this view for surface lifecycle events, so creation of the surface triggers
        // prepare.
        this.getHolder().addCallback(this);
    }

    public void setVideoPath(List<String> src) {
        mMediaPlayer.setDataSource(src);
    }

    public void setLooping(boolean isLoop) {
        mMediaPlayer.setLooping(isLoop);
    }

    public void play() {
        mMediaPlayer.play();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Surface surface = holder.getSurface();
        // Set before prepare, because prepare attaches this surface to the new player.
        mMediaPlayer.setSurface(surface);

        try {
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops only if playing, then releases; before prepare has run there is nothing to release.
     */
    public void onDestroy() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }

            mMediaPlayer.release();
        }
    }

    @Override
    public void onVideoPrepare() {
        // Every relayed callback below is dropped while no host callback is set.
        if (callback != null) {
            callback.onVideoPrepare();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onVideoStart() {
        if (callback != null) {
            callback.onVideoStart();
        }
    }

    public int getVideoWidth() {
        return mMediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mMediaPlayer.getVideoHeight();
    }

    @Override
    public void onVideoPause() {
        if (callback != null) {
            callback.onVideoPause();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (callback != null) {
            callback.onCompletion(iMediaPlayer);
        }
    }

    @Override
    public void onVideoChanged() {
        if (callback != null) {
            callback.onVideoChanged();
        }
    }

    public void setSpeed(float speed) {
        mMediaPlayer.setSpeed(speed);
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    public void setVolume(float f, float g) {
        // Only the first argument is used; the wrapper applies it to both channels.
        mMediaPlayer.setVolume(f);
    }

    public void start() {
        mMediaPlayer.start();
    }

    public void seekTo(int totalTime) {
        mMediaPlayer.seekTo(totalTime);
    }

    public void seekTo(long totalTime) {
        // The long position is narrowed to int before seeking.
        mMediaPlayer.seekTo((int) totalTime);
    }

    public void allSeekTo(int totalTime) {
        mMediaPlayer.allSeekTo(totalTime);
    }

    // 获取当前视频的总时长(ms)
    public int getVideoDuration() {
        return mMediaPlayer.getCurVideoDuration();
    }

    public int getAllVideoDuration() {
        // Returns the same duration as getVideoDuration, since only one source is loaded.
        return mMediaPlayer.getVideoDuration();
    }

    public int getCurPosition() {
        return mMediaPlayer.getCurPosition();
    }


    // *********************** 事件监听 ****************************//
    private MediaPlayerWrapper.IMediaCallback callback;

    public void setIMediaCallback(MediaPlayerWrapper.IMediaCallback callback) {
        this.callback = callback;
    }

    public void onTouch(MotionEvent event) {
    }
}
