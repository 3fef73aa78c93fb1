/*
 * Stores, per permission, whether a request was refused, in the private "permission_check"
 * preferences file, and shows a cancelable dialog whose positive button calls
 * IntentUtils.toSelfSetting. The file name and key shortening match PermissionPrefs, so a refusal
 * marked through either class is read by both.
 */
package com.cydadex.libvid.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cydadex.libvid.utils.IntentUtils;

public class PermissionCheck {
    private static final String PERMISSION_CHECK = "permission_check";

    private static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        // Keeps only the text after the last dot: "android.permission.CAMERA" becomes "CAMERA";
        // with no dot lastIndexOf gives -1, so the whole key is kept.
        key = key.substring(key.lastIndexOf(".") + 1);
        SharedPreferences preferences = context.getSharedPreferences(PERMISSION_CHECK,
                Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }

    public static boolean hasKey(Context context, String key) {
        // Looks the key up exactly as given, without shortening, in the default shared
        // preferences.
        return PreferenceManager.getDefaultSharedPreferences(context).contains(key);
    }

    private static void setPrefBoolean(Context context, String key, boolean value) {
        key = key.substring(key.lastIndexOf(".") + 1);
        SharedPreferences preferences = context.getSharedPreferences(PERMISSION_CHECK,
                Context.MODE_PRIVATE);
        // commit writes synchronously, so the mark is visible to the very next check.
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
        // False until markingPermissionApply has stored true under the same shortened key; no
        // method here writes false back.
        return getPrefBoolean(context, permission, false);
    }

    /**
     * @param activity
     * @param PERMISSION
     * @description 权限拒绝
     */
    public static void PermissionRefuseDilaog(final Activity activity, String PERMISSION) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setTitle("权限申请");
        dialog.setMessage(PERMISSION);
        // Cancelable, and neither button reports back, so the caller gets no result from this
        // dialog.
        dialog.setCancelable(true);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "去申请", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IntentUtils.toSelfSetting(activity);
            }
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }

}
