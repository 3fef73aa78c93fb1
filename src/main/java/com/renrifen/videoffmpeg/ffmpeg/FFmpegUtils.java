package com.renrifen.videoffmpeg.ffmpeg;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import Jni.VideoUitls;

/**
 * Builds the ffmpeg argument lists that FFmpegManage hands to FFmpegCmd.exec. Each list starts
 * with "ffmpeg" and overwrites its output; the output's extension picks the container. Times are
 * in seconds.
 */
public class FFmpegUtils {

    /** 多个MP4文件的拼接: inputPath is a concat list file ("file 'a.mp4'" lines). */
    public static String[] concatVideo(String inputPath, String outPath) {
        // -safe 0 lets the list name any path; -c copy joins streams without re-encoding, so the
        // inputs must share codecs.
        return new String[]{"ffmpeg", "-y", "-f", "concat", "-safe", "0", "-i", inputPath, "-c", "copy", outPath};
    }

    /** 视频缩放 to width x height, at frameRate frames a second and bitRate bits a second. */
    public static String[] videoScale(String inputPath, String outPath, int width, int height, int frameRate, int bitRate) {
        // setsar=1 makes the pixels square, so the output shows at exactly width x height.
        return new String[]{"ffmpeg", "-y", "-i", inputPath, "-vf", "scale=" + width + ":" + height + ",setsar=1",
                "-r", String.valueOf(frameRate), "-b:v", String.valueOf(bitRate), outPath};
    }

    /** 视频转音频: the sound alone, mono at 16 kHz, as speech recognition takes it. */
    public static String[] vidConvertPcm(String inputPath, String outPath) {
        return new String[]{"ffmpeg", "-y", "-i", inputPath, "-vn", "-ac", "1", "-ar", "16000", outPath};
    }

    public static String[] jpgToPng(String inputPath, String outPath) {
        return new String[]{"ffmpeg", "-y", "-i", inputPath, outPath};
    }

    /** 给视频加ASS字幕 */
    public static String[] addAssSubtitle(String inputPath, String assPath, String outPath) {
        return new String[]{"ffmpeg", "-y", "-i", inputPath, "-vf", "ass=" + escape(assPath), "-c:a", "copy", outPath};
    }

    /** 给视频加字幕 from an SRT file, in fontSize points, bold or not. */
    public static String[] addSubtitle(String inputPath, String srtPath, float fontSize, boolean bold, String outPath) {
        return new String[]{"ffmpeg", "-y", "-i", inputPath, "-vf", "subtitles=" + escape(srtPath)
                + ":force_style='FontSize=" + fontSize + ",Bold=" + (bold ? -1 : 0) + "'", "-c:a", "copy", outPath};
    }

    /** 字幕边框样式设置: text color inColor with an outline of outColor ("#RRGGBB"), outline and shadow in pixels. */
    public static String[] addSubtitleBorderStyle(String inputPath, String assPath, int fontSize, boolean bold, String inColor,
                                                  String outColor, int outline, int shadow, String outPath) {
        return new String[]{"ffmpeg", "-y", "-i", inputPath, "-vf", "subtitles=" + escape(assPath)
                + ":force_style='FontSize=" + fontSize + ",Bold=" + (bold ? -1 : 0) + ",PrimaryColour=" + assColor(inColor)
                + ",OutlineColour=" + assColor(outColor) + ",BorderStyle=1,Outline=" + outline + ",Shadow=" + shadow + "'",
                "-c:a", "copy", outPath};
    }

    public static String[] srtToAss(String inputPath, String outPath) {
        return new String[]{"ffmpeg", "-y", "-i", inputPath, outPath};
    }

    /** 截取视频第time秒的图片 */
    public static String[] screenShot(String inputPath, float time, String outPath) {
        // -ss before -i seeks in the input, so the first decoded frame is the one at time.
        return new String[]{"ffmpeg", "-y", "-ss", String.valueOf(time), "-i", inputPath, "-frames:v", "1", outPath};
    }

    /** 视频添加关键帧: a key frame every time seconds, so any such point can be reached at once. */
    public static String[] addKeyframe(String inputPath, int time, String outPath) {
        // n_forced counts the key frames forced so far: time 2 gives key frames at 0, 2, 4 ...
        // seconds.
        return new String[]{"ffmpeg", "-y", "-i", inputPath, "-force_key_frames", "expr:gte(t,n_forced*" + time + ")",
                "-c:a", "copy", outPath};
    }

