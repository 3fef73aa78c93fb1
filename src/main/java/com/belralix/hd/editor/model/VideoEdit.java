package com.belralix.hd.editor.model;

/**
 * One finished video in the works list (table of VideoEditDBManage).
 */
public class VideoEdit {
    private String fileId;
    private String createDate;
    private String createTime;
    private int duration;
    private String name;
    private String path;
    private long fileSize;

    /**
     * Display name of a VideoEditType value; null for an unknown type.
     */
    public static String findNameByTypeId(int videoType) {
        // These strings are the labels shown in the works list. A new VideoEditType value needs a
        // case here, or its label is null. Each case label has to be a compile-time constant, so
        // the VideoEditType members must stay constants.
        switch (videoType) {
            case VideoEditType.watermark:
                return "去水印";
            case VideoEditType.clip_edit:
                return "剪辑剪切";
            case VideoEditType.in_step:
                return "多段视频";
            case VideoEditType.dubbing:
                return "配音";
            case VideoEditType.short_video_watermark:
                return "短视频水印";
            case VideoEditType.add_watermark:
                return "添加水印";
            case VideoEditType.video_compound:
                return "拼接合成";
            case VideoEditType.video_compress:
                return "视频压缩";
            case VideoEditType.video_formatToConversion:
                return "视频格式转换";
            case VideoEditType.videoToGif:
                return "视频转gif";
            case VideoEditType.videoModifyCover:
                return "修改封面";
            case VideoEditType.videoToMp3:
                return "提取音频";
            case VideoEditType.video_detail:
                return "视频详情";
            case VideoEditType.video_edit:
                return "视频编辑";
            case VideoEditType.screen_rotate:
                return "屏幕旋转";
            // Callers have to handle the null themselves.
            default:
                return null;
        }
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
