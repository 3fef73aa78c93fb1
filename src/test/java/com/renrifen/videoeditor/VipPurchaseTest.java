package com.renrifen.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.cydadex.libvid.account.UserManage;
import com.cydadex.vidad.AdVidManage;
import com.renrifen.videoeditor.databinding.FragmentVidMyBinding;
import com.renrifen.videoeditor.fragments.AddLocalVideoFragment;
import com.renrifen.videoeditor.vip.VipConstant;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** VIP and SVIP from 我的 -> 立即开通 (the order to the local WeChat Pay, the billing stand-in's answer, vip_record). */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {
    /**
     * The app reads its ad config from a system property of this name; a test that sets it relies
     * on defaultConfig to clear it.
     */
    private static final String CONFIG = "serve.ads-config.example/editor/config.txt";

    @After
    public void defaultConfig() throws Exception {
        // Runs after every test, so the next test starts with the default config and with no
        // orders left over.
        System.clearProperty(CONFIG);
        Accounts.forgetOrders();
    }

    private static FragmentVidMyBinding signedIn(ActivityController<MainActivityVid> main) throws Exception {
        FragmentVidMyBinding my = Accounts.my(main.get()).getBinding();
        my.linearLogin.performClick();
        Accounts.signIn(Accounts.next(main.get(), LoginActivity.class));
        // The account shows on 我的 only after the activity resumes again.
        main.pause().resume();
        return my;
    }

    private static VipTabActivity vipTabs(ActivityController<MainActivityVid> main, FragmentVidMyBinding my) {
        my.openVip.performClick();
        VipTabActivity tabs = Accounts.next(main.get(), VipTabActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the shown page listens for pay results
        return tabs;
    }

    @Test
    public void svipUnpaidThenPaidByTheTestsCallStandsInVipRecord() throws Exception {
        ActivityController<MainActivityVid> main = Accounts.install();
        FragmentVidMyBinding my = signedIn(main);
        VipTabActivity tabs = vipTabs(main, my);
        SVipPayActivityVid svip = Accounts.fragment(tabs, SVipPayActivityVid.class);
        // false: the payment does not go through, so no order is recorded, the button stays and
        // the user is not VIP.
        Accounts.pay(tabs, svip.getBinding().btnPay, false);
        assertTrue(Accounts.orders().isEmpty());
        assertEquals(View.VISIBLE, svip.getBinding().btnPay.getVisibility());
        assertFalse(UserManage.getInstance().isVipUser());

        Thread.sleep(1100); // the pay button takes no second tap within a second
        Accounts.pay(tabs, svip.getBinding().btnPay, true);
        assertEquals("SVIP支付成功，感谢支持", Accounts.dialogText());
        // One order, written as mode, period and amount.
        assertEquals(List.of(VipConstant.MODEL_SVIP + " " + VipConstant.PAY_VIP_TYPE_YEAR + " 9800"), Accounts.orders());
        assertEquals(View.GONE, svip.getBinding().btnPay.getVisibility());
        // 我的 rereads the VIP state on resume.
        main.pause().resume();
        assertEquals("SVIP会员(年度)", my.textVipState.getText().toString());
        assertEquals(View.GONE, my.openVip.getVisibility());
    }

    @Test
    public void vipPaidShowsOnMyAndStopsAds() throws Exception {
        // Set before install, so the app starts with ads on, which the next check confirms.
        System.setProperty(CONFIG, "ads-config.example/editor/ads-on.txt");
        ActivityController<MainActivityVid> main = Accounts.install();
        assertTrue(AdVidManage.getAdManage().isShowAd());
        VipTabActivity tabs = vipTabs(main, signedIn(main));
        // Tab 0 holds the VIP page; the SVIP test pays on the page shown first.
        tabs.getBinding().tabLayout.getTabAt(0).select();
        PayActivityVid vip = Accounts.fragment(tabs, PayActivityVid.class);
        Accounts.pay(tabs, vip.getBinding().btnPay, true);
        assertEquals("VIP支付成功，感谢支持", Accounts.dialogText());
        assertFalse(AdVidManage.getAdManage().isShowAd());
        assertTrue(UserManage.getInstance().isVipUser());
        main.pause().resume();
        assertEquals("普通VIP", Accounts.my(main.get()).getBinding().textVipState.getText().toString());
    }

    /** The newest order of the user decides at sign-in; a month of SVIP bought 40 days ago has expired. */
    @Test
    public void newestOrderDecidesSvipAndItsExpiry() throws Exception {
        ActivityController<MainActivityVid> main = Accounts.install();
        // A month of SVIP ordered 40 days ago, recorded before sign-in so sign-in finds it.
        Accounts.order(VipConstant.MODEL_SVIP, VipConstant.PAY_VIP_TYPE_MONTH, 40);
        FragmentVidMyBinding my = signedIn(main);
        assertEquals("SVIP过期", my.textVipState.getText().toString());
        // With SVIP expired, adding a local video opens the VIP tabs and shows a toast instead of
        // the picker.
        assertEquals(VipTabActivity.class.getName(), addLocalVideo().getComponent().getClassName());
        assertEquals("SVIP已过期，请重新购买!", ShadowToast.getTextOfLatestToast());

        // This order is a day newer than the first and well inside its quarter, so it is the one
        // that decides.
        Accounts.order(VipConstant.MODEL_SVIP, VipConstant.PAY_VIP_TYPE_QUARTER, 39);
        // Orders are read at sign-in, so the user signs out and back in.
        my.linearExitLogin.performClick();
        Accounts.confirm("退出");
        my = signedIn(main);
        assertEquals("SVIP会员(季度)", my.textVipState.getText().toString());
        assertNull(addLocalVideo().getComponent()); // the system's video picker
    }

    private static Intent addLocalVideo() {
        VideoToTextTabActivity tabs = Robolectric.buildActivity(VideoToTextTabActivity.class).setup().get();
        // Page 1 holds AddLocalVideoFragment; false switches to it without an animation, so it is
        // there at once.
        tabs.getBinding().mViewPager.setCurrentItem(1, false);
        Accounts.fragment(tabs, AddLocalVideoFragment.class).getBinding().layoutAddLocalVideo.performClick();
        return shadowOf(tabs).getNextStartedActivity();
    }
}
