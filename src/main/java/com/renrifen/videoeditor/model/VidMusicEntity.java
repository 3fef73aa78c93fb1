package com.renrifen.videoeditor.model;

/**
 * 音乐，在线音乐由 Gson 按字段名解析，本地音乐由 MusicChooseView 填写
 */
public class VidMusicEntity {

    private String ringName;
    private String singerName;
    /**
     * 时长，单位毫秒
     */
    private String duration;
    private String url;
    /**
     * 本地文件路径，下载完成或本地音乐才有
     */
    public String path;
    private String filename;
    private String ringId;
    private String hash;

    public String getRingName() {
        return ringName;
    }

    public void setRingName(String ringName) {
        this.ringName = ringName;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setRingId(String ringId) {
        this.ringId = ringId;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
