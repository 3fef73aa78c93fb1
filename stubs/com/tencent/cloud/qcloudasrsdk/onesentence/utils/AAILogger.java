// Replaces the Tencent Cloud ASR SDK's one-sentence AAILogger: writes to the Android log.
package com.tencent.cloud.qcloudasrsdk.onesentence.utils;

import android.util.Log;

public class AAILogger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
