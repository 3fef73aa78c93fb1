package com.cydadex.vidad.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    /**
     * Reads the app's default SharedPreferences file. defaultVal comes back when the key is
     * absent.
     */
    public static String getPrefString(Context context, String key, String defaultVal) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(key, defaultVal);
    }

    public static void setPrefString(Context context, String key, String value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() writes synchronously and blocks the calling thread until the write finishes.
        pref.edit().putString(key, value).commit();
    }
}
