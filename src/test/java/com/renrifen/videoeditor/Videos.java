package com.renrifen.videoeditor;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test videos made and read with the system's ffmpeg. */
final class Videos {

    /** A w x h video of seconds length on a gradient, with a filled white box at the given place; with sound when asked. */
    static File make(File dir, String name, int w, int h, int seconds, int[] box, boolean sound) throws Exception {
        // The sine is given the same seconds as the picture, and -shortest still cuts the file at
        // the shorter stream, so the duration stays at seconds.
        File out = new File(dir, name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "gradients=s=" + w + "x" + h + ":r=25:d=" + seconds + ":c0=0x204080:c1=0x406020:speed=0.01:seed=1,drawbox=x="
                        + box[0] + ":y=" + box[1] + ":w=" + box[2] + ":h=" + box[3] + ":color=white:t=fill"));
        if (sound) cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=d=" + seconds, "-c:a", "aac", "-shortest"));
        // With yuv420p, libx264 takes only even w and h.
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p", out.getPath()));
        run(cmd.toArray(new String[0]));
        return out;
    }

    /** Runs the command, which must succeed; its output, trimmed. */
    static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waiting, so a full pipe cannot stall the process; stderr is
        // merged in, so a failed run's message ends up in the assert text.
        String log = new String(p.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).trim();
        assertEquals(Arrays.toString(cmd) + "\n" + log, 0, p.waitFor());
        return log;
    }

    /** The shown picture at 1 s as gray levels, row by row. */
    static byte[] frame(File video) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "1", "-i", video.getPath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "gray", "-").start();
        // One byte per pixel, so the array holds width x height bytes, row after row.
        byte[] gray = p.getInputStream().readAllBytes();
        p.waitFor();
        return gray;
    }

    /** Mean gray level of the x, y, w, h area of a frame width pixels wide. */
    static double mean(byte[] gray, int width, int x, int y, int w, int h) {
        long sum = 0;
        for (int j = y; j < y + h; j++) {
            // & 0xff turns the signed byte into 0..255.
            for (int i = x; i < x + w; i++) sum += gray[j * width + i] & 0xff;
        }
        // For example, a 110 x 40 area divides the sum of 4400 pixels.
        return sum / (double) (w * h);
    }
}
