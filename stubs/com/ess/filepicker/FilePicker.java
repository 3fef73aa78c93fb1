// Replaces FilePicker (com.ess.filepicker): opens a browser of the device's files and returns the file the user taps as an activity result.
package com.ess.filepicker;

import android.app.Activity;
import android.content.Intent;

import com.ess.filepicker.activity.SelectFileByBrowserActivity;

public class FilePicker {

    private final Activity mActivity;
    private int mRequestCode;

    private FilePicker(Activity activity) {
        mActivity = activity;
    }

    public static FilePicker from(Activity activity) {
        return new FilePicker(activity);
    }

    public FilePicker chooseForBrowser() {
        return this;
    }

    /** The browser returns the first file tapped: a selection is always a single file. */
    public FilePicker isSingle() {
        return this;
    }

    public FilePicker requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public void start() {
        mActivity.startActivityForResult(new Intent(mActivity, SelectFileByBrowserActivity.class), mRequestCode);
    }
}