    /** 给视频插入文字水印: title centred near the top. */
    public static String[] videoAddText(String videoPath, String title, String outPath) {
        // expansion=none keeps % sequences in the title as plain text.
        return new String[]{"ffmpeg", "-y", "-i", videoPath, "-vf", "drawtext=expansion=none:text=" + escape(title)
                + ":fontcolor=white:fontsize=h/15:x=(w-text_w)/2:y=h/20", "-c:a", "copy", outPath};
    }

    /** 将图片转换成视频: the still image for as long as the video lasts, with the video's sound. */
    public static String[] image2Video3(String imagePath, String videoPath, String outPath) {
        // "1:a?" leaves the sound out, without failing, when the video has none; the dimensions
        // are rounded down to even numbers for yuv420p.
        return new String[]{"ffmpeg", "-y", "-loop", "1", "-i", imagePath, "-i", videoPath, "-map", "0:v", "-map", "1:a?",
                "-t", String.valueOf(VideoUitls.getDuration(videoPath) / 1000.0),
                "-vf", "scale=trunc(iw/2)*2:trunc(ih/2)*2", "-pix_fmt", "yuv420p", outPath};
    }

    /**
     * 视频格式转换 into the output's format. quality is "不压缩" (keep the size) or a height such
     * as "480P": the shorter side of the width x height picture becomes that many pixels, when
     * that is smaller.
     */
    public static String[] transformVideo(String inputPath, String outPath, String quality, int width, int height) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-i", inputPath));
        List<String> filters = new ArrayList<>();
        if (quality.endsWith("P")) {
            // "720P" gives 720; any other text before the P throws NumberFormatException. "不压缩"
            // has no P and adds no filter.
            int lines = Integer.parseInt(quality.substring(0, quality.length() - 1));
            if (lines < Math.min(width, height)) {
                // -2 keeps the aspect ratio with an even size: 1920x1080 at "720P" becomes
                // 1280x720, and an upright 1080x1920 becomes 720x1280.
                filters.add(width >= height ? "scale=-2:" + lines : "scale=" + lines + ":-2");
            }
        }
        // A path without a dot gives the whole path as type, which matches no format below.
        String type = outPath.substring(outPath.lastIndexOf('.') + 1).toLowerCase();
        // formats whose default codecs ffmpeg cannot write, or that it does not know by extension
        if (type.equals("rm") || type.equals("rmvb")) {
            filters.add("scale=trunc(iw/4)*4:trunc(ih/4)*4"); // RealVideo 2 sizes
            cmd.addAll(Arrays.asList("-f", "rm", "-c:v", "rv20"));
        } else if (type.equals("3gp")) {
            cmd.addAll(Arrays.asList("-c:v", "libx264", "-c:a", "aac"));
        } else if (type.equals("dat")) {
            cmd.addAll(Arrays.asList("-f", "mpeg"));
        }
        if (!filters.isEmpty()) {
            // All filters go into one -vf, so the scale to the chosen height runs before the
            // multiple-of-4 rounding.
            cmd.addAll(Arrays.asList("-vf", String.join(",", filters)));
        }
        cmd.add(outPath);
        return cmd.toArray(new String[0]);
    }

    /**
     * 视频模糊: the video centred on a 9:16 upright frame whose empty bands show the same video,
     * enlarged and Gaussian-blurred.
     */
    public static String[] gblurVideo(String inputPath, String outPath) {
        // [a] becomes the stretched, blurred background and [b] is laid unchanged in its centre; a
        // label feeds one filter only, hence the split.
        return new String[]{"ffmpeg", "-y", "-i", inputPath, "-filter_complex", "[0:v]split[a][b];[a]scale="
                + FRAME_WIDTH + ":" + FRAME_HEIGHT + ",gblur=sigma=30[bg];[bg][b]overlay=(W-w)/2:(H-h)/2,setsar=1",
                "-c:a", "copy", outPath};
    }

    /** 视频模糊, colour version: the bands are filled with color ("#RRGGBB"). */
    public static String[] gblurColorVideo(String inputPath, String color, String outPath) {
        // Drops the '#': "#FF0000" becomes 0xFF0000.
        return new String[]{"ffmpeg", "-y", "-i", inputPath, "-vf", "pad=" + FRAME_WIDTH + ":" + FRAME_HEIGHT
                + ":(ow-iw)/2:(oh-ih)/2:color=0x" + color.substring(1) + ",setsar=1", "-c:a", "copy", outPath};
    }

    // the smallest even 9:16 frame that holds the picture
    private static final String FRAME_WIDTH = "'trunc(max(iw,ih*9/16)/2)*2'";
    /**
     * Quoted so the commas inside max() are not read as filter separators. A 1920x1080 picture
     * gives 1920x3412.
     */
    private static final String FRAME_HEIGHT = "'trunc(max(ih,iw*16/9)/2)*2'";

    /** 视频压缩: H.264 at the given CRF (higher is smaller). */
    public static String[] videoCompress(String inputPath, String outPath, int crf) {
        return new String[]{"ffmpeg", "-y", "-i", inputPath, "-c:v", "libx264", "-crf", String.valueOf(crf),
                "-c:a", "aac", outPath};
    }

    /** 音频裁剪: time seconds from startTime. */
    public static String[] cutAudio(String inputPath, int startTime, int time, String outPath) {
        // -ss and -t before -i cut the input, so only that span is read.
        return new String[]{"ffmpeg", "-y", "-ss", String.valueOf(startTime), "-t", String.valueOf(time), "-i", inputPath,
                "-vn", outPath};
    }

    /** 提取音频: the sound of duration seconds from start. */
    public static String[] extractAudio(String inputPath, long start, long duration, String outPath) {
        return new String[]{"ffmpeg", "-y", "-ss", String.valueOf(start), "-t", String.valueOf(duration), "-i", inputPath,
                "-vn", outPath};
    }

    /**
     * 插入音频: mixes music tracks into the video's sound. inputs holds the tracks as
     * " -ss S -t T -i PATH" parts (inputs 1, 2, ...), filters their chains (";[1]...[a1]..."),
     * mixLabels their outputs ("[a1][a2]..."); the video's own sound is input 0 at videoVolume.
     * inputCount counts the video and the tracks; mixCount repeats it at the one call site.
     */
    public static String[] audioToVideo(String inputPath, String inputs, float videoVolume, String filters, String mixLabels,
                                        int inputCount, int mixCount, String outPath) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-i", inputPath));
        // Splits only at spaces followed by "-ss ", so each track stays in one piece. Splitting it
        // into at most 6 keeps a path with spaces whole.
        for (String part : inputs.trim().split(" (?=-ss )")) {
            // "-ss S -t T -i PATH": the path may hold spaces
            cmd.addAll(Arrays.asList(part.split(" ", 6)));
        }
        // A video without sound has no [0:a]: the leading ';' of filters is dropped and amix gets
        // one input less, so two tracks with inputCount 3 give amix=inputs=2.
        String graph = hasAudio(inputPath)
                ? "[0:a]volume=" + videoVolume + "[a0]" + filters + ";[a0]" + mixLabels + "amix=inputs=" + inputCount
                : filters.substring(1) + ";" + mixLabels + "amix=inputs=" + (inputCount - 1);
        // every track to its end, then silence up to the picture's end (-shortest): a video without
        // sound keeps its length and its later tracks
        cmd.addAll(Arrays.asList("-filter_complex", graph + ":duration=longest:normalize=0,apad[a]", "-map", "0:v", "-map", "[a]",
                "-c:v", "copy", "-shortest", outPath));
        return cmd.toArray(new String[0]);
    }

    /** 分屏: both videos at width x height, side by side (type 1) or one above the other. */
    public static String[] multiVideo(String inputPath, int width, int height, String inputPath1, String outPath, int type) {
        String size = "scale=" + width + ":" + height + ",setsar=1";
        // Both pictures are scaled to the same size, which hstack and vstack need; the sound is
        // the first video's, if it has any.
        return new String[]{"ffmpeg", "-y", "-i", inputPath, "-i", inputPath1, "-filter_complex",
                "[0:v]" + size + "[a];[1:v]" + size + "[b];[a][b]" + (type == 1 ? "hstack" : "vstack") + "=shortest=1[v]",
                "-map", "[v]", "-map", "0:a?", "-fps_mode", "vfr", "-shortest", outPath};
    }

    /** Video to GIF: duration seconds from startTime, at width x height and frameRate frames a second. */
    public static String[] video2Gif(String inputPath, String startTime, int duration, int width, int height, int frameRate,
                                     String outPath) {
        // GIF holds 256 colours at most: palettegen builds a palette from these frames and
        // paletteuse maps them onto it.
        return new String[]{"ffmpeg", "-y", "-ss", startTime, "-t", String.valueOf(duration), "-i", inputPath,
                "-filter_complex", "[0:v]fps=" + frameRate + ",scale=" + width + ":" + height
                + ",split[a][b];[a]palettegen[p];[b][p]paletteuse", outPath};
    }

    /** 清除水印: fills the width x height area at x, y from the pixels around it. */
    public static String[] clearWaterMark(String inputPath, int x, int y, int width, int height, String outPath) {
        // the shown picture's size: "width,height[,rotation]"; an unreadable video keeps the area
        // as given and ffmpeg reports the failure
        String[] size = probe(inputPath, "-select_streams", "v:0", "-show_entries",
                "stream=width,height:stream_side_data=rotation").split(",");
        // A rotation of 90 or -90 swaps the shown width and height: "1920,1080,-90" gives a frame
        // 1080 wide.
        boolean turned = size.length > 2 && Integer.parseInt(size[2]) % 180 != 0;
        int frameWidth = size.length < 2 ? Integer.MAX_VALUE : Integer.parseInt(size[turned ? 1 : 0]);
        int frameHeight = size.length < 2 ? Integer.MAX_VALUE : Integer.parseInt(size[turned ? 0 : 1]);
        // delogo wants the area at least a pixel inside the picture
        int left = Math.max(1, x);
        int top = Math.max(1, y);
        // The right edge is held a pixel inside: on a 1280-wide frame, x 1200 and width 100 give w
        // = 1279 - 1200 = 79.
        int w = Math.min(x + width, frameWidth - 1) - left;
        int h = Math.min(y + height, frameHeight - 1) - top;
        return new String[]{"ffmpeg", "-y", "-i", inputPath, "-vf", "delogo=x=" + left + ":y=" + top + ":w=" + w + ":h=" + h,
                "-c:a", "copy", outPath};
    }

    /** 替换封面: the image becomes the video's cover picture. */
    public static String[] videoModifyCover(String videoPath, String thumbPath, String outPath) {
        // Every stream of the video is kept, copied as is; the image becomes the second video
        // stream, encoded as MJPEG and marked as the cover.
        return new String[]{"ffmpeg", "-y", "-i", videoPath, "-i", thumbPath, "-map", "0", "-map", "1", "-c", "copy",
                "-c:v:1", "mjpeg", "-disposition:v:1", "attached_pic", outPath};
    }

    /** A path as a filter option value inside a filtergraph (both of ffmpeg's escaping levels). */
    private static String escape(String value) {
        // First the option level (\ ' :), then the filtergraph level (\ ' [ ] , ;). In each level
        // the backslash goes first, so escapes added later are not doubled: "a:b" becomes "a\\:b".
        String option = value.replace("\\", "\\\\").replace("'", "\\'").replace(":", "\\:");
        return option.replace("\\", "\\\\").replace("'", "\\'").replace("[", "\\[").replace("]", "\\]")
                .replace(",", "\\,").replace(";", "\\;");
    }

    /** "#RRGGBB" as ASS writes colours: &H00BBGGRR. */
    private static String assColor(String color) {
        // "#FF8000" gives &H000080FF; colours shorter than "#RRGGBB" throw
        // StringIndexOutOfBoundsException.
        return "&H00" + color.substring(5, 7) + color.substring(3, 5) + color.substring(1, 3);
    }

    private static boolean hasAudio(String path) {
        // A failed probe also gives "", so it counts as no sound.
        return !probe(path, "-select_streams", "a", "-show_entries", "stream=index").isEmpty();
    }

    /** ffprobe's answer as comma separated values, "" when it has none. */
    private static String probe(String path, String... query) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        cmd.addAll(Arrays.asList(query));
        cmd.addAll(Arrays.asList("-of", "csv=p=0", path));
        try {
            Process process = new ProcessBuilder(cmd).start();
            // Output is read to its end before waitFor.
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            process.waitFor();
            return out;
        } catch (Exception e) {
            // Any failure, including ffprobe not starting, gives the same "" as an empty answer.
            return "";
        }
    }
}
