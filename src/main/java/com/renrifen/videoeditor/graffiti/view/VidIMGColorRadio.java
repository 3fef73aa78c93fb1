package com.renrifen.videoeditor.graffiti.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.renrifen.videoeditor.R;

/**
 * 颜色单选按钮：画一个 image_color 的圆点，选中时外加 image_stroke_color 的圆环
 */
public class VidIMGColorRadio extends RadioButton {

    private int mColor = Color.WHITE;
    private int mStrokeColor = Color.WHITE;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VidIMGColorRadio(Context context) {
        this(context, null);
    }

    public VidIMGColorRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IMGColorRadio);
        mColor = a.getColor(R.styleable.IMGColorRadio_image_color, Color.WHITE);
        mStrokeColor = a.getColor(R.styleable.IMGColorRadio_image_stroke_color, Color.WHITE);
        // The TypedArray is released once both colours are read.
        a.recycle();
        // Removes the default radio drawable. onDraw paints the dot and does not call super, so no
        // label is drawn.
        setButtonDrawable(null);
    }

    public int getColor() {
        return mColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: a 40x40 button gives radius 16, a dot of 9.6 or 11.2 when checked, and a ring
        // at 14.4 with width 2.4.
        float radius = Math.min(cx, cy) * 0.8f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColor);
        canvas.drawCircle(cx, cy, isChecked() ? radius * 0.7f : radius * 0.6f, mPaint);
        if (isChecked()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(radius * 0.15f);
            mPaint.setColor(mStrokeColor);
            canvas.drawCircle(cx, cy, radius * 0.9f, mPaint);
        }
    }
}
