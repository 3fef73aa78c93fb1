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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.belralix.hd.editor.db.VideoEditDBManage;
import com.belralix.hd.editor.enums.RecognizeType;
import com.belralix.hd.editor.model.RecognizeItem;
import com.cydadex.libvid.account.UserInfo;
import com.cydadex.libvid.account.UserManage;
import com.cydadex.libvid.adapter.ViewHolder;
import com.cydadex.vidad.AdVidManage;
import com.cydadex.vidad.model.ConfigAd;
import com.renrifen.videoeditor.databinding.FragmentLikeExtractBinding;
import com.renrifen.videoeditor.databinding.ItemRecognizeHistoryBinding;
import com.renrifen.videoeditor.fragments.AddLocalVideoFragment;
import com.renrifen.videoeditor.fragments.LikeExtractFragment;
import com.renrifen.videoeditor.fragments.RecognizeHistoryFragment;
import com.renrifen.videoeditor.vip.OrderData;
import com.renrifen.videoeditor.vip.OrderManage;
import com.renrifen.videoeditor.vip.VipConstant;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J8: speech to text from a shared link or a local video, the login and SVIP gates, the history. */
@RunWith(RobolectricTestRunner.class)
public class VideoToTextTest {
    private static final String LINK = "https://v.douyin.com/iRNBho5q";
    private static final String SHARED = "3.07 复制打开抖音，看看这个视频 " + LINK + " 复制此链接";

    @Before
    public void newUser() {
        UserManage.getInstance().clearUserInfo();
        OrderManage.Companion.getOrderManage().clearOrderData();
        // recognition credentials as the app config serves them (the local recognizer takes any)
        ConfigAd config = AdVidManage.getAdManage().getConfigAd();
        config.setTengXunAudioAppid("1300000000");
        config.setSecretId("id");
        config.setSecretKey("key");
    }

    /** What WeChat sign-in stores, and for svip a paid SVIP order as read from the order database. */
    private static void logIn(boolean svip) {
        UserInfo user = new UserInfo();
        user.setAccountName("user");
        user.setWeiXinOpenId("openid-1");
        UserManage.getInstance().superUser(user);
        if (svip) {
            OrderData order = new OrderData();
            order.vipMode = VipConstant.MODEL_SVIP;
            order.payVipType = VipConstant.PAY_VIP_TYPE_YEAR;
            order.payTime = System.currentTimeMillis();
            OrderManage.Companion.getOrderManage().handlerVipInfo(order);
        }
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(cls::isInstance).map(cls::cast).findFirst().get();
    }

    private static VideoToTextTabActivity tabs(int tab) {
        VideoToTextTabActivity tabs = Robolectric.buildActivity(VideoToTextTabActivity.class).setup().get();
        tabs.getBinding().mViewPager.setCurrentItem(tab, false);
        return tabs;
    }

    private static Intent parse(VideoToTextTabActivity tabs) {
        FragmentLikeExtractBinding link = fragment(tabs, LikeExtractFragment.class).getBinding();
        link.textVideoLink.setText(SHARED);
        link.btnParse.performClick();
        Intent started = shadowOf(tabs).getNextStartedActivity();
        assertNull(shadowOf(tabs).getNextStartedActivity());
        return started;
    }

    private static String addLocalVideo(VideoToTextTabActivity tabs) {
        fragment(tabs, AddLocalVideoFragment.class).getBinding().layoutAddLocalVideo.performClick();
        Intent started = shadowOf(tabs).getNextStartedActivity();
        assertNull(shadowOf(tabs).getNextStartedActivity());
        return started.getComponent() == null ? "picker" : started.getComponent().getClassName();
    }

    @Test
    public void linkNeedsLoginAndWithoutSvipTakesTheFuzzyPath() {
        assertEquals(LoginActivity.class.getName(), parse(tabs(0)).getComponent().getClassName());
        logIn(false);
        Intent fuzzy = parse(tabs(0));
        assertEquals(FuzzyLikeExtractHandlerActivity.class.getName(), fuzzy.getComponent().getClassName());
        assertEquals(LINK, fuzzy.getStringExtra("vidUrl"));
        assertEquals(SHARED, fuzzy.getStringExtra("shortVideoText"));
        logIn(true);
        assertEquals(LikeExtractHandlerActivity.class.getName(), parse(tabs(0)).getComponent().getClassName());
    }

