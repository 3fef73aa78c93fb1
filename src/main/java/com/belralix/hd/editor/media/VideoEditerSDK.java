package com.belralix.hd.editor.media;

import android.graphics.Bitmap;

import com.cydadex.libvid.application.VidBaseApplication;
import com.daasuu.epf.GlPlayerView;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.belralix.hd.editor.utils.IVideoCutLayout;
import com.belralix.hd.editor.utils.LoadFrameTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the video being edited: its path, duration, cut range, the preview player and the
 * thumbnails of the time line.
 */
public class VideoEditerSDK {

    /**
     * Thumbnails taken evenly over the whole video for the time line.
     */
    public static final int THUMBNAIL_COUNT = 10;

    /**
     * Created on first use without locking, so all calls must come from one thread.
     */
    private static VideoEditerSDK sInstance;

    private String mVideoSourse;
    private GlPlayerView mEditer;
    private long mVideoDuration;
    /**
     * Cut range in ms; resetDuration sets it to the whole video, and setCutterStartTime takes any
     * values unchecked.
     */
    private long mCutterStartTime;
    private long mCutterEndTime;

    /**
     * In load order; a frame that failed to load is kept as null so indexes stay in step.
     */
    private final List<Bitmap> mThumbnailList = new ArrayList<>();
    /**
     * The task of the latest cacheThumbbail call, null after clearThumbnails.
     */
    private LoadFrameTask mLoadFrameTask;
    private LoadFrameTask.OnLoadFrameListener mThumbnailListener;

    public static VideoEditerSDK getInstance() {
        if (sInstance == null) {
            sInstance = new VideoEditerSDK();
        }
        return sInstance;
    }

    private VideoEditerSDK() {
    }

    public String getVideoSourse() {
        return mVideoSourse;
    }

    public void setVideoSourse(String videoSourse) {
        mVideoSourse = videoSourse;
    }

    /**
     * Creates a new preview player; the previous one is released. PlayerManagerKit hears its
     * progress.
     */
    public void initSDK() {
        // The old player is released first, so only one is live at a time.
        if (mEditer != null) {
            mEditer.release();
        }
        mEditer = new GlPlayerView(VidBaseApplication.getApp());
        mEditer.setTXVideoPreviewListener(PlayerManagerKit.getInstance());
    }

    public GlPlayerView getEditer() {
        return mEditer;
    }

    /**
     * Loads the source video into the player made by initSDK and starts playing it.
     */
    public void initMediaOrPlay() {
        // initSDK must have run first; otherwise mEditer is null and this throws.
        mEditer.setDataSource(mVideoSourse);
        PlayerManagerKit.getInstance().startPlay();
    }

    /**
     * Reads the source video's duration and sets the cut range to the whole video.
     */
    public void resetDuration() {
        PLMediaFile mediaFile = new PLMediaFile(mVideoSourse);
        mVideoDuration = mediaFile.getDurationMs();
        // Released right after reading; only the duration is kept.
        mediaFile.release();
        // A new source drops any earlier cut.
        mCutterStartTime = 0;
        mCutterEndTime = mVideoDuration;
    }

    public long getVideoDuration() {
        return mVideoDuration;
    }

    public TXVideoInfo getTXVideoInfo() {
        TXVideoInfo info = new TXVideoInfo();
        info.duration = mVideoDuration;
        return info;
    }

    public void setCutterStartTime(long startTime, long endTime) {
        mCutterStartTime = startTime;
        mCutterEndTime = endTime;
    }

    public long getCutterStartTime() {
        return mCutterStartTime;
    }

    public long getCutterEndTime() {
        return mCutterEndTime;
    }

    /**
     * Starts taking the thumbnails of the video at path in the background; earlier ones are
     * dropped.
     */
    public void cacheThumbbail(String path) {
        // Cancels any earlier task and empties the list before the new frames arrive.
        clearThumbnails();
        final PLMediaFile mediaFile = new PLMediaFile(path);
        mLoadFrameTask = new LoadFrameTask(mediaFile, THUMBNAIL_COUNT, IVideoCutLayout.DEFAULT_THUMBNAIL_WIDTH,
                IVideoCutLayout.DEFAULT_THUMBNAIL_HEIGHT, new LoadFrameTask.OnLoadFrameListener() {
            @Override
            public void onFrameReady(long timestampMs, Bitmap frame) {
                mThumbnailList.add(frame);
                if (mThumbnailListener != null) {
                    mThumbnailListener.onFrameReady(timestampMs, frame);
                }
            }

            @Override
            public void onFinish() {
                // The media file stays open while the task runs and is released here.
                mediaFile.release();
                if (mThumbnailListener != null) {
                    mThumbnailListener.onFinish();
                }
            }
        });
        mLoadFrameTask.execute();
    }

    /**
     * The list itself: it fills as frames arrive and empties on clearThumbnails.
     */
    public List<Bitmap> getThumbnailList() {
        return mThumbnailList;
    }

    /**
     * Hears each thumbnail as it arrives, after it is added to getThumbnailList.
     */
    public void setThumbnailListener(LoadFrameTask.OnLoadFrameListener listener) {
        mThumbnailListener = listener;
    }

    public void clearThumbnails() {
        // The listener set by setThumbnailListener stays.
        if (mLoadFrameTask != null) {
            mLoadFrameTask.cancel(false);
            mLoadFrameTask = null;
        }
        mThumbnailList.clear();
    }
}
