package com.belralix.hd.editor.paster.view;

import android.content.Context;
import android.view.View;

import com.belralix.videoclipeditviewtest.R;

/**
 * <p>贴纸工厂</p>
 */
public class TCPasterOperationViewFactory {

    /**
     * The root of layout_paster_operation_view has to be a PasterView.
     */
    public static PasterView newOperationView(Context context) {
        // With a null root the view is not attached and the root's XML layout params are dropped.
        // The caller adds it to the container.
        return (PasterView) View.inflate(context, R.layout.layout_paster_operation_view, null);
    }

    /**
     * The root of layoutId has to be an ExpressionPasterView.
     */
    public static ExpressionPasterView newOperationView(Context context, int layoutId) {
        return (ExpressionPasterView) View.inflate(context, layoutId, null);
    }
}
