package com.renrifen.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.view.View;
import com.cydadex.libvid.account.UserManage;
import com.renrifen.videoeditor.databinding.FragmentVidMyBinding;
import com.renrifen.videoeditor.vip.OrderManage;
import com.renrifen.videoeditor.vip.VipConstant;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** WeChat sign-in from 我的 (the device's WeChat app, the local WeChat API, the order query on MariaDB), sign-out, deletion. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeChatLoginTest {

    @Test
    public void signInShowsTheUserOnMyThenSignOutAndDeleteClearIt() throws Exception {
        ActivityController<MainActivityVid> main = Accounts.install();
        FragmentVidMyBinding my = Accounts.my(main.get()).getBinding();
        my.linearLogin.performClick();
        LoginActivity login = Accounts.next(main.get(), LoginActivity.class);
        login.getBinding().linearWeiXinLogin.performClick();
        // Until the agreement box is ticked, tapping WeChat only shows a toast and starts nothing.
        assertEquals("请勾选阅读《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        Accounts.signIn(login);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Accounts.OPENID, UserManage.getInstance().getUserInfo().getWeiXinOpenId());
        // the order query's answer for a user without orders
        assertEquals(VipConstant.MODEL_NO_VIP, OrderManage.Companion.getOrderManage().getOrderData().vipMode);
        // 我的 shows the user only after the activity resumes.
        main.pause().resume();
        assertEquals("小红", my.textLoginOrNickName.getText().toString());
        // the avatar of the user's headimgurl (a pink square), kept for 我的
        int avatar = BitmapFactory.decodeFile(UserManage.getInstance().getUserInfo().getHeadImage()).getPixel(66, 66);
        // Red near 0xec and blue near 0x99, within 10 each, to allow for image encoding; on
        // failure the message shows the pixel in hex.
        assertTrue(Integer.toHexString(avatar), Math.abs((avatar >> 16 & 0xff) - 0xec) < 10 && Math.abs((avatar & 0xff) - 0x99) < 10);

        my.linearExitLogin.performClick();
        Accounts.confirm("退出");
        assertFalse(UserManage.getInstance().isLogin());
        assertEquals("立即登录", my.textLoginOrNickName.getText().toString());
        // Signing out hides the sign-out row.
        assertEquals(View.GONE, my.linearExitLogin.getVisibility());

        // The user signs in again so that deletion has an account to remove.
        my.linearLogin.performClick();
        Accounts.signIn(Accounts.next(main.get(), LoginActivity.class));
        main.pause().resume();
        assertEquals("小红", my.textLoginOrNickName.getText().toString());
        my.linearlogOut.performClick();
        Accounts.confirm("注销");
        assertEquals("已注销!", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManage.getInstance().isLogin());
        assertEquals("立即登录", my.textLoginOrNickName.getText().toString());
        // Deletion also ends the session and hides its row, like signing out.
        assertEquals(View.GONE, my.linearlogOut.getVisibility());
    }
}
