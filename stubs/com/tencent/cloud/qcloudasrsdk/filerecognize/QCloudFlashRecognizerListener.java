// Replaces the Tencent Cloud ASR SDK's QCloudFlashRecognizerListener: receives the flash recognition response (JSON) or the exception that stopped it.
package com.tencent.cloud.qcloudasrsdk.filerecognize;

public interface QCloudFlashRecognizerListener {
    void recognizeResult(QCloudFlashRecognizer recognizer, String result, Exception exception);
}
