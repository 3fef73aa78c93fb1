package com.renrifen.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import com.belralix.hd.editor.db.VideoEditDBManage;
import com.belralix.hd.editor.enums.RecognizeType;
import com.belralix.hd.editor.model.RecognizeItem;
import com.cydadex.libvid.adapter.ViewHolder;
import com.cydadex.vidad.AdVidManage;
import com.cydadex.vidad.model.ConfigAd;
import com.renrifen.videoeditor.databinding.FragmentLikeExtractBinding;
import com.renrifen.videoeditor.databinding.ItemRecognizeHistoryBinding;
import com.renrifen.videoeditor.fragments.AddLocalVideoFragment;
import com.renrifen.videoeditor.fragments.LikeExtractFragment;
import com.renrifen.videoeditor.fragments.RecognizeHistoryFragment;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Speech to text from a shared link or a local video, the login and SVIP gates, the history. */
@RunWith(RobolectricTestRunner.class)
public class VideoToTextTest {
    private static final String LINK = "https://v.douyin.com/iRNBho5q";
    /**
     * The link sits inside other words. Parsing must pass the bare link as "vidUrl" and the whole
     * text as "shortVideoText".
     */
    private static final String SHARED = "3.07 复制打开抖音，看看这个视频 " + LINK + " 复制此链接";

    @After
    public void forgetOrders() throws Exception {
        // Runs after every test so that payments made in one test don't open gates in the next.
        Accounts.forgetOrders();
    }

    /** A new user on a fresh install, with recognition credentials as the app config serves them (the local recognizer takes any). */
    private static MainActivityVid newUser() throws Exception {
        MainActivityVid home = Accounts.install().get();
        ConfigAd config = AdVidManage.getAdManage().getConfigAd();
        config.setTengXunAudioAppid("1300000000");
        config.setSecretId("id");
        config.setSecretKey("key");
        return home;
    }

    /** The login screen a gate opened: the user signs in with WeChat. */
    private static void signIn(Intent login) throws Exception {
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Accounts.signIn(Robolectric.buildActivity(LoginActivity.class, login).setup().get());
    }

    /** The SVIP page a gate opened: a year of SVIP, paid by the test's own call to the billing stand-in. */
    private static void buySvip(Intent vipPage) throws Exception {
        assertEquals(VipTabActivity.class.getName(), vipPage.getComponent().getClassName());
        // tabPosition 1 must be sent. A missing extra reads as 0.
        assertEquals(1, vipPage.getIntExtra("tabPosition", 0));
        VipTabActivity tabs = Robolectric.buildActivity(VipTabActivity.class, vipPage).setup().get();
        // Lets the pay page finish its posted setup before the pay button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Accounts.pay(tabs, Accounts.fragment(tabs, SVipPayActivityVid.class).getBinding().btnPay, true);
        assertEquals("SVIP支付成功，感谢支持", Accounts.dialogText());
    }

    private static VideoToTextTabActivity tabs(int tab) {
        VideoToTextTabActivity tabs = Robolectric.buildActivity(VideoToTextTabActivity.class).setup().get();
        // false switches the page at once, without a scroll animation.
        tabs.getBinding().mViewPager.setCurrentItem(tab, false);
        return tabs;
    }

    private static Intent parse(VideoToTextTabActivity tabs) {
        FragmentLikeExtractBinding link = Accounts.fragment(tabs, LikeExtractFragment.class).getBinding();
        link.textVideoLink.setText(SHARED);
        link.btnParse.performClick();
        Intent started = shadowOf(tabs).getNextStartedActivity();
        // Each tap must start exactly one screen.
        assertNull(shadowOf(tabs).getNextStartedActivity());
        return started;
    }

    private static Intent addLocalVideo(VideoToTextTabActivity tabs) {
        Accounts.fragment(tabs, AddLocalVideoFragment.class).getBinding().layoutAddLocalVideo.performClick();
        Intent started = shadowOf(tabs).getNextStartedActivity();
        assertNull(shadowOf(tabs).getNextStartedActivity());
        return started;
    }

    /** Both ways in need a login; without SVIP a link takes the fuzzy path and a local video the SVIP page. */
    @Test
    public void linkAndLocalVideoNeedLoginThenSvip() throws Exception {
        newUser();
        // Logged out, even the link path goes to login.
        assertEquals(LoginActivity.class.getName(), parse(tabs(0)).getComponent().getClassName());
        // One sign-in through the local-video gate also opens the link path.
        signIn(addLocalVideo(tabs(1)));
        // Signed in without SVIP, the link takes the fuzzy handler.
        Intent fuzzy = parse(tabs(0));
        assertEquals(FuzzyLikeExtractHandlerActivity.class.getName(), fuzzy.getComponent().getClassName());
        assertEquals(LINK, fuzzy.getStringExtra("vidUrl"));
        assertEquals(SHARED, fuzzy.getStringExtra("shortVideoText"));
        buySvip(addLocalVideo(tabs(1)));
        assertEquals(LikeExtractHandlerActivity.class.getName(), parse(tabs(0)).getComponent().getClassName());
        // An implicit intent with no component, so the system resolves the picker.
        assertNull(addLocalVideo(tabs(1)).getComponent()); // the system's video picker
    }

