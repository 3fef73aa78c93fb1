package com.renrifen.videoeditor.media;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox entity for one recorded media piece; the cursor and property table below must list the
 * same fields.
 */
@Entity
public class VidMediaPart {

    @Id
    public long tableID;
    public String mediaPath;
    public long startTime;
    private int videDuration;
    public boolean remove;

    public String getMediaPath() {
        return mediaPath;
    }

    public int getVideDuration() {
        // A stored duration of 999 ms or less counts as unset, so the time elapsed since startTime
        // is returned instead, unless startTime is unset too.
        if(videDuration > 999 || startTime <= 0) {
            return videDuration;
        } else {
            return (int) (System.currentTimeMillis() - startTime);
        }
    }

    public void setVideDuration(int videDuration) {
        this.videDuration = videDuration;
    }
}
