package com.belralix.hd.editor.fragment.motion;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the motion effect marks put on the time line.
 */
public class TCMotionViewInfoManager {
    private static TCMotionViewInfoManager sInstance;

    private final List<Object> mMarkInfoList = new ArrayList<>();

    public static TCMotionViewInfoManager getInstance() {
        if (sInstance == null) {
            sInstance = new TCMotionViewInfoManager();
        }
        return sInstance;
    }

    private TCMotionViewInfoManager() {
    }

    public void clearMarkInfoList() {
        mMarkInfoList.clear();
    }
}
