/*
 * Receives WeChat Open SDK callbacks for login. The activity hands its launching or re-delivered
 * intent to an IWXAPI instance, which calls back onReq or onResp on this handler. A successful
 * SendAuth response passes its authorization code to LoginService, and every response then closes
 * the activity.
 */
package com.renrifen.videoeditor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cydadex.pay.login.LoginService;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** 微信返回回调 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object must exist before onNewIntent runs, because that method reuses it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override public void onReq(BaseReq req) {
        Log.i("WXEntryActivity","微信onReq"+req.transaction);
    }

    @Override public void onResp(BaseResp resp) {
        Log.i("WXEntryActivity","微信返回登录"+resp);
        // Only ERR_OK with a SendAuth.Resp reaches LoginService. Other codes and response types
        // fall through to finish with no notification.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //授权成功
                if(resp instanceof SendAuth.Resp){
                    SendAuth.Resp wxresp=(SendAuth.Resp)resp;
                    String code=wxresp.code;
                    LoginService.getInstance().setWeiXinLoginResult(code);
                }
                break;
        }
        finish();

    }
}
