/*
 * Draws an anti-aliased filled oval that spans the whole view, in red until setColor picks another
 * colour.
 */
package com.belralix.hd.editor.widget.circlebmp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形View
 */
public class TCCircleView extends View {

    /**
     * 画笔
     */
    private Paint mPaint;

    /**
     * 绘制区域
     */
    private RectF mRectF;

    /**
     * 画笔颜色
     */
    private int mColor = Color.RED;

    public TCCircleView(Context context) {
        super(context);
        init();
    }

    public TCCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TCCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mColor);

        mRectF = new RectF();
    }

    /**
     * 设置对应颜色
     *
     * @param color
     */
    public void setColor(int color) {
        // Updates both the stored colour and the paint, then invalidate schedules onDraw so the
        // new colour shows without waiting for another redraw.
        mColor = color;
        mPaint.setColor(mColor);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The oval rectangle follows the full view size and ignores padding, so a 100x60 view
        // draws an ellipse from (0,0) to (100,60) and a square view draws a circle; before the
        // first size change the rectangle is empty.
        mRectF.left = 0;
        mRectF.top = 0;
        mRectF.right = w;
        mRectF.bottom = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(mRectF, mPaint);
    }
}
