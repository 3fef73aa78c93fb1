package com.cydadex.libvid.entity;

/**
 * 网格菜单项
 */
public class GridMenu {

    /**
     * With no setters or constructor here, the fields keep null, 0 and false unless set from
     * outside.
     */
    private String title;
    private int resId;
    private boolean showHint;
    private String hint;

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public String getHint() {
        return hint;
    }
}
