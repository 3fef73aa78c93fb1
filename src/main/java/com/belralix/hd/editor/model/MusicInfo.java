/*
 * Plain holder for one background music clip: volume, time range, duration, file path, name,
 * playback flags and list position.
 */
package com.belralix.hd.editor.model;

public class MusicInfo {

    public float bgmVolume;//bgm音量大小
    public long startTime;
    public long endTime;
    public long duration;
    public String path;
    public String name;
    public boolean isPlayer = false;
    public boolean isChangeBgmVolume = false;
    public int position;
}
