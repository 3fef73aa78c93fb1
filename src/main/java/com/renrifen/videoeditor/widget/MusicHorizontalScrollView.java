package com.renrifen.videoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 音乐波形的横向滚动条：滚动时回调位置，手指抬起且滚动（含惯性）停下后回调 onScrollStop
 */
public class MusicHorizontalScrollView extends HorizontalScrollView {

    private static final int CHECK_DELAY = 100;

    private ScrollViewListener mScrollViewListener;
    private int mLastScrollX;

    /**
     * Scrolling counts as stopped once two samples 100 ms apart show the same position, which also
     * covers flings.
     */
    private Runnable mScrollStopCheck = new Runnable() {
        @Override
        public void run() {
            if (getScrollX() == mLastScrollX) {
                if (mScrollViewListener != null) {
                    mScrollViewListener.onScrollStop();
                }
            } else {
                mLastScrollX = getScrollX();
                postDelayed(this, CHECK_DELAY);
            }
        }
    };

    public MusicHorizontalScrollView(Context context) {
        super(context);
    }

    public MusicHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        mScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // A pending check is removed first so repeated lifts do not stack checks.
            removeCallbacks(mScrollStopCheck);
            mLastScrollX = getScrollX();
            postDelayed(mScrollStopCheck, CHECK_DELAY);
        }
        // The parent still handles the touch, so dragging and flinging work normally.
        return super.onTouchEvent(ev);
    }

    public interface ScrollViewListener {
        void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrollStop();
    }
}
