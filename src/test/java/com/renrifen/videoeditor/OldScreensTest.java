package com.renrifen.videoeditor;

import static com.renrifen.videoeditor.Videos.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Old screens opened by intent, as another app or the shell would: sound to mp3, compress, coloured bands, GIF. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OldScreensTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Before
    public void device() {
        Device.setUp();
    }

    /**
     * setup() runs create, start and resume; idling the main looper then runs posted work, so
     * views are laid out and sized before the test clicks or touches them.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The screen the job ends on, with the work's type checked; its file is "key1". */
    private static Intent result(Activity from, Class<?> next, int type) throws Exception {
        // Fails unless the next screen is the given class and "key2" carries the work's type; the
        // -1 default makes a missing extra fail the type check too.
        Intent started = WatermarkClearTest.nextStarted(from);
        assertEquals(next.getName(), started.getComponent().getClassName());
        assertEquals(type, started.getIntExtra("key2", -1));
        return started;
    }

    @Test
    public void theVideosSoundIsSavedAsMp3() throws Exception {
        File video = Videos.make(dir.getRoot(), "tone.mp4", 320, 240, 4, new int[]{0, 0, 8, 8}, true);
        VideoToMp3Activity screen = open(VideoToMp3Activity.class, new Intent().putExtra("key1", video.getPath()));
        screen.findViewById(R.id.btnGetAudio).performClick();

        String mp3 = result(screen, VideoEditSuccessActivityVid.class, 11).getStringExtra("key1");
        assertEquals("mp3,audio", run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name,codec_type", "-of", "csv=p=0", mp3));
        assertEquals(4.0, duration(mp3), 0.1);
        // the video's sine (about -21 dB), not silence
        String level = run("ffmpeg", "-i", mp3, "-af", "volumedetect", "-f", "null", "-");
        // (?s) lets .* cross the many lines ffmpeg prints. If no mean_volume line is found, the
        // whole output is left and parseDouble throws. -30 leaves room below the sine's level.
        assertTrue(level, Double.parseDouble(level.replaceAll("(?s).*mean_volume: (\\S+) dB.*", "$1")) > -30);
    }

    @Test
    public void compressesAtTheChosenQualityAndFillsTheBandsWithTheChosenColour() throws Exception {
        File video = Videos.make(dir.getRoot(), "in.mp4", 320, 240, 2, new int[]{40, 30, 120, 50}, true);
        Intent intent = new Intent().putExtra("key1", video.getPath());
        VideoCompressActivity compress = open(VideoCompressActivity.class, intent);
        compress.findViewById(R.id.btnZhongZhiLiang).performClick();
        compress.getRightView(0).performClick();
        File small = new File(result(compress, VideoEditSuccessActivityVid.class, 7).getStringExtra("key1"));
        assertTrue(small.length() < video.length());
        assertEquals(duration(video.getPath()), duration(small.getPath()), 0.05);
        // x264 writes its settings into the stream: the medium quality's CRF
        assertTrue(new String(Files.readAllBytes(small.toPath()), StandardCharsets.ISO_8859_1).contains(" crf=28.0 "));

        VideoBoxblurActivity blur = open(VideoBoxblurActivity.class, intent);
        blur.findViewById(R.id.btnColor).performClick();
        // the picker's palette touched a third of the way along its top: full green
        Dialog picker = ShadowDialog.getLatestDialog();
        // Idled after the dialog shows so the palette has its width before it is touched.
        shadowOf(Looper.getMainLooper()).idle();
        View palette = find(picker.getWindow().getDecorView(), "PaletteView");
        long t = SystemClock.uptimeMillis();
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, palette.getWidth() / 3f, 0, 0));
        ((android.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        blur.getRightView(0).performClick();
        // "edit text, doodle, stickers after?" no
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        String banded = result(blur, VideoEditSuccessActivityVid.class, 14).getStringExtra("key1");

        // upright 9:16 around the 320x240 picture, green above and below it
        assertEquals("320,568", run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=width,height",
                "-of", "csv=p=0", banded));
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", banded, "-frames:v", "1", "-f", "rawvideo",
                "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = p.getInputStream().readAllBytes();
        // The picture is 240 rows centred in 568, leaving (568 - 240) / 2 = 164 rows of band on
        // each side: rows 0-163 and 404-567. Rows 40 and 530 fall in those bands. x = 160 is the
        // middle column, and rgb24 is 3 bytes a pixel, so the index is (y * 320 + 160) * 3.
        for (int y : new int[]{40, 530}) {
            int at = (y * 320 + 160) * 3;
            // The margins allow for colour conversion moving pure green a little off 0/255/0.
            assertTrue((rgb[at] & 0xff) < 40 && (rgb[at + 1] & 0xff) > 215 && (rgb[at + 2] & 0xff) < 40);
        }
    }

    @Test
    public void theGifPlaysTheChosenRangeAndStandsInTheGifList() throws Exception {
        // white fading in over 6 s: a frame's brightness tells its time
        File video = new File(dir.getRoot(), "fade.mp4");
        Videos.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=white:s=320x240:r=25:d=6,fade=in:0:150",
                "-pix_fmt", "yuv420p", video.getPath());
        VideoToGifActivity screen = open(VideoToGifActivity.class, new Intent().putExtra("key1", video.getPath()));
        View strip = screen.findViewById(R.id.video_frames_view);
        // 12 dp at xxhdpi (density 3) is 36 px. Offsetting each drag by half a handle puts the
        // handle's edge on the fraction.
        float w = strip.getWidth(), handle = 12 * strip.getResources().getDisplayMetrics().density;
        drag(strip, handle / 2, w * 0.2f + handle / 2);       // from 1.2 s
        drag(strip, w - handle / 2, w * 0.7f - handle / 2);   // to 4.2 s
        screen.getRightView(0).performClick();

        Intent success = result(screen, VideoToGifSuccessActivity.class, 9);
        String gif = success.getStringExtra("key1");
        // the medium quality: three quarters of the size
        assertEquals("gif,240,180", run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name,width,height",
                "-of", "csv=p=0", gif));
        // The range is 4.2 - 1.2 = 3 s.
        assertEquals(3.0, duration(gif), 0.25);
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", gif, "-f", "rawvideo", "-pix_fmt", "gray", "-").start();
        byte[] gray = p.getInputStream().readAllBytes();
        // One gray frame is 240 * 180 bytes: the first frame is read from the start and the last
        // from the end.
        int size = 240 * 180;
        // Under the 6 s fade, brightness is 255 * t / 6: 51 at 1.2 s. The last frame starts before
        // the range's end, so 255 * 4.0 / 6 = 170 is expected, with 12 either side.
        assertEquals(255 * 1.2 / 6, Videos.mean(gray, 240, 0, 0, 240, 180), 12);
        assertEquals(255 * 4.0 / 6, Videos.mean(Arrays.copyOfRange(gray, gray.length - size, gray.length), 240, 0, 0, 240, 180), 12);

        // the success screen keeps it; the GIF list shows it and opens it in a viewer
        open(VideoToGifSuccessActivity.class, success);
        GifListActivity list = open(GifListActivity.class, new Intent().putExtra("key1", 9).putExtra("key2", "GIF"));
        RecyclerView rows = list.findViewById(R.id.mListView);
        assertEquals(2, rows.getChildCount());
        // Row 1 is the row whose click must open the saved GIF.
        rows.getChildAt(1).performClick();
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/gif", view.getType());
        assertTrue(view.getData().toString().endsWith(new File(gif).getName()));
    }

    /**
     * Depth-first, so the first match in tree order wins; null when none. Matching the simple
     * class name avoids needing the class itself.
     */
    private static View find(View v, String simpleName) {
        if (v.getClass().getSimpleName().equals(simpleName)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), simpleName);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Down, move and up, 50 ms apart, at half the view's height; every event keeps t as the
     * gesture's down time.
     */
    private static void drag(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
    }

    /**
     * Seconds of the container's duration; parseDouble trims the newline ffprobe ends its line
     * with.
     */
    private static double duration(String path) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path));
    }
}
