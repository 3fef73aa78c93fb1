// Replaces the Tencent Cloud ASR SDK's QCloudServiceTimeListener: receives the service time in seconds.
package com.tencent.cloud.qcloudasrsdk.filerecognize.network;

public interface QCloudServiceTimeListener {
    void onServiceTime(long serviceTime);
}
