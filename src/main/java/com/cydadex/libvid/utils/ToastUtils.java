/*
 * Shows toasts via the application context from VidBaseApplication.getApp(). A plain message stays
 * up long, while a string resource id is resolved first and shown short.
 */
package com.cydadex.libvid.utils;

import android.widget.Toast;

import com.cydadex.libvid.application.VidBaseApplication;

public class ToastUtils {
    public static void showToast(String message) {

        Toast.makeText(VidBaseApplication.getApp(),message,
                Toast.LENGTH_LONG).show();
    }
    public static void showToast(int message) {

        Toast.makeText(VidBaseApplication.getApp(),VidBaseApplication.getApp().
                        getString(message), Toast.LENGTH_SHORT).show();
    }


}
