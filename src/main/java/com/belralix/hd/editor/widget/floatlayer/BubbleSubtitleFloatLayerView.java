/*
 * A TextSubtitleTextView that carries a display time range, a stored position and an optional
 * bitmap for a bubble subtitle overlay. Callers set the position with setCenterX and setCenterY,
 * and each onDraw applies it through adjustLayout after the text is drawn.
 * BubbleFloatLayerViewGroup.updateFloatLayerView reads the start and end times to show or hide the
 * view. init prepares a white 2-pixel stroke paint.
 */
package com.belralix.hd.editor.widget.floatlayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.belralix.hd.editor.widget.subtitle.SubTitleUnit;
import com.belralix.hd.editor.widget.subtitle.stroketext.TextSubtitleTextView;

/**
 * <p>气泡字幕浮层</p>
 * 带有起止时间和位置信息的字幕视图。
 *
 */

public class BubbleSubtitleFloatLayerView extends TextSubtitleTextView {

    /**
     * <p>布局信息</p>
     */
    private SubTitleUnit info = null;
    /**
     * <p>图片</p>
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

    public BubbleSubtitleFloatLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BubbleSubtitleFloatLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSubtitleFloatLayerView(Context context) {
        this(context, null);
    }

    public void setInfo(SubTitleUnit info){this.info = info;}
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
        // No ordering check is made: if start is after end, no time can be both at or after start
        // and at or before end, so updateFloatLayerView hides the view at every time.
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
        // setX and setY place the view's left and top edges in parent coordinates, so the stored
        // values act as the top-left corner.
        setX(mCenterX);
        setY(mCenterY);

    }

    /**
     * <p>函数含义：为编辑框设置一个图片并重新渲染</p>
     *
     * @param bitmap
     */
    public void setImageBitamp(Bitmap bitmap) {
        // The old bitmap is recycled only when both bitmaps are non-null and differ. Passing the
        // same bitmap again keeps it usable, and passing null drops the reference without
        // recycling. A bitmap that has been replaced here must not be used afterwards.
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
        // Because the position is applied on every draw, a new center takes effect at the next
        // redraw, not when it is set.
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