    @Test
    public void localVideoNeedsLoginAndSvip() {
        assertEquals(LoginActivity.class.getName(), addLocalVideo(tabs(1)));
        logIn(false);
        assertEquals(VipTabActivity.class.getName(), addLocalVideo(tabs(1)));
        logIn(true);
        assertEquals("picker", addLocalVideo(tabs(1)));
    }

    /** Home tile -> local video tab -> picker -> ffmpeg audio -> pocketsphinx -> history -> record. */
    @Test
    public void localVideoTextIsShownAndKeptInHistory() throws Exception {
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "talk.mp4");
        video.getParentFile().mkdirs();
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=2",
                "-f", "lavfi", "-i", "color=c=blue:s=160x120:d=2", "-shortest", "-pix_fmt", "yuv420p", video.getPath())
                .inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        logIn(true);

        MainActivityVid home = Robolectric.buildActivity(MainActivityVid.class).setup().get();
        home.findViewById(R.id.menuWenAnTiQu).performClick();
        VideoToTextTabActivity tabs = next(home, VideoToTextTabActivity.class);
        tabs.getBinding().mViewPager.setCurrentItem(1, false);
        fragment(tabs, AddLocalVideoFragment.class).getBinding().layoutAddLocalVideo.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(tabs).getNextStartedActivityForResult();
        shadowOf(tabs).getNextStartedActivity();
        shadowOf(tabs).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        until(() -> shadowOf(tabs).peekNextStartedActivity() != null);
        LocalExtractHandlerActivity extract = next(tabs, LocalExtractHandlerActivity.class);
        assertEquals("talk.mp4", extract.getBinding().textVideoName.getText().toString());

        // a tone holds no words: the text is empty, the chain still ends with a stored record
        until(() -> VideoEditDBManage.getDBManage().getRecognizeList().stream()
                .anyMatch(r -> video.getPath().equals(r.getRecognize_source_video_url())));
        RecognizeItem row = VideoEditDBManage.getDBManage().getRecognizeList().get(0);
        assertEquals(video.getPath(), row.getRecognize_source_video_url());
        assertEquals(RecognizeType.local, row.getRecognize_type());
        assertEquals("talk.mp4", row.getRecognize_title());
        assertEquals(row.getRecognize_content(), extract.getBinding().textVideoText.getText().toString());

        tabs.getRightView(0).performClick();
        RecognizeHistoryActivity history = next(tabs, RecognizeHistoryActivity.class);
        ItemRecognizeHistoryBinding item = row(fragment(history, RecognizeHistoryFragment.class).getBinding().mListView);
        assertEquals("本地", item.textRecognizeType.getText().toString());
        item.itemLayout.performClick();
        LikeExtractRecordActivity record = next(history, LikeExtractRecordActivity.class);
        assertEquals("talk.mp4", record.getBinding().textVideoTitle.getText().toString());
        assertEquals(row.getRecognize_content(), record.getBinding().textVideoText.getText().toString());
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
        RecyclerView list = fragment(history, RecognizeHistoryFragment.class).getBinding().mListView;
        ItemRecognizeHistoryBinding item = row(list);
        assertEquals("在线", item.textRecognizeType.getText().toString());
        assertEquals("cats", item.textTitle.getText().toString());
        item.itemLayout.performClick();
        LikeExtractRecordActivity record = next(history, LikeExtractRecordActivity.class);
        assertEquals("hello world", record.getBinding().textVideoText.getText().toString());
        assertEquals(View.VISIBLE, record.getBinding().imagePlayVideo.getVisibility());

        int rows = list.getAdapter().getItemCount();
        item.imageMore.performClick();
        ListView menu = listIn(shadowOf(history.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(null, 0, 0);
        assertEquals(rows - 1, list.getAdapter().getItemCount());
        assertTrue(VideoEditDBManage.getDBManage().getRecognizeList().stream()
                .noneMatch(r -> LINK.equals(r.getRecognize_source_video_url())));
    }

    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static ItemRecognizeHistoryBinding row(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return (ItemRecognizeHistoryBinding) ((ViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
    }
}
