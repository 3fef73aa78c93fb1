/*
 * A plain View that draws one bitmap at its origin and carries a display time range and a stored
 * position. It is the image-only counterpart of BubbleSubtitleFloatLayerView. setImageBitamp swaps
 * the bitmap and invalidates; onDraw then paints it with the paint from init and afterwards
 * applies the position through setX and setY.
 */
package com.belralix.hd.editor.widget.floatlayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * <p>表情浮层</p>
 * 绘制一张图片，并带有起止时间和位置信息。
 *
 */

public class ExpressionFloatLayerView extends View {

    /**
     * <p>绘制的图片</p>
     */
    private Bitmap mBitmap;
    /**
     * <p>X和Y</p>
     */
    private float mCenterX;
    private float mCenterY;
    /**
     * <p>持续的时间还有一些框的颜色与宽度</p>
     */
    private long mStartTime, mEndTime;
    private static final int DEFAULT_FRAME_COLOR = Color.WHITE;
    private static final int DEFAULT_FRAME_WIDTH = 2;
    private int frameColor = DEFAULT_FRAME_COLOR;
    private int frameWidth = DEFAULT_FRAME_WIDTH;

    /**
     * <p>画笔，画出边框的样式</p>
     */
    private Paint mPaint;

    public ExpressionFloatLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ExpressionFloatLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressionFloatLayerView(Context context) {
        this(context, null);
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(frameColor);
        mPaint.setStrokeWidth(frameWidth);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * <p>函数含义：设置持续时间</p>
     *
     * @param start
     * @param end
     */
    public void setStartToEndTime(long start, long end) {
        this.mStartTime = start;
        this.mEndTime = end;
    }

    /**
     * <p>函数含义：获得开始时间</p>
     *
     * @return
     */
    public long getStartTime() {
        return mStartTime;
    }

    /**
     * <p>函数含义：获得结束时间</p>
     *
     * @return
     */
    public long getEndTime() {
        return mEndTime;
    }

    /**
     * <p>函数含义：按X和Y重新设置位置</p>
     *
     */
    public void adjustLayout() {
        setX(mCenterX);
        setY(mCenterY);

    }

    /**
     * <p>函数含义：为编辑框设置一个图片并重新渲染</p>
     *
     * @param bitmap
     */
    public void setImageBitamp(Bitmap bitmap) {
        // Recycles the old bitmap only when both bitmaps are non-null and differ, so setting the
        // same bitmap twice keeps it usable and setting null drops it without recycling.
        if (mBitmap != null && bitmap != null && !mBitmap.equals(bitmap)) {
            mBitmap.recycle();
        }
        mBitmap = bitmap;
        invalidate();
    }

    /**
     * <p>函数含义：返回一个图片</p>
     *
     * @return
     */
    public Bitmap getImageBitmap() {
        return mBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bitmap is drawn unscaled at the view's origin, so its drawn size does not follow the
        // view's size.
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, mPaint);
        }

        // The position is applied after drawing, so setCenterX and setCenterY take effect once the
        // view next redraws.
        adjustLayout();

    }

    /**
     * <p>函数含义：设置X</p>
     *
     * @param X
     */
    public void setCenterX(float X) {
        this.mCenterX = X;
    }

    /**
     * <p>函数含义：设置Y</p>
     *
     * @param Y
     */
    public void setCenterY(float Y) {
        this.mCenterY = Y;
    }


}
