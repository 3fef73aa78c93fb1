// Replaces IndicatorSeekBar's SeekParams (com.warkiz.widget): the progress an IndicatorSeekBar reports.
package com.warkiz.widget;

/**
 * The library's SeekParams also carries the bar and its tick details.
 */
public class SeekParams {

    public int progress;

    public float progressFloat;

    public boolean fromUser;
}
