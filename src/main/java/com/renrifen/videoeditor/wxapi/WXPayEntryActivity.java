/*
 * Receives WeChat Open SDK payment callbacks and reports them to PayManage. Intents from onCreate
 * and onNewIntent go through IWXAPI.handleIntent, which calls onResp with the result. The activity
 * finishes after each response.
 */
package com.renrifen.videoeditor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cydadex.pay.manage.PayManage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Stored so that getIntent returns this latest intent rather than the launching one.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.i("WXPayEntryActivity","微信onReq"+req.transaction);
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.i("WXPayEntryActivity","微信返回支付"+resp);
        // Code 0 reports success. -1 (ERR_COMM) and -2 (ERR_USER_CANCEL) both report failure with
        // the response attached. Any other code reaches finish without notifying PayManage.
        switch (resp.errCode) {
            case 0:
                PayManage.getPayManage().setWeiXinPayResult(true,resp);
                break;
			case -1:
                PayManage.getPayManage().setWeiXinPayResult(false,resp);
				break;
			case -2:
                PayManage.getPayManage().setWeiXinPayResult(false,resp);
				break;
			default:
				break;
		}
        finish();
	}
	
}
