package com.renrifen.videoeditor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形下载进度，0 到 100；isFilled(true) 时进度画成扇形，否则画成圆弧
 */
public class CircleProgressBar extends View {

    private int mProgress;
    private boolean mFilled;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void isFilled(boolean filled) {
        mFilled = filled;
        invalidate();
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 draws a full circle and -5 draws nothing.
        mProgress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke is one twelfth of the shorter side, and the rect is inset by it to keep the ring
        // inside the view; a 120 px view gets a 10 px stroke.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        mRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setStrokeWidth(stroke);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        canvas.drawOval(mRect, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(mFilled ? Paint.Style.FILL : Paint.Style.STROKE);
        // -90 degrees is twelve o'clock; progress 25 sweeps 90 degrees clockwise. With FILL and
        // useCenter the sweep becomes a pie slice.
        canvas.drawArc(mRect, -90, mProgress * 360f / 100, mFilled, mPaint);
    }
}
