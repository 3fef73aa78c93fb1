package com.renrifen.videoeditor.model;

/**
 * 预览中当前视频的信息，切换到该视频时随 onVideoChanged 回调
 */
public class VidVideoInfo {

    /**
     * 时长，单位毫秒
     */
    private int duration;

    public int getDuration() {
        return duration;
    }

    /**
     * An int in milliseconds covers about 24 days.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }
}
