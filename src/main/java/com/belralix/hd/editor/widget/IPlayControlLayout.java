/*
 * Setters for a play control's play and pause icons and the color and size of its current-time
 * text.
 */
package com.belralix.hd.editor.widget;

public interface IPlayControlLayout {

    void setPlayIconResource(int resid);

    void setPauseIconResource(int resid);

    void setCurrentTimeTextColor(int color);

    void setCurrentTimeTextSize(int size);

}
