package com.renrifen.videoeditor;

import static com.renrifen.videoeditor.Videos.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.belralix.hd.editor.TCVideoEditerActivity;
import com.belralix.hd.editor.VideoEffectActivityVid;
import com.belralix.videoclipeditviewtest.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The editor's 滤镜 kit: the chosen filter covers the whole generated video; back on a later visit keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StaticFilterTest {

    @Test
    public void chosenFilterCoversTheVideoAndBackKeepsIt() throws Exception {
        File video = new File(Files.createTempDirectory("filter").toFile(), "red.mp4");
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=red:size=640x360:rate=25:duration=3",
                "-pix_fmt", "yuv420p", video.getPath());
        TCVideoEditerActivity editor = openEditor(video);

        VideoEffectActivityVid kit = openKit(editor);
        tap(kit, "怀旧");
        tap(kit.findViewById(R.id.page_title_right_text));
        close(editor, kit);
        // a second visit shows the kept choice; another one chosen then back leaves it
        kit = openKit(editor);
        View kept = row(kit, "怀旧");
        assertEquals(View.VISIBLE, kept.findViewById(R.id.filter_image_tint).getVisibility());
        tap(kit, "蓝调");
        tap(kit.findViewById(R.id.page_title_left_group));
        close(editor, kit);

        tap(editor.findViewById(R.id.page_title_right_text));
        String out = Device.waitForStart(editor).getStringExtra("key1");
        // sepia all along: red (254, 0, 0) turns brown (about 99, 89, 69)
        for (String at : new String[]{"0", "2.5"}) {
            String[] rgb = run("sh", "-c", "ffmpeg -v error -ss " + at + " -i " + out
                    + " -vf scale=1:1 -frames:v 1 -f rawvideo -pix_fmt rgb24 - | od -An -tu1").trim().split("\\s+");
            assertTrue(String.join(",", rgb), Integer.parseInt(rgb[0]) < 130 && Integer.parseInt(rgb[1]) > 60);
        }
    }

    /** Home tile 视频裁剪, the video picked, then the editor (started by intent: no live screen starts it). */
    private static TCVideoEditerActivity openEditor(File video) throws Exception {
        Device.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivityVid home = Robolectric.buildActivity(MainActivityVid.class).setup().get();
        home.findViewById(com.renrifen.videoeditor.R.id.menuJianJi).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Device.waitForStart(home);
        return Device.open(TCVideoEditerActivity.class, new Intent());
    }

    private static VideoEffectActivityVid openKit(TCVideoEditerActivity editor) throws Exception {
        tap(editor.findViewById(R.id.tv_filter));
        return Device.open(VideoEffectActivityVid.class, Device.waitForStart(editor));
    }

    /** The kit screen ends and the editor gets its result, as the system hands it on. */
    private static void close(TCVideoEditerActivity editor, VideoEffectActivityVid kit) throws Exception {
        assertTrue(kit.isFinishing());
        Intent started = new Intent(editor, VideoEffectActivityVid.class);
        shadowOf(editor).receiveResult(started, shadowOf(kit).getResultCode(), shadowOf(kit).getResultIntent());
        Device.idle(200);
    }

    private static View row(Activity kit, String name) {
        ViewGroup list = kit.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.filter_tv_name);
            if (name.contentEquals(text.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no filter " + name);
    }

    private static void tap(Activity kit, String name) throws Exception {
        tap(row(kit, name));
    }

    private static void tap(View v) throws Exception {
        assertTrue(v.performClick());
        Device.idle(100);
    }
}
