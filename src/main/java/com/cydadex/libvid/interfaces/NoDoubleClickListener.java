/*
 * Throttles clicks per listener instance: onClick passes a click to onNoDoubleClick only when more
 * than MIN_CLICK_DELAY_TIME milliseconds have passed since the last accepted one.
 */
package com.cydadex.libvid.interfaces;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // lastClickTime starts at 0, so the first click always passes. Example: accepted at 5000
        // ms, a click at 5800 is dropped (800 ≤ 1000), and a click at 6001 is accepted. Dropped
        // clicks do not reset the timer.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }
}
