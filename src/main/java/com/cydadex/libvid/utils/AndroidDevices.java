package com.cydadex.libvid.utils;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 设备信息
 */
public class AndroidDevices {

    public static int getScreenWidth(Context context) {
        // Width of the current configuration in pixels; it changes with orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 媒体音量的最大值
     */
    public static int getMusicMaxVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Upper bound for getMusicVolume. Volume runs from 0 to this value.
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 当前媒体音量
     */
    public static int getMusicVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static void hideSoftInput(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the view's window token is used, so any view in the window works. Flag 0 hides the
        // keyboard however it was shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
