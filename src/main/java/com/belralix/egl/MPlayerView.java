package com.belralix.egl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import com.belralix.library.player.mp.TextureSurfaceRenderer2;
import com.daasuu.epf.filter.GlFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Video view on a MediaPlayer. Play, pause and seek calls made before the player is prepared are
 * kept and applied once it is.
 */
public abstract class MPlayerView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener {
    private static final String TAG = "MPlayerView";

    protected MediaPlayer mMediaPlayer;
    /**
     * Position in ms; before preparation it holds the seek asked for, which onPrepared applies.
     */
    protected long currentPostion;
    /**
     * Turns false in release; subclasses stop their polling then.
     */
    protected boolean notDestroyed = true;

    private TextureSurfaceRenderer2 mRenderer;
    private boolean isPrepared = false;
    /**
     * The last play or pause request; onPrepared starts playback only when it is true.
     */
    private boolean isPlayWhenReady = false;
    /**
     * Full screen fills the view; otherwise the picture keeps the video's aspect ratio inside it.
     */
    private boolean isFullScreen = false;
    /**
     * Kept so a volume set before the player exists is applied in onPrepared.
     */
    private float mVideoVolume = 1.0f;
    private int mVideoWidth;
    private int mVideoHeight;
    private final List<GlFilterPeriod> mFilterPeriods = new ArrayList<>();

    public MPlayerView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public MPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * Called each time the texture becomes available; the returned renderer's surface is where the
     * player draws.
     */
    public abstract TextureSurfaceRenderer2 getVideoRender(SurfaceTexture surface, int width, int height);

    public void setDataSource(String path) {
        // The old player goes first, and isPrepared turns false, so play, pause and seek wait for
        // the new source.
        releasePlayer();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        // When the texture is not ready yet, onSurfaceTextureAvailable attaches the surface later.
        if (mRenderer != null) {
            mMediaPlayer.setSurface(mRenderer.getSurface());
        }
        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure is only logged; isPrepared stays false, so later calls stay pending.
            Log.e(TAG, "setDataSource: " + path, e);
        }
    }

    public void start() {
        isPlayWhenReady = true;
        // Before preparation only the request is remembered.
        if (isPrepared) {
            mMediaPlayer.start();
        }
    }

    public void resumePlay() {
        start();
    }

    public void pausePlay() {
        isPlayWhenReady = false;
        if (isPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return isPrepared && mMediaPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        if (isPrepared) {
            currentPostion = mMediaPlayer.getCurrentPosition();
        }
        return currentPostion;
    }

    public void seekTo(long timeMs) {
        // Stored first so a seek made before preparation is applied by onPrepared.
        currentPostion = timeMs;
        if (isPrepared) {
            mMediaPlayer.seekTo((int) timeMs);
        }
    }

    public void setVideoVolume(float volume) {
        mVideoVolume = volume;
        // Without a player the value waits for onPrepared.
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
        requestLayout();
    }

    /**
     * Keeps the filter for its time range; the name is the filter's own (GlFilterPeriod.getName).
     */
    public void addFiler(long startTimeMs, long endTimeMs, GlFilter filter, String name) {
        mFilterPeriods.add(new GlFilterPeriod(startTimeMs, endTimeMs, filter));
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        mVideoWidth = mp.getVideoWidth();
        mVideoHeight = mp.getVideoHeight();
        mp.setVolume(mVideoVolume, mVideoVolume);
        // Applies a seek asked for before preparation; position 0 needs none.
        if (currentPostion > 0) {
            mp.seekTo((int) currentPostion);
        }
        if (isPlayWhenReady) {
            mp.start();
        }
        // Re-measures now that the video size is known.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Until the video size is known, the view keeps the size it was given.
        if (isFullScreen || mVideoWidth == 0 || mVideoHeight == 0) {
            return;
        }
        // The products are compared as long so that large sizes cannot overflow the test.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Fits the picture inside the view: a 1920x1080 video in a 1080x1920 view gets 1080x607.
        if ((long) width * mVideoHeight > (long) height * mVideoWidth) {
            width = height * mVideoWidth / mVideoHeight;
        } else {
            height = width * mVideoHeight / mVideoWidth;
        }
        setMeasuredDimension(width, height);
    }

    public void release() {
        notDestroyed = false;
        releasePlayer();
        if (mRenderer != null) {
            mRenderer.release();
            mRenderer = null;
        }
    }

    private void releasePlayer() {
        // Cleared first so no later call reaches the released player.
        isPrepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mRenderer = getVideoRender(surface, width, height);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mRenderer.getSurface());
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The player is detached before the renderer, and so its surface, is released.
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mRenderer != null) {
            mRenderer.release();
            mRenderer = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
