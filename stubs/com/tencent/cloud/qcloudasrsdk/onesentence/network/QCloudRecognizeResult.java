// Replaces the Tencent Cloud ASR SDK's QCloudRecognizeResult: the response body of a one-sentence request, or the exception it ended with.
package com.tencent.cloud.qcloudasrsdk.onesentence.network;

public class QCloudRecognizeResult {
    private String result;
    private Exception exception;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
