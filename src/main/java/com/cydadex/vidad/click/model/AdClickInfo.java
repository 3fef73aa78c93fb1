/*
 * Holds the daily click count and the last click time string; Gson serializes these two fields as
 * the stored JSON record.
 */
package com.cydadex.vidad.click.model;

public class AdClickInfo {
    private int mClickCount=0;
    private String mClickTime="";

    public int getClickCount() {
        return mClickCount;
    }

    public void setClickCount(int clickCount) {
        mClickCount = clickCount;
    }

    public String getClickTime() {
        return mClickTime;
    }

    public void setClickTime(String clickTime) {
        mClickTime = clickTime;
    }
}
