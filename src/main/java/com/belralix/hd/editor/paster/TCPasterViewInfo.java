package com.belralix.hd.editor.paster;

/**
 * A paster placed on the video: what it shows, where, and from startTime to endTime in ms.
 */
public class TCPasterViewInfo {
    /**
     * Holds PasterView.TYPE_CHILD_VIEW_PASTER or TYPE_LOCAL_PASTER, and recoverFromManager passes
     * it back to addPasterView.
     */
    private int viewType;
    /**
     * This is the drawable of a bundled paster and 0 for a local image. pasterPath is null for a
     * bundled paster.
     */
    private int iconResourse;
    private String iconPath;
    private String pasterPath;
    private String name;
    /**
     * Centres are in paster container pixels.
     */
    private float viewCenterX;
    private float viewCenterY;
    /**
     * The value is in degrees, because confim hands the same value to Matrix.postRotate.
     */
    private float rotation;
    private float imageScale;
    private long startTime;
    private long endTime;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getIconResourse() {
        return iconResourse;
    }

    public void setIconResourse(int iconResourse) {
        this.iconResourse = iconResourse;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getPasterPath() {
        return pasterPath;
    }

    public void setPasterPath(String pasterPath) {
        this.pasterPath = pasterPath;
    }

    public String getName() {
        return name;
    }

    public float getViewCenterX() {
        return viewCenterX;
    }

    public void setViewCenterX(float viewCenterX) {
        this.viewCenterX = viewCenterX;
    }

    public float getViewCenterY() {
        return viewCenterY;
    }

    public void setViewCenterY(float viewCenterY) {
        this.viewCenterY = viewCenterY;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getImageScale() {
        return imageScale;
    }

    public void setImageScale(float imageScale) {
        this.imageScale = imageScale;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
