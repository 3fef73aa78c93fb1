package com.renrifen.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrifen.videoffmpeg.ffmpeg.FFmpegUtils;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The watermark command as ffmpeg runs it: the area is taken in the shown picture and kept inside it. */
public class ClearWatermarkCommandTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void anAreaReachingTheEdgesIsClearedWithinThePicture() throws Exception {
        File src = Videos.make(dir.getRoot(), "edge.mp4", 320, 180, 2, new int[]{4, 4, 56, 36}, false);
        File out = new File(dir.getRoot(), "out.mp4");
        // the logo sits near the corner, the marked box starts at the corner (delogo wants it a pixel inside)
        Videos.run(FFmpegUtils.clearWaterMark(src.getPath(), 0, 0, 80, 60, out.getPath()));
        byte[] before = Videos.frame(src), after = Videos.frame(out);
        // Equal frame lengths: the output keeps the 320x180 size.
        assertEquals(before.length, after.length);
        // Read a few pixels inside the logo so its edges do not weigh in.
        assertTrue(Videos.mean(before, 320, 8, 8, 48, 28) > 200);
        assertTrue(Videos.mean(after, 320, 8, 8, 48, 28) < 150);
        // Away from the area, at 200,100, the picture stays within 3 levels of the source.
        assertEquals(Videos.mean(before, 320, 200, 100, 100, 60), Videos.mean(after, 320, 200, 100, 100, 60), 3);
        // and may run past the right and bottom sides
        Videos.run(FFmpegUtils.clearWaterMark(src.getPath(), 250, 120, 200, 200, out.getPath()));
    }

    @Test
    public void aTurnedVideoIsMarkedInItsShownPicture() throws Exception {
        // stored 320x180 and shown turned to 180x320: the stored box at 20,120 shows at 120,279
        File stored = Videos.make(dir.getRoot(), "stored.mp4", 320, 180, 2, new int[]{20, 120, 20, 40}, false);
        File turned = new File(dir.getRoot(), "turned.mp4");
        // Only a rotate tag is added; the stored pixels stay 320x180.
        Videos.run("ffmpeg", "-v", "error", "-i", stored.getPath(), "-c", "copy", "-metadata:s:v:0", "rotate=90", turned.getPath());
        File out = new File(dir.getRoot(), "out.mp4");
        // The area is given in the shown 180x320 picture, around the box's shown place.
        Videos.run(FFmpegUtils.clearWaterMark(turned.getPath(), 110, 270, 60, 40, out.getPath()));
        byte[] before = Videos.frame(turned), after = Videos.frame(out);
        // 180 * 320 bytes: the frame comes out at the shown size.
        assertEquals(180 * 320, after.length);
        // Read two pixels in from the box's shown corner at 120,279.
        assertTrue(Videos.mean(before, 180, 122, 282, 36, 16) > 200);
        assertTrue(Videos.mean(after, 180, 122, 282, 36, 16) < 150);
    }
}
