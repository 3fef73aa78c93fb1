// Replaces the Tencent Cloud ASR SDK's QCloudServiceTimeManager: keeps the offset in seconds between the service clock and the device clock.
package com.tencent.cloud.qcloudasrsdk.filerecognize.network;

public class QCloudServiceTimeManager {
    private static final QCloudServiceTimeManager instance = new QCloudServiceTimeManager();
    private volatile long diffTime;

    public static QCloudServiceTimeManager getInstance() {
        return instance;
    }

    public void setDiffTime(long diffTime) {
        this.diffTime = diffTime;
    }
}
