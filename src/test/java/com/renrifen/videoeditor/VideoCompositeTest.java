package com.renrifen.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.renrifen.videoeditor.widget.ljkplayer.VideoPreviewView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Join videos. Picked clips are merged in list order at the first clip's shown size; a clip can be trimmed first. */
@RunWith(RobolectricTestRunner.class)
public class VideoCompositeTest {

    /**
     * The command is split on single spaces, so no argument or temp path may contain one. Any
     * nonzero exit fails the test.
     */
    private static void run(String cmd) throws Exception {
        assertEquals(0, new ProcessBuilder(cmd.split(" ")).inheritIO().start().waitFor());
    }

    /** A test video of testsrc, with a tone or mute, turned for display by rotate degrees (the tag holds only on a copy). */
    private static String video(File dir, String name, String size, int seconds, boolean sound, int rotate) throws Exception {
        File f = new File(dir, name);
        // testsrc at 25 fps for the given seconds. With sound, a sine input of the same length
        // adds an audio stream.
        run("ffmpeg -v error -y -f lavfi -i testsrc=size=" + size + ":rate=25:duration=" + seconds
                + (sound ? " -f lavfi -i sine=duration=" + seconds : "") + " -pix_fmt yuv420p " + f);
        if (rotate == 0) return f.getPath();
        // The stream copy keeps the frames and adds only the rotate tag, written to "r" + name
        // beside the source.
        run("ffmpeg -v error -y -i " + f + " -c copy -metadata:s:v:0 rotate=" + rotate + " " + dir + "/r" + name);
        return dir + "/r" + name;
    }

    private static String probe(String path, String... query) throws Exception {
        // csv=p=0 prints bare values, one stream per line with commas between fields, e.g.
        // "320,240" for width,height.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error", "-of", "csv=p=0", path));
        cmd.addAll(Arrays.asList(query));
        Process p = new ProcessBuilder(cmd).start();
        // The exit status is not checked here: a failing ffprobe gives an empty string, which the
        // caller's assertion then rejects.
        return new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
    }

