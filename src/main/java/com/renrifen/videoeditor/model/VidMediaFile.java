package com.renrifen.videoeditor.model;

import java.io.File;

/**
 * 本地媒体文件，type 0 为视频，1 为图片
 */
public class VidMediaFile {

    private int id;
    private int type;
    private String path;
    private String thumbPath;
    /**
     * 视频时长，单位毫秒；图片为0
     */
    private long duration;
    private String displayName;
    /**
     * 添加到媒体库的时间，单位秒
     */
    private long addTime;
    /**
     * 剪辑时长，调用方暂传0
     */
    private long clipDuration;

    public VidMediaFile(int id, int type, String path, String thumbPath, long duration, String displayName, long addTime, long clipDuration) {
        this.id = id;
        this.type = type;
        this.path = path;
        this.thumbPath = thumbPath;
        this.duration = duration;
        this.displayName = displayName;
        this.addTime = addTime;
        this.clipDuration = clipDuration;
    }

    /**
     * duration and clipDuration are set to 0, which fits images.
     */
    public VidMediaFile(int id, int type, String path, String thumbPath, String displayName, long addTime) {
        this(id, type, path, thumbPath, 0, displayName, addTime, 0);
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public long getDuration() {
        return duration;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getAddTime() {
        return addTime;
    }

    /**
     * 文件大小，单位字节，读自磁盘
     */
    public long getSize() {
        // Read from disk on every call. A missing file gives 0.
        return new File(path).length();
    }
}
