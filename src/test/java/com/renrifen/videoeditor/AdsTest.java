package com.renrifen.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.app.AlertDialog;
import com.cydadex.libvid.account.UserManage;
import com.cydadex.libvid.application.VidBaseApplication;
import com.cydadex.libvid.prefs.PreferenceUtils;
import com.cydadex.vidad.AdVidManage;
import com.cydadex.vidad.model.ConfigAd;
import com.cydadex.vidad.taku.TakuRewardVideoActivity;
import com.eldaren.privacyagreement.AreementActivityVid;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** Ads and the rating prompt, the config read from stubs/servers at consent, and the ad gates. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A system property key: agree(true) sets it to the ads-on file and defaultConfig clears it.
     */
    private static final String CONFIG = "serve.ads-config.example/editor/config.txt";

    @Before
    public void configInTheForeground() {
        // AsyncTasks run at once on the calling thread, so the config is in before the consent tap
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void defaultConfig() {
        System.clearProperty(CONFIG);
        // Cleared so the next test reads the config again.
        ReflectionHelpers.setStaticField(AdVidManage.class, "adVidManage", null);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A first start: consent downloads the config, then the launch screen waits 1.5 s. */
    private static LaunchActivity agree(boolean adsOn) {
        if (adsOn) System.setProperty(CONFIG, "ads-config.example/editor/ads-on.txt");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(com.eldaren.privacyagreement.R.id.textAgree).performClick();
        idle(1500);
        return launch;
    }

    private static void homeAndBack(ActivityController<?> top) {
        List<RunningAppProcessInfo> processes = top.get().getSystemService(ActivityManager.class).getRunningAppProcesses();
        // While stopped, the process counts as cached, so the app sees itself sent to the
        // background; it is foreground again before the restart.
        processes.forEach(p -> p.importance = RunningAppProcessInfo.IMPORTANCE_CACHED);
        top.pause().stop();
        processes.forEach(p -> p.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        top.restart().resume();
    }

    @Test
    public void adsOnSplashRewardGateReturnSplashAndRatingPrompt() {
        LaunchActivity launch = agree(true);
        Intent main = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivityVid.class.getName(), main.getComponent().getClassName());
        ActivityController<MainActivityVid> controller = Robolectric.buildActivity(MainActivityVid.class, main).setup();
        MainActivityVid home = controller.get();
        idle(100);
        assertEquals(View.VISIBLE, home.findViewById(R.id.imageVip).getVisibility());

        home.showVidLookAdDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what is posted now without moving the clock.
        idle(0);
        Intent reward = shadowOf(home).getNextStartedActivityForResult().intent;
        Activity ad = Robolectric.buildActivity(TakuRewardVideoActivity.class, reward).setup().get();
        // The reward ad finishes at once, returning RESULT_OK.
        assertTrue(ad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ad).getResultCode());

        homeAndBack(controller);
        // With ads on, coming back from the background starts the splash ad.
        Intent splash = shadowOf(home).getNextStartedActivity();
        assertEquals(AdLaunchActivityVid.class.getName(), splash.getComponent().getClassName());
        Activity splashScreen = Robolectric.buildActivity(AdLaunchActivityVid.class, splash).setup().get();
        idle(100);
        assertTrue(splashScreen.isFinishing());

        // A share counted before resume; the rating prompt shows within 2.5 s of looper time.
        VidBaseApplication.getApp().addShareCount();
        controller.pause().resume();
        idle(2500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        // The positive button opens the app's store page.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(PreferenceUtils.getPrefBoolean(home, "share_state", false));
    }

    @Test
    public void configWithAdsOffGoesStraightOnAndTheAgreementIsServed() throws Exception {
        LaunchActivity launch = agree(false);
        ConfigAd config = AdVidManage.getAdManage().getConfigAd();
        assertFalse(AdVidManage.getAdManage().isShowAd());
        // Values of the default config served without the property.
        assertEquals(5, config.getAdPlatform());
        assertTrue(config.isOpenVip());
        assertFalse(config.isApplyApp());
        assertEquals(960, config.getVipPrice());
        assertEquals(9800, config.getYearPrice());
        assertEquals(3, config.getFreeParseCount());
        assertEquals("YOUR_WEIXIN_PAY_API_KEY", config.getWeiXinPayApiKey());
        // Nothing starts before the launch screen's wait.
        assertNull(shadowOf(launch).getNextStartedActivity());
        idle(2000);
        ActivityController<MainActivityVid> controller =
                Robolectric.buildActivity(MainActivityVid.class, shadowOf(launch).getNextStartedActivity()).setup();
        homeAndBack(controller);
        // With ads off, coming back starts no splash ad.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        VidBaseApplication.getApp().addShareCount();
        controller.pause().resume();
        idle(3000);
        // With ads off, no rating prompt follows the share.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        Activity page = Robolectric.buildActivity(AreementActivityVid.class, new Intent().putExtra("type", 0)).setup().get();
        String url = shadowOf((WebView) page.findViewById(com.eldaren.privacyagreement.R.id.mWebView)).getLastLoadedUrl();
        // The agreement page loads its text from the served address.
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html.contains("<title>隐私政策</title>"));
    }

    @Test
    public void vipUserSeesNoAdsWhateverTheConfig() {
        // VIP before consent: the config has ads on, but the manager shows none.
        UserManage.getInstance().superVip();
        LaunchActivity launch = agree(true);
        assertTrue(AdVidManage.getAdManage().getConfigAd().isShowAd());
        assertFalse(AdVidManage.getAdManage().isShowAd());
        assertNull(shadowOf(launch).getNextStartedActivity());
    }
}
