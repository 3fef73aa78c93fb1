/*
 * Timeline view contract for progress layout setup, the progress icon and per-fragment UI refresh.
 */
package com.belralix.hd.editor.widget;

public interface ITimeLineView {

    void initVideoProgressLayout();

    void setCurrentProgessIconResource(int rid);

    void updateUIByFragment(int fragment);
}
