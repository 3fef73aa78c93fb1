// Replaces the Tencent Cloud ASR SDK's QCloudSignUtil: the JSON body of a request and its Tencent Cloud API 3.0 (TC3-HMAC-SHA256) Authorization header.
package com.tencent.cloud.qcloudasrsdk.onesentence.network.utils;

import com.tencent.cloud.qcloudasrsdk.onesentence.network.QCloudCommonParams;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class QCloudSignUtil {

    public static String jsonString(Map<String, Object> params) {
        return new JSONObject(params).toString();
    }

    /** Signs the given headers (Host and Content-Type, sorted by name) over a POST of the request's JSON body to "/". */
    public static String sign(Map<String, String> signedHeaders, QCloudCommonParams params) {
        try {
            StringBuilder canonicalHeaders = new StringBuilder();
            StringBuilder headerNames = new StringBuilder();
            for (Map.Entry<String, String> entry : signedHeaders.entrySet()) {
                String name = entry.getKey().toLowerCase(Locale.ROOT);
                canonicalHeaders.append(name).append(':').append(entry.getValue().trim().toLowerCase(Locale.ROOT)).append('\n');
                headerNames.append(headerNames.length() == 0 ? "" : ";").append(name);
            }
            String canonicalRequest = "POST\n/\n\n" + canonicalHeaders + "\n" + headerNames + "\n"
                    + hex(MessageDigest.getInstance("SHA-256").digest(jsonString(params.thisInterfaceParams()).getBytes(StandardCharsets.UTF_8)));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            String date = format.format(new Date(params.getTimestamp() * 1000));
            String service = params.getHost().split("\\.")[0];
            String scope = date + "/" + service + "/tc3_request";
            String stringToSign = "TC3-HMAC-SHA256\n" + params.getTimestamp() + "\n" + scope + "\n"
                    + hex(MessageDigest.getInstance("SHA-256").digest(canonicalRequest.getBytes(StandardCharsets.UTF_8)));
            byte[] key = hmac(("TC3" + params.getSecretKey()).getBytes(StandardCharsets.UTF_8), date);
            key = hmac(hmac(key, service), "tc3_request");
            return "TC3-HMAC-SHA256 Credential=" + params.getSecretId() + "/" + scope + ", SignedHeaders=" + headerNames
                    + ", Signature=" + hex(hmac(key, stringToSign));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