    /** The mean brightness of two rows of the frame from y down at a time: letterbox bands are black. */
    private static int row(String path, double seconds, int y) throws Exception {
        // crop=iw:2:0:y keeps a full-width strip two rows high at y. gray gives one byte a pixel,
        // so a 320-wide frame yields 640 bytes.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", String.valueOf(seconds), "-i", path, "-frames:v", "1",
                "-vf", "crop=iw:2:0:" + y, "-f", "rawvideo", "-pix_fmt", "gray", "-").start();
        byte[] row = p.getInputStream().readAllBytes();
        int sum = 0;
        // & 0xff reads each byte as 0..255 instead of a signed value.
        for (byte b : row) sum += b & 0xff;
        // If ffmpeg writes nothing, e.g. y below the frame, row.length is 0 and the division
        // throws.
        return sum / row.length;
    }

    /** Runs the main looper while ffmpeg or the player works, until done. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds of 50 ms, about 30 s. A timeout returns quietly, and the caller's
        // next check fails instead.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            // The real sleep lets worker threads progress, and the looper idle then delivers what
            // they posted.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static VideoCompositeActivityVid pick(String... paths) throws Exception {
        VideoCompositeActivityVid screen = Robolectric.buildActivity(VideoCompositeActivityVid.class).setup().get();
        screen.findViewById(R.id.btnAdd).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // The picker's own intent is passed back, so the result matches the request the screen
        // made.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, AppSession.picked(paths));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Opens the trim screen of the clip at position and hands it the player's picture. */
    private static VideoCompositeClipActivityVid trim(VideoCompositeActivityVid screen, int position) throws Exception {
        RecyclerView grid = screen.findViewById(R.id.mEmptyRecyclerView);
        // Needs the grid laid out; otherwise there is no view holder and this throws.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        VideoCompositeClipActivityVid clip = Robolectric.buildActivity(VideoCompositeClipActivityVid.class,
                shadowOf(screen).peekNextStartedActivity()).setup().get();
        AppSession.surfaces(clip.getWindow().getDecorView());
        VideoPreviewView preview = clip.findViewById(R.id.preview);
        // Continues once the preview plays, or after about 30 s without failing.
        idleUntil(preview::isPlaying);
        return clip;
    }

    /** Taps 确定 on the trim screen and hands its result back to the join screen. */
    private static void confirm(VideoCompositeActivityVid screen, VideoCompositeClipActivityVid clip) throws Exception {
        clip.getRightView(0).performClick();
        idleUntil(clip::isFinishing);
        // The trim screen's code and intent are passed back by hand, because the two activities
        // are built separately and no result flows between them.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
    }

    private static String joined(VideoCompositeActivityVid screen) throws Exception {
        screen.findViewById(R.id.btnComposite).performClick();
        // peek leaves the intent in place for the getNextStartedActivity below.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent success = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoEditSuccessActivityVid.class.getName(), success.getComponent().getClassName());
        // "key1" carries the joined file's path.
        return success.getStringExtra("key1");
    }

    @Test
    public void joinsTheClipsInOrderWithTheFirstTrimmed() throws Exception {
        File dir = Files.createTempDirectory("join").toFile();
        VideoCompositeActivityVid screen = pick(video(dir, "a.mp4", "320x240", 2, true, 0), video(dir, "b.mp4", "640x360", 3, true, 0));
        VideoCompositeClipActivityVid clip = trim(screen, 0);
        // the right handle dragged to the middle: the first second stays
        View range = clip.findViewById(R.id.video_frames_view);
        long t = SystemClock.uptimeMillis();
        // The handle is 6 dp wide. Touching at width minus handle grabs the right handle, and
        // moving it to half the width ends the 2 s clip at 1 s.
        float handle = 6 * clip.getResources().getDisplayMetrics().density;
        range.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, range.getWidth() - handle, 10, 0));
        range.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, range.getWidth() / 2f - handle, 10, 0));
        range.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, range.getWidth() / 2f - handle, 10, 0));
        confirm(screen, clip);

        String out = joined(screen);
        assertEquals("320,240", probe(out, "-select_streams", "v", "-show_entries", "stream=width,height"));
        // 1 s kept from the first clip plus the 3 s second clip gives 4 s.
        assertEquals(4.0, Double.parseDouble(probe(out, "-show_entries", "format=duration")), 0.1);
        assertEquals("video\naudio", probe(out, "-show_entries", "stream=codec_type"));
        // first the trimmed 4:3 clip filling the frame, then the 16:9 one fitted with black bands
        assertTrue(row(out, 0.5, 0) > 40);
        // At 2.5 s the 640x360 clip scales by 0.5 to 320x180 in the 320x240 frame, leaving 30
        // black rows top and bottom. At 0.5 s row 0 is picture.
        assertTrue(row(out, 2.5, 0) < 20);
    }

    @Test
    public void anUprightFirstClipSetsTheSizeAClipTurnedInTrimFitsItAndAMuteClipDropsTheSound() throws Exception {
        File dir = Files.createTempDirectory("join").toFile();
        // ffmpeg's rotate=90 turns counterclockwise: Android's rotation 270, shown upright
        VideoCompositeActivityVid screen = pick(video(dir, "up.mp4", "320x240", 1, true, 90), video(dir, "mute.mp4", "320x240", 2, false, 0));
        // the landscape clip turned a quarter in its trim screen, nothing else changed
        VideoCompositeClipActivityVid clip = trim(screen, 1);
        // One tap turns the clip a quarter.
        clip.findViewById(R.id.rotate_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm(screen, clip);
        String out = joined(screen);
        // The output has a single stream, so width,height needs no stream selection.
        assertEquals("240,320", probe(out, "-show_entries", "stream=width,height"));
        // 1 s plus 2 s gives 3 s.
        assertEquals(3.0, Double.parseDouble(probe(out, "-show_entries", "format=duration")), 0.1);
        // One mute clip drops the audio altogether, including the first clip's tone.
        assertEquals("video", probe(out, "-show_entries", "stream=codec_type"));
        // Unturned, 320x240 would scale by 0.75 to 240x180 with 70-row bands, so row 40 would be
        // black.
        assertTrue(row(out, 2.0, 40) > 40); // upright now, it fills the frame: no black band
    }
}
