// Replaces the Tencent Cloud ASR SDK's QCloudParamsValidator: the recognizer only holds one; nothing here calls it.
package com.tencent.cloud.qcloudasrsdk.filerecognize.network.utils;

public class QCloudParamsValidator {
}
