/*
 * Static helpers that read and write single typed values (String, boolean, int, float, long) in
 * the private SharedPreferences file named by CACHE_DATA, and that clear that file or remove one
 * key from it. Each call fetches the file again through the Context, so the class holds no state
 * and any Context of the app reaches the same data. Writers use commit(), which writes to disk on
 * the calling thread before returning, and they drop its boolean result. hasKey is the one method
 * that queries a different store, the app's default shared preferences.
 */
package com.cydadex.libvid.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferenceUtils {

	/**
	 * Name of the preference file; MODE_PRIVATE limits access to this app.
	 */
	static final String CACHE_DATA = "app_cache_data";

	/**
	 * Returns defaultVal when the key is absent; if the key holds a non-String value,
	 * SharedPreferences throws ClassCastException, and the typed getters below behave the same
	 * way.
	 */
	public static String getPrefString(Context context, String key, String defaultVal){
		SharedPreferences pref = context.getSharedPreferences(CACHE_DATA, Context.MODE_PRIVATE);
		return pref.getString(key, defaultVal);
	}

	public static void setPrefString(Context context, String key, String value){
		SharedPreferences pref = context.getSharedPreferences(CACHE_DATA, Context.MODE_PRIVATE);
		pref.edit().putString(key, value).commit();
	}

	public static boolean getPrefBoolean(Context context, String key,
			boolean defaultVal) {
		SharedPreferences pref = context.getSharedPreferences(CACHE_DATA, Context.MODE_PRIVATE);
		return pref.getBoolean(key, defaultVal);
	}


	public static boolean hasKey(Context context, String key){
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		return pref.contains(key);
	}

	/**
	 * The value written is the defaultVal argument; setPrefInt and setPrefFloat follow the same
	 * pattern.
	 */
	public static void setPrefBoolean(Context context, String key,
			boolean defaultVal) {
		SharedPreferences pref = context.getSharedPreferences(CACHE_DATA, Context.MODE_PRIVATE);
		pref.edit().putBoolean(key, defaultVal).commit();
	}
	
	public static void setPrefInt(Context context, String key,
			int defaultVal) {
		SharedPreferences pref = context.getSharedPreferences(CACHE_DATA, Context.MODE_PRIVATE);
		pref.edit().putInt(key, defaultVal).commit();
	}
	
	public static int getPrefInt(Context context, String key,
			int defaultVal) {
		SharedPreferences pref = context.getSharedPreferences(CACHE_DATA, Context.MODE_PRIVATE);
		return pref.getInt(key, defaultVal);
	}
	
	public static void setPrefFloat(Context context, String key,
			float defaultVal) {
		SharedPreferences pref = context.getSharedPreferences(CACHE_DATA, Context.MODE_PRIVATE);
		pref.edit().putFloat(key, defaultVal).commit();
	}
	
	public static float getPrefFloat(Context context, String key,
			float defaultVal) {
		SharedPreferences pref = context.getSharedPreferences(CACHE_DATA, Context.MODE_PRIVATE);
		return pref.getFloat(key, defaultVal);
	}
	public static void setSettingLong(Context context, String key, long value){
		SharedPreferences pref = context.getSharedPreferences(CACHE_DATA, Context.MODE_PRIVATE);
		pref.edit().putLong(key, value).commit();
	}

	public static long getPrefLong(Context context, String key, long defaultVal){
		SharedPreferences pref = context.getSharedPreferences(CACHE_DATA, Context.MODE_PRIVATE);
		return pref.getLong(key, defaultVal);
	}


	/**
	 * Removes every key in the CACHE_DATA file only; the default preferences that hasKey reads are
	 * untouched.
	 */
	public static void clearPreference(Context context){
		SharedPreferences pref = context.getSharedPreferences(CACHE_DATA, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();
		ed.clear();
		ed.commit();
	}

	/**
	 * Removing an absent key changes nothing; afterwards the getters return their defaults for
	 * that key.
	 */
	public static void removeKeyPreference(Context context, String key){
		SharedPreferences pref = context.getSharedPreferences(CACHE_DATA, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();
		ed.remove(key);
		ed.commit();
	}
}
