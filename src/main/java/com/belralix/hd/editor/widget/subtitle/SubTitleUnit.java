/*
 * Mutable record of one subtitle's text, placement, styling and timing, whose public fields are
 * read and written directly. isSameProperty compares only a subset: sizes, scale, rotation,
 * colours, times, energy, index, the rotation flag, the percent positions and both lines. It
 * ignores x, y, width, height, padding, typeface, bold, view size, shadow colour and the
 * subtitleText reference.
 */
package com.belralix.hd.editor.widget.subtitle;

import android.graphics.Typeface;

import java.util.Objects;

public class SubTitleUnit {
    public SubtitleText subtitleText;
    public String line;
    public String engLine;
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean isLeftCenter;
    public float textSize;
    public float scale;
    public int rotate;
    public int textColor;
    public int engTextColor;
    public float engTextSize;
    public long startTime;
    public long endTime;
    public float energy;
    public int currentIndex;
    public int chineseShadowColor;
    public boolean isPreviousRotated;
    public float leftPaddingPercent;
    public float topPaddingPercent;
    public Typeface chineseTypeface;
    public boolean isBold = false;
    public int viewWidth = 0;
    public float viewHeight = 0;
    /**
     * leftPercent and topPercent start at -1 and take part in isSameProperty.
     */
    public float leftPercent = -1;
    public float topPercent = -1;

    public SubTitleUnit() {
        subtitleText = null;
        // x and y start at -1 rather than the int default of 0.
        x = -1;
        y = -1;
        isLeftCenter = false;
    }

    public boolean isSameProperty(SubTitleUnit libSubTitleUnit) {
        if (libSubTitleUnit == null) {
            return false;
        }

        // Float.compare treats NaN as equal to NaN but 0.0f and -0.0f as different, unlike ==.
        return Float.compare(libSubTitleUnit.textSize, textSize) == 0 &&
                Float.compare(libSubTitleUnit.scale, scale) == 0 &&
                rotate == libSubTitleUnit.rotate &&
                textColor == libSubTitleUnit.textColor &&
                engTextColor == libSubTitleUnit.engTextColor &&
                Float.compare(libSubTitleUnit.engTextSize, engTextSize) == 0 &&
                startTime == libSubTitleUnit.startTime &&
                endTime == libSubTitleUnit.endTime &&
                Float.compare(libSubTitleUnit.energy, energy) == 0 &&
                currentIndex == libSubTitleUnit.currentIndex &&
                isPreviousRotated == libSubTitleUnit.isPreviousRotated &&
                Float.compare(libSubTitleUnit.leftPercent, leftPercent) == 0 &&
                Float.compare(libSubTitleUnit.topPercent, topPercent) == 0 &&
                Objects.equals(line, libSubTitleUnit.line) &&
                Objects.equals(engLine, libSubTitleUnit.engLine);
    }
}
