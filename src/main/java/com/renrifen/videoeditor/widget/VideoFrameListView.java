package com.renrifen.videoeditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频帧缩略图条和时间范围选择：整条宽度代表整个视频，拖动左右两个把手选择范围。
 * 按下把手时回调 onVideoRangeChangeKeyDown，拖动中回调 onVideoRangeMoreChanged，
 * 抬起时回调 onVideoRangeChanged，时间单位毫秒。
 */
public class VideoFrameListView extends View {

    private final List<Bitmap> mBitmaps = new ArrayList<>();
    /**
     * Starts at 1 so onDraw can divide before init; init must also be given at least 1.
     */
    private int mFrameCount = 1;
    private long mDuration;
    /**
     * 左右把手的位置，占整条宽度的比例
     */
    private float mLeft = 0f;
    private float mRight = 1f;
    /**
     * 0 无，1 左把手，2 右把手
     */
    private int mTouchHandle;
    private float mHandleWidth;
    private OnVideoRangeChangedListener mListener;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Rect mDst = new Rect();

    public VideoFrameListView(Context context) {
        this(context, null);
    }

    public VideoFrameListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandleWidth = 12 * getResources().getDisplayMetrics().density;
    }

    public void init(Context context, PLMediaFile mediaFile, int frameCount) {
        mDuration = mediaFile.getDurationMs();
        mFrameCount = frameCount;
        // The list is shared with addBitmap from other threads and guarded by its own lock.
        synchronized (mBitmaps) {
            mBitmaps.clear();
        }
        mLeft = 0f;
        mRight = 1f;
        invalidate();
    }

    /**
     * 按顺序添加一帧，可以在非主线程调用
     */
    public void addBitmap(Bitmap bitmap) {
        synchronized (mBitmaps) {
            mBitmaps.add(bitmap);
        }
        // postInvalidate because this may run off the main thread.
        postInvalidate();
    }

    public void setOnVideoRangeChangedListener(OnVideoRangeChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Integer division leaves leftover pixels at the right; 1000 px with 7 frames gives 142 px
        // each and 6 px uncovered.
        int frameWidth = width / mFrameCount;
        synchronized (mBitmaps) {
            // Frames beyond frameCount are ignored; frames not yet added leave gaps.
            for (int i = 0; i < mBitmaps.size() && i < mFrameCount; i++) {
                mDst.set(i * frameWidth, 0, (i + 1) * frameWidth, height);
                canvas.drawBitmap(mBitmaps.get(i), null, mDst, mPaint);
            }
        }
        float left = mLeft * width;
        float right = mRight * width;
        // 范围外变暗
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawRect(0, 0, left, height, mPaint);
        canvas.drawRect(right, 0, width, height, mPaint);
        // 把手和上下边框
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(left, 0, left + mHandleWidth, height, mPaint);
        canvas.drawRect(right - mHandleWidth, 0, right, height, mPaint);
        float border = mHandleWidth / 4;
        canvas.drawRect(left, 0, right, border, mPaint);
        canvas.drawRect(left, height - border, right, height, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth();
        if (width == 0) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 取离按下位置较近的把手，离两个把手都太远时不处理
                float toLeft = Math.abs(x - (mLeft * width + mHandleWidth / 2));
                float toRight = Math.abs(x - (mRight * width - mHandleWidth / 2));
                float slop = mHandleWidth * 2;
                if (Math.min(toLeft, toRight) > slop) {
                    mTouchHandle = 0;
                    return false;
                }
                // A tie goes to the left handle.
                mTouchHandle = toLeft <= toRight ? 1 : 2;
                if (mListener != null) {
                    mListener.onVideoRangeChangeKeyDown();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouchHandle == 0) return false;
                // 两个把手之间至少留出两个把手的宽度
                float min = 2 * mHandleWidth / width;
                if (mTouchHandle == 1) {
                    // Subtracting half a handle maps the finger, held at the handle centre, back
                    // to the range edge.
                    mLeft = Math.max(0f, Math.min((x - mHandleWidth / 2) / width, mRight - min));
                } else {
                    mRight = Math.min(1f, Math.max((x + mHandleWidth / 2) / width, mLeft + min));
                }
                invalidate();
                if (mListener != null) {
                    mListener.onVideoRangeMoreChanged(getStartTime(), getEndTime());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchHandle == 0) return false;
                mTouchHandle = 0;
                if (mListener != null) {
                    mListener.onVideoRangeChanged(getStartTime(), getEndTime());
                }
                return true;
        }
        return false;
    }

    private long getStartTime() {
        // For example, 0.25 of a 20000 ms video gives 5000 ms.
        return (long) (mLeft * mDuration);
    }

    private long getEndTime() {
        return (long) (mRight * mDuration);
    }

    public interface OnVideoRangeChangedListener {
        void onVideoRangeChanged(long startTime, long endTime);

        void onVideoRangeMoreChanged(long startTime, long endTime);

        void onVideoRangeChangeKeyDown();
    }
}
