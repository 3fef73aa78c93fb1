package com.welvemex.view;

/**
 * 分段选择控件的一项
 */
public class SegmentedControlItem {

    private String name;

    /**
     * The text shown on this item's segment.
     */
    public SegmentedControlItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
