/*
 * Editable text field that draws a stroke around its text. Stroke width, color and text size are
 * kept in a CTextViewHelper, and each setter updates the helper and calls invalidate so the next
 * onDraw repaints with the new stroke.
 */
package com.belralix.hd.editor.widget.subtitle.stroketext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EditText;

/*
 * TextView which can show a stroke around it
 */

@SuppressLint("AppCompatCustomView")
public class CustomSubtitleTextView extends EditText {
    private CTextViewHelper helper = new CTextViewHelper();

    public CustomSubtitleTextView(Context context) {
        // Every constructor chains to the three-argument one, so helper.init runs on each
        // construction path.
        this(context, null);
    }

    public CustomSubtitleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSubtitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        // getTextSize returns the size after unit conversion, so the helper gets pixels whatever
        // unit the caller used.
        helper.setTextSize(getTextSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is drawn first so that the normal text drawn by super paints over it.
        helper.drawStrokeIfNeeded(this, canvas);
        super.onDraw(canvas);
    }
}
