package com.belralix.hd.editor.paster;

/**
 * A paster placed on the video: what it shows, where, and from startTime to endTime in ms.
 */
public class TCPasterViewInfo {
    private int viewType;
    private int iconResourse;
    private String iconPath;
    private String pasterPath;
    private String name;
    private float viewCenterX;
    private float viewCenterY;
    private float rotation;
    private float imageScale;
    private long startTime;
    private long endTime;

    public int getViewType() {
        return viewType;
    }

    public int getIconResourse() {
        return iconResourse;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getPasterPath() {
        return pasterPath;
    }

    public String getName() {
        return name;
    }

    public float getViewCenterX() {
        return viewCenterX;
    }

    public float getViewCenterY() {
        return viewCenterY;
    }

    public float getRotation() {
        return rotation;
    }

    public float getImageScale() {
        return imageScale;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
