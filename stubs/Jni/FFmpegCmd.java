// Replaces EpMedia's Jni.FFmpegCmd (JNI ffmpeg): runs the same argument list with the system's ffmpeg binary.
package Jni;

import android.util.Log;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import VideoHandle.OnEditorListener;

/**
 * Runs one ffmpeg command on its own thread. ffmpeg's "time=" lines give onTime (ms written so
 * far) and, when a duration in ms is known, onProgress as a percentage; the exit code decides
 * onSuccess or onFailure. All callbacks come on that worker thread.
 */
public class FFmpegCmd {

    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public static void exec(final String[] cmds, final long duration, final OnEditorListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String tail = "";
                try {
                    Process process = new ProcessBuilder(cmds).redirectErrorStream(true).start();
                    process.getOutputStream().close();
                    Reader in = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
                    StringBuilder line = new StringBuilder();
                    int c;
                    while ((c = in.read()) != -1) {
                        // ffmpeg ends its progress lines with \r
                        if (c != '\r' && c != '\n') {
                            line.append((char) c);
                            continue;
                        }
                        Matcher m = TIME.matcher(line);
                        if (m.find()) {
                            long ms = (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                                    + Double.parseDouble(m.group(3))) * 1000);
                            listener.onTime((int) ms);
                            if (duration > 0) {
                                listener.onProgress((int) Math.min(100, ms * 100 / duration));
                            }
                        } else if (line.length() > 0) {
                            tail = line.toString();
                        }
                        line.setLength(0);
                    }
                    code = process.waitFor();
                } catch (Exception e) {
                    tail = e.toString();
                }
                if (code == 0) {
                    listener.onSuccess();
                } else {
                    Log.e("FFmpegCmd", Arrays.toString(cmds) + " -> " + code + ": " + tail);
                    listener.onFailure();
                }
            }
        }, "FFmpegCmd").start();
    }
}
