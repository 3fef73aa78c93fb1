package com.renrifen.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A doodle, a sticker and a photo put on a video, laid over every frame by ffmpeg. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GraffitiTest {
    /**
     * The size the test videos are stored at: 640 wide, 360 high.
     */
    private static final int W = 640, H = 360;

    private static Process run(String... cmd) throws Exception {
        // Only stdout stays piped, so callers can read what ffmpeg writes there; stderr is thrown
        // away so it can never fill up and stall the process.
        return new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
    }

    /** The frame at t seconds as rgb24 bytes, w x h as shown. */
    private static byte[] frame(File video, double t, int w, int h) throws Exception {
        // With -ss before -i, ffmpeg seeks in the input and then writes one raw rgb24 frame to
        // stdout.
        Process p = run("ffmpeg", "-v", "error", "-ss", String.valueOf(t), "-i", video.getPath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        // Read stdout before waitFor: a 640x360 frame is 691200 bytes, more than a pipe holds, so
        // waiting first could block ffmpeg.
        byte[] rgb = p.getInputStream().readAllBytes();
        p.waitFor();
        // 360x640 gives the same byte count as 640x360, so this checks the size but not which way
        // round the frame is; the pixel checks cover that.
        assertEquals(w * h * 3, rgb.length);
        return rgb;
    }

    private static int[] pixel(byte[] rgb, int w, int x, int y) {
        // Rows are w pixels of 3 bytes each; with w = 640, (200, 40) starts at byte (40*640+200)*3
        // = 77400.
        int i = (y * w + x) * 3;
        // Java bytes are signed, so without the mask 0xCC would read as -52.
        return new int[] {rgb[i] & 0xff, rgb[i + 1] & 0xff, rgb[i + 2] & 0xff};
    }

    private static boolean near(int[] a, int r, int g, int b) {
        // Each channel may be off by up to 59, which leaves room for yuv420p encoding and chroma
        // subsampling.
        return Math.abs(a[0] - r) < 60 && Math.abs(a[1] - g) < 60 && Math.abs(a[2] - b) < 60;
    }

    /** A finger drawn across the canvas between two points of the video's picture, w x h as the preview shows it. */
    private static void stroke(Activity edit, int w, int h, float x1, float y1, float x2, float y2) {
        View shown = edit.findViewById(R.id.preview), canvas = edit.findViewById(R.id.image_canvas);
        int[] at = new int[2], to = new int[2];
        shown.getLocationOnScreen(at);
        canvas.getLocationOnScreen(to);
        // Converts video pixels to canvas pixels: scale by the preview's size, then add the
        // preview's offset inside the canvas.
        float sx = shown.getWidth() / (float) w, sy = shown.getHeight() / (float) h, left = at[0] - to[0], top = at[1] - to[1];
        long t = SystemClock.uptimeMillis();
        // Eleven events: DOWN at i = 0, MOVE for 1 to 9, UP at 10.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // f reaches 1 at i = 9, so the last MOVE and the UP both land on the end point.
            float f = Math.min(1f, i / 9f);
            // The events are 16 ms apart, about one display frame each.
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action,
                    left + (x1 + (x2 - x1) * f) * sx, top + (y1 + (y2 - y1) * f) * sy, 0));
        }
    }

    private static void idle() {
        // Runs main-looper work that falls due within 100 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the doodle screen on the video, as the home tile does. */
    private static VideoGraffitiActivityVid open(File in) {
        Device.setUp();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        VideoGraffitiActivityVid.Companion.start(home, in.getPath());
        // Built from the intent start recorded on the caller, so the screen gets the same extras
        // the home tile would send.
        VideoGraffitiActivityVid edit = Robolectric.buildActivity(VideoGraffitiActivityVid.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        return edit;
    }

    /** A 64x64 photo of one colour, picked in the image picker: it is placed in the middle. */
    private static void photo(VideoGraffitiActivityVid edit, File dir) throws Exception {
        File photo = new File(dir, "photo.png");
        // 0x336699 is the colour the tests look for in the output later.
        assertEquals(0, run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=0x336699:size=64x64", "-frames:v", "1", photo.getPath()).waitFor());
        edit.findViewById(R.id.btn_grally).performClick();
        // Answers the picker launched by the button with a file uri, as an image picker would.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Taps done and returns the video the success screen opens. */
    private static File done(VideoGraffitiActivityVid edit) throws Exception {
        edit.findViewById(R.id.tv_done).performClick();
        Intent done = null;
        // Export runs off the main thread. Poll up to 600 × 50 ms = 30 s: the real sleep lets that
        // work go on, and idle runs what it posts back.
        for (int i = 0; i < 600 && done == null; i++) {
            Thread.sleep(50);
            idle();
            done = shadowOf(edit).getNextStartedActivity();
        }
        assertEquals(VideoEditSuccessActivityVid.class.getName(), done.getComponent().getClassName());
        // The success screen gets the saved video's path in "key1".
        return new File(done.getStringExtra("key1"));
    }

    @Test
    public void aPhoneVideoIsDrawnOnAsItIsShown() throws Exception {
        // stored 640x360 and tagged to be shown upright, 360x640, as a phone records
        File dir = Files.createTempDirectory("graffiti").toFile(), in = new File(dir, "phone.mp4");
        assertEquals(0, run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=" + W + "x" + H + ":rate=25:duration=1",
                "-pix_fmt", "yuv420p", dir + "/flat.mp4").waitFor());
        // -c copy leaves the pixels alone and only adds the rotate tag, so ffmpeg shows the video
        // upright as 360x640.
        assertEquals(0, run("ffmpeg", "-y", "-i", dir + "/flat.mp4", "-c", "copy", "-metadata:s:v:0", "rotate=270", in.getPath()).waitFor());
        VideoGraffitiActivityVid edit = open(in);
        edit.findViewById(R.id.rb_doodle).performClick();
        ((ViewGroup) edit.findViewById(R.id.cg_colors)).getChildAt(2).performClick();
        idle();
        // Given in shown coordinates (360 wide, 640 high): a short vertical line at x = 40 near
        // the bottom.
        stroke(edit, H, W, 40, 560, 40, 620);
        photo(edit, dir);

        byte[] after = frame(done(edit), 0.5, H, W);
        // (180, 320) is the middle of the upright picture, where the photo is placed.
        assertTrue(near(pixel(after, H, 180, 320), 0x33, 0x66, 0x99));
        // Midway along the stroke; 255,204,0 is expected for the third palette colour.
        assertTrue(near(pixel(after, H, 40, 590), 255, 204, 0));
    }

    @Test
    public void doodleStickerAndPhotoAreLaidOverTheWholeVideo() throws Exception {
        File in = Files.createTempDirectory("graffiti").resolve("in.mp4").toFile();
        assertEquals(0, run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=" + W + "x" + H + ":rate=25:duration=2",
                "-f", "lavfi", "-i", "sine=duration=2", "-pix_fmt", "yuv420p", "-shortest", in.getPath()).waitFor());
        VideoGraffitiActivityVid edit = open(in);

        // a yellow pen; the chosen colour stays through the text tool and back to the doodle
        edit.findViewById(R.id.rb_doodle).performClick();
        ((ViewGroup) edit.findViewById(R.id.cg_colors)).getChildAt(2).performClick();
        // The text tool opens a dialog. Cancelling it must not reset the pen colour picked above.
        edit.findViewById(R.id.btn_text).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        edit.findViewById(R.id.rb_doodle).performClick();
        stroke(edit, W, H, 40, 40, 600, 40);
        stroke(edit, W, H, 40, 320, 600, 320);
        // Removes only the second stroke, so the bottom line must match the source frame at line y
        // = 320.
        edit.findViewById(R.id.btn_undo).performClick();

        // a sticker from the emoji screen, placed in the middle
        edit.findViewById(R.id.rb_mosaic).performClick();
        // The emoji screen's intent, kept so its result can be handed back to the editor.
        Intent pick = shadowOf(edit).getNextStartedActivity();
        EmojiSelectActivityVid emoji = Robolectric.buildActivity(EmojiSelectActivityVid.class, pick).setup().get();
        GridView grid = emoji.findViewById(R.id.gridView);
        grid.performItemClick(null, 0, 0);
        // Passes the emoji screen's result to the editor, as the system would.
        shadowOf(edit).receiveResult(pick, shadowOf(emoji).getResultCode(), shadowOf(emoji).getResultIntent());

        // a photo from the image picker, placed in the middle over the sticker and dragged aside
        photo(edit, in.getParentFile());
        // Starts on the photo, which was added last and sits on top in the middle, and drags it
        // 100 px right and 100 px down.
        stroke(edit, W, H, 320, 180, 420, 280);
        File out = done(edit);

        Process probe = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height", "-of", "csv=p=0", out.getPath());
        String streams = new String(probe.getInputStream().readAllBytes()).trim();
        // The output must keep the audio stream as well as the size.
        assertTrue(streams, streams.contains("video," + W + "," + H) && streams.contains("audio"));
        // Times near the start and the end show the overlays last the whole video.
        for (double t : new double[] {0.2, 1.8}) {
            byte[] before = frame(in, t, W, H), after = frame(out, t, W, H);
            assertTrue(near(pixel(after, W, 200, 40), 255, 204, 0));
            // Near the middle, where the sticker still shows once the photo has been moved off it.
            assertTrue(near(pixel(after, W, 300, 170), 183, 38, 255));
            assertTrue(near(pixel(after, W, 440, 300), 0x33, 0x66, 0x99));
            int[] undone = pixel(before, W, 320, 320);
            assertTrue(near(pixel(after, W, 320, 320), undone[0], undone[1], undone[2]));
        }
    }
}
