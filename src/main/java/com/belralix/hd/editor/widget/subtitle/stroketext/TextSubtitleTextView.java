/*
 * Read-only text view with the same stroke drawing as CustomSubtitleTextView: the helper holds the
 * stroke state, the setters invalidate, and onDraw paints the stroke before the normal text. It
 * also measures the tight pixel bounds of its current text with the view's own paint.
 */
package com.belralix.hd.editor.widget.subtitle.stroketext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/*
 * TextView which can show a stroke around it
 */

@SuppressLint("AppCompatCustomView")
public class TextSubtitleTextView extends TextView {
    private CTextViewHelper helper = new CTextViewHelper();

    public TextSubtitleTextView(Context context) {
        this(context, null);
    }

    public TextSubtitleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSubtitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke helper is set up from the same attributes the view was inflated with.
        helper.init(this, attrs);
    }

    public void setStrokeWidth(float strokeWidth) {
        helper.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        helper.setStrokeColor(strokeColor);
        invalidate();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // The converted pixel size is passed on, not the raw size in the caller's unit.
        helper.setTextSize(getTextSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: the text drawn by super covers the inner half of the stroke.
        helper.drawStrokeIfNeeded(this, canvas);
        super.onDraw(canvas);
    }

    /**
     * Measures the ink bounds of the whole text as a single run with the current paint; padding is
     * not included and empty text gives 0.
     */
    public int getTextWidth(){
        String text = getText().toString();
        Rect textBounds=new Rect();
        Paint textPaint = getPaint();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.width();
    }

    /**
     * Height of the glyph extents only, so text without ascenders or descenders reports less than
     * a full line height.
     */
    public int getTextHeight(){
        String text = getText().toString();
        Rect textBounds=new Rect();
        Paint textPaint = getPaint();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.height();
    }
}
