// Replaces the Tencent Cloud ASR SDK's QCloudBaseRecognizer: holds the credentials of a recognizer and tells whether the caller is on the main thread.
package com.tencent.cloud.qcloudasrsdk.filerecognize;

import android.os.Looper;

public class QCloudBaseRecognizer {
    private final String appId;
    private final String secretId;
    private final String secretKey;
    private final String token;

    public QCloudBaseRecognizer(String appId, String secretId, String secretKey) {
        this(appId, secretId, secretKey, null);
    }

    public QCloudBaseRecognizer(String appId, String secretId, String secretKey, String token) {
        this.appId = appId;
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
