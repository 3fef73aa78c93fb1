package com.renrifen.videoeditor;

import static com.renrifen.videoeditor.Videos.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belralix.hd.editor.TCVideoEditerActivity;
import com.belralix.hd.editor.VideoEffectActivityVid;
import com.belralix.hd.editor.dialogs.TextEditDialog;
import com.belralix.hd.editor.media.PlayerManagerKit;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.belralix.hd.editor.widget.floatlayer.BubbleFloatLayerViewGroup;
import com.belralix.videoclipeditviewtest.R;
import com.google.android.material.tabs.TabLayout;
import com.warkiz.widget.IndicatorSeekBar;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The editor's 动效, 滤镜 and 贴纸 kits on a 640x360 video: what a kit keeps with 确定 is in the video that the
 * editor's 完成 makes, where and when it was put; what a later visit puts and leaves by back is not. The 文字 kit's
 * panel opens again on a text with that text's own style.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class EffectKitsTest {
    /**
     * The test video's size; pixel places below are in it.
     */
    private static final int W = 640, H = 360;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private TCVideoEditerActivity editor;
    private ActivityController<VideoEffectActivityVid> kit;

    @Test
    public void heldMotionEffectShowsOnlyOverItsRange() throws Exception {
        openEditor("red");
        // 摇滚光影 (the picture inverted) held from 3 s and undone, then held from 1 s for 1 s and kept
        openKit(R.id.tv_motion);
        // Held from 3 s for 0.5 s, then undone: this span must leave no mark.
        holdRockLight(3000, 500);
        kit.get().findViewById(R.id.iv_undo).performClick();
        holdRockLight(1000, 1000);
        close(R.id.page_title_right_text);
        // a second visit shows the kept mark; what it puts is dropped by back
        openKit(R.id.tv_motion);
        // One mark, for the kept 1 s range; the undone one is gone.
        assertEquals(1, ((ViewGroup) kit.get().findViewById(R.id.container)).getChildCount());
        // Held from 0.2 s but left by back, so 0.4 s must stay red.
        holdRockLight(200, 500);
        close(R.id.page_title_left_group);

        String out = generate();
        // red stays red outside 1 s to 2 s, and turns cyan inside
        for (double second : new double[]{0.4, 1.5, 2.5, 3.3}) {
            int[] rgb = colour(out, second, W / 2, H / 2);
            // Inverted red is cyan: red low, green high.
            assertEquals(second + " s", second == 1.5, rgb[0] < 60 && rgb[1] > 200);
        }
    }

    @Test
    public void chosenFilterCoversTheVideoAndBackKeepsIt() throws Exception {
        openEditor("red");
        openKit(R.id.tv_filter);
        filter("怀旧").performClick();
        close(R.id.page_title_right_text);
        // a second visit shows the kept choice; another one chosen then back leaves it
        openKit(R.id.tv_filter);
        // The kept choice shows its tint on its row.
        assertEquals(View.VISIBLE, filter("怀旧").findViewById(R.id.filter_image_tint).getVisibility());
        filter("蓝调").performClick();
        close(R.id.page_title_left_group);

        String out = generate();
        // sepia all along: red (254, 0, 0) turns brown (about 99, 89, 69)
        for (double second : new double[]{0, 2.5}) {
            int[] rgb = colour(out, second, W / 2, H / 2);
            // Plain red would read about 254, so red under 130 means the filter covered this
            // frame.
            assertTrue(second + " s", rgb[0] < 130 && rgb[1] > 60 && rgb[2] > 40);
        }
    }

    @Test
    public void pasterIsDrawnWhereItWasDraggedInsideItsRange() throws Exception {
        openEditor("blue");
        openKit(R.id.tv_paster);
        // the finger takes the time line to 1 s of the 4 s
        View timeline = kit.get().findViewById(R.id.video_progress_view);
        ViewGroup thumbnails = kit.get().findViewById(R.id.ll_container);
        long t = SystemClock.uptimeMillis();
        // Down and up bracket the scroll so the time line takes it as a finger's move.
        timeline.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A quarter of the thumbnails' inner width is 1 s of the 4 s.
        timeline.scrollTo((thumbnails.getWidth() - thumbnails.getPaddingLeft() - thumbnails.getPaddingRight()) / 4, 0);
        timeline.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // the first bundled paster, a purple square, from there for 2 s, dragged from the picture's middle to (160, 90)
        RecyclerView list = kit.get().findViewById(R.id.paster_rv_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        View picture = VideoEditerSDK.getInstance().getEditer(), layers = kit.get().findViewById(R.id.paster_container);
        int[] at = new int[2], origin = new int[2];
        picture.getLocationInWindow(at);
        layers.getLocationInWindow(origin);
        // The picture's offset inside the paster layer and its scale: a view 960 px wide gives 1.5
        // for the 640 px video.
        float left = at[0] - origin[0], top = at[1] - origin[1], scale = picture.getWidth() / (float) W;
        // The picture must fill the view at 16:9 with no bars, or the mapping below misses.
        assertEquals(H * scale, picture.getHeight(), 1);
        float fromX = left + W / 2f * scale, fromY = top + H / 2f * scale, toX = left + 160 * scale, toY = top + 90 * scale;
        layers.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        layers.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_MOVE, toX, toY, 0));
        layers.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, toX, toY, 0));
        close(R.id.page_title_right_text);

        String out = generate();
        // from 1 s to 3 s at the place it was dragged to (#B726FF on blue), never where it was put
        for (double second : new double[]{0.5, 2, 3.5}) {
            // Only at 2 s, within 1 to 3 s, is the purple (red 0xB7 = 183, above 120) at 160,90.
            assertEquals(second + " s", second == 2, colour(out, second, 160, 90)[0] > 120);
            // Blue has red near 0, so under 60 in the middle means the paster is not there.
            assertTrue(second + " s", colour(out, second, W / 2, H / 2)[0] < 60);
        }
    }

    @Test
    public void textShadowTransparencyIsKeptWhenTheTextIsEditedAgain() throws Exception {
        openEditor("red");
        openKit(R.id.tv_text);
        // the list's 添加: a text whose shadow has a colour, its transparency slider tapped at 70%
        RecyclerView list = kit.get().findViewById(R.id.bubble_rv_list);
        // Position 0 is the list's 添加.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TextEditDialog panel = (TextEditDialog) ShadowDialog.getLatestDialog();
        ((TextView) panel.findViewById(R.id.et_text)).setText("你好");
        IndicatorSeekBar transparency = shadowTransparency(panel);
        RecyclerView colours = panel.findViewById(R.id.recycleView_shadow_color);
        // Position 1 gives the shadow a colour.
        colours.findViewHolderForAdapterPosition(1).itemView.performClick();
        long t = SystemClock.uptimeMillis();
        float y = transparency.getHeight() / 2f, x = transparency.getWidth() * 0.7f;
        transparency.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        transparency.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        int left = transparency.getProgress();
        // A tap at 70% of the width must land within 5 of 70.
        assertEquals(70, left, 5);
        panel.findViewById(R.id.tv_done).performClick();
        Device.idle(300);
        // the text's edit mark opens the panel again, the transparency where it was left
        ViewGroup layer = ((BubbleFloatLayerViewGroup) kit.get().findViewById(R.id.bubble_text_container)).getOperationView(0);
        View mark = layer.getChildAt(2); // the mark on the text's top right corner
        float mx = (mark.getLeft() + mark.getRight()) / 2f, my = (mark.getTop() + mark.getBottom()) / 2f;
        t = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, mx, my, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, mx, my, 0));
        TextEditDialog again = (TextEditDialog) ShadowDialog.getLatestDialog();
        // A new dialog, so its value comes from the stored text, not from the old panel.
        assertNotSame(panel, again);
        // (kept as an alpha of 255 steps, so it may read one less)
        assertEquals(left, shadowTransparency(again).getProgress(), 1);
    }

    /** The editor on a plain video of the colour, as the 视频裁剪 tile leaves it (the editor is started by intent). */
    private void openEditor(String colour) throws Exception {
        Device.setUp();
        File video = new File(tmp.getRoot(), colour + ".mp4");
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=" + colour + ":size=" + W + "x" + H
                + ":rate=25:duration=4", "-pix_fmt", "yuv420p", video.getPath());
        VideoEditorManage.getInstance().reset();
        VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(video.getPath());
        VideoEditorManage.getInstance().getProcessParams().setSourceVideoPath(video.getPath());
        // The editor reads its paths from the shared manager; the intent carries nothing.
        editor = Device.open(TCVideoEditerActivity.class, new Intent());
    }

    /** The editor's button of a kit, and the kit's screen as the system opens it. */
    private void openKit(int button) throws Exception {
        editor.findViewById(button).performClick();
        // The kit's start intent is played into a built activity, as the system would start it.
        kit = Robolectric.buildActivity(VideoEffectActivityVid.class, shadowOf(editor).getNextStartedActivity()).setup();
        AppSession.surfaces(kit.get().getWindow().getDecorView());
        Device.idle(500);
    }

    /** Leaves the kit by a title button and hands its result to the editor, as the system does. */
    private void close(int button) throws Exception {
        kit.get().findViewById(button).performClick();
        assertTrue(kit.get().isFinishing());
        kit.pause().stop().destroy();
        shadowOf(editor).receiveResult(kit.getIntent(), shadowOf(kit.get()).getResultCode(), shadowOf(kit.get()).getResultIntent());
        Device.idle(300);
    }

    /** The editor's 完成: the video that the success screen is opened with. */
    private String generate() throws Exception {
        editor.findViewById(R.id.page_title_right_text).performClick();
        Intent success = Device.waitForStart(editor);
        assertEquals(VideoEditSuccessActivityVid.class.getName(), success.getComponent().getClassName());
        return success.getStringExtra("key1");
    }

    /** A finger on 摇滚光影 for ms of playback from fromMs. */
    private void holdRockLight(long fromMs, long ms) throws Exception {
        // Seek first, and let it land before the press.
        PlayerManagerKit.getInstance().previewAtTime(fromMs);
        Device.idle(100);
        View button = kit.get().findViewById(R.id.btn_rock_light);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The hold runs in real and looper time alike; the up event is stamped when the finger
        // lifts.
        Device.idle(ms);
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** The 滤镜 kit's row of that name. */
    private View filter(String name) {
        ViewGroup list = kit.get().findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.filter_tv_name);
            // Only rows laid out are searched; a name off screen fails.
            if (name.contentEquals(text.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no filter " + name);
    }

    /** The text panel's 阴影 page and its transparency slider. */
    private static IndicatorSeekBar shadowTransparency(TextEditDialog panel) throws Exception {
        ((TabLayout) panel.findViewById(R.id.tablayout_subtitle_color)).getTabAt(2).select();
        // Time for the 阴影 page to show before its slider is read.
        Device.idle(300);
        return panel.findViewById(R.id.seekbar_shadow_transparent);
    }

    /** The r, g, b of the pixel at x, y of the frame at the second. */
    private static int[] colour(String video, double second, int x, int y) throws Exception {
        // -ss before -i seeks in the input; of the 2x2 crop at x,y, the first pixel is the one
        // read.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "" + second, "-i", video, "-frames:v", "1",
                "-vf", "crop=2:2:" + x + ":" + y, "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = p.getInputStream().readAllBytes();
        // ffmpeg must end with 0, or the bytes read are no frame.
        assertEquals(0, p.waitFor());
        // & 0xff turns Java's signed bytes into 0 to 255.
        return new int[]{rgb[0] & 0xff, rgb[1] & 0xff, rgb[2] & 0xff};
    }
}
