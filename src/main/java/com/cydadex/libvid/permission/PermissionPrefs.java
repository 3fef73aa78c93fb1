/*
 * Records whether a permission request was refused in the private "permission_check" preferences,
 * keyed by the last dotted segment of the permission. PermissionApply marks refusals here and
 * reads them back to skip repeated requests. PermissionCheck uses the same file and keys, so both
 * classes see the same marks.
 */
package com.cydadex.libvid.permission;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PermissionPrefs {
    private static final String PERMISSION_CHECK = "permission_check";

    private static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        // "android.permission.RECORD_AUDIO" is stored as "RECORD_AUDIO"; a key without a dot is
        // kept whole.
        key = key.substring(key.lastIndexOf(".") + 1);
        SharedPreferences preferences = context.getSharedPreferences(PERMISSION_CHECK,
                Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }

    public static boolean hasKey(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).contains(key);
    }

    private static void setPrefBoolean(Context context, String key, boolean value) {
        key = key.substring(key.lastIndexOf(".") + 1);
        SharedPreferences preferences = context.getSharedPreferences(PERMISSION_CHECK,
                Context.MODE_PRIVATE);
        // Synchronous commit, so the mark can be read back immediately.
        preferences.edit().putBoolean(key, value).commit();
    }

    public static void clearPreference(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().clear().commit();
    }

    /**
     * @param permission 标注权限申请结果（拒绝）
     */
    public static void markingPermissionApply(Context context, String permission) {
        setPrefBoolean(context, permission, true);
    }

    /**
     * @param permission 权限校验 之前是否申请被拒绝
     * @return boolean
     */
    public static boolean PermissionValidation(Context context, String permission) {
        // Defaults to false, meaning the permission has not been refused before.
        return getPrefBoolean(context, permission, false);
    }

}
