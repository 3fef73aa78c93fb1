/*
 * Runs one recognition request on an AsyncTask background thread and delivers the raw response
 * body, or the exception, to a listener on the UI thread. doInBackground calls sendRequest with
 * the params given to the constructor. sendRequest serialises the interface parameters to JSON and
 * signs a Host and Content-Type header pair through QCloudSignUtil. It then adds the common
 * headers and Authorization and POSTs to https plus the host. The round-trip time is kept in
 * requestDuration, and the id from construction is kept in taskId.
 */
package com.tencent.cloud.qcloudasrsdk.onesentence.network;

import android.os.AsyncTask;
import android.util.Log;

import com.tencent.cloud.qcloudasrsdk.onesentence.network.utils.QCloudSignUtil;
import com.tencent.cloud.qcloudasrsdk.onesentence.utils.AAILogger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class QCloudRecognizeBaseAsyncTask
        extends AsyncTask<String, Void, QCloudRecognizeResult>

{
    private static final String TAG = QCloudRecognizeBaseAsyncTask.class.getSimpleName();

    private QCloudCommonParams params;

    public QCloudCommonParams getParams() {
        return params;
    }

    public long getTaskId() {
        return taskId;
    }

    public double getRequestDuration() {
        return requestDuration;
    }

    private QCloudRecognizeBaseAsyncTaskListener listener;
    private static int taskIdSeed = 0;

    /**
     * Taken from the wall clock at construction. taskIdSeed is never changed in this class, so two
     * tasks built in the same millisecond share an id.
     */
    public long taskId;
    private String secretKey;

    /**
     * In milliseconds and set only once the whole response has been read. After a failure it stays
     * 0.
     */
    private double requestDuration;


    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }


    public QCloudRecognizeBaseAsyncTask(QCloudCommonParams params, QCloudRecognizeBaseAsyncTaskListener listener, String secretKey) {
        this.params = params;
        this.listener = listener;
        this.secretKey = secretKey;
        this.taskId = generateTaskId();
    }


    public long generateTaskId() {
        return taskIdSeed + System.currentTimeMillis();
    }

    /**
     * 发送http请求
     */
    public QCloudRecognizeResult sendRequest(QCloudCommonParams params)  {
        System.out.println("sendRequest thread id:"+Thread.currentThread().getId()+" name:"+Thread.currentThread().getName());
        QCloudRecognizeResult cloudOcrResult = null;

        Map<String, Object> mapParam = params.thisInterfaceParams();
        // These headers are sent without being signed.
        Map<String, String> signedHeaderUnESC = params.commonParamsForV3Authentication();

        HttpURLConnection connection = null;
        String params1 = QCloudSignUtil.jsonString(mapParam);

        TreeMap<String, String> tSignedHeaders = new TreeMap<String, String>();
        tSignedHeaders.put("Host", params.getHost());
        tSignedHeaders.put("Content-Type", "application/json; charset=utf-8");
        // The map holds only Host and Content-Type here, so signing must happen before the other
        // headers and Authorization are added below.
        String signature = QCloudSignUtil.sign(tSignedHeaders, params);

        // 重新添加不需要签名的头(即signedHeaderUnESC中的)
        Iterator it = signedHeaderUnESC.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            tSignedHeaders.put((String) entry.getKey(), (String) entry.getValue());
        }

        // Put last, so it replaces any Authorization entry that the common headers might carry.
        tSignedHeaders.put("Authorization", signature);

        String url = "https://" + params.getHost();
        StringBuilder sb = new StringBuilder();

        double t1 = System.currentTimeMillis();


        try {
            URL getUrl = new URL(url);
            connection = (HttpURLConnection) getUrl.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);

            it = tSignedHeaders.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // setRequestProperty replaces a header of the same name, so the User-Agent set
                // below wins over one from the map.
                connection.setRequestProperty(entry.getKey().toString(), "" + entry.getValue());
            }
            connection.setRequestProperty("User-Agent", "Android-sdk-v3.1.39");
            OutputStream os = connection.getOutputStream();
            // getBytes uses the platform default charset, which is UTF-8 on Android and matches
            // the declared Content-Type.
            byte[] keyboardBytes = (params1).getBytes();
            os.write(keyboardBytes);
            os.flush();

            // HttpURLConnection throws from getInputStream for HTTP error statuses, so such
            // replies end in the catch block with an exception and no body.
            InputStream is = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            // readLine drops line breaks, so a multi-line body is joined into one string without
            // separators.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            double t2 = System.currentTimeMillis();
            requestDuration = t2 - t1;

            cloudOcrResult = new QCloudRecognizeResult();
            cloudOcrResult.setResult(sb.toString());

        } catch (Exception e) {
            AAILogger.e(TAG, "error: " + Log.getStackTraceString(e));
            cloudOcrResult = new QCloudRecognizeResult();
            cloudOcrResult.setException(e);

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            System.out.println("sendRequest finally thread id:"+Thread.currentThread().getId()+" name:"+Thread.currentThread().getName());
        }

        return cloudOcrResult;
    }

    @Override
    protected void onCancelled(QCloudRecognizeResult ocrOneSentenceResult) {
        super.onCancelled(ocrOneSentenceResult);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected QCloudRecognizeResult doInBackground(String... strings) {
        return sendRequest(params);
    }

    @Override
    protected void onPostExecute(QCloudRecognizeResult ocrOneSentenceResult) {
        super.onPostExecute(ocrOneSentenceResult);
        // AsyncTask runs this on the UI thread and skips it when the task was cancelled, so a
        // cancelled task never reaches the listener.
        if (listener != null) {
            listener.recognizeResult(this, ocrOneSentenceResult.getResult(), ocrOneSentenceResult.getException());
        }
    }
}
