package com.cydadex.pay.manage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cydadex.pay.alipay.PayResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付管理。微信支付在这里是替身：wxpay 不拉起微信，每一笔都答复未支付。
 * 支付结果只经 setWeiXinPayResult 送到监听者，调用它的是 WXPayEntryActivity（以及测试自己）。
 */
public class PayManage {
    private static PayManage mPayManage = null;

    private final List<OnPayStateChangeListener> listeners = new ArrayList<>();

    private Handler handler = new Handler(Looper.getMainLooper());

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
     * 微信支付：替身答复未支付（ERR_COMM）
     */
    public void wxpay(Context context, PayReq req) {
        final PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        resp.errStr = "WeChat Pay is not available: unpaid";
        resp.prepayId = req.prepayId;
        handler.post(new Runnable() {
            @Override
            public void run() {
                setWeiXinPayResult(false, resp);
            }
        });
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
