package com.renrifen.videoeditor;

import static com.renrifen.videoeditor.WatermarkClearTest.nextStarted;
import static com.renrifen.videoeditor.WatermarkClearTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.TextView;
import com.belralix.hd.editor.db.VideoEditDBManage;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.cydadex.libvid.account.UserManage;
import com.cydadex.libvid.utils.FileUtils;
import com.cydadex.vidad.AdVidManage;
import com.cydadex.vidad.model.ConfigAd;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import java.io.File;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** A shared link parsed by the local parse API (stubs/servers), its video or images downloaded and saved; the quota. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ShortVideoParseTest {
    private static final String WAVE = "https://share.example/s/wave", RAIN = "https://share.example/s/rain";

    @Before
    public void newUser() {
        Device.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the daily free quota as the app config serves it
        ConfigAd config = AdVidManage.getAdManage().getConfigAd();
        config.setOpenVip(true);
        config.setAdPlatform(5);
        config.setFreeParseCount(3);
    }

    /** Pastes a share text and parses it: the screen it opens, null when none. */
    private static Activity paste(ShortVideoClearWatermarkActivityVid screen, String text) throws Exception {
        screen.getBinding().textVideoLink.setText(text);
        screen.getBinding().btnParse.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : Robolectric.buildActivity(ShortVideoParseActivityVid.class, next).setup().get();
    }

    private static ShortVideoClearWatermarkActivityVid pasteScreen() {
        return Robolectric.buildActivity(ShortVideoClearWatermarkActivityVid.class).setup().get();
    }

    /** The link parsed: the video shows, the buttons wake (the player prepares it). */
    private static ShortVideoParseActivityVid parsed(String link) throws Exception {
        ShortVideoParseActivityVid parse = (ShortVideoParseActivityVid) paste(pasteScreen(), "看看这个视频 " + link + " 复制此链接");
        waitFor(() -> parse.getBinding().btnSave.isEnabled());
        assertEquals(link.replace("/s/", "/media/") + ".mp4", shadowOf(parse.getBinding().mVideoView).getVideoPath());
        AppSession.surfaces(parse.getWindow().getDecorView());
        return parse;
    }

    private static void assertVideo(File file, long ms, int w, int h) {
        PLMediaFile media = new PLMediaFile(file.getPath());
        assertEquals(ms, media.getDurationMs(), 100);
        assertEquals(w, media.getVideoWidth());
        assertEquals(h, media.getVideoHeight());
    }

    @Test
    public void sharedVideosAreSavedToMyWorksOrOpenedInTheEditor() throws Exception {
        MainActivityVid home = Robolectric.buildActivity(MainActivityVid.class).setup().get();
        home.findViewById(R.id.menuDuanShiPingQuSuiYing).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ShortVideoClearWatermarkActivityVid.class.getName(), open.getComponent().getClassName());
        ShortVideoParseActivityVid parse = (ShortVideoParseActivityVid) paste(
                Robolectric.buildActivity(ShortVideoClearWatermarkActivityVid.class, open).setup().get(),
                "海浪拍岸 " + WAVE + " 复制此链接，打开看看");
        waitFor(() -> parse.getBinding().btnSave.isEnabled());
        AppSession.surfaces(parse.getWindow().getDecorView());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // 解析中... closes once the player has the video

        parse.getBinding().btnSave.performClick();
        Intent done = nextStarted(parse);
        assertEquals(VideoEditSuccessActivityVid.class.getName(), done.getComponent().getClassName());
        File saved = new File(done.getStringExtra("key1"));
        assertVideo(saved, 2000, 320, 180);
        // the download is gone once converted: only the saved video stays
        assertArrayEquals(new File[]{saved}, FileUtils.getSystemDir("ShortVideo").listFiles());
        Robolectric.buildActivity(VideoEditSuccessActivityVid.class, done).setup();
        assertEquals(saved.getPath(), VideoEditDBManage.getDBManage().getVideoList(4).get(0).getPath());

        ShortVideoParseActivityVid edit = parsed(RAIN);
        edit.getBinding().btnOrEditor.performClick();
        Intent editor = nextStarted(edit);
        assertEquals(VideoEditActivity.class.getName(), editor.getComponent().getClassName());
        assertVideo(new File(editor.getStringExtra("key1")), 1000, 240, 160);
        assertEquals(editor.getStringExtra("key1"), VideoEditorManage.getInstance().getProcessParams().getOriginalVideoPath());
    }

    @Test
    public void anImageSetIsSavedToTheGallery() throws Exception {
        ShortVideoParseActivityVid parse = (ShortVideoParseActivityVid) paste(pasteScreen(), "公园一角 https://share.example/s/park");
        Intent next = nextStarted(parse);
        assertTrue(parse.isFinishing());
        ShortImageParseActivityVid images = Robolectric.buildActivity(ShortImageParseActivityVid.class, next).setup().get();
        assertEquals(Arrays.asList("https://share.example/media/park-1.jpg", "https://share.example/media/park-2.jpg",
                "https://share.example/media/park-3.jpg"), images.adapter.mData);

        images.getBinding().btnSave.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        File[] saved = FileUtils.getSystemDir("ShortVideo").listFiles();
        assertEquals(3, saved.length);
        for (File f : saved) {
            assertEquals(160, BitmapFactory.decodeFile(f.getPath()).getWidth());
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(f.getPath()));
        }
        assertEquals("已保存到相册中!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anImageSetWithAnImageTakenDownIsReportedAsNotSaved() throws Exception {
        Intent open = new Intent().putExtra("imageJsonArray", "[\"https://share.example/media/park-1.jpg\",\"https://share.example/media/gone.jpg\"]");
        ShortImageParseActivityVid images = Robolectric.buildActivity(ShortImageParseActivityVid.class, open).setup().get();
        images.getBinding().btnSave.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("保存失败!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
    }

    @Test
    public void linksThatCannotBeParsedAndTextsWithoutALinkAreRefused() throws Exception {
        ShortVideoClearWatermarkActivityVid screen = pasteScreen();
        assertNull(paste(screen, ""));
        assertEquals("输入为空", screen.getBinding().textVideoLink.getError().toString());
        assertNull(paste(screen, "复制打开，看看这个视频"));
        assertEquals("地址不正确!", ShadowToast.getTextOfLatestToast());
        // a page with no video or images, no such page, no such host
        for (String link : new String[]{"https://app.example/docs/watermark/watermark.html", "https://share.example/s/gone",
                "https://nowhere.example/s/wave"}) {
            ShadowToast.reset();
            ShortVideoParseActivityVid parse = (ShortVideoParseActivityVid) paste(screen, link);
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("解析失败!", ShadowToast.getTextOfLatestToast());
            assertFalse(parse.getBinding().btnSave.isEnabled());
            assertNull(shadowOf(parse).getNextStartedActivity());
        }
    }

    @Test
    public void aVideoTakenDownBeforeTheSaveIsReportedAndNothingIsKept() throws Exception {
        ShortVideoParseActivityVid parse = parsed(RAIN);
        System.setProperty("serve.share.example/media/rain.mp4", "share.example/media/gone.mp4"); // the site answers 404
        try {
            parse.getBinding().btnSave.performClick();
            waitFor(() -> ShadowToast.getLatestToast() != null);
        } finally {
            System.clearProperty("serve.share.example/media/rain.mp4");
        }
        assertEquals("下载失败!", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new File[0], FileUtils.getSystemDir("ShortVideo").listFiles());
        assertNull(shadowOf(parse).getNextStartedActivity());
    }

    @Test
    public void theSavePastTheDailyQuotaOffersVipAndAVipSavesOn() throws Exception {
        AdVidManage.getAdManage().getConfigAd().setFreeParseCount(1);
        ShortVideoParseActivityVid first = parsed(RAIN);
        first.getBinding().btnSave.performClick();
        assertEquals(VideoEditSuccessActivityVid.class.getName(), nextStarted(first).getComponent().getClassName());

        ShortVideoParseActivityVid second = parsed(RAIN);
        second.getBinding().btnSave.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("亲，今日免费次数已用完，是否购买VIP？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent vip = shadowOf(second).getNextStartedActivity();
        assertEquals(VipTabActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals(0, vip.getIntExtra("tabPosition", -1));
        assertNull(shadowOf(second).getNextStartedActivity());

        UserManage.getInstance().superVip();
        second.getBinding().btnSave.performClick();
        assertEquals(VideoEditSuccessActivityVid.class.getName(), nextStarted(second).getComponent().getClassName());
    }
}
