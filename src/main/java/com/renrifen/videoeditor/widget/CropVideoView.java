package com.renrifen.videoeditor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 盖在视频预览上的裁剪框，坐标是本控件的像素。默认框住整个控件；
 * setAspect 设置宽高比（-1 为自由比例），框重置为居中的最大区域。
 * 拖动四个角改变大小（固定比例时保持比例），拖动框内移动位置。
 */
public class CropVideoView extends View {

    /**
     * Any value <= 0 means a free ratio; resetRect treats them all alike.
     */
    private float mAspect = -1f;
    private RectF mRect = new RectF();
    /**
     * -1 无，0 到 3 为左上、右上、右下、左下角，4 为移动整个框
     */
    private int mTouchMode = -1;
    private float mLastX, mLastY;
    private float mTouchSize;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropVideoView(Context context) {
        this(context, null);
    }

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24 dp converted to pixels; this sets the corner hit area, the corner line length and the
        // minimum box size.
        mTouchSize = 24 * getResources().getDisplayMetrics().density;
    }

    public Rect getCropRect() {
        Rect rect = new Rect();
        // Rounded to whole pixels of this view, not of the video frame.
        mRect.round(rect);
        return rect;
    }

    /**
     * 设置裁剪框的宽高（像素），框居中，超出视图时取视图大小
     */
    public void setRectWidthOrHeight(int width, int height) {
        // A side larger than the view is clamped; in a 1080x1920 view, 2000x500 gives a centred
        // 1080x500 box.
        float w = Math.min(width, getWidth());
        float h = Math.min(height, getHeight());
        mRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        invalidate();
    }

    public void setAspect(float aspect) {
        mAspect = aspect;
        resetRect();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change discards the user's box and resets it to the largest centred area.
        resetRect();
    }

    private void resetRect() {
        float w = getWidth();
        float h = getHeight();
        // Before layout the size is 0, so the box is left empty instead of dividing by a zero
        // height.
        if (mAspect <= 0 || w == 0 || h == 0) {
            mRect.set(0, 0, w, h);
        } else if (w / h > mAspect) {
            float cw = h * mAspect;
            mRect.set((w - cw) / 2, 0, (w + cw) / 2, h);
        } else {
            float ch = w / mAspect;
            mRect.set(0, (h - ch) / 2, w, (h + ch) / 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        // Four strips around the box instead of one overlay, so the box itself stays undimmed.
        canvas.drawRect(0, 0, w, mRect.top, mPaint);
        canvas.drawRect(0, mRect.bottom, w, h, mPaint);
        canvas.drawRect(0, mRect.top, mRect.left, mRect.bottom, mPaint);
        canvas.drawRect(mRect.right, mRect.top, w, mRect.bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(mTouchSize / 12);
        canvas.drawRect(mRect, mPaint);
        // 四个角加粗
        mPaint.setStrokeWidth(mTouchSize / 4);
        float l = mTouchSize;
        float[][] corners = getCorners();
        for (int i = 0; i < 4; i++) {
            float x = corners[i][0];
            float y = corners[i][1];
            // Corner arms point inward: the left corners extend right and the top corners extend
            // down.
            float dx = (i == 0 || i == 3) ? l : -l;
            float dy = (i == 0 || i == 1) ? l : -l;
            canvas.drawLine(x, y, x + dx, y, mPaint);
            canvas.drawLine(x, y, x, y + dy, mPaint);
        }
    }

    private float[][] getCorners() {
        return new float[][]{{mRect.left, mRect.top}, {mRect.right, mRect.top},
                {mRect.right, mRect.bottom}, {mRect.left, mRect.bottom}};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchMode = -1;
                float[][] corners = getCorners();
                for (int i = 0; i < 4; i++) {
                    // Corners are tested before the interior, so a press near a corner inside the
                    // box resizes instead of moving.
                    if (Math.abs(x - corners[i][0]) < mTouchSize && Math.abs(y - corners[i][1]) < mTouchSize) {
                        mTouchMode = i;
                        break;
                    }
                }
                if (mTouchMode == -1 && mRect.contains(x, y)) {
                    mTouchMode = 4;
                }
                mLastX = x;
                mLastY = y;
                // Not consuming the press outside the box means no further events of that gesture
                // reach this view.
                return mTouchMode != -1;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == 4) {
                    // The delta is clamped so the box stops at the view edges while keeping its
                    // size.
                    float dx = Math.max(-mRect.left, Math.min(x - mLastX, getWidth() - mRect.right));
                    float dy = Math.max(-mRect.top, Math.min(y - mLastY, getHeight() - mRect.bottom));
                    mRect.offset(dx, dy);
                    // Only move mode needs the last position; corner drags use the absolute finger
                    // position.
                    mLastX = x;
                    mLastY = y;
                } else if (mTouchMode >= 0) {
                    moveCorner(mTouchMode, x, y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = -1;
                return true;
        }
        return false;
    }

    /**
     * 移动一个角，对角不动；框至少为两个触摸区大小，不超出控件
     */
    private void moveCorner(int corner, float x, float y) {
        // The box never gets smaller than 48 dp on a side.
        float min = mTouchSize * 2;
        // 对角的位置
        float ax = (corner == 0 || corner == 3) ? mRect.right : mRect.left;
        float ay = (corner == 0 || corner == 1) ? mRect.bottom : mRect.top;
        boolean left = corner == 0 || corner == 3;
        boolean top = corner == 0 || corner == 1;
        float maxW = left ? ax : getWidth() - ax;
        float maxH = top ? ay : getHeight() - ay;
        // The size is limited to the space between the fixed corner and the view edge, but never
        // below min.
        float w = Math.max(min, Math.min(Math.abs(x - ax), maxW));
        float h = Math.max(min, Math.min(Math.abs(y - ay), maxH));
        if (mAspect > 0) {
            // 固定比例：以宽为准，超出时以高为准
            h = w / mAspect;
            if (h > maxH) {
                h = maxH;
                w = h * mAspect;
            }
        }
        // Because of abs, dragging past the opposite corner does not flip the box; it keeps
        // growing on its original side.
        mRect.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
    }
}
