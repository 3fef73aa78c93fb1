// Replaces the Tencent Cloud ASR SDK's QCloudMainHandler: the one Handler on the main looper that results are posted through.
package com.tencent.cloud.qcloudasrsdk.filerecognize;

import android.os.Handler;
import android.os.Looper;

public class QCloudMainHandler extends Handler {
    private static QCloudMainHandler instance;

    private QCloudMainHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized QCloudMainHandler getInstance() {
        if (instance == null) {
            instance = new QCloudMainHandler();
        }
        return instance;
    }
}
