package com.belralix.hd.editor.paster.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belralix.hd.editor.widget.floatlayer.FloatLayerView;

/**
 * A paster on the video, either a bundled picture (TYPE_CHILD_VIEW_PASTER) or an image file
 * (TYPE_LOCAL_PASTER).
 */
public class PasterView extends FloatLayerView {
    /**
     * These values are saved in TCPasterViewInfo.viewType. Changing them makes saved pasters read
     * back as another type.
     */
    public static final int TYPE_CHILD_VIEW_PASTER = 1;
    public static final int TYPE_LOCAL_PASTER = 2;

    private int mChildType;
    private String mPasterPath;
    private String mIconPath;
    /**
     * This is 0 for a local image, which uses mPasterPath instead.
     */
    private int mIconResourse;
    private String mPasterName;

    public PasterView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from layout_paster_operation_view.
     */
    public PasterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getChildType() {
        return mChildType;
    }

    public String getPasterPath() {
        return mPasterPath;
    }

    public int getIconResourse() {
        return mIconResourse;
    }

    public void setChildType(int childType) {
        mChildType = childType;
    }

    public void setPasterPath(String pasterPath) {
        mPasterPath = pasterPath;
    }

    public void setIconPath(String iconPath) {
        mIconPath = iconPath;
    }

    public void setIconResourse(int iconResourse) {
        mIconResourse = iconResourse;
    }

    public void setPasterName(String pasterName) {
        mPasterName = pasterName;
    }
}
