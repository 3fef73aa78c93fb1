/*
 * Holds one recognition result (text, title, content, source and parsed video URLs, cover image
 * URL, type and creation time) and lets it travel between Android components as a Parcelable.
 * writeToParcel writes the eight fields as strings in a fixed order, and the Parcel constructor
 * reads them back in that same order, so the two must always change together. CREATOR is the hook
 * the Android Parcel API uses to rebuild instances from a Parcel.
 */
package com.belralix.hd.editor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralix.hd.editor.enums.RecognizeType;

public class RecognizeItem implements Parcelable {

    private String createTime;
    private String short_video_text;
    private String recognize_title;
    private String recognize_content;
    private String recognize_source_video_url;
    private String recognize_parse_video_url;
    private String video_conver_image_url;
    private RecognizeType recognize_type;

    public String getVideo_conver_image_url() {
        return video_conver_image_url;
    }

    public void setVideo_conver_image_url(String video_conver_image_url) {
        this.video_conver_image_url = video_conver_image_url;
    }

    public RecognizeType getRecognize_type() {
        return recognize_type;
    }

    public void setRecognize_type(RecognizeType recognize_type) {
        this.recognize_type = recognize_type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShort_video_text() {
        return short_video_text;
    }

    public void setShort_video_text(String short_video_text) {
        this.short_video_text = short_video_text;
    }

    public String getRecognize_title() {
        return recognize_title;
    }

    public void setRecognize_title(String recognize_title) {
        this.recognize_title = recognize_title;
    }

    public String getRecognize_content() {
        return recognize_content;
    }

    public void setRecognize_content(String recognize_content) {
        this.recognize_content = recognize_content;
    }

    public String getRecognize_source_video_url() {
        return recognize_source_video_url;
    }

    public void setRecognize_source_video_url(String recognize_source_video_url) {
        this.recognize_source_video_url = recognize_source_video_url;
    }

    public String getRecognize_parse_video_url() {
        return recognize_parse_video_url;
    }

    public void setRecognize_parse_video_url(String recognize_parse_video_url) {
        this.recognize_parse_video_url = recognize_parse_video_url;
    }

    public RecognizeItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format, so any field added must be written and read at
        // the same position in both methods.
        dest.writeString(this.createTime);
        dest.writeString(this.short_video_text);
        dest.writeString(this.recognize_title);
        dest.writeString(this.recognize_content);
        dest.writeString(this.recognize_source_video_url);
        dest.writeString(this.recognize_parse_video_url);
        dest.writeString(this.video_conver_image_url);
        // The enum is stored by its constant name, and null is written as a null string so that an
        // unset type stays unset after reading.
        dest.writeString(this.recognize_type == null ? null : this.recognize_type.name());
    }

    protected RecognizeItem(Parcel in) {
        this.createTime = in.readString();
        this.short_video_text = in.readString();
        this.recognize_title = in.readString();
        this.recognize_content = in.readString();
        this.recognize_source_video_url = in.readString();
        this.recognize_parse_video_url = in.readString();
        this.video_conver_image_url = in.readString();
        // Read order mirrors writeToParcel exactly; reading out of order would shift every later
        // field.
        String tmpRecognize_type = in.readString();
        // Enum.valueOf throws IllegalArgumentException if the stored name matches no RecognizeType
        // constant, for example after a constant is renamed.
        this.recognize_type = tmpRecognize_type == null ? null : RecognizeType.valueOf(tmpRecognize_type);
    }

    /**
     * Parcelable requires this static CREATOR field; newArray only allocates an empty typed array
     * of the requested size.
     */
    public static final Creator<RecognizeItem> CREATOR = new Creator<RecognizeItem>() {
        @Override
        public RecognizeItem createFromParcel(Parcel source) {
            return new RecognizeItem(source);
        }

        @Override
        public RecognizeItem[] newArray(int size) {
            return new RecognizeItem[size];
        }
    };
}
