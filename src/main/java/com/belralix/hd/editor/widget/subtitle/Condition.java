/*
 * Immutable value holding four ints, leftInWindow, topInWindow, width and height, fixed once in
 * the constructor because every field is final; toString prints all four.
 */
package com.belralix.hd.editor.widget.subtitle;

public class Condition {
    public final int leftInWindow;
    public final int topInWindow;

    public final int width;
    public final int height;

    public Condition(int leftInWindow, int topInWindow, int width, int height) {
        this.leftInWindow = leftInWindow;
        this.topInWindow = topInWindow;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "Condition{" +
                "leftInWindow=" + leftInWindow +
                ", topInWindow=" + topInWindow +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
