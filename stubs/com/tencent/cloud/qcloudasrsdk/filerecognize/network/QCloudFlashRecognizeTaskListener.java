// Replaces the Tencent Cloud ASR SDK's QCloudFlashRecognizeTaskListener: a flash task hands its response (JSON) or its exception to it.
package com.tencent.cloud.qcloudasrsdk.filerecognize.network;

public interface QCloudFlashRecognizeTaskListener {
    void recognizeResult(String result, Exception exception);
}
