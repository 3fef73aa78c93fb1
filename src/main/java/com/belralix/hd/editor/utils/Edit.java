/*
 * Holds the callback interface that reports cut taps and key-up or key-down changes.
 */
package com.belralix.hd.editor.utils;

public class Edit {

    public interface OnCutChangeListener {
        void onCutClick();

        void onCutChangeKeyUp(long start, long end, int idx);

        void onCutChangeKeyDown();
    }//OnCutChangeListener
}
