/*
 * Lazily created, process-wide holder of draft edit state: a list of music entries and a video
 * volume, which start as an empty list and 0.5.
 */
package com.belralix.hd.editor.utils;

import com.belralix.hd.editor.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;

public class DraftEditer {

    private static DraftEditer sInstance = null;

    public static DraftEditer getInstance() {

        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads from both building one.
        if (sInstance == null) {
            synchronized (DraftEditer.class) {
                if (sInstance == null) {
                    sInstance = new DraftEditer();
                }
            }
        }
        return sInstance;
    }

    private List<MusicInfo> musicInfoList;

    private float videoVolume;

    private DraftEditer() {
        musicInfoList = new ArrayList<>();
        videoVolume = 0.5f;
    }

    public float getVideoVolume() {
        return videoVolume;
    }

    public void setVideoVolume(float videoVolume) {
        this.videoVolume = videoVolume;
    }

    public void clear() {
        musicInfoList.clear();
        // Reset sets 1.0, which differs from the 0.5 the constructor sets.
        videoVolume = 1.0f;
    }

    /**
     * Returns the live list, so a caller's changes alter the draft directly.
     */
    public List<MusicInfo> getMusicInfoList() {
        return musicInfoList;
    }

    public void saveRecordMusicInfo(List<MusicInfo> infoList) {
        // Replaces the contents rather than appending, and the same list object stays in place.
        musicInfoList.clear();
        musicInfoList.addAll(infoList);
    }

}
