// Replaces the Tencent Cloud ASR SDK's QCloudFlashRecognizeBaseTask: instead of the cloud service, the audio file is converted to 16 kHz mono wav with ffmpeg and recognized by pocketsphinx (en-us model); the text comes back in the flash response JSON.
package com.tencent.cloud.qcloudasrsdk.filerecognize.network;

import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class QCloudFlashRecognizeBaseTask {
    private final QCloudFlashRecognitionParams params;
    private final QCloudFlashRecognizeTaskListener listener;
    private final long taskId = System.currentTimeMillis();

    /**
     * appId and secretKey are ignored here, since no request is signed or sent.
     */
    public QCloudFlashRecognizeBaseTask(QCloudFlashRecognitionParams params, QCloudFlashRecognizeTaskListener listener, String appId, String secretKey) {
        this.params = params;
        this.listener = listener;
    }

    public long getTaskId() {
        return taskId;
    }

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                Exception exception = null;
                try {
                    result = recognize();
                } catch (Exception e) {
                    exception = e;
                }
                listener.recognizeResult(result, exception);
            }
        }, "QCloudFlashRecognize-" + taskId).start();
    }

    /**
     * Only the path in params is used. Engine model type, filters and hotwords have no effect, and
     * pocketsphinx always uses its en-us model.
     */
    private String recognize() throws Exception {
        File wav = File.createTempFile("flash_recognize", ".wav");
        try {
            StringBuilder out = new StringBuilder();
            if (run(out, "ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-i", params.getPath(),
                    "-ar", "16000", "-ac", "1", "-c:a", "pcm_s16le", wav.getPath()) != 0) {
                return failure("audio decode failed: " + out.toString().trim());
            }
            StringBuilder text = new StringBuilder();
            if (run(text, "pocketsphinx_continuous", "-infile", wav.getPath(), "-logfn", "/dev/null") != 0) {
                return failure("recognition failed");
            }
            JSONObject sentence = new JSONObject();
            sentence.put("text", text.toString().trim().replaceAll("\\s+", " "));
            sentence.put("channel_id", 0);
            JSONObject response = new JSONObject();
            response.put("code", 0);
            response.put("message", "success");
            response.put("flash_result", new JSONArray().put(sentence));
            return response.toString();
        } finally {
            wav.delete();
        }
    }

    private static int run(StringBuilder out, String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        while ((line = reader.readLine()) != null) {
            out.append(line).append('\n');
        }
        return process.waitFor();
    }

    private static String failure(String message) throws Exception {
        JSONObject response = new JSONObject();
        response.put("code", -1);
        response.put("message", message);
        return response.toString();
    }
}
