package com.belralix.hd.editor.utils;

import com.belralix.hd.editor.widget.TimeLineView;

/**
 * Hands the time line of the effect screen to the panels it shows.
 */
public class TimelineViewUtil {
    private static TimelineViewUtil sInstance;

    /**
     * This is null until setTimelineView is called. TCPasterFragment.onActivityCreated reads it
     * without a check.
     */
    private TimeLineView mTimeLineView;

    public static TimelineViewUtil getInstance() {
        // The view is held in a static, so each effect screen has to set its own time line before
        // a panel opens.
        if (sInstance == null) {
            sInstance = new TimelineViewUtil();
        }
        return sInstance;
    }

    private TimelineViewUtil() {
    }

    public void setTimelineView(TimeLineView timeLineView) {
        mTimeLineView = timeLineView;
    }

    public TimeLineView getTimeLineView() {
        return mTimeLineView;
    }
}
