// Replaces the Tencent Cloud ASR SDK's flash-recognition AAILogger: writes to the Android log.
package com.tencent.cloud.qcloudasrsdk.filerecognize.utils;

import android.util.Log;

public class AAILogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
