/*
 * Carries a list of strings for a video composition between Android components as a Parcelable.
 * writeToParcel writes the list as one string list. CREATOR rebuilds it with
 * createStringArrayList, so the two must stay in step if fields are added. A null list comes back
 * as null.
 */
package com.renrifen.videoeditor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 视频合成item
 */
public class VidVideoCompositeItem implements Parcelable {

    private List<String> videoCompositeList = null;

    public List<String> getVideoCompositeList() {
        return videoCompositeList;
    }

    public void setVideoCompositeList(List<String> videoCompositeList) {
        this.videoCompositeList = videoCompositeList;
    }

    /**
     * The list stays null until setVideoCompositeList is called.
     */
    public VidVideoCompositeItem() {
    }

    /**
     * Reads the list in the same single-entry layout that writeToParcel produces.
     */
    protected VidVideoCompositeItem(Parcel in) {
        videoCompositeList = in.createStringArrayList();
    }

    public static final Creator<VidVideoCompositeItem> CREATOR = new Creator<VidVideoCompositeItem>() {
        @Override
        public VidVideoCompositeItem createFromParcel(Parcel in) {
            return new VidVideoCompositeItem(in);
        }

        @Override
        public VidVideoCompositeItem[] newArray(int size) {
            return new VidVideoCompositeItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(videoCompositeList);
    }

}
