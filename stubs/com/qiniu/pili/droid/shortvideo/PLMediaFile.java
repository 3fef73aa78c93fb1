// Replaces Qiniu PLDroid ShortVideo's PLMediaFile: a media file's facts read with the system's ffprobe, its frames taken with ffmpeg.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class PLMediaFile {
    private final String mPath;
    private final long mDurationMs;
    private final int mWidth;
    private final int mHeight;
    private final int mFrameRate;
    private final int mBitrate;
    private final int mRotation;

    public PLMediaFile(String path) {
        mPath = path;
        Map<String, String> info = new HashMap<>();
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                    "stream=width,height,avg_frame_rate,bit_rate:stream_side_data=rotation:format=duration",
                    "-of", "default=nw=1", path).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    info.putIfAbsent(line.substring(0, eq), line.substring(eq + 1));
                }
            }
            process.waitFor();
        } catch (Exception e) {
            // an unreadable file reads as empty: all zeros
        }
        mDurationMs = (long) (number(info.get("duration")) * 1000);
        mWidth = (int) number(info.get("width"));
        mHeight = (int) number(info.get("height"));
        mBitrate = (int) number(info.get("bit_rate"));
        String rate = info.get("avg_frame_rate");
        int slash = rate == null ? -1 : rate.indexOf('/');
        double denominator = slash < 0 ? 0 : number(rate.substring(slash + 1));
        mFrameRate = denominator == 0 ? 0 : (int) Math.round(number(rate.substring(0, slash)) / denominator);
        // ffprobe gives the display matrix's counter-clockwise angle; the rotation here is clockwise
        mRotation = (int) ((360 - number(info.get("rotation")) % 360) % 360);
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    public long getDurationMs() {
        return mDurationMs;
    }

    /** Width of the stored picture, before rotation. */
    public int getVideoWidth() {
        return mWidth;
    }

    public int getVideoHeight() {
        return mHeight;
    }

    public int getVideoFrameRate() {
        return mFrameRate;
    }

    /** Bits per second of the video stream, 0 where the container does not say. */
    public int getVideoBitrate() {
        return mBitrate;
    }

    /** Degrees (0, 90, 180, 270) the picture is turned clockwise for showing. */
    public int getVideoRotation() {
        return mRotation;
    }

    /**
     * The frame shown at timeMs, scaled to width x height (its own size when they are 0), or null
     * when there is none. The frame is decoded exactly at timeMs, whether or not a key frame is
     * asked for.
     */
    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame, int width, int height) {
        try {
            File png = File.createTempFile("plframe", ".png");
            String scale = width > 0 && height > 0 ? "scale=" + width + ":" + height : "null";
            Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-ss", String.valueOf(timeMs / 1000.0),
                    "-i", mPath, "-frames:v", "1", "-vf", scale, png.getPath()).redirectErrorStream(true).start();
            process.getInputStream().readAllBytes();
            process.waitFor();
            byte[] data = Files.readAllBytes(png.toPath());
            png.delete();
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            return bitmap == null ? null : new PLVideoFrame(bitmap, timeMs);
        } catch (Exception e) {
            return null;
        }
    }

    /** Nothing stays open between calls. */
    public void release() {
    }
}
