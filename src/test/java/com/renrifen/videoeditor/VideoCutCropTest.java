package com.renrifen.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home tile 视频裁剪 -> picker -> VideoEditActivity (cut, crop, rotate) -> FFmpeg -> success screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class VideoCutCropTest {
    private static File video, phone;

    @BeforeClass
    public static void makeVideo() throws Exception {
        video = new File(Files.createTempDirectory("cut").toFile(), "in.mp4");
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=6",
                "-pix_fmt", "yuv420p", video.getPath());
        // as a phone records: stored landscape, tagged to be shown upright (240x320)
        phone = new File(video.getParentFile(), "phone.mp4");
        run("ffmpeg", "-v", "error", "-i", video.getPath(), "-c", "copy", "-metadata:s:v:0", "rotate=270", phone.getPath());
    }

    @Test
    public void cutsTheChosenRangeAndCropsTheChosenSquare() throws Exception {
        VideoEditActivity editor = openEditor(video);
        View strip = editor.findViewById(R.id.video_frames_view);
        float w = strip.getWidth(), handle = 12 * strip.getResources().getDisplayMetrics().density;
        drag(strip, handle / 2, w / 6 + handle / 2);       // start at 1 s of 6
        drag(strip, w - handle / 2, w / 2 - handle / 2);   // end at 3 s
        editor.findViewById(R.id.linearCBi1).performClick();
        String out = save(editor);

        assertEquals("240x240", probe(out, "stream=width,height"));
        assertEquals(2.0, Double.parseDouble(probe(out, "format=duration")), 0.1);
        assertSame(frame(video.getPath(), 1.0, "crop=240:240:40:0"), frame(out, 0, "null"));
    }

    @Test
    public void rotatesAQuarterTurnAndCropsTheSquareSeenAfterIt() throws Exception {
        VideoEditActivity editor = openEditor(video);
        editor.findViewById(R.id.linearXuanZhuan).performClick();
        Device.idle(100);
        editor.findViewById(R.id.linearCBi1).performClick();
        Device.idle(100);
        String out = save(editor);

        // the middle square, to the pixel or two the screen's integer maths and even sizes leave
        String[] size = probe(out, "stream=width,height").split("x");
        int w = Integer.parseInt(size[0]), h = Integer.parseInt(size[1]);
        assertTrue(size[0] + "x" + size[1], Math.min(w, h) >= 236 && Math.abs(w - h) <= 2);
        assertSame(frame(video.getPath(), 0, "crop=" + h + ":" + w + ",transpose=clock"), frame(out, 0, "null"));
    }

    @Test
    public void cropsAPhoneVideoAsItIsShown() throws Exception {
        VideoEditActivity editor = openEditor(phone);
        editor.findViewById(R.id.linearCBi1).performClick();
        Device.idle(100);
        String out = save(editor);

        // the middle of the upright picture, to the pixel or two the integer maths and even sizes leave
        String[] size = probe(out, "stream=width,height").split("x");
        assertTrue(size[0] + "x" + size[1], size[0].equals("240") && Integer.parseInt(size[1]) >= 236);
        assertSame(frame(phone.getPath(), 0, "crop=" + size[0] + ":" + size[1]), frame(out, 0, "null"));
    }

    @Test
    public void closesWhenLeftBeforeItsPreviewIsShown() {
        // no surface is given: the player was never made
        VideoEditActivity editor = Robolectric.buildActivity(VideoEditActivity.class, new Intent().putExtra("key1", video.getPath()))
                .setup().pause().stop().destroy().get();
        assertTrue(editor.isDestroyed());
    }

    /** Taps the home tile, picks the video and waits for the edit screen to show it. */
    private VideoEditActivity openEditor(File video) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivityVid home = Robolectric.buildActivity(MainActivityVid.class).setup().get();
        Device.idle(100);
        home.findViewById(R.id.menuJianJi).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent edit = Device.waitForStart(home);
        assertEquals(VideoEditActivity.class.getName(), edit.getComponent().getClassName());
        VideoEditActivity editor = Robolectric.buildActivity(VideoEditActivity.class, edit).setup().get();
        AppSession.surfaces(editor.getWindow().getDecorView());
        View crop = editor.findViewById(R.id.crop_video_view);
        for (int i = 0; i < 100 && (crop.getLayoutParams().width <= 0 || crop.getWidth() != crop.getLayoutParams().width); i++) Device.idle(50);
        return editor;
    }

    /** Taps the tick and returns the saved file that the success screen is opened with. */
    private static String save(VideoEditActivity editor) throws Exception {
        editor.getRightView(0).performClick();
        Intent success = Device.waitForStart(editor);
        assertEquals(VideoEditSuccessActivityVid.class.getName(), success.getComponent().getClassName());
        assertEquals(1, success.getIntExtra("key2", 0));
        return success.getStringExtra("key1");
    }

    private static void drag(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
    }

    /** The two pictures (rgb24) are the same up to coding noise. */
    private static void assertSame(byte[] expected, byte[] actual) {
        assertEquals(expected.length, actual.length);
        long diff = 0;
        for (int i = 0; i < expected.length; i++) diff += Math.abs((expected[i] & 0xff) - (actual[i] & 0xff));
        assertTrue("mean difference " + (double) diff / expected.length, diff < 4L * expected.length);
    }

    private static byte[] frame(String path, double at, String filter) throws Exception {
        return run("ffmpeg", "-v", "error", "-ss", String.valueOf(at), "-i", path, "-frames:v", "1", "-vf", filter,
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
    }

    private static String probe(String path, String entries) throws Exception {
        return new String(run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries,
                "-of", "csv=p=0:s=x", path)).trim();
    }

    private static byte[] run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] out = process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        return out;
    }
}
