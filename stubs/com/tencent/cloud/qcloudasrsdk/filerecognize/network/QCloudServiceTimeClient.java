// Replaces the Tencent Cloud ASR SDK's QCloudServiceTimeClient: the recognition service runs on this machine, so its time is this machine's clock, handed to the listener once both the request and the listener are there.
package com.tencent.cloud.qcloudasrsdk.filerecognize.network;

public class QCloudServiceTimeClient {
    private long serviceTime;
    private QCloudServiceTimeListener listener;

    public synchronized void requestServiceTime() {
        serviceTime = System.currentTimeMillis() / 1000;
        deliver();
    }

    public synchronized void setServiceTimeListener(QCloudServiceTimeListener listener) {
        this.listener = listener;
        deliver();
    }

    private void deliver() {
        if (listener != null && serviceTime != 0) {
            listener.onServiceTime(serviceTime);
        }
    }
}
