package com.renrifen.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.belralix.hd.editor.TCVideoEditerActivity;
import com.belralix.hd.editor.VideoEffectActivityVid;
import com.belralix.hd.editor.dialogs.TextEditDialog;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.belralix.hd.editor.widget.bubble.TCBubbleViewInfoManager;
import com.belralix.hd.editor.widget.floatlayer.BubbleFloatLayerViewGroup;
import com.cydadex.ad.csj.CsjRewardVideoActivity;
import com.cydadex.libvid.account.UserManage;
import com.cydadex.libvid.base.MTitleVidBaseActivity;
import com.cydadex.libvid.interfaces.AppResultCallback;
import com.renrifen.videoeditor.adapter.VidOnlineMusicAdapter;
import com.renrifen.videoeditor.viewmodel.SearchOnlineMusicViewModel;
import com.renrifen.videoeditor.viewmodel.callbacks.SearchOnlineMusicViewModelCallBacks;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The screens with no caller in the live program, each opened by intent as another app or the shell would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class IntentScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The effect editor: its buttons open their kits; a batch of subtitles from the list shows in the subtitle kit. */
    @Test
    public void effectEditorOpensKitsAndTakesABatchOfSubtitles() throws Exception {
        String video = video(320, 240, 6);
        VideoEditorManage.getInstance().reset();
        VideoEditorManage.getInstance().getProcessParams().setSourceVideoPath(video);
        TCVideoEditerActivity editor = Robolectric.buildActivity(TCVideoEditerActivity.class).setup().get();
        int[] buttons = {com.belralix.videoclipeditviewtest.R.id.tv_bgm, com.belralix.videoclipeditviewtest.R.id.tv_motion,
                com.belralix.videoclipeditviewtest.R.id.tv_speed, com.belralix.videoclipeditviewtest.R.id.tv_filter,
                com.belralix.videoclipeditviewtest.R.id.tv_paster, com.belralix.videoclipeditviewtest.R.id.tv_subtitle,
                com.belralix.videoclipeditviewtest.R.id.tv_text};
        Intent kit = null;
        for (int i = 0; i < buttons.length; i++) {
            editor.findViewById(buttons[i]).performClick();
            kit = shadowOf(editor).getNextStartedActivity();
            assertEquals(VideoEffectActivityVid.class.getName(), kit.getComponent().getClassName());
            assertEquals(i + 1, kit.getIntExtra("fragment_type", 0));
        }
        kit = new Intent(kit).putExtra("fragment_type", VideoEffectActivityVid.EFFECT_SUBTITLE);
        VideoEffectActivityVid effect = Robolectric.buildActivity(VideoEffectActivityVid.class, kit).setup().get();
        effect.findViewById(com.belralix.videoclipeditviewtest.R.id.layoutListAddSubtitle).performClick();
        Intent listIntent = shadowOf(effect).getNextStartedActivity();
        assertEquals(video, listIntent.getStringExtra("key1"));
        ListAddSubtitleActivityVid list = Device.open(ListAddSubtitleActivityVid.class, listIntent);
        Device.await(() -> list.getBinding().mVerticalSeekBar.getMax() > 0 ? true : null);
        for (String line : new String[] {"第一句", "第二句"}) {
            list.getBinding().fab1.performClick();
            TextEditDialog dialog = (TextEditDialog) ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(com.belralix.videoclipeditviewtest.R.id.et_text)).setText(line);
            dialog.findViewById(com.belralix.videoclipeditviewtest.R.id.tv_done).performClick();
        }
        list.getBinding().fab3.performClick();
        assertTrue(list.isFinishing());
        shadowOf(effect).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle(500);

        BubbleFloatLayerViewGroup shown = effect.findViewById(com.belralix.videoclipeditviewtest.R.id.bubble_container);
        assertEquals(2, shown.getChildCount());
        assertEquals("第一句", shown.getOperationView(0).getSubTitleUnit().line);
        assertEquals("第二句", shown.getOperationView(1).getSubTitleUnit().line);
        // at the list's subtitle height, 80% down the 240 high video
        assertEquals(0.8f, shown.getOperationView(1).getSubTitleUnit().topPercent, 0.02f);
        effect.findViewById(com.belralix.videoclipeditviewtest.R.id.page_title_right_text).performClick();
        assertEquals(2, TCBubbleViewInfoManager.getInstance().size());
    }

    /** The CSJ reward video screen loads, shows and closes its video, and answers that it was watched. */
    @Test
    public void csjRewardVideoAnswersWatchedWhenItsVideoCloses() {
        CsjRewardVideoActivity reward = Robolectric.buildActivity(CsjRewardVideoActivity.class).setup().get();
        idle(100);
        assertTrue(reward.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reward).getResultCode());
    }

    /** The online music search lists the songs the search server finds, and gives a song's play address. */
    @Test
    public void onlineMusicSearchListsFoundSongsAndTheirAddress() throws Exception {
        SearchOnlineMusicViewModel search = new SearchOnlineMusicViewModel(false);
        VidOnlineMusicAdapter adapter = new VidOnlineMusicAdapter();
        search.setRingAdapter(adapter);
        boolean[] done = new boolean[1];
        search.setOnViewModelCallback(new SearchOnlineMusicViewModelCallBacks() {
            @Override
            public void onRefreshComplete() {
                done[0] = true;
            }
        });
        search.setKeyword("情歌");
        Device.await(() -> done[0] ? true : null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            VidOnlineMusicAdapter.MusicViewHolder row = (VidOnlineMusicAdapter.MusicViewHolder)
                    adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.onBindViewHolder(row, i);
            rows.add(row.musicName.getText() + " " + row.musicSinger.getText());
        }
        assertEquals(List.of("情歌 - 林晓", "老情歌 - 未知艺术家"), rows);

        String[] url = new String[1];
        search.getMusicInfo("5E1A0C1B", new AppResultCallback<String>() {
            public void onProgress(int progress) {
            }

            public void onSuccess(String result) {
                url[0] = result;
            }

            public void onError(String error) {
                url[0] = "error";
            }
        });
        assertEquals("http://files.example/music/5E1A0C1B.mp3", Device.await(() -> url[0]));
    }

    /** Voice change: a local song chosen in the music screen, from the start picked on its wave, is mixed into the video. */
    @Test
    public void audioChangeMixesTheChosenSoundIntoTheVideo() throws Exception {
        String video = video(320, 240, 4);
        // the song: 5 s of silence, then 5 s at 3000 Hz
        File song = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "song.mp3");
        song.getParentFile().mkdirs();
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "anullsrc=r=44100:cl=mono:d=5", "-f", "lavfi", "-i",
                "sine=frequency=3000:duration=5", "-filter_complex", "[0][1]concat=n=2:v=0:a=1", song.getPath());
        DeviceMediaStore.install().scan("audio", song);
        AudioChangeActivityVid screen = Device.open(AudioChangeActivityVid.class, new Intent().putExtra("key1", video));
        Device.await(() -> screen.getBinding().mSeekBar.getMax() > 0 ? true : null);
        screen.findViewById(R.id.textLocalAudio).performClick();
        Intent select = shadowOf(screen).getNextStartedActivity();
        MusicSelectActivityVid music = Device.open(MusicSelectActivityVid.class, select);
        ViewGroup list = music.findViewById(R.id.aliyun_music_list);
        Device.await(() -> list.getChildCount() > 0 ? true : null);
        list.getChildAt(0).performClick();
        idle(500);
        // the wave to its end: the song's last 4 s
        View wave = list.getChildAt(0).findViewById(R.id.aliyun_scroll_bar);
        long t = SystemClock.uptimeMillis();
        wave.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wave.getWidth() - 1, 10, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, -wave.getWidth(), 10, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, -wave.getWidth(), 10, 0));
        idle(500);
        list.getChildAt(0).findViewById(R.id.linearSelect).performClick();
        assertTrue(music.isFinishing());
        shadowOf(screen).receiveResult(select, shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        Device.await(() -> ShadowDialog.getLatestDialog().isShowing() ? null : true);

        String out = save(screen, 3);
        assertEquals("video\naudio", run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", out));
        String level = run("ffmpeg", "-i", out, "-af", "highpass=f=2000,volumedetect", "-vn", "-f", "null", "-");
        assertTrue(level, Double.parseDouble(level.replaceAll("(?s).*mean_volume: (\\S+) dB.*", "$1")) > -40);
    }

    /** The size clip screen crops to the chosen ratio; the clip screen cuts the chosen range at full size. */
    @Test
    public void sizeClipCropsAndClipCuts() throws Exception {
        String video = video(320, 240, 6);
        VideoSizeClipActivity size = Device.open(VideoSizeClipActivity.class, new Intent().putExtra("key1", video));
        View crop = size.findViewById(R.id.crop_video_view);
        Device.await(() -> crop.getHeight() > 0 && crop.getHeight() * 4 == crop.getWidth() * 3 ? true : null);
        size.findViewById(R.id.linearCBi1).performClick();
        String square = save(size, 1);
        assertEquals("240x240", run("ffprobe", "-v", "error", "-show_entries", "stream=width,height", "-of", "csv=p=0:s=x", square));

        VideoClipActivity clip = Device.open(VideoClipActivity.class, new Intent().putExtra("key1", video));
        View strip = clip.findViewById(R.id.video_frames_view);
        float handle = 12 * strip.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        float y = strip.getHeight() / 2f;
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, handle / 2, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, strip.getWidth() / 2f, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, strip.getWidth() / 2f, y, 0));
        String cut = save(clip, 1);
        assertEquals("320x240", run("ffprobe", "-v", "error", "-show_entries", "stream=width,height", "-of", "csv=p=0:s=x", cut));
        assertEquals(3.0, Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", cut)), 0.3);
    }

    /** The clip screen's 下一步 hands the video to the effect editor and closes. */
    @Test
    public void editClipOpensTheEffectEditorWithTheVideo() throws Exception {
        String video = video(320, 240, 2);
        VideoEditClipActivityVid clip = Device.open(VideoEditClipActivityVid.class, new Intent().putExtra("key1", video));
        clip.getRightView(0).performClick();
        Intent editor = Device.waitForStart(clip);
        assertEquals(TCVideoEditerActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(clip.isFinishing());
        assertEquals(video, VideoEditorManage.getInstance().getProcessParams().getOriginalVideoPath());
        String keyframed = VideoEditorManage.getInstance().getProcessParams().getSourceVideoPath();
        assertEquals(2.0, Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", keyframed)), 0.3);
    }

    /** The media picker lists the device's videos and opens the task it was opened for with the one picked. */
    @Test
    public void mediaSelectOpensItsTaskWithThePickedVideo() throws Exception {
        File made = new File(video(320, 240, 2));
        File movie = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "v.mp4");
        movie.getParentFile().mkdirs();
        Files.copy(made.toPath(), movie.toPath());
        DeviceMediaStore.install().scan("video", movie);
        int[] types = {MediaSelectActivity.TYPE_menuQuShiYing, MediaSelectActivity.TYPE_menuGaiShengJiShu};
        Class<?>[] tasks = {WatermarkClearActivityVid.class, VideoEffectActivityVid.class};
        for (int i = 0; i < types.length; i++) {
            MediaSelectActivity select = Device.open(MediaSelectActivity.class, new Intent().putExtra(MediaSelectActivity.TYPE, types[i]));
            androidx.recyclerview.widget.RecyclerView grid = select.findViewById(R.id.media_recycleView);
            Device.await(() -> grid.getChildCount() > 0 ? true : null);
            grid.getChildAt(0).performClick();
            select.findViewById(R.id.next_btn).performClick();
            Intent task = shadowOf(select).getNextStartedActivity();
            assertEquals(tasks[i].getName(), task.getComponent().getClassName());
            assertEquals(movie.getCanonicalPath(), new File(VideoEditorManage.getInstance().getProcessParams().getOriginalVideoPath()).getCanonicalPath());
        }
    }

    /** The reward payment screen asks a user to pay, and shows a paid user as paid. */
    @Test
    public void rewardPayShowsPayButtonUntilPaid() {
        RewardPayActivityVid unpaid = Robolectric.buildActivity(RewardPayActivityVid.class).setup().get();
        assertEquals(View.VISIBLE, unpaid.getBinding().btnPay.getVisibility());
        UserManage.getInstance().superVip(1, true);
        RewardPayActivityVid paid = Robolectric.buildActivity(RewardPayActivityVid.class).setup().get();
        assertEquals(View.GONE, paid.getBinding().btnPay.getVisibility());
        assertEquals(View.VISIBLE, paid.getBinding().textPaySuccess.getVisibility());
    }

    private String video(int w, int h, int seconds) throws Exception {
        Device.setUp();
        return Videos.make(tmp.newFolder(), "v.mp4", w, h, seconds, new int[] {0, 0, 8, 8}, true).getPath();
    }

    /** Taps the tick and returns the saved work the success screen opens with, of the given kind. */
    private static String save(MTitleVidBaseActivity<?, ?> screen, int kind) throws Exception {
        screen.getRightView(0).performClick();
        Intent success = Device.waitForStart(screen);
        assertEquals(VideoEditSuccessActivityVid.class.getName(), success.getComponent().getClassName());
        assertEquals(kind, success.getIntExtra("key2", 0));
        return success.getStringExtra("key1");
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the command; its output, or the last argument (the file it makes) when it prints nothing. */
    private static String run(String... cmd) throws Exception {
        String out = Videos.run(cmd);
        return out.isEmpty() ? cmd[cmd.length - 1] : out;
    }
}
