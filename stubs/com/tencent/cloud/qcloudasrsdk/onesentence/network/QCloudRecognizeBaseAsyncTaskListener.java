// Replaces the Tencent Cloud ASR SDK's QCloudRecognizeBaseAsyncTaskListener: receives a one-sentence task's response body or its exception.
package com.tencent.cloud.qcloudasrsdk.onesentence.network;

public interface QCloudRecognizeBaseAsyncTaskListener {
    void recognizeResult(QCloudRecognizeBaseAsyncTask task, String result, Exception exception);
}
