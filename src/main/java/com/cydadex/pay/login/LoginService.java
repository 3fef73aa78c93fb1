package com.cydadex.pay.login;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录：registerApp 注册到微信，startLogin 发起授权，WXEntryActivity 把授权码交回
 * setWeiXinLoginResult，换取 access_token 的地址交给 OnLoginListener 去请求。
 * Stand-in of the sign-in's WeChat side: where the SDK refuses for want of the WeChat app, startLogin hands the
 * request to WeChat's entry as the SDK sends it; the device (the start, a test) answers it as the WeChat app would.
 */
public class LoginService {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private static final String ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";

    private static LoginService mLoginService = null;

    private IWXAPI api;

    private Context context;

    private OnLoginListener mOnLoginListener;

    public static LoginService getInstance() {
        if (mLoginService == null) {
            mLoginService = new LoginService();
        }
        return mLoginService;
    }

    public void registerApp(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
    }

    public void setOnLoginListener(OnLoginListener onLoginListener) {
        mOnLoginListener = onLoginListener;
    }

    public void startLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        if (!api.sendReq(req)) {
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.bundle = new Bundle();
            req.toBundle(args.bundle);
            args.content = "weixin://sendreq?appid=" + APP_ID;
            args.targetPkgName = "com.tencent.mm";
            args.targetClassName = "com.tencent.mm.plugin.base.stub.WXEntryActivity";
            MMessageActV2.send(context, args);
        }
    }

    /**
     * @param code 微信授权码
     */
    public void setWeiXinLoginResult(String code) {
        if (mOnLoginListener != null) {
            mOnLoginListener.onLogin(String.format(ACCESS_TOKEN_URL, APP_ID, APP_SECRET, code));
        }
    }

    public interface OnLoginListener {
        void onLogin(String url);
    }
}
