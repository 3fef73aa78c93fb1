/*
 * Sends flash-mode speech recognition requests and relays each result to a listener on the main
 * thread. On construction it asks a time client for the server time and stores the offset from the
 * device clock in diffTime; it also publishes that offset to a shared time manager. recognize
 * copies the stored credentials and an offset-corrected timestamp into the params. It then builds
 * a task that reports back through this object's recognizeResult, starts the task and returns its
 * id. recognizeResult forwards to the callback registered with setCallback, posting the call to
 * the main thread when needed. clear cancels and drops any timers held in timersMap.
 */
package com.tencent.cloud.qcloudasrsdk.filerecognize;

import com.tencent.cloud.qcloudasrsdk.filerecognize.network.QCloudFlashRecognizeBaseTask;
import com.tencent.cloud.qcloudasrsdk.filerecognize.network.QCloudFlashRecognizeTaskListener;
import com.tencent.cloud.qcloudasrsdk.filerecognize.network.QCloudServiceTimeClient;
import com.tencent.cloud.qcloudasrsdk.filerecognize.network.QCloudServiceTimeListener;
import com.tencent.cloud.qcloudasrsdk.filerecognize.network.QCloudServiceTimeManager;
import com.tencent.cloud.qcloudasrsdk.filerecognize.network.utils.QCloudParamsValidator;
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;
import com.tencent.cloud.qcloudasrsdk.filerecognize.utils.AAILogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class QCloudFlashRecognizer extends QCloudBaseRecognizer implements QCloudFlashRecognizeTaskListener {
    private final static String TAG = "QCloudFlashRecognizer";
    /**
     * Stays null until setCallback is called; any result that arrives while it is null is
     * discarded.
     */
    private QCloudFlashRecognizerListener callback;
    private QCloudParamsValidator paramsValidator = new QCloudParamsValidator();

    /**
     * 结果信息映射列表
     */
    private Map<String, String> requestResultMap = new HashMap<>();

    /**
     * 批量识别定时器map
     */
    private Map<String, Timer> timersMap = new HashMap<>();

    /**
     * 是否授权成功
     */
    private static volatile boolean authorized;

    /**
     * 腾讯云服务器时间获取
     */
    private long diffTime = -1;

    /**
     * 设备number是否为空
     */
    private static volatile boolean deviceNumberIsEmpty;

    /**
     * 获取腾讯云API SDK版本号
     * @return  版本号
     */
    public static String getVersion(){
        return "v3.1.39";
    }

    /**
     * 构造函数
     */
    public QCloudFlashRecognizer(String appID, String secretID, String secretKey) {
        super(appID, secretID, secretKey);
        // Field initializers have already set diffTime to -1, so every new instance issues its own
        // server time request.
        initServiceTime();
    }

    public QCloudFlashRecognizer(String appID, String secretID, String secretKey, String token) {
        super(appID, secretID, secretKey,token);
        initServiceTime();
    }

    /**
     * 设置识别结果回调
     * @param callback
     */
    public void setCallback(QCloudFlashRecognizerListener callback) {
        this.callback = callback;
    }

    /**
     * 极速版识别接口
     * @param params 见QCloudFlashRecognitionParams
     * @throws Exception
     * @return taskID
     */
    public long recognize(QCloudFlashRecognitionParams params) throws Exception {
        // The caller's params object is modified in place: its credentials and timestamp are
        // overwritten on every call.
        params.setSecretId(getSecretId());
        params.setSecretKey(getSecretKey());
        long taskId = -1;
        params.setToken(getToken());
        try {
            AAILogger.d(TAG,"recognize: diffTime="+diffTime+",System.currentTimeMillis() / 1000L="+ (System.currentTimeMillis() / 1000));
            // The timestamp is device seconds plus the server offset. For example, with the device
            // at 4990 s and diffTime 10, the request carries 5000. If the server time has not yet
            // arrived, diffTime is still -1, so the stamp is device time minus one second.
            params.setTimestamp(System.currentTimeMillis() / 1000 + diffTime);
            // The task is given this object as its listener, so its completion flows back into
            // recognizeResult.
            QCloudFlashRecognizeBaseTask task =
                    new QCloudFlashRecognizeBaseTask(params, this, getAppId(), getSecretKey());
            AAILogger.d(TAG,"recognize: Timestamp="+params.getTimestamp());
            taskId =task.getTaskId();
            task.execute();

        } catch (Exception e) {
            throw e;
        } finally {
            return taskId;
        }
    }

    /**
     * 清空自动查询列表
     */
    public void clear() {
        // Each timer is cancelled before the map is emptied, so its scheduled work stops rather
        // than merely losing its reference.
        for (Map.Entry<String, Timer> entry : timersMap.entrySet()) {
            entry.getValue().cancel();
        }
        timersMap.clear();
    }



    @Override
    public void recognizeResult(final String result, final Exception exception) {
        if (callback != null) {
            // When already on the main thread, the callback runs synchronously. Otherwise a
            // Runnable is posted to the shared main handler, capturing the final result and
            // exception.
            if (isMainThread()) {
                callback.recognizeResult(QCloudFlashRecognizer.this, result, exception);
            } else {
                QCloudMainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.recognizeResult(QCloudFlashRecognizer.this, result, exception);
                    }
                });
            }
        }
    }

    public static boolean isAuthorized() {
        return authorized;
    }

    private void initServiceTime() {
        // The -1 sentinel means the offset is not yet known. Because this runs only from the
        // constructors, the check holds on every call shown.
        if (diffTime == -1) {

            QCloudServiceTimeClient serviceTimeClient = new QCloudServiceTimeClient();
            serviceTimeClient.requestServiceTime();
            serviceTimeClient.setServiceTimeListener(new QCloudServiceTimeListener() {
                @Override
                public void onServiceTime(long serviceTime) {
                    // A server time of 0 is treated as no answer, and the offset falls back to 0
                    // so the device clock is used unchanged.
                    if (serviceTime != 0) {
                        // With a server time of 5000 s and a device time of 4990 s, diffTime
                        // becomes 10.
                        diffTime = serviceTime - System.currentTimeMillis() / 1000;
                        AAILogger.d(TAG,"onServiceTime: diffTime="+diffTime);
                    } else {
                        diffTime = 0;
                    }
                    // The offset is also handed to the shared manager, so it is available beyond
                    // this recognizer instance.
                    QCloudServiceTimeManager.getInstance().setDiffTime(diffTime);
                }
            });

        }
    }
}
