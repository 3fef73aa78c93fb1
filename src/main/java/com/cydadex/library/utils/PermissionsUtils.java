package com.cydadex.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsUtils {

    /**
     * Returns true when every given permission is granted, false as soon as one is missing.
     */
    public static boolean hasPermissions(Context context,String[] permissions){
        // An empty array skips the loop and yields true; checking stops at the first denied
        // permission.
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Returns true only when the check reports PERMISSION_DENIED for this single permission.
     */
    private static boolean lacksPermission(Context context,String permission){
        return ContextCompat.checkSelfPermission(context,permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
