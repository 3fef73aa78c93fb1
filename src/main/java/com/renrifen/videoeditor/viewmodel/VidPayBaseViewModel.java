/*
 * Runs an in-app WeChat Pay purchase and gives the account VIP status when the payment callback
 * reports success. orders builds and signs a unified-order request and posts it as XML. A parsed
 * reply goes to weixinPay, which signs a second parameter set and starts the payment through
 * PayManage. The result comes back through mOnPayStateChangeListener, which must be registered
 * with addPayListener before paying and is removed in onDestroy. The progress dialog shown at the
 * start of orders closes on request errors, on empty or unparsable replies, and when the payment
 * result arrives.
 */
package com.renrifen.videoeditor.viewmodel;

import android.text.TextUtils;

import com.renrifen.videoeditor.viewmodel.callbacks.PayViewModelCallbacks;
import com.cydadex.libvid.account.UserManage;
import com.cydadex.libvid.application.AppManager;
import com.cydadex.libvid.application.VidBaseApplication;
import com.cydadex.libvid.dialogs.AppProgressDialog;
import com.cydadex.libvid.utils.DateUtils;
import com.cydadex.libvid.viewmodel.BaseViewModel;
import com.cydadex.okhttp.enums.HttpMediaType;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.pay.OrdersResult;
import com.cydadex.pay.alipay.PayResult;
import com.cydadex.pay.manage.PayManage;
import com.cydadex.pay.utils.PayCommonUtil;
import com.cydadex.vidad.AdVidManage;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Request;

public class VidPayBaseViewModel extends BaseViewModel<PayViewModelCallbacks> {

    /**
     * Holds the nonce of the latest request; orders and weixinPay each replace it with a new
     * 32-character random string.
     */
    private String nonce_str = "";

    /**
     * Passed to superVip on success; it starts at 0, and after reward sets it to 1, every later
     * payment through this instance uses 1.
     */
    private int payModel = 0;

    public void addPayListener() {
        PayManage.getPayManage().addPayStateChangeListener(mOnPayStateChangeListener);
    }

    PayManage.OnPayStateChangeListener mOnPayStateChangeListener = new PayManage.OnPayStateChangeListener() {

        public void onAlipayCompleted(boolean success, PayResult result) {
            System.out.println("");
        }

        // On success this records VIP status with payModel and today's date as yyyy-MM-dd, stops
        // all ads and notifies the callback; on failure it only closes the dialog.
        public void onWeiXinCompleted(boolean success, BaseResp baseresp) {
            AppProgressDialog.onDismiss();
            if (success) {
                // 成功
                UserManage.getInstance().superVip(payModel, true, DateUtils.getDate("yyyy-MM-dd"));
                AdVidManage.getAdManage().stopAllAd();
                getOnViewModelCallback().onSuccess();
            }
        }
    };

    public void reward() {// 打赏
        payModel = 1;
    }

    public void orders(int total_fee) {// 下单
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(), "支付中...");
        String currTime = System.currentTimeMillis() + "";
        String requestXml = null;
        nonce_str = PayCommonUtil.getRandomString(32);
        // The TreeMap keeps the keys in alphabetical order, so createSign receives them in the key
        // order that the unified-order signature scheme expects.
        SortedMap<String, Object> parameters = new TreeMap<>();
        parameters.put("appid", "YOUR_WECHAT_APP_ID");
        parameters.put("body", "去水印视频解析");
        parameters.put("mch_id", "YOUR_MCH_ID");
        parameters.put("nonce_str", nonce_str);
        parameters.put("notify_url", "https://www.weixin.qq.com/wxpay/pay.php");
        parameters.put("out_trade_no", currTime);
        parameters.put("spbill_create_ip", "203.0.113.123");
        parameters.put("total_fee", String.valueOf(total_fee));
        parameters.put("trade_type", "APP");
        String sign = PayCommonUtil
                .createSign("UTF-8", AdVidManage.getAdManage().getConfigAd().getWeiXinPayApiKey(), parameters);
        System.out.println("======================================================================" + sign);
        // sign is added only after it is computed, so it is not part of its own input.
        parameters.put("sign", sign);
        requestXml = PayCommonUtil.getRequestXml(parameters);
        HttpRequest.getInstance().postRequest("https://api.mch.weixin.qq.com/pay/unifiedorder",
                HttpMediaType.xml, requestXml,
                new RequestCallBack<HttpString>() {

                    @Override
                    public void onResponse(HttpString datas) {
                        String result = datas.getStr();
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                // A reply that fails to parse closes the dialog here; a parsed
                                // reply goes to weixinPay even when it holds no prepay id.
                                OrdersResult resu = PayCommonUtil.doXMLParse(result);
                                weixinPay(resu);
                            } catch (Exception e) {
                                AppProgressDialog.onDismiss();
                            }
                        } else {
                            AppProgressDialog.onDismiss();
                        }
                    }

                    @Override
                    public void onError(Request request, HttpException e) {
                        super.onError(request, e);
                        AppProgressDialog.onDismiss();
                    }
                });
    }

    private void weixinPay(OrdersResult resu) {
        // If the reply has no prepay id, the method returns without starting a payment.
        if (!TextUtils.isEmpty(resu.getPrepay_id())) {
            nonce_str = PayCommonUtil.getRandomString(32);
            String currTime = System.currentTimeMillis() + "";
            SortedMap<String, Object> pay = new TreeMap<>();
            pay.put("appid", "YOUR_WECHAT_APP_ID");
            pay.put("noncestr", nonce_str);
            pay.put("package", "Sign=WXPay");
            pay.put("partnerid", "YOUR_MCH_ID");
            pay.put("prepayid", resu.getPrepay_id());
            pay.put("timestamp", currTime);
            // Signs the six client fields (appid, noncestr, package, partnerid, prepayid,
            // timestamp) with the same API key; the PayReq fields below repeat these values so
            // they match the signature.
            String paySign = PayCommonUtil
                    .createSign("UTF-8", AdVidManage.getAdManage().getConfigAd().getWeiXinPayApiKey(), pay);
            pay.put("sign", paySign);
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.sign = paySign;
            req.nonceStr = nonce_str;
            req.timeStamp = currTime;
            req.partnerId = "YOUR_MCH_ID";
            req.packageValue = "Sign=WXPay";
            req.prepayId = resu.getPrepay_id();
            PayManage.getPayManage().wxpay(VidBaseApplication.getApp(), req);
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener so this view model gets no payment results after it is
        // destroyed.
        PayManage.getPayManage().removeListener(mOnPayStateChangeListener);
    }

}
