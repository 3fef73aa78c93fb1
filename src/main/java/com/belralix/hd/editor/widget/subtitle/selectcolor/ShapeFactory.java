package com.belralix.hd.editor.widget.subtitle.selectcolor;

import android.graphics.drawable.GradientDrawable;

/**
 * Colour swatch backgrounds.
 */
public class ShapeFactory {

    public static GradientDrawable getOvalStokenBackground(int color, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * radii holds 8 values, an x/y pair per corner clockwise from top-left.
     */
    public static GradientDrawable getRectConnerBackground(int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        return drawable;
    }
}
