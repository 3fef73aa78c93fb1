package com.renrifen.videoeditor.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.renrifen.videoeditor.model.VidVideoInfo;

import java.io.IOException;
import java.util.List;

/**
 * 视频预览：setVideoPath 后开始准备播放器，画面在 Surface 创建后显示，
 * 播放器事件转发给 setIMediaCallback 设置的回调。
 */
public class VideoPreviewView extends SurfaceView implements MediaPlayerWrapper.IMediaCallback, SurfaceHolder.Callback {

    private MediaPlayerWrapper mMediaPlayer;
    private MediaPlayerWrapper.IMediaCallback callback;

    public VideoPreviewView(Context context) {
        this(context, null);
    }

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One wrapper per view; its events come here and are passed on to the outside callback.
        mMediaPlayer = new MediaPlayerWrapper();
        mMediaPlayer.setOnCompletionListener(this);
        getHolder().addCallback(this);
    }

    public void setIMediaCallback(MediaPlayerWrapper.IMediaCallback callback) {
        this.callback = callback;
    }

    public void setVideoPath(List<String> src) {
        mMediaPlayer.setDataSource(src);
        try {
            // A failure is only printed; no onVideoPrepare will follow.
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface may appear after prepare; the wrapper hands it to the current player then.
        mMediaPlayer.setSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The player lets go of the surface before it is destroyed.
        mMediaPlayer.setSurface(null);
    }

    /**
     * Releases all players; the view cannot play again afterwards.
     */
    public void onDestroy() {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mMediaPlayer.release();
    }

    public void setLooping(boolean isLoop) {
        mMediaPlayer.setLooping(isLoop);
    }

    public boolean isLooping() {
        return mMediaPlayer.isLooping();
    }

    public void play() {
        mMediaPlayer.play();
    }

    public void start() {
        mMediaPlayer.start();
    }

    public void pause() {
        mMediaPlayer.pause();
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    /**
     * 只用 f，左右声道同一个音量
     */
    public void setVolume(float f, float g) {
        // g is ignored.
        mMediaPlayer.setVolume(f);
    }

    public void seekTo(int time) {
        mMediaPlayer.seekTo(time);
    }

    public void seekTo(long time) {
        // Cast to int; the value is not range-checked.
        mMediaPlayer.seekTo((int) time);
    }

    public void allSeekTo(int totalTime) {
        mMediaPlayer.allSeekTo(totalTime);
    }

    public int getVideoWidth() {
        return mMediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mMediaPlayer.getVideoHeight();
    }

    // 当前视频的时长(ms)
    public int getVideoDuration() {
        // Only the current video; getAllVideoDuration sums the list.
        return mMediaPlayer.getCurVideoDuration();
    }

    // 所有视频的总时长(ms)
    public int getAllVideoDuration() {
        return mMediaPlayer.getVideoDuration();
    }

    public int getCurPosition() {
        return mMediaPlayer.getCurPosition();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (callback != null) {
            callback.onCompletion(mp);
        }
    }

    @Override
    public void onVideoPrepare() {
        if (callback != null) {
            callback.onVideoPrepare();
        }
    }

    @Override
    public void onVideoStart() {
        if (callback != null) {
            callback.onVideoStart();
        }
    }

    @Override
    public void onVideoPause() {
        if (callback != null) {
            callback.onVideoPause();
        }
    }

    @Override
    public void onVideoChanged(VidVideoInfo info) {
        if (callback != null) {
            callback.onVideoChanged(info);
        }
    }
}
