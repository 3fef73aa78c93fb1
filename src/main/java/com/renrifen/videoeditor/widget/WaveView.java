package com.renrifen.videoeditor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.renrifen.videoeditor.R;

import java.util.LinkedList;

/**
 * 录音波形：每个采样画一条以中线为基准的竖线，最新的在右边，装满一屏后丢掉最早的。
 * addData 可以在录音线程调用，重绘间隔至少 invalidateTime 毫秒。
 */
public class WaveView extends View {

    private final LinkedList<Short> mData = new LinkedList<>();
    private int mBaselineColor;
    private int mWaveColor;
    private int mInvalidateTime;
    private float mMaxValue;
    private float mSpace;
    private float mWaveStrokeWidth;
    private long mLastInvalidate;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
        mBaselineColor = a.getColor(R.styleable.WaveView_baselineColor, Color.WHITE);
        mWaveColor = a.getColor(R.styleable.WaveView_waveColor, Color.WHITE);
        mInvalidateTime = a.getInt(R.styleable.WaveView_invalidateTime, 50);
        mMaxValue = a.getFloat(R.styleable.WaveView_maxValue, Short.MAX_VALUE);
        mSpace = a.getDimension(R.styleable.WaveView_space, 2);
        mWaveStrokeWidth = a.getDimension(R.styleable.WaveView_waveStokeWidth, 1);
        a.recycle();
    }

    public void addData(short data) {
        synchronized (mData) {
            mData.add(data);
            // How many samples fit across the view, one every mSpace pixels: width 600 and space 2
            // keep 301. Before layout the width is 0, so only the newest sample is kept.
            int max = (int) (getWidth() / mSpace) + 1;
            while (mData.size() > max) {
                mData.removeFirst();
            }
        }
        long now = SystemClock.uptimeMillis();
        // Repaints at most once every mInvalidateTime ms, however fast samples arrive;
        // postInvalidate may be called off the UI thread.
        if (now - mLastInvalidate >= mInvalidateTime) {
            mLastInvalidate = now;
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        mPaint.setColor(mBaselineColor);
        mPaint.setStrokeWidth(1);
        canvas.drawLine(0, centerY, getWidth(), centerY, mPaint);
        mPaint.setColor(mWaveColor);
        mPaint.setStrokeWidth(mWaveStrokeWidth);
        synchronized (mData) {
            // Starts left of the right edge so the newest sample is drawn at width - space: 301
            // samples at space 2 on 600 pixels start at x = -2, off screen.
            float x = getWidth() - mData.size() * mSpace;
            for (short value : mData) {
                // Math.abs of a short gives an int, so -32768 becomes 32768 without overflow;
                // values above mMaxValue are held at the full half height.
                float h = Math.min(Math.abs(value) / mMaxValue, 1f) * centerY;
                canvas.drawLine(x, centerY - h, x, centerY + h, mPaint);
                x += mSpace;
            }
        }
    }
}
