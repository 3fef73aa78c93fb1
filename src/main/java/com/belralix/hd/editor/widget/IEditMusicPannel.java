/*
 * Contract for a music editing panel that takes a MusicInfo and reports replace, delete, volume,
 * trim-range and mic-volume changes through one listener.
 */
package com.belralix.hd.editor.widget;

import com.belralix.hd.editor.model.MusicInfo;

public interface IEditMusicPannel {

    interface MusicChangeListener {
        void onMusicReplace();

        void onMusicDelete();

        void onMusicVolumChanged(float volume);

        void onMusicTimeChanged(long startTime, long endTime);

        void onMicVolumeChanged(float volume);
    }

    void setMusicInfo(MusicInfo musicInfo);

    void setOnMusicChangeListener(MusicChangeListener listener);
}
