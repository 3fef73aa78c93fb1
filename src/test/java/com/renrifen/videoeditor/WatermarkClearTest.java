package com.renrifen.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.belralix.hd.editor.db.VideoEditDBManage;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Home tile -> picker -> mark the watermark -> cleared video on the success screen, kept in my works. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WatermarkClearTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Before
    public void device() {
        Device.setUp();
        // the user allowed storage before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Lets ffmpeg, the copy and the main looper run until done (30 s at most). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 600 rounds of 50 ms make the 30 s. On timeout this returns quietly, and the caller's
        // asserts fail instead.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            // The real sleep gives the worker threads time; idleFor runs the main looper's tasks,
            // which do not run by themselves under Robolectric.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static Intent nextStarted(Activity activity) throws InterruptedException {
        // One-element array, because the lambda can only assign through an effectively final
        // local. getNextStartedActivity removes the intent it returns, so the first hit is kept.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** From the home tile to the watermark screen with the video picked, its box placed. */
    private WatermarkClearActivityVid open(File video) throws Exception {
        MainActivityVid home = Robolectric.buildActivity(MainActivityVid.class).setup().get();
        home.findViewById(R.id.menuQuShiYing).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        // The picker's result comes back as if the user chose this file.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The next screen is waited for, not read at once, because it may start only after work
        // off the main thread.
        Intent next = nextStarted(home);
        assertEquals(WatermarkClearActivityVid.class.getName(), next.getComponent().getClassName());
        WatermarkClearActivityVid screen = Robolectric.buildActivity(WatermarkClearActivityVid.class, next).setup().get();
        // Half a second of looper time lets the screen load the video and place its box before the
        // box is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return screen;
    }

    private static void drag(View v, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up share one downTime, so they form a single drag that moves one corner.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x2, y2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    @Test
    public void theMarkedAreaIsClearedAndTheWorkIsSaved() throws Exception {
        // The white box covers x 40..160 and y 30..80 of the 640 x 360 picture; the mark dragged
        // below, 30,20 to 180,110, encloses it with a margin.
        File video = Videos.make(dir.getRoot(), "logo.mp4", 640, 360, 2, new int[]{40, 30, 120, 50}, true);
        WatermarkClearActivityVid screen = open(video);

        // the box's corners dragged over the logo: 30,20 to 180,110 of the video
        View crop = screen.findViewById(R.id.crop_video_view);
        // The drags map video pixels by this factor alone. That holds only when the crop view
        // shows the video's full width starting at its left edge.
        float scale = crop.getWidth() / 640f;
        android.graphics.Rect box = screen.getBinding().cropVideoView.getCropRect();
        drag(crop, box.left, box.top, 30 * scale, 20 * scale);
        drag(crop, box.right, box.bottom, 180 * scale, 110 * scale);
        screen.findViewById(R.id.btnClear).performClick();

        Intent done = nextStarted(screen);
        assertEquals(VideoEditSuccessActivityVid.class.getName(), done.getComponent().getClassName());
        // key1 carries the cleared video's path.
        File out = new File(done.getStringExtra("key1"));
        PLMediaFile before = new PLMediaFile(video.getPath()), after = new PLMediaFile(out.getPath());
        assertEquals(before.getVideoWidth(), after.getVideoWidth());
        assertEquals(before.getVideoHeight(), after.getVideoHeight());
        assertEquals(before.getDurationMs(), after.getDurationMs(), 50);
        byte[] was = Videos.frame(video), is = Videos.frame(out);
        // This sample lies inside the box: white before, darker after clearing.
        assertTrue(Videos.mean(was, 640, 45, 35, 110, 40) > 200);
        assertTrue(Videos.mean(is, 640, 45, 35, 110, 40) < 150);
        // This area is outside the mark and should differ only by re-encoding, within 3 gray
        // levels.
        assertEquals(Videos.mean(was, 640, 300, 150, 300, 200), Videos.mean(is, 640, 300, 150, 300, 200), 3);

        // the success screen keeps the work and shares it
        VideoEditSuccessActivityVid success = Robolectric.buildActivity(VideoEditSuccessActivityVid.class, done).setup().get();
        assertEquals(out.getPath(), VideoEditDBManage.getDBManage().getVideoList(0).get(0).getPath());
        success.findViewById(R.id.btnShare).performClick();
        // Sharing goes through a chooser, whose EXTRA_INTENT holds the send intent with the file.
        Intent send = shadowOf(success).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(out.getName()));
    }

    @Test
    public void aFailedRunLeavesTheUserOnTheScreen() throws Exception {
        // A short silent video is enough here, since the run must fail before any encoding.
        File video = Videos.make(dir.getRoot(), "gone.mp4", 320, 180, 1, new int[]{10, 10, 40, 20}, false);
        WatermarkClearActivityVid screen = open(video);
        // the copy the screen works on is gone
        new File(screen.getIntent().getStringExtra("key1")).delete();
        screen.findViewById(R.id.btnClear).performClick();

        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("清除失败!", ShadowToast.getTextOfLatestToast());
        // On failure nothing is started and no work is saved.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(VideoEditDBManage.getDBManage().getVideoList(0).isEmpty());
    }
}
