package com.renrifen.videoeditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.robolectric.RuntimeEnvironment;
import servers.WeChatApi;

/** The device's WeChat app: answers the app's sign-in request as WeChat does, through the app's wxapi.WXEntryActivity. */
final class WeChatApp {
    static boolean isSignIn(Intent request) {
        // A sign-in request is one aimed at WeChat's package with the SendAuth command type.
        return request != null && request.getComponent() != null && "com.tencent.mm".equals(request.getComponent().getPackageName())
                && request.getIntExtra("_wxapi_command_type", 0) == ConstantsAPI.COMMAND_SENDAUTH;
    }

    /** The user allows the sign-in as WeChat user openid (null: the device's account), or refuses it. */
    static void answer(Intent request, boolean allow, String openid) {
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        // The appid comes from the request's content URI, so the answer goes back to the same app.
        String appid = Uri.parse(request.getStringExtra("_mmessage_content")).getQueryParameter("appid");
        SendAuth.Resp resp = new SendAuth.Resp();
        // Echoes the request's transaction and state, as WeChat's answer does.
        resp.transaction = req.transaction;
        resp.state = req.state;
        resp.code = allow ? WeChatApi.authorize(openid) : null;
        // No code means the user refused.
        resp.errCode = resp.code != null ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_AUTH_DENIED;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.content = "weixin://sendresp?appid=" + appid;
        // The answer goes to the package that sent the request.
        args.targetPkgName = request.getStringExtra("_mmessage_appPackage");
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
    }
}
