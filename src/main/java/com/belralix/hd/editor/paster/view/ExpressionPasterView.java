package com.belralix.hd.editor.paster.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belralix.hd.editor.widget.floatlayer.ExpressionFloatLayerView;

/**
 * <p>表情贴纸</p>
 * The root view of layout_expression_paster_operation_view.
 */
public class ExpressionPasterView extends ExpressionFloatLayerView {

    public ExpressionPasterView(Context context) {
        super(context);
    }

    public ExpressionPasterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflating from XML calls the two-argument constructor. The other constructors serve code
     * that builds the view directly.
     */
    public ExpressionPasterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
