package com.renrifen.videoeditor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 盖在缩略图条上的封面选择框，宽度为一格缩略图，手指拖到哪里框就移到哪里。
 * 拖动中回调 OnScrollBorder(框的左边, 框的右边)（像素），抬起时回调 onScrollStateChange。
 */
public class ThumbnailSelTimeView extends View {

    private int mViewWidth;
    private float mRectLeft;
    private OnScrollBorderListener mListener;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ThumbnailSelTimeView(Context context) {
        this(context, null);
    }

    public ThumbnailSelTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * 选择框的宽度，与一格缩略图同宽
     */
    public void setViewWidth(int width) {
        mViewWidth = width;
        invalidate();
    }

    /**
     * 选择框左边在整条宽度里的比例，0 到 1
     */
    public float getRectLeft() {
        // 0 before layout avoids dividing by zero. The largest value is below 1: width 1000 with a
        // 100 px box gives 0.9.
        return getWidth() == 0 ? 0 : mRectLeft / getWidth();
    }

    public void setOnScrollBorderListener(OnScrollBorderListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mPaint.getStrokeWidth() / 2;
        // Inset by half the stroke so the whole stroke lies inside the box.
        canvas.drawRect(mRectLeft + half, half, mRectLeft + mViewWidth - half, getHeight() - half, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The box is centred on the finger and clamped to the view.
                mRectLeft = Math.max(0, Math.min(event.getX() - mViewWidth / 2f, getWidth() - mViewWidth));
                invalidate();
                if (mListener != null) {
                    mListener.OnScrollBorder(mRectLeft, mRectLeft + mViewWidth);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    mListener.onScrollStateChange();
                }
                break;
        }
        // Always consumed so later moves arrive; only ACTION_UP reports onScrollStateChange.
        return true;
    }

    public interface OnScrollBorderListener {
        void OnScrollBorder(float start, float end);

        void onScrollStateChange();
    }
}
