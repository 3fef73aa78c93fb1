package com.belralix.hd.editor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chosen music file and the part of it to use; times are in ms. Passed between screens as a
 * Parcelable.
 */
public class MusicFileBean implements Parcelable {
    public String path;
    public int duration;
    public long startTime;
    public long endTime;
    private String displayName;
    private String title;

    public MusicFileBean() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. Changing one order without
     * the other shifts every later field onto the wrong value.
     */
    protected MusicFileBean(Parcel in) {
        path = in.readString();
        duration = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        displayName = in.readString();
        title = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Takes a float so Kotlin callers may pass 0f; the fraction of a ms is dropped.
     */
    public void setStartTime(float startTime) {
        // The cast truncates toward zero, so 1234.9f becomes 1234.
        this.startTime = (long) startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order has to match the Parcel constructor: path, duration, startTime, endTime,
        // displayName, title.
        dest.writeString(path);
        dest.writeInt(duration);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(displayName);
        dest.writeString(title);
    }

    /**
     * Android uses this to rebuild the bean on the receiving screen. Without it the Parcelable
     * cannot be read back.
     */
    public static final Creator<MusicFileBean> CREATOR = new Creator<MusicFileBean>() {
        @Override
        public MusicFileBean createFromParcel(Parcel in) {
            return new MusicFileBean(in);
        }

        @Override
        public MusicFileBean[] newArray(int size) {
            return new MusicFileBean[size];
        }
    };
}
