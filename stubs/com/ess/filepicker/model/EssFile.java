// Replaces FilePicker's EssFile (com.ess.filepicker.model): a picked file, carried in the result intent.
package com.ess.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only the path, unlike FilePicker's EssFile, which also gives the name and MIME type.
 */
public class EssFile implements Parcelable {

    private final String mAbsolutePath;

    public EssFile(String absolutePath) {
        mAbsolutePath = absolutePath;
    }

    public String getAbsolutePath() {
        return mAbsolutePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAbsolutePath);
    }

    public static final Creator<EssFile> CREATOR = new Creator<EssFile>() {
        @Override
        public EssFile createFromParcel(Parcel in) {
            return new EssFile(in.readString());
        }

        @Override
        public EssFile[] newArray(int size) {
            return new EssFile[size];
        }
    };
}
