/*
 * Receives a view's new and previous scroll offsets on each scroll change.
 */
package com.cydadex.libvid.interfaces;

import android.view.View;

public interface ScrollViewToBottomListener {
    void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
