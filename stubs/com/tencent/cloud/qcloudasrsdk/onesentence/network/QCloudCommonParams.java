// Replaces the Tencent Cloud ASR SDK's QCloudCommonParams: what a one-sentence request supplies to QCloudRecognizeBaseAsyncTask (host, body, unsigned headers) and to its TC3 signature (credentials, timestamp).
package com.tencent.cloud.qcloudasrsdk.onesentence.network;

import java.util.Map;

public abstract class QCloudCommonParams {

    public abstract String getHost();

    public abstract Map<String, Object> thisInterfaceParams();

    public abstract Map<String, String> commonParamsForV3Authentication();

    public abstract String getSecretId();

    public abstract String getSecretKey();

    /** Seconds since the epoch, the same value as the request's X-TC-Timestamp header. */
    public abstract long getTimestamp();
}
