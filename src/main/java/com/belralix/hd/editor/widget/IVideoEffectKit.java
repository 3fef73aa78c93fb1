/*
 * Effect component contract to set a listener and effect type, start, stop, go back and release,
 * with the listener reporting apply or cancel.
 */
package com.belralix.hd.editor.widget;

public interface IVideoEffectKit {

    void setOnVideoEffectListener(OnVideoEffectListener listener);

    void start();

    void stop();

    void setEffectType(int type);

    void backPressed();

    void release();

    interface OnVideoEffectListener {
        void onEffectApply();

        void onEffectCancel();
    }
}
