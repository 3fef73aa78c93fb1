package com.cydadex.libvid.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    public static boolean getPrefBoolean(Context context, String key, boolean defaultVal) {
        // Reads the app's default preferences file, the same one PreferenceManager gives every
        // caller.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(key, defaultVal);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes before returning, unlike apply.
        pref.edit().putBoolean(key, value).commit();
    }
}
