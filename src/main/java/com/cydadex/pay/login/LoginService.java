package com.cydadex.pay.login;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录：registerApp 注册到微信，startLogin 发起授权，WXEntryActivity 把授权码交回
 * setWeiXinLoginResult，换取 access_token 的地址交给 OnLoginListener 去请求
 */
public class LoginService {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private static final String ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";

    private static LoginService mLoginService = null;

    private IWXAPI api;

    private OnLoginListener mOnLoginListener;

    public static LoginService getInstance() {
        if (mLoginService == null) {
            mLoginService = new LoginService();
        }
        return mLoginService;
    }

    public void registerApp(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
    }

    public void setOnLoginListener(OnLoginListener onLoginListener) {
        mOnLoginListener = onLoginListener;
    }

    public void startLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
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
