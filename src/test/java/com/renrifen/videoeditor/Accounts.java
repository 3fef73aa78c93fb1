package com.renrifen.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.cydadex.libvid.account.UserManage;
import com.cydadex.pay.manage.PayManage;
import com.cydadex.vidad.AdVidManage;
import com.renrifen.videoeditor.fragments.MyVidFragmentVid;
import com.renrifen.videoeditor.mysql.MysqlDBManage;
import com.renrifen.videoeditor.vip.OrderManage;
import com.renrifen.videoeditor.wxapi.WXEntryActivity;
import com.renrifen.videoeditor.wxapi.WXPayEntryActivity;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** A new user as the screens take them: a fresh install, WeChat sign-in, purchases, and the rows of vip_record. */
final class Accounts {
    /** The tests' WeChat user (of stubs/servers/api.weixin.qq.com/users.txt; the start signs in as the first one). */
    static final String OPENID = "oLocal0User0Xiaohong00000002";

    /** A fresh install, the user's earlier orders gone: consent on the launch screen, then the main screen. */
    static ActivityController<MainActivityVid> install() throws Exception {
        // Static instances last between tests in one JVM; clearing them gives the state of a fresh
        // install.
        ReflectionHelpers.setStaticField(UserManage.class, "mUserManage", null);
        ReflectionHelpers.setStaticField(OrderManage.class, "orderManage", null);
        ReflectionHelpers.setStaticField(AdVidManage.class, "adVidManage", null);
        forgetOrders();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(com.eldaren.privacyagreement.R.id.textAgree).performClick();
        // Waits until the downloaded config has set a year price.
        until(() -> AdVidManage.getAdManage().getConfigAd().getYearPrice() > 0); // the app config is in
        // Four seconds of main-looper time lets the launch screen run its wait and start the main
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        Intent main = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivityVid.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivityVid.class, main).setup();
    }

    /** The user's rows of vip_record removed: before a test, and after one that paid. */
    static void forgetOrders() throws Exception {
        sql("DELETE FROM vip_record WHERE weiXinOpenId = ?", OPENID);
    }

    /** 微信登录 with the box ticked, the device's WeChat app allows as OPENID; the login screen closes once the order query is in. */
    static void signIn(LoginActivity login) throws Exception {
        // The box must be ticked before the login tap.
        login.getBinding().mCheckBox.setChecked(true);
        login.getBinding().linearWeiXinLogin.performClick();
        Intent request = shadowOf(login).getNextStartedActivity();
        assertTrue(WeChatApp.isSignIn(request));
        // The request to WeChat is answered as signed in with OPENID.
        WeChatApp.answer(request, true, OPENID);
        next(login, WXEntryActivity.class);
        until(login::isFinishing);
    }

    /** The 我的 tab. */
    static MyVidFragmentVid my(MainActivityVid main) {
        main.getBinding().navigation.setSelectedItemId(R.id.menuMy);
        return fragment(main, MyVidFragmentVid.class);
    }

    /** Taps pay; paid: the test's own call to the billing stand-in first. WeChat's answer comes through WXPayEntryActivity. */
    static void pay(Activity tabs, View btnPay, boolean paid) throws Exception {
        // Set before the tap, so the order the tap places comes back paid.
        if (paid) PayManage.getPayManage().payNextOrder();
        btnPay.performClick();
        // Waits until the pay request has started the next screen.
        until(() -> shadowOf(tabs).peekNextStartedActivity() != null);
        next(tabs, WXPayEntryActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the positive button of the showing question, which must read button. */
    static void confirm(String button) {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(button, dialog.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the showing dialog, once background work has shown one. */
    static String dialogText() throws Exception {
        // A progress dialog may be the latest one while work runs; only a real message dialog ends
        // the wait.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        Dialog d = ShadowDialog.getLatestDialog();
        return ((android.widget.TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** The user's rows of vip_record, newest first: "vipMode payVipType payPrice". */
    static List<String> orders() throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection c = connect(); PreparedStatement s = c.prepareStatement(
                "SELECT vipMode, payVipType, payPrice FROM vip_record WHERE weiXinOpenId = ? ORDER BY createTime DESC")) {
            s.setString(1, OPENID);
            ResultSet rs = s.executeQuery();
            while (rs.next()) rows.add(rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getInt(3));
        }
        return rows;
    }

    /** An order of the user, paid and made days ago. */
    static void order(int vipMode, int payVipType, int daysAgo) throws Exception {
        // The long literal keeps the product from overflowing int: 30 days is 2,592,000,000 ms.
        Timestamp at = new Timestamp(System.currentTimeMillis() - daysAgo * 86_400_000L);
        // The order number is the creation time in ms, so two orders made in the same ms share
        // one.
        sql("INSERT INTO vip_record (weiXinOpenId, deviceType, payTime, payVipType, isVip, vipMode, orderNumber, payPrice, createTime)"
                + " VALUES (?, 1, ?, ?, 1, ?, ?, 1800, ?)", OPENID, at, payVipType, vipMode, String.valueOf(at.getTime()), at);
    }

    private static Connection connect() throws Exception {
        Class.forName("com.mysql.jdbc.Driver"); // registered from this class loader, as MysqlDBManage does
        MysqlDBManage db = MysqlDBManage.Companion.getMMysqlDBManage();
        return DriverManager.getConnection(db.getURL(), db.getUSER(), db.getPASSWORD());
    }

    private static void sql(String sql, Object... values) throws Exception {
        try (Connection c = connect(); PreparedStatement s = c.prepareStatement(sql)) {
            // JDBC parameters count from 1.
            for (int i = 0; i < values.length; i++) s.setObject(i + 1, values[i]);
            s.executeUpdate();
        }
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds of 50 ms, 30 s of real and of looper time; the assertion fails if
        // done is still false.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Main-thread work posted by background threads runs between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Commits pending fragment transactions first; get() throws NoSuchElementException when no
        // fragment of cls is shown.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(cls::isInstance).map(cls::cast).findFirst().get();
    }
}
