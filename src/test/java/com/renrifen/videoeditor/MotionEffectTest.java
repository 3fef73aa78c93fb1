package com.renrifen.videoeditor;

import static com.renrifen.videoeditor.Videos.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.belralix.hd.editor.TCVideoEditerActivity;
import com.belralix.hd.editor.VideoEffectActivityVid;
import com.belralix.hd.editor.media.PlayerManagerKit;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.belralix.videoclipeditviewtest.R;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 动效: an effect held over part of the video is in the editor's output there only; undo and back drop theirs. */
@RunWith(RobolectricTestRunner.class)
public class MotionEffectTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void heldEffectShowsOnlyOverItsRange() throws Exception {
        Device.setUp();
        String video = new File(tmp.getRoot(), "red.mp4").getPath();
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=red:size=640x360:rate=25:duration=4",
                "-pix_fmt", "yuv420p", video);
        VideoEditorManage.getInstance().reset();
        VideoEditorManage.getInstance().getProcessParams().setSourceVideoPath(video);
        TCVideoEditerActivity editor = Robolectric.buildActivity(TCVideoEditerActivity.class).setup().get();

        // 摇滚光影 (the picture inverted) held from 3 s and undone, then held from 1 s for 1 s and kept
        ActivityController<VideoEffectActivityVid> kit = openMotion(editor);
        holdRockLight(kit.get(), 3000, 500);
        kit.get().findViewById(R.id.iv_undo).performClick();
        holdRockLight(kit.get(), 1000, 1000);
        close(editor, kit, R.id.page_title_right_text);
        // a second visit shows the kept mark; what it puts is dropped by back
        kit = openMotion(editor);
        assertEquals(1, ((ViewGroup) kit.get().findViewById(R.id.container)).getChildCount());
        holdRockLight(kit.get(), 200, 500);
        close(editor, kit, R.id.page_title_left_group);

        editor.findViewById(R.id.page_title_right_text).performClick();
        Intent success = Device.waitForStart(editor);
        assertEquals(VideoEditSuccessActivityVid.class.getName(), success.getComponent().getClassName());
        String out = success.getStringExtra("key1");
        // red stays red outside 1 s to 2 s, and turns cyan inside
        assertTrue(redness(out, 0.4) > 200);
        assertTrue(redness(out, 1.5) < -200);
        assertTrue(redness(out, 2.5) > 200);
        assertTrue(redness(out, 3.3) > 200);
    }

    private static ActivityController<VideoEffectActivityVid> openMotion(TCVideoEditerActivity editor) throws Exception {
        editor.findViewById(R.id.tv_motion).performClick();
        ActivityController<VideoEffectActivityVid> kit = Robolectric.buildActivity(VideoEffectActivityVid.class,
                shadowOf(editor).getNextStartedActivity()).setup();
        Device.idle(300);
        return kit;
    }

    /** A finger on the effect's button for ms of playback from fromMs. */
    private static void holdRockLight(VideoEffectActivityVid kit, long fromMs, long ms) throws Exception {
        PlayerManagerKit.getInstance().previewAtTime(fromMs);
        Device.idle(100);
        View button = kit.findViewById(R.id.btn_rock_light);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Device.idle(ms);
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Leaves the kit by a title button and hands its result to the editor, as the system does. */
    private static void close(TCVideoEditerActivity editor, ActivityController<VideoEffectActivityVid> kit, int button)
            throws Exception {
        kit.get().findViewById(button).performClick();
        assertTrue(kit.get().isFinishing());
        kit.pause().stop().destroy();
        shadowOf(editor).receiveResult(kit.getIntent(), shadowOf(kit.get()).getResultCode(), shadowOf(kit.get()).getResultIntent());
        Device.idle(300);
    }

    /** Red minus green of the frame at seconds, averaged: red 255, its inverse (cyan) -255. */
    private static int redness(String video, double seconds) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "" + seconds, "-i", video, "-frames:v", "1",
                "-vf", "scale=1:1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = p.getInputStream().readAllBytes();
        p.waitFor();
        return (rgb[0] & 0xff) - (rgb[1] & 0xff);
    }
}
