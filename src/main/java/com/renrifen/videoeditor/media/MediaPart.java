package com.renrifen.videoeditor.media;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Description: 录制段落信息
 */

@Entity
public class MediaPart {
    @Id
    public long  tableID;
    public String mediaPath;
    private int videDuration;//视频时间
    public long startTime;//一个片段开始时间
    public boolean remove;//是否删除

    public String getMediaPath() {
        return mediaPath;
    }

    public int getVideDuration() {
        // A stored duration of 999 ms or less counts as unset, so the value is the time elapsed
        // since startTime instead, e.g. startTime 10000 read at 12500 gives 2500; a part whose
        // startTime is unset keeps its stored duration.
        return  videDuration<=999 && startTime > 0? (int) (System.currentTimeMillis() - startTime):videDuration;
    }

    public void setVideDuration(int videDuration) {
        this.videDuration = videDuration;
    }


}
