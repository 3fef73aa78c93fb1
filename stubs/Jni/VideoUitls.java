// Replaces EpMedia's Jni.VideoUitls: reads a media file's duration with the system's ffprobe.
package Jni;

import java.nio.charset.StandardCharsets;

public class VideoUitls {

    /**
     * Duration of the file in milliseconds, the unit FFmpegCmd.exec takes; 0 when ffprobe cannot
     * read it.
     */
    public static long getDuration(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=nw=1:nk=1", path).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            process.waitFor();
            return (long) (Double.parseDouble(out) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }
}
