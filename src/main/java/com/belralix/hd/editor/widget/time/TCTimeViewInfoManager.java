package com.belralix.hd.editor.widget.time;

import com.belralix.hd.editor.consts.TimeEffect;

/**
 * Remembers the chosen time effect, one of the TimeEffect codes.
 */
public class TCTimeViewInfoManager {
    private static TCTimeViewInfoManager sInstance;

    private int mCurrentEffect = TimeEffect.NONE_EFFECT;

    public static TCTimeViewInfoManager getInstance() {
        if (sInstance == null) {
            sInstance = new TCTimeViewInfoManager();
        }
        return sInstance;
    }

    private TCTimeViewInfoManager() {
    }

    public void clearEffect() {
        mCurrentEffect = TimeEffect.NONE_EFFECT;
    }
}
