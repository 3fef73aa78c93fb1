/*
 * Checks a set of runtime permissions one at a time through ContextCompat.
 */
package com.cydadex.vidad.click.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class AdPermissionsUtils {
    // 全部权限都已授予时返回true
    public static boolean hasPermissions(Context mContexts, String[] permissions) {
        // The loop stops at the first denied permission, and an empty array yields true because
        // the loop body never runs.
        boolean hasPermission = true;
        for (String permission : permissions) {
            hasPermission = true;
            if (lacksPermission(mContexts, permission)) {
                hasPermission = false;
                break;
            }
        }
        return hasPermission;
    }

    private static boolean lacksPermission(Context mContexts, String permission) {
        // Only PERMISSION_DENIED counts as lacking; any other result is treated as granted.
        return ContextCompat.checkSelfPermission(mContexts, permission) == PackageManager.PERMISSION_DENIED;
    }
}
