package com.cydadex.pay.manage;

import android.content.Context;
import android.os.Bundle;

import com.cydadex.pay.alipay.PayResult;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付管理。微信支付在这里是替身：wxpay 把订单交给微信 SDK；没有微信 App 时 SDK 拒绝，替身就像微信那样经
 * wxapi.WXPayEntryActivity 答复：未支付。只有测试自己调用 payNextOrder，下一笔才答复已支付。
 * 支付结果只经 setWeiXinPayResult 送到监听者，调用它的是 WXPayEntryActivity。
 */
public class PayManage {
    private static PayManage mPayManage = null;

    private final List<OnPayStateChangeListener> listeners = new ArrayList<>();

    /** Set only by a test's own call (payNextOrder): the next order is answered paid. */
    private boolean payNext;

    public static PayManage getPayManage() {
        if (mPayManage == null) {
            mPayManage = new PayManage();
        }
        return mPayManage;
    }

    public void addPayStateChangeListener(OnPayStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnPayStateChangeListener listener) {
        listeners.remove(listener);
    }

    public void removeAllListener() {
        listeners.clear();
    }

    /**
     * 微信支付：没有微信 App 时替身答复未支付（ERR_COMM），测试调过 payNextOrder 时答复已支付（ERR_OK）
     */
    public void wxpay(Context context, PayReq req) {
        if (WXAPIFactory.createWXAPI(context, req.appId).sendReq(req)) {
            return;
        }
        PayResp resp = new PayResp();
        resp.errCode = payNext ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_COMM;
        resp.errStr = payNext ? null : "WeChat Pay is not available: unpaid";
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        payNext = false;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.content = "weixin://sendresp?appid=" + req.appId;
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi.WXPayEntryActivity";
        MMessageActV2.send(context, args);
    }

    /** Called by tests only: WeChat Pay answers the next order paid, once. */
    public void payNextOrder() {
        payNext = true;
    }

    public void setWeiXinPayResult(boolean success, BaseResp resp) {
        for (OnPayStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onWeiXinCompleted(success, resp);
        }
    }

    public interface OnPayStateChangeListener {
        void onAlipayCompleted(boolean success, PayResult result);

        void onWeiXinCompleted(boolean success, BaseResp resp);
    }
}
