package com.renrifen.videoeditor;

import static com.renrifen.videoeditor.Videos.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.belralix.hd.editor.TCVideoEditerActivity;
import com.belralix.hd.editor.VideoEffectActivityVid;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.belralix.videoclipeditviewtest.R;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Issue 16, 贴纸: a bundled paster put on a 640x360 video is drawn where it was dragged, over its range only. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PasterTest {
    private static final int W = 640, H = 360;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aPasterIsDrawnWhereItWasDraggedInsideItsRange() throws Exception {
        Device.setUp();
        File video = new File(tmp.getRoot(), "blue.mp4");
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=blue:size=" + W + "x" + H + ":rate=25:duration=4",
                "-pix_fmt", "yuv420p", video.getPath());
        VideoEditorManage.getInstance().reset();
        VideoEditorManage.getInstance().getProcessParams().setSourceVideoPath(video.getPath());
        TCVideoEditerActivity editor = Device.open(TCVideoEditerActivity.class, new Intent());
        editor.findViewById(R.id.tv_paster).performClick();
        Intent effectIntent = shadowOf(editor).getNextStartedActivity();
        VideoEffectActivityVid effect = Device.open(VideoEffectActivityVid.class, effectIntent);

        // the finger takes the time line to 1 s of the 4 s
        View timeline = effect.findViewById(R.id.video_progress_view);
        ViewGroup thumbnails = effect.findViewById(R.id.ll_container);
        long t = SystemClock.uptimeMillis();
        timeline.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        timeline.scrollTo((thumbnails.getWidth() - thumbnails.getPaddingLeft() - thumbnails.getPaddingRight()) / 4, 0);
        timeline.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // the first bundled paster, a purple square, from there for 2 s, dragged from the picture's middle to (160, 90)
        RecyclerView list = effect.findViewById(R.id.paster_rv_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        View picture = VideoEditerSDK.getInstance().getEditer(), layers = effect.findViewById(R.id.paster_container);
        int[] at = new int[2], origin = new int[2];
        picture.getLocationInWindow(at);
        layers.getLocationInWindow(origin);
        float left = at[0] - origin[0], top = at[1] - origin[1], scale = picture.getWidth() / (float) W;
        assertEquals(H * scale, picture.getHeight(), 1);
        float fromX = left + W / 2f * scale, fromY = top + H / 2f * scale, toX = left + 160 * scale, toY = top + 90 * scale;
        layers.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        layers.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_MOVE, toX, toY, 0));
        layers.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, toX, toY, 0));
        effect.findViewById(R.id.page_title_right_text).performClick();
        Device.idle(100);
        shadowOf(editor).receiveResult(effectIntent, shadowOf(effect).getResultCode(), shadowOf(effect).getResultIntent());

        editor.findViewById(R.id.page_title_right_text).performClick();
        Intent success = Device.waitForStart(editor);
        assertEquals(VideoEditSuccessActivityVid.class.getName(), success.getComponent().getClassName());
        File out = new File(success.getStringExtra("key1"));
        // from 1 s to 3 s at the place it was dragged to, not where it was put
        for (double second : new double[] {0.5, 2, 3.5}) {
            byte[] frame = frame(out, second);
            assertEquals(second + " s", second == 2, isPurple(frame, 160, 90));
            assertFalse(second + " s", isPurple(frame, 320, 180));
        }
    }

    /** The frame at the time as rgb24 bytes. */
    private static byte[] frame(File video, double second) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", String.valueOf(second), "-i", video.getPath(),
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        assertEquals(W * H * 3, rgb.length);
        return rgb;
    }

    /** The paster's colour, #B726FF, rather than the video's blue. */
    private static boolean isPurple(byte[] rgb, int x, int y) {
        int i = (y * W + x) * 3;
        return Math.abs((rgb[i] & 0xff) - 0xb7) < 50 && Math.abs((rgb[i + 1] & 0xff) - 0x26) < 50;
    }
}
