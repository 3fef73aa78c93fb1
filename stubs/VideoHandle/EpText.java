// Replaces EpMedia's VideoHandle.EpText: a text drawn on the video, as an ffmpeg drawtext filter.
package VideoHandle;

import java.io.File;

public class EpText {
    private final String filter;

    /**
     * Text at x, y (or centred across when isLeftCenter) in the ARGB color, with the font file
     * at ttfPath (the system's default font when that file is missing).
     */
    public EpText(int x, int y, float size, int color, String ttfPath, String text, Time time, boolean isLeftCenter, boolean bold) {
        this(x, y, size, color, ttfPath, text, time, isLeftCenter,
                bold ? ":borderw=1:bordercolor=" + color(color, (color >>> 24) / 255f) : "");
    }

    /** Same, with an outline of strokeWidth and a shadow moved by shadowX, shadowY; the outline stands for bold. */
    public EpText(int x, int y, float size, int color, String ttfPath, String text, int strokeColor, float strokeAlpha,
                  float strokeWidth, int shadowX, int shadowY, int shadowColor, float shadowAlpha, Time time,
                  boolean isLeftCenter, boolean bold) {
        this(x, y, size, color, ttfPath, text, time, isLeftCenter,
                ":borderw=" + strokeWidth + ":bordercolor=" + color(strokeColor, strokeAlpha)
                        + ":shadowx=" + shadowX + ":shadowy=" + shadowY + ":shadowcolor=" + color(shadowColor, shadowAlpha));
    }

    private EpText(int x, int y, float size, int color, String ttfPath, String text, Time time, boolean isLeftCenter, String style) {
        filter = "drawtext=" + (new File(ttfPath).exists() ? "fontfile=" + EpEditor.escape(ttfPath) + ":" : "")
                + "expansion=none:text=" + EpEditor.escape(text) + ":fontsize=" + size
                + ":fontcolor=" + color(color, (color >>> 24) / 255f)
                + ":x=" + (isLeftCenter ? "(w-text_w)/2" : String.valueOf(x)) + ":y=" + y + style
                + (time == null ? "" : ":enable='between(t," + time.start + "," + time.end + ")'");
    }

    String filter() {
        return filter;
    }

    private static String color(int argb, float alpha) {
        return String.format("0x%06X", argb & 0xFFFFFF) + "@" + alpha;
    }

    /** Seconds from the start of the video during which the text shows. */
    public static class Time {
        final float start;
        final float end;

        public Time(float start, float end) {
            this.start = start;
            this.end = end;
        }
    }
}