    /** Home tile -> local video tab -> picker -> ffmpeg audio -> pocketsphinx -> history -> record. */
    @Test
    public void localVideoTextIsShownAndKeptInHistory() throws Exception {
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "talk.mp4");
        video.getParentFile().mkdirs();
        // A 440 Hz tone over a blue 160x120 picture. -shortest ends the file at 2 s.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=2",
                "-f", "lavfi", "-i", "color=c=blue:s=160x120:d=2", "-shortest", "-pix_fmt", "yuv420p", video.getPath())
                .inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        MainActivityVid home = newUser();
        home.findViewById(R.id.menuWenAnTiQu).performClick();
        VideoToTextTabActivity tabs = Accounts.next(home, VideoToTextTabActivity.class);
        tabs.getBinding().mViewPager.setCurrentItem(1, false);
        View add = Accounts.fragment(tabs, AddLocalVideoFragment.class).getBinding().layoutAddLocalVideo;
        add.performClick();
        // The same tile opens three times in turn: the login, then the SVIP page, then the picker.
        signIn(shadowOf(tabs).getNextStartedActivity());
        add.performClick();
        buySvip(shadowOf(tabs).getNextStartedActivity());
        add.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(tabs).getNextStartedActivityForResult();
        // The picker was started for a result, and its plain entry is dropped too, so the next
        // peek only sees the handler screen.
        shadowOf(tabs).getNextStartedActivity();
        shadowOf(tabs).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Accounts.until(() -> shadowOf(tabs).peekNextStartedActivity() != null);
        LocalExtractHandlerActivity extract = Accounts.next(tabs, LocalExtractHandlerActivity.class);
        assertEquals("talk.mp4", extract.getBinding().textVideoName.getText().toString());

        // a tone holds no words: the text is empty, the chain still ends with a stored record
        Accounts.until(() -> VideoEditDBManage.getDBManage().getRecognizeList().stream()
                .anyMatch(r -> video.getPath().equals(r.getRecognize_source_video_url())));
        // Index 0 must be this video's record, or the checks below fail.
        RecognizeItem row = VideoEditDBManage.getDBManage().getRecognizeList().get(0);
        assertEquals(video.getPath(), row.getRecognize_source_video_url());
        assertEquals(RecognizeType.local, row.getRecognize_type());
        assertEquals("talk.mp4", row.getRecognize_title());
        // A tone may give empty text, so the screen is compared with the stored text rather than
        // fixed words.
        assertEquals(row.getRecognize_content(), extract.getBinding().textVideoText.getText().toString());

        tabs.getRightView(0).performClick();
        RecognizeHistoryActivity history = Accounts.next(tabs, RecognizeHistoryActivity.class);
        ItemRecognizeHistoryBinding item = row(Accounts.fragment(history, RecognizeHistoryFragment.class).getBinding().mListView);
        assertEquals("本地", item.textRecognizeType.getText().toString());
        item.itemLayout.performClick();
        LikeExtractRecordActivity record = Accounts.next(history, LikeExtractRecordActivity.class);
        assertEquals("talk.mp4", record.getBinding().textVideoTitle.getText().toString());
        assertEquals(row.getRecognize_content(), record.getBinding().textVideoText.getText().toString());
        // A local record has no play button.
        assertEquals(View.GONE, record.getBinding().imagePlayVideo.getVisibility());
    }

    /** A link record as LikeExtractHandlerActivity stores it: listed as online, opened, then deleted from its menu. */
    @Test
    public void historyListsOpensAndDeletesRecords() {
        RecognizeItem online = new RecognizeItem();
        online.setRecognize_title("cats");
        online.setRecognize_content("hello world");
        online.setVideo_conver_image_url("");
        online.setRecognize_type(RecognizeType.online);
        online.setShort_video_text(SHARED);
        online.setRecognize_source_video_url(LINK);
        online.setRecognize_parse_video_url("https://v.example/cats.mp4");
        VideoEditDBManage.getDBManage().insertRecognize(online);

        RecognizeHistoryActivity history = Robolectric.buildActivity(RecognizeHistoryActivity.class).setup().get();
        RecyclerView list = Accounts.fragment(history, RecognizeHistoryFragment.class).getBinding().mListView;
        ItemRecognizeHistoryBinding item = row(list);
        assertEquals("在线", item.textRecognizeType.getText().toString());
        assertEquals("cats", item.textTitle.getText().toString());
        item.itemLayout.performClick();
        LikeExtractRecordActivity record = Accounts.next(history, LikeExtractRecordActivity.class);
        assertEquals("hello world", record.getBinding().textVideoText.getText().toString());
        // An online record with a parsed video url shows the play button.
        assertEquals(View.VISIBLE, record.getBinding().imagePlayVideo.getVisibility());

        // The count before deleting, so exactly one row must go.
        int rows = list.getAdapter().getItemCount();
        item.imageMore.performClick();
        // The popup's list is nested in its content view. Its first item deletes the record.
        ListView menu = listIn(shadowOf(history.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(null, 0, 0);
        assertEquals(rows - 1, list.getAdapter().getItemCount());
        assertTrue(VideoEditDBManage.getDBManage().getRecognizeList().stream()
                .noneMatch(r -> LINK.equals(r.getRecognize_source_video_url())));
    }

    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        // Depth first. Views that are not groups end the loop through the instanceof check.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        // null when the tree holds no ListView.
        return null;
    }

    private static ItemRecognizeHistoryBinding row(RecyclerView list) {
        list.measure(0, 0);
        // With no layout the list binds no holders, and findViewHolderForAdapterPosition would
        // return null.
        list.layout(0, 0, 1080, 1920);
        return (ItemRecognizeHistoryBinding) ((ViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
    }
}
