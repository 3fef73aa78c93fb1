package com.cydadex.libvid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cydadex.libvid.R;

/**
 * 圆形图片，可带内外两层边框(border_outside_color、border_inside_color，宽 border_thickness)
 */
public class RoundImageView extends AppCompatImageView {

    private int mBorderThickness = 0;
    private int mBorderOutsideColor = 0;
    private int mBorderInsideColor = 0;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.roundedimageview);
        mBorderThickness = a.getDimensionPixelSize(R.styleable.roundedimageview_border_thickness, 0);
        mBorderOutsideColor = a.getColor(R.styleable.roundedimageview_border_outside_color, 0);
        mBorderInsideColor = a.getColor(R.styleable.roundedimageview_border_inside_color, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // 外边框、内边框依次向内，图片画在剩下的圆内
        if (mBorderOutsideColor != 0) {
            mPaint.setColor(mBorderOutsideColor);
            canvas.drawCircle(cx, cy, radius, mPaint);
            radius -= mBorderThickness;
        }
        if (mBorderInsideColor != 0) {
            mPaint.setColor(mBorderInsideColor);
            canvas.drawCircle(cx, cy, radius, mPaint);
            radius -= mBorderThickness;
        }
        mClipPath.reset();
        mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
