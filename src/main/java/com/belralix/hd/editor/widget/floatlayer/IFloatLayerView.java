package com.belralix.hd.editor.widget.floatlayer;

/**
 * <p>浮层操作视图</p>
 */
public interface IFloatLayerView {

    /**
     * Taps on the icons of a float layer's frame.
     */
    interface IOperationViewClickListener {
        void onDeleteClick();

        void onEditClick();

        void onRotateClick();
    }
}
