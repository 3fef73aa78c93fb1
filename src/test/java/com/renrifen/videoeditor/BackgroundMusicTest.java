package com.renrifen.videoeditor;

import static com.renrifen.videoeditor.Videos.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.belralix.hd.editor.VideoEffectActivityVid;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.hd.editor.model.MusicFileBean;
import com.belralix.hd.editor.widget.slider.RangeSlider;
import com.renrifen.videoeditor.dialogs.VidMusicClipDialog;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Background music: the chosen range of a local song is mixed into a picked video, which keeps
 * its own sound and length; a later track near a soundless video's end is placed and mixed in too.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundMusicTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void chosenRangeOfLocalMusicIsMixedIntoTheVideo() throws Exception {
        // Set up first: the song's folder below lies in the external storage that setUp mounts.
        Device.setUp();
        File dir = tmp.getRoot();
        // the video sounds at 220 Hz; the song is 5 s of silence, then 5 s at 3000 Hz
        File video = ffmpeg(dir, "video.mp4", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=6",
                "-f", "lavfi", "-i", "sine=frequency=220:duration=6", "-pix_fmt", "yuv420p", "-shortest");
        File song = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "song.mp3");
        song.getParentFile().mkdirs();
        ffmpeg(song.getParentFile(), song.getName(), "-f", "lavfi", "-i", "anullsrc=r=44100:cl=mono:d=5",
                "-f", "lavfi", "-i", "sine=frequency=3000:duration=5", "-filter_complex", "[0][1]concat=n=2:v=0:a=1");
        // The music list reads the store, so the song must be scanned in; its title is "song", the
        // name before ".mp3", which the row shows.
        DeviceMediaStore.install().scan("audio", song);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_AUDIO);

        MainActivityVid home = Robolectric.buildActivity(MainActivityVid.class).setup().get();
        // The tile opens a picker; its result is handed back by hand, since no other activity
        // really runs.
        home.findViewById(R.id.menuGaiShengJiShu).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The effect screen starts only after work on the picked video, so it is waited for.
        Intent effect = await(() -> shadowOf(home).getNextStartedActivity());
        VideoEffectActivityVid editor = Robolectric.buildActivity(VideoEffectActivityVid.class, effect).setup().get();

        click(editor.findViewById(com.belralix.videoclipeditviewtest.R.id.add_paster_image));
        Intent select = shadowOf(editor).getNextStartedActivity();
        MusicSelectActivityVid music = Robolectric.buildActivity(MusicSelectActivityVid.class, select).setup().get();
        // the song's row plays it, its name chooses it
        View name = await(() -> withText(music.getWindow().getDecorView(), "song"));
        ((ViewGroup) music.findViewById(R.id.aliyun_music_list)).getChildAt(0).performClick();
        click(name);
        VidMusicClipDialog clip = (VidMusicClipDialog) ShadowDialog.getLatestDialog();
        // the left thumb to the middle: the song's second half
        RangeSlider slider = clip.findViewById(R.id.bgm_range_slider);
        // x 0 grabs the left thumb; half the width moves the start to 5 s of the 10 s song, where
        // its tone begins.
        drag(slider, 0, slider.getWidth() / 2f);
        click(clip.findViewById(R.id.btnVideoGet));
        // Choosing finishes the music screen; its result then goes to the editor by hand.
        await(() -> music.isFinishing() ? music : null);
        shadowOf(editor).receiveResult(select, shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());

        click(editor.findViewById(com.belralix.videoclipeditviewtest.R.id.page_title_right_text));
        Intent success = await(() -> shadowOf(editor).getNextStartedActivity());
        assertEquals(VideoEditSuccessActivityVid.class.getName(), success.getComponent().getClassName());
        // The success screen carries the output file's path in "key1".
        String out = success.getStringExtra("key1");

        // One video stream and one audio stream: the song is mixed into the video's own track, not
        // added beside it.
        assertEquals("video\naudio", run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", out));
        // The output keeps the video's 6 s.
        assertEquals(6.0, Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", out)), 0.1);
        // the video's own sound all along
        assertTrue(level(out, 0, 6, "lowpass=f=500,lowpass=f=500") > -30);
        // the song's tone from 0.5 s for its 5 s clip; nothing of it before
        assertTrue(level(out, 0, 0.4, "highpass=f=1500,highpass=f=1500,highpass=f=1500") < -60);
        // Three highpasses keep the 220 Hz sound out of these readings, so only the song's 3000 Hz
        // tone counts.
        assertTrue(level(out, 1, 4.5, "highpass=f=1500,highpass=f=1500,highpass=f=1500") > -40);
        // The clip ends at 0.5 + 5 = 5.5 s, so from 5.7 s nothing of the song is left.
        assertTrue(level(out, 5.7, 6, "highpass=f=1500,highpass=f=1500,highpass=f=1500") < -60);
    }

    @Test
    public void secondTrackNearTheEndOfASoundlessVideoIsMixedIn() throws Exception {
        File dir = tmp.getRoot();
        String video = ffmpeg(dir, "video.mp4", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=6",
                "-pix_fmt", "yuv420p").getPath();
        Device.setUp();
        // The shared editor state is reset and filled as the picking screens would leave it, so
        // the screen opens on the music panel.
        VideoEditorManage.getInstance().reset();
        VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(video);
        VideoEditorManage.getInstance().setEditMusic(true);
        VideoEditerSDK.getInstance().setVideoSourse(video);
        VideoEffectActivityVid editor = Robolectric.buildActivity(VideoEffectActivityVid.class,
                new Intent().putExtra("fragment_type", 1)).setup().get();
        Fragment panel = editor.getSupportFragmentManager().findFragmentByTag("bgm_setting_fragment");
        // a 4.5 s track at 1000 Hz from 0.5 s; then a 2 s one at 3000 Hz, which the panel places before the video's end
        for (String[] track : new String[][]{{"1000", "4.5"}, {"3000", "2"}}) {
            MusicFileBean chosen = new MusicFileBean();
            chosen.path = ffmpeg(dir, track[0] + ".mp3", "-f", "lavfi", "-i",
                    "sine=frequency=" + track[0] + ":duration=" + track[1]).getPath();
            // Each track is fed as the music screen's result would be: request 1, RESULT_OK, the
            // track in "key1".
            panel.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("key1", chosen));
        }
        click(editor.findViewById(com.belralix.videoclipeditviewtest.R.id.page_title_right_text));
        String out = await(() -> shadowOf(editor).getNextStartedActivity()).getStringExtra("key1");

        assertEquals(6.0, Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", out)), 0.1);
        // The first track spans 0.5 to 5 s; 0.6 to 4.4 s lies inside it, and the lowpass keeps the
        // 3000 Hz track out.
        assertTrue(level(out, 0.6, 4.4, "lowpass=f=1500,lowpass=f=1500,lowpass=f=1500") > -40);
        // For the 2 s track to cover 1.6 to 3.4 s it must start between 1.4 and 1.6 s; the
        // highpass keeps the 1000 Hz track out.
        assertTrue(level(out, 1.6, 3.4, "highpass=f=2000,highpass=f=2000,highpass=f=2000") > -40);
        // No filter: both tracks have ended by 5 s and the video has no sound, so the whole mix
        // must be silent.
        assertTrue(level(out, 5.1, 6, "anull") < -60);
    }

    /** Mean volume (dB) of the file's sound between from and to seconds, through the filter. */
    private static double level(String file, double from, double to, String filter) throws Exception {
        Matcher m = Pattern.compile("mean_volume: (\\S+) dB").matcher(run("ffmpeg", "-ss", "" + from, "-to", "" + to,
                "-i", file, "-af", filter + ",volumedetect", "-vn", "-f", "null", "-"));
        // The test fails if ffmpeg printed no mean_volume line.
        assertTrue(m.find());
        return Double.parseDouble(m.group(1));
    }

    /** Makes a test file with ffmpeg from its arguments. */
    private static File ffmpeg(File dir, String name, String... args) throws Exception {
        File out = new File(dir, name);
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(List.of(args));
        cmd.add(out.getPath());
        run(cmd.toArray(new String[0]));
        return out;
    }

    /** Lets background work and the main looper run until the value is there. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // 600 rounds of 50 ms on the looper plus 50 ms of real sleep: about 30 s of real time
        // before it fails.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private static void click(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View v, String text) {
        // Depth first, in child order: the first view whose whole text equals the string; null
        // when none does.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void drag(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        // All three events share one down time, as the events of one gesture do; y is the view's
        // middle.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }
}
