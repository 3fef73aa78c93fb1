package com.belralix.hd.editor.widget.timeline;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Ties the time line's scroll position to the video time and keeps its range sliders, grouped by
 * type (1 music, 2 subtitles, 3 pasters). The time at the middle of the time line is the current time.
 */
public class VideoProgressController {
    private final long mDurationMs;
    private final float mPxPerMs;
    private final HorizontalScrollView mScrollView;
    private final FrameLayout mSliderLayout;
    private final SparseArray<List<RangeSliderViewContainer>> mRangeSliderViews = new SparseArray<>();
    private VideoProgressSeekListener mVideoProgressSeekListener;
    /**
     * True from the user's touch until the next setCurrentTimeMs, so a fling after the finger
     * lifts is still reported as seeking.
     */
    private boolean isUserSeeking = false;

    /**
     * sliderLayout scrolls with the thumbnails, which are thumbnailsWidth px wide in all.
     */
    @SuppressLint("ClickableViewAccessibility")
    public VideoProgressController(long durationMs, HorizontalScrollView scrollView, FrameLayout sliderLayout,
                                   int thumbnailsWidth) {
        mDurationMs = durationMs;
        mPxPerMs = durationMs > 0 ? (float) thumbnailsWidth / durationMs : 0;
        mScrollView = scrollView;
        mSliderLayout = sliderLayout;
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    isUserSeeking = true;
                } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                        && mVideoProgressSeekListener != null) {
                    mVideoProgressSeekListener.onVideoProgressSeekFinish(getCurrentTimeMs());
                }
                return false;
            }
        });
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (isUserSeeking && mVideoProgressSeekListener != null) {
                    mVideoProgressSeekListener.onVideoProgressSeek(getCurrentTimeMs());
                }
            }
        });
    }

    float getPxPerMs() {
        return mPxPerMs;
    }

    public long getCurrentTimeMs() {
        if (mPxPerMs == 0) {
            return 0;
        }
        return Math.min(mDurationMs, (long) (mScrollView.getScrollX() / mPxPerMs));
    }

    /**
     * Scrolls the time line so timeMs is at its middle; this is not reported as a seek.
     */
    public void setCurrentTimeMs(long timeMs) {
        isUserSeeking = false;
        mScrollView.scrollTo(Math.round(timeMs * mPxPerMs), 0);
    }

    public void setVideoProgressSeekListener(VideoProgressSeekListener listener) {
        mVideoProgressSeekListener = listener;
    }

    /**
     * The slider must have had init called, which places it.
     */
    public void addRangeSliderView(int type, RangeSliderViewContainer view) {
        List<RangeSliderViewContainer> list = mRangeSliderViews.get(type);
        if (list == null) {
            list = new ArrayList<>();
            mRangeSliderViews.put(type, list);
        }
        list.add(view);
        mSliderLayout.addView(view);
    }

    /**
     * index counts the sliders of every type in the order they were added; null when out of
     * range.
     */
    public RangeSliderViewContainer getRangeSliderView(int index) {
        for (int i = 0, n = 0; i < mSliderLayout.getChildCount(); i++) {
            View child = mSliderLayout.getChildAt(i);
            if (child instanceof RangeSliderViewContainer && n++ == index) {
                return (RangeSliderViewContainer) child;
            }
        }
        return null;
    }

    /**
     * null when there is no slider at index among those of type, -1 included.
     */
    public RangeSliderViewContainer getRangeSliderView(int type, int index) {
        List<RangeSliderViewContainer> list = mRangeSliderViews.get(type);
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    public void removeRangeSliderView(int type, int index) {
        RangeSliderViewContainer view = getRangeSliderView(type, index);
        if (view != null) {
            mRangeSliderViews.get(type).remove(index);
            mSliderLayout.removeView(view);
        }
    }

    public void removeAllSilderView(int type) {
        List<RangeSliderViewContainer> list = mRangeSliderViews.get(type);
        if (list != null) {
            for (RangeSliderViewContainer view : list) {
                mSliderLayout.removeView(view);
            }
            list.clear();
        }
    }

    /**
     * Shows the range from startTimeMs to endTimeMs on the time line in the colour; the caller
     * removes the returned mark from its parent to take it off.
     */
    public View addMark(long startTimeMs, long endTimeMs, int color) {
        View mark = new View(mSliderLayout.getContext());
        mark.setBackgroundColor(color);
        mark.setAlpha(0.7f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                Math.round((endTimeMs - startTimeMs) * mPxPerMs), FrameLayout.LayoutParams.MATCH_PARENT);
        params.leftMargin = Math.round(startTimeMs * mPxPerMs);
        mSliderLayout.addView(mark, params);
        return mark;
    }

    public void editCompleteRangeSliderView(int type) {
        List<RangeSliderViewContainer> list = mRangeSliderViews.get(type);
        if (list != null) {
            for (RangeSliderViewContainer view : list) {
                view.setEditComplete();
            }
        }
    }

    public void showAllRangeSliderView(int type, boolean show) {
        List<RangeSliderViewContainer> list = mRangeSliderViews.get(type);
        if (list != null) {
            for (RangeSliderViewContainer view : list) {
                view.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    public interface VideoProgressSeekListener {
        void onVideoProgressSeek(long currentTimeMs);

        void onVideoProgressSeekFinish(long currentTimeMs);
    }
}
