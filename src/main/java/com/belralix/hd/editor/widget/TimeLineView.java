package com.belralix.hd.editor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cydadex.libvid.utils.DisplayUtil;
import com.belralix.hd.editor.media.PlayerManagerKit;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.hd.editor.utils.LoadFrameTask;
import com.belralix.hd.editor.widget.timeline.VideoProgressController;
import com.belralix.videoclipeditviewtest.R;

import java.util.List;

/**
 * Time line of the effect screen: the video's thumbnails scroll under a fixed cursor in the
 * middle, which marks the current time. It follows playback, and seeking by scrolling is passed to
 * the listeners.
 */
public class TimeLineView extends RelativeLayout implements ITimeLineView,
        VideoProgressController.VideoProgressSeekListener, PlayerManagerKit.OnPreviewListener {
    private HorizontalScrollView mScrollView;
    private LinearLayout mThumbnailLayout;
    private FrameLayout mSliderLayout;
    private ImageView mIvCursor;
    /**
     * Each thumbnail slot is 40 dp wide, so the whole time line is THUMBNAIL_COUNT slots wide
     * whatever the video's length.
     */
    private final int mThumbnailWidth;
    private VideoProgressController mVideoProgressController;
    private VideoProgressSeekListener mVideoProgressSeekListener;
    private VideoProgressController.VideoProgressSeekListener mOnVideoProgressSeekListener;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.video_timeline, this);
        mScrollView = findViewById(R.id.video_progress_view);
        mThumbnailLayout = findViewById(R.id.ll_container);
        mSliderLayout = findViewById(R.id.container);
        mIvCursor = findViewById(R.id.iv_player_slider);
        mThumbnailWidth = DisplayUtil.dip2px(context, 40);
    }

    /**
     * Lays out the thumbnails of VideoEditerSDK over the video's duration; thumbnails still
     * loading are put in as they arrive.
     */
    @Override
    public void initVideoProgressLayout() {
        // Half the screen on each side lets both 0 and the end of the video reach the cursor.
        int padding = getResources().getDisplayMetrics().widthPixels / 2;
        // Both layouts get the same padding so the slider lines up with the thumbnails.
        mThumbnailLayout.setPadding(padding, 0, padding, 0);
        mSliderLayout.setPadding(padding, 0, padding, 0);
        // Cleared first so calling this again rebuilds the slots instead of adding more.
        mThumbnailLayout.removeAllViews();
        List<Bitmap> thumbnails = VideoEditerSDK.getInstance().getThumbnailList();
        // There are always THUMBNAIL_COUNT slots. Slots past the thumbnails loaded so far stay
        // empty until onFrameReady fills them.
        for (int i = 0; i < VideoEditerSDK.THUMBNAIL_COUNT; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (i < thumbnails.size()) {
                imageView.setImageBitmap(thumbnails.get(i));
            }
            mThumbnailLayout.addView(imageView, new LinearLayout.LayoutParams(mThumbnailWidth, LayoutParams.MATCH_PARENT));
        }
        // Replaces any thumbnail listener set on VideoEditerSDK before; onDetachedFromWindow
        // clears it.
        VideoEditerSDK.getInstance().setThumbnailListener(new LoadFrameTask.OnLoadFrameListener() {
            @Override
            public void onFrameReady(long timestampMs, Bitmap frame) {
                // The new frame is taken to be the last one appended to the list, so its slot is
                // the list's last index. A frame past the last slot is dropped.
                int index = VideoEditerSDK.getInstance().getThumbnailList().size() - 1;
                if (index < mThumbnailLayout.getChildCount()) {
                    ((ImageView) mThumbnailLayout.getChildAt(index)).setImageBitmap(frame);
                }
            }

            @Override
            public void onFinish() {
            }
        });
        // Given the duration and the full width of the thumbnails in px; for example 10 slots of
        // 40 dp make 400 dp.
        mVideoProgressController = new VideoProgressController(VideoEditerSDK.getInstance().getVideoDuration(),
                mScrollView, mSliderLayout, VideoEditerSDK.THUMBNAIL_COUNT * mThumbnailWidth);
        mVideoProgressController.setVideoProgressSeekListener(this);
    }

    @Override
    public void setCurrentProgessIconResource(int rid) {
        mIvCursor.setImageResource(rid);
    }

    /**
     * Brings the time line to the player's current time when a panel is shown.
     */
    @Override
    public void updateUIByFragment(int fragment) {
        // Null until initVideoProgressLayout has run, so this does nothing before then.
        if (mVideoProgressController != null) {
            mVideoProgressController.setCurrentTimeMs(PlayerManagerKit.getInstance().getCurrentTime());
        }
    }

    public VideoProgressController getVideoProgressController() {
        return mVideoProgressController;
    }

    /**
     * The panel's listener; a panel shown later takes its place.
     */
    public void setVideoProgressSeekListener(VideoProgressSeekListener listener) {
        mVideoProgressSeekListener = listener;
    }

    /**
     * The screen's listener, heard besides the panel's.
     */
    public void setOnVideoProgressSeekListener(VideoProgressController.VideoProgressSeekListener listener) {
        mOnVideoProgressSeekListener = listener;
    }

    @Override
    public void onVideoProgressSeek(long currentTimeMs) {
        // The screen's listener is told before the panel's.
        if (mOnVideoProgressSeekListener != null) {
            mOnVideoProgressSeekListener.onVideoProgressSeek(currentTimeMs);
        }
        if (mVideoProgressSeekListener != null) {
            mVideoProgressSeekListener.onVideoProgressSeek(currentTimeMs);
        }
    }

    @Override
    public void onVideoProgressSeekFinish(long currentTimeMs) {
        // Same order as onVideoProgressSeek: screen first, then panel.
        if (mOnVideoProgressSeekListener != null) {
            mOnVideoProgressSeekListener.onVideoProgressSeekFinish(currentTimeMs);
        }
        if (mVideoProgressSeekListener != null) {
            mVideoProgressSeekListener.onVideoProgressSeekFinish(currentTimeMs);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        PlayerManagerKit.getInstance().addOnPreviewLitener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PlayerManagerKit.getInstance().removeOnPreviewListener(this);
        // Stops VideoEditerSDK from calling into this view after it is gone.
        VideoEditerSDK.getInstance().setThumbnailListener(null);
    }

    /**
     * Follows playback only; a previewAtTime comes from a seek or a panel, which place the time
     * line themselves.
     */
    @Override
    public void onPreviewProgress(int time, boolean isPreviewAtTime) {
        if (!isPreviewAtTime && mVideoProgressController != null) {
            mVideoProgressController.setCurrentTimeMs(time);
        }
    }

    @Override
    public void onPreviewFinish() {
    }

    @Override
    public void onPrepared() {
    }

    /**
     * Implemented by the panels; set with setVideoProgressSeekListener.
     */
    public interface VideoProgressSeekListener {
        void onVideoProgressSeek(long currentTimeMs);

        void onVideoProgressSeekFinish(long currentTimeMs);
    }
}
