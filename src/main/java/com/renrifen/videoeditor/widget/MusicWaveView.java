package com.renrifen.videoeditor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 音乐波形条，放在 MusicHorizontalScrollView 里。可见宽度代表 displayTime 毫秒，
 * 整条宽度 = totalTime / displayTime * 可见宽度，滚动位置按比例换算成音乐的起始时间。
 */
public class MusicWaveView extends View {

    private static final int BAR_WIDTH = 6;
    private static final int BAR_SPACE = 4;

    private int mDisplayTime;
    private int mTotalTime;
    private int mMusicLayoutWidth;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MusicWaveView(Context context) {
        this(context, null);
    }

    public MusicWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    public void setDisplayTime(int displayTime) {
        mDisplayTime = displayTime;
    }

    public void setTotalTime(int totalTime) {
        mTotalTime = totalTime;
    }

    /**
     * 按当前的总时长和显示时长重新计算宽度
     */
    public void layout() {
        // The parent's width is the visible width; the screen width is used before layout or when
        // the parent is not a ViewGroup.
        int visibleWidth = getParent() instanceof ViewGroup ? ((ViewGroup) getParent()).getWidth() : 0;
        if (visibleWidth <= 0) {
            visibleWidth = getResources().getDisplayMetrics().widthPixels;
        }
        // An unset display time, or music no longer than it, fills exactly one visible width.
        if (mDisplayTime <= 0 || mTotalTime <= mDisplayTime) {
            mMusicLayoutWidth = visibleWidth;
        } else {
            // long avoids int overflow; 60000 ms total, 15000 ms shown and 1080 px visible give
            // 4320 px.
            mMusicLayoutWidth = (int) ((long) mTotalTime * visibleWidth / mDisplayTime);
        }
        requestLayout();
    }

    public int getMusicLayoutWidth() {
        return mMusicLayoutWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 0 means not computed yet, so the normal measured width is kept.
        if (mMusicLayoutWidth > 0) {
            setMeasuredDimension(mMusicLayoutWidth, getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        // 竖条高度按固定的起伏排列
        for (int i = 0, x = 0; x < getWidth(); i++, x += BAR_WIDTH + BAR_SPACE) {
            // Heights are decorative, not taken from the audio, and stay between 30% and 90% of
            // the view height.
            float h = height * (0.3f + 0.6f * Math.abs((float) Math.sin(i * 0.7) * (float) Math.cos(i * 0.23)));
            float top = (height - h) / 2f;
            canvas.drawRect(x, top, x + BAR_WIDTH, top + h, mPaint);
        }
    }
}
