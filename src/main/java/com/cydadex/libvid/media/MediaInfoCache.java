/*
 * Records one media item's id, last play position and creation time as a plain data holder. It
 * also defines integer codes for video and audio media types.
 */
package com.cydadex.libvid.media;

public class MediaInfoCache {

    public interface MediaType {
        /**
         * The codes are interface constants, so they are implicitly public, static and final.
         */
        int video = 0;
        int audio = 1;
    }

    private String mediaId;
    /**
     * Defaults to 0, so an entry with no saved position starts from the beginning.
     */
    private int playPosition = 0;
    private String createTime;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
