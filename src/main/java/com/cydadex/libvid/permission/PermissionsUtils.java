/*
 * Thin wrappers over XXPermissions.isGranted; checkPermissions and hasPermissions give the same
 * answer for the same permissions.
 */
package com.cydadex.libvid.permission;

import android.content.Context;

import com.hjq.permissions.XXPermissions;

public class PermissionsUtils {

    /**
     * 检查权限
     */
    public static boolean checkPermissions(Context mContext, String... perms) {
        return XXPermissions.isGranted(mContext, perms);
    }

    /**
     * 判断权限是否已全部授予
     */
    public static boolean hasPermissions(Context mContext, String[] permissions) {
        return XXPermissions.isGranted(mContext, permissions);
    }

}
