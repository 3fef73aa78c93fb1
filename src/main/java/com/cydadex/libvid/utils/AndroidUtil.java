package com.cydadex.libvid.utils;

import android.os.Build;

/**
 * 系统版本判断
 */
public class AndroidUtil {

    public static boolean isMarshMallowOrLater() {
        // Android 6.0 (API 23) and above, where permissions are requested at runtime.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Android 7.0 及以上
     */
    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Android 13 及以上
     */
    public static boolean IsTIRAMISU() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
