package com.belralix.hd.editor.widget.subtitle.stroketext;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belralix.videoclipeditviewtest.R;

/**
 * Draws an outline around a TextView's text with a paint of its own, so the view's paint is left
 * as it is. Width and colour come from the StrokeTextView attributes or the setters.
 */
public class CTextViewHelper {
    private final TextPaint mStrokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private float mStrokeWidth;

    public CTextViewHelper() {
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void init(TextView view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        mStrokePaint.setColor(a.getColor(R.styleable.StrokeTextView_strokeColor, Color.TRANSPARENT));
        mStrokeWidth = a.getDimension(R.styleable.StrokeTextView_strokeWidth, 0);
        a.recycle();
        mStrokePaint.setTextSize(view.getTextSize());
    }

    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
    }

    public void setStrokeColor(int strokeColor) {
        mStrokePaint.setColor(strokeColor);
    }

    /**
     * size is in px.
     */
    public void setTextSize(float size) {
        mStrokePaint.setTextSize(size);
    }

    /**
     * Draws the outline of each laid-out line; nothing while the width is 0 or the view has no
     * layout yet.
     */
    public void drawStrokeIfNeeded(TextView view, Canvas canvas) {
        Layout layout = view.getLayout();
        if (mStrokeWidth <= 0 || layout == null) {
            return;
        }
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mStrokePaint.setTypeface(view.getTypeface());
        mStrokePaint.setFakeBoldText(view.getPaint().isFakeBoldText());
        CharSequence text = layout.getText();
        canvas.save();
        canvas.translate(view.getCompoundPaddingLeft(), view.getExtendedPaddingTop());
        for (int i = 0; i < layout.getLineCount(); i++) {
            canvas.drawText(text, layout.getLineStart(i), layout.getLineVisibleEnd(i),
                    layout.getLineLeft(i), layout.getLineBaseline(i), mStrokePaint);
        }
        canvas.restore();
    }
}
