/*
 * Holds three account strings: head image, account name and an open id, each with a getter and
 * setter. It implements Parcelable so it can travel in an Intent or Bundle. writeToParcel writes
 * the three strings in a fixed order, and the Parcel constructor reads them back in the same
 * order, which CREATOR uses to rebuild instances.
 */
package com.cydadex.libvid.account;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
    private String headImage;
    private String accountName;
    private String weiXinOpenId;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getWeiXinOpenId() {
        return weiXinOpenId;
    }

    public void setWeiXinOpenId(String weiXinOpenId) {
        this.weiXinOpenId = weiXinOpenId;
    }

    public UserInfo() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headImage);
        dest.writeString(accountName);
        dest.writeString(weiXinOpenId);
    }

    /**
     * Read order must match writeToParcel. All three are strings, so swapping two reads would swap
     * fields without any error.
     */
    protected UserInfo(Parcel in) {
        headImage = in.readString();
        accountName=in.readString();
        weiXinOpenId=in.readString();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
