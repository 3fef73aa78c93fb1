package com.belralix.hd.editor.fragment.filter;

/**
 * Remembers which static filter is chosen; 0 is the first, no filter.
 */
public class TCStaticFilterViewInfoManager {
    private static TCStaticFilterViewInfoManager sInstance;

    private int mCurrentPosition = 0;

    /**
     * Created on first use without locking, so all calls must come from one thread.
     */
    public static TCStaticFilterViewInfoManager getInstance() {
        if (sInstance == null) {
            sInstance = new TCStaticFilterViewInfoManager();
        }
        return sInstance;
    }

    private TCStaticFilterViewInfoManager() {
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
    }

    /**
     * Back to no filter, as when first created.
     */
    public void clearCurrentPosition() {
        mCurrentPosition = 0;
    }
}
