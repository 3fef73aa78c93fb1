// Replaces EpMedia's VideoHandle.EpEditor: builds the ffmpeg command for an edit and runs it through FFmpegCmd.
package VideoHandle;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import Jni.FFmpegCmd;
import Jni.VideoUitls;

public class EpEditor {

    private static final List<String> AUDIO_TYPES = Arrays.asList("mp3", "wav", "aac", "m4a", "flac", "ogg", "amr");

    /** Applies the clip, crop, rotation, texts and images set on video, writing option's path. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y"));
        if (video.clipLength > 0) {
            cmd.addAll(Arrays.asList("-ss", String.valueOf(video.clipStart), "-t", String.valueOf(video.clipLength)));
        }
        cmd.addAll(Arrays.asList("-i", video.path));
        List<String> chain = new ArrayList<>();
        if (video.cropWidth > 0 && video.cropHeight > 0) {
            // x264 needs even sizes
            chain.add("crop=" + (video.cropWidth & ~1) + ":" + (video.cropHeight & ~1) + ":" + video.cropX + ":" + video.cropY);
        }
        String turn = video.clockwise ? "transpose=clock" : "transpose=cclock";
        String back = video.clockwise ? "transpose=cclock" : "transpose=clock";
        if (video.rotation == 90) {
            chain.add(turn);
        } else if (video.rotation == 180) {
            chain.add("hflip,vflip");
        } else if (video.rotation == 270) {
            chain.add(back);
        }
        for (EpText text : video.texts) {
            chain.add(text.filter());
        }
        StringBuilder graph = new StringBuilder("[0:v]").append(chain.isEmpty() ? "null" : String.join(",", chain));
        for (int i = 0; i < video.draws.size(); i++) {
            EpDraw draw = video.draws.get(i);
            cmd.addAll(Arrays.asList("-i", draw.path));
            graph.append("[v").append(i).append("];[").append(i + 1).append(":v]");
            graph.append(draw.width > 0 && draw.height > 0 ? "scale=" + (int) draw.width + ":" + (int) draw.height : "null");
            graph.append("[d").append(i).append("];[v").append(i).append("][d").append(i).append("]overlay=")
                    .append(draw.x).append(":").append(draw.y);
            if (draw.endTime > draw.startTime) {
                graph.append(":enable='between(t,").append(draw.startTime).append(",").append(draw.endTime).append(")'");
            }
        }
        if (option.width > 0 && option.height > 0) {
            graph.append(",scale=").append(option.width & ~1).append(":").append(option.height & ~1);
        }
        if (isAudio(option.outPath)) {
            cmd.add("-vn");
        } else if (!chain.isEmpty() || !video.draws.isEmpty() || option.width > 0) {
            cmd.addAll(Arrays.asList("-filter_complex", graph.append("[v]").toString(), "-map", "[v]", "-map", "0:a?"));
        }
        cmd.add(option.outPath);
        long duration = video.clipLength > 0 ? (long) (video.clipLength * 1000) : VideoUitls.getDuration(video.path);
        FFmpegCmd.exec(cmd.toArray(new String[0]), duration, listener);
    }

    /**
     * Joins the videos one after another, each fitted (letterboxed) into option's width x height;
     * the sound is kept when every video has some.
     */
    public static void merge(List<EpVideo> videos, OutputOption option, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y"));
        StringBuilder graph = new StringBuilder();
        StringBuilder segments = new StringBuilder();
        boolean audio = true;
        long duration = 0;
        int w = option.width & ~1;
        int h = option.height & ~1;
        for (int i = 0; i < videos.size(); i++) {
            String path = videos.get(i).path;
            cmd.addAll(Arrays.asList("-i", path));
            audio &= hasAudio(path);
            duration += VideoUitls.getDuration(path);
            graph.append("[").append(i).append(":v]scale=").append(w).append(":").append(h)
                    .append(":force_original_aspect_ratio=decrease,pad=").append(w).append(":").append(h)
                    .append(":(ow-iw)/2:(oh-ih)/2,setsar=1[v").append(i).append("];");
            segments.append("[v").append(i).append("]").append("[").append(i).append(":a]");
        }
        String inputs = audio ? segments.toString() : segments.toString().replaceAll("\\[\\d+:a\\]", "");
        graph.append(inputs).append("concat=n=").append(videos.size()).append(":v=1:a=").append(audio ? 1 : 0)
                .append(audio ? "[v][a]" : "[v]");
        // the pieces' frame rates differ: keep each frame's own time
        cmd.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]", "-fps_mode", "vfr"));
        if (audio) {
            cmd.addAll(Arrays.asList("-map", "[a]"));
        }
        cmd.add(option.outPath);
        FFmpegCmd.exec(cmd.toArray(new String[0]), duration, listener);
    }

    /**
     * Lays the audio file under the video: the video's own sound at videoVolume mixed with the
     * audio at audioVolume (1 = unchanged), for the length of the video.
     */
    public static void music(String videoPath, String audioPath, String outPath, float videoVolume, float audioVolume,
                             OnEditorListener listener) {
        String graph = hasAudio(videoPath)
                ? "[0:a]volume=" + videoVolume + "[a0];[1:a]volume=" + audioVolume
                + "[a1];[a0][a1]amix=inputs=2:duration=first:normalize=0[a]"
                : "[1:a]volume=" + audioVolume + "[a]";
        String[] cmd = {"ffmpeg", "-y", "-i", videoPath, "-i", audioPath, "-filter_complex", graph,
                "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-shortest", outPath};
        FFmpegCmd.exec(cmd, VideoUitls.getDuration(videoPath), listener);
    }

    /** Escapes a value for a filter option inside a filtergraph (both of ffmpeg's levels). */
    static String escape(String value) {
        String option = value.replace("\\", "\\\\").replace("'", "\\'").replace(":", "\\:");
        return option.replace("\\", "\\\\").replace("'", "\\'").replace("[", "\\[").replace("]", "\\]")
                .replace(",", "\\,").replace(";", "\\;");
    }

    private static boolean isAudio(String path) {
        return AUDIO_TYPES.contains(path.substring(path.lastIndexOf('.') + 1).toLowerCase());
    }

    private static boolean hasAudio(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a",
                    "-show_entries", "stream=index", "-of", "csv=p=0", path).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            process.waitFor();
            return !out.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /** Where and at what size EpEditor writes its result; no size keeps the video's own. */
    public static class OutputOption {
        final String outPath;
        int width;
        int height;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
