/*
 * Callback contract for subtitle style edits with eight methods, each passing one int: a progress
 * value, or a colour for the stroke and shadow colour methods.
 */
package com.belralix.hd.editor.widget.subtitle;

public interface IChangeSubtitleListener {
    void onChangeTextSize(int progress);

    void onChangeTextColor(int progress);

    void onChangeStrokeTrans(int progress);

    void onChangeStrokeColor(int color);

    void onChangeShadowSize(int progress);

    void onChangeShadowColor(int color);

    void onChangeStrokeThickness(int progress);

    void onChangeShadowTrans(int progress);
}
