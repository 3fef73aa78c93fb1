package com.belralix.hd.editor.widget.timeline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belralix.videoclipeditviewtest.R;

/**
 * Span of the time line from a start time for a duration, both in ms. While edited it shows a
 * handle at each end; dragging a handle moves that end and reports the new range.
 */
public class RangeSliderViewContainer extends LinearLayout {
    private static final long MIN_DURATION_MS = 1000;

    private View mStartView;
    private View mMiddleView;
    private View mEndView;
    private VideoProgressController mVideoProgressController;
    private long mStartTimeMs;
    private long mDurationMs;
    private long mMaxDurationMs;
    private OnDurationChangeListener mOnDurationChangeListener;

    public RangeSliderViewContainer(Context context) {
        this(context, null);
    }

    public RangeSliderViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_range_slider, this);
        mStartView = findViewById(R.id.iv_start_view);
        mMiddleView = findViewById(R.id.middle_view);
        mEndView = findViewById(R.id.iv_end_view);
        mStartView.setOnTouchListener(new OnHandleTouchListener(true));
        mEndView.setOnTouchListener(new OnHandleTouchListener(false));
    }

    /**
     * maxDurationMs bounds the end of the range.
     */
    public void init(VideoProgressController controller, long startTimeMs, long durationMs, long maxDurationMs) {
        mVideoProgressController = controller;
        mStartTimeMs = startTimeMs;
        mDurationMs = durationMs;
        mMaxDurationMs = maxDurationMs;
        updateLayout();
    }

    /**
     * In ms, like every time here.
     */
    public long getStartTimeUs() {
        return mStartTimeMs;
    }

    public void setDurationChangeListener(OnDurationChangeListener listener) {
        mOnDurationChangeListener = listener;
    }

    public void showEdit() {
        mStartView.setVisibility(VISIBLE);
        mEndView.setVisibility(VISIBLE);
    }

    public void setEditComplete() {
        mStartView.setVisibility(INVISIBLE);
        mEndView.setVisibility(INVISIBLE);
    }

    /**
     * The middle spans the range; the handles sit just outside it.
     */
    private void updateLayout() {
        float pxPerMs = mVideoProgressController.getPxPerMs();
        mMiddleView.getLayoutParams().width = Math.round(mDurationMs * pxPerMs);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.leftMargin = Math.round(mStartTimeMs * pxPerMs) - mStartView.getLayoutParams().width;
        setLayoutParams(params);
    }

    private class OnHandleTouchListener implements OnTouchListener {
        private final boolean isStartHandle;
        private float mDownX;
        private long mDownStartTimeMs;
        private long mDownEndTimeMs;

        OnHandleTouchListener(boolean isStartHandle) {
            this.isStartHandle = isStartHandle;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Keeps the time line from scrolling while a handle is dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    mDownX = event.getRawX();
                    mDownStartTimeMs = mStartTimeMs;
                    mDownEndTimeMs = mStartTimeMs + mDurationMs;
                    break;
                case MotionEvent.ACTION_MOVE:
                    long deltaMs = (long) ((event.getRawX() - mDownX) / mVideoProgressController.getPxPerMs());
                    long start = mDownStartTimeMs;
                    long end = mDownEndTimeMs;
                    if (isStartHandle) {
                        start = Math.max(0, Math.min(mDownStartTimeMs + deltaMs, end - MIN_DURATION_MS));
                    } else {
                        end = Math.min(mMaxDurationMs, Math.max(mDownEndTimeMs + deltaMs, start + MIN_DURATION_MS));
                    }
                    mStartTimeMs = start;
                    mDurationMs = end - start;
                    updateLayout();
                    if (mOnDurationChangeListener != null) {
                        mOnDurationChangeListener.onDurationChange(start, end);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    public interface OnDurationChangeListener {
        void onDurationChange(long startTime, long endTime);
    }
}
