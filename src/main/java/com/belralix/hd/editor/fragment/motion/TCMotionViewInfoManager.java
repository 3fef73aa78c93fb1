package com.belralix.hd.editor.fragment.motion;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the motion effect marks put on the time line.
 */
public class TCMotionViewInfoManager {
    /**
     * Created on first use without locking, so all calls must come from one thread.
     */
    private static TCMotionViewInfoManager sInstance;

    private final List<MarkInfo> mMarkInfoList = new ArrayList<>();

    public static TCMotionViewInfoManager getInstance() {
        if (sInstance == null) {
            sInstance = new TCMotionViewInfoManager();
        }
        return sInstance;
    }

    private TCMotionViewInfoManager() {
    }

    /**
     * In the order the effects were put; the list itself is kept, so adding to it keeps a mark.
     */
    public List<MarkInfo> getMarkInfoList() {
        return mMarkInfoList;
    }

    /**
     * Empties the kept list only; marks already drawn on the time line stay.
     */
    public void clearMarkInfoList() {
        mMarkInfoList.clear();
    }

    /**
     * The range of one effect on the time line, in ms, and the colour it shows in.
     */
    public static class MarkInfo {
        /**
         * Final, so a kept mark never changes once made.
         */
        public final long startTimeMs;
        public final long endTimeMs;
        public final int color;

        public MarkInfo(long startTimeMs, long endTimeMs, int color) {
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.color = color;
        }
    }
}
