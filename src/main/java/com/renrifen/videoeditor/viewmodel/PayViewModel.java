/*
 * Runs a WeChat Pay purchase of the VIP tier. orders() signs and posts a unified order, weixinPay
 * turns the returned prepay id into a signed PayReq for the WeChat app, and a listener registered
 * with PayManage applies the outcome. init must run before paying so that the listener is
 * registered, and onDestroy removes it again. A progress dialog opened in orders() stays up across
 * these steps and closes on a failed order request or when WeChat reports back.
 */
package com.renrifen.videoeditor.viewmodel;

import android.text.TextUtils;

import com.renrifen.videoeditor.viewmodel.callbacks.PayViewModelCallbacks;
import com.cydadex.ad.AdManage;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.AppManager;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.enums.HttpMediaType;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.pay.OrdersResult;
import com.cydadex.pay.alipay.PayResult;
import com.cydadex.pay.manage.PayManage;
import com.cydadex.pay.utils.PayCommonUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Request;

public class PayViewModel extends ViewModel<PayViewModelCallbacks> {
    /**
     * Random 32-character string used by both signing steps: orders() sets it for the unified
     * order, and weixinPay replaces it for the client request.
     */
    private String nonce_str = "";

    public PayViewModel() {

    }

    PayManage.OnPayStateChangeListener mOnPayStateChangeListener = new PayManage.OnPayStateChangeListener() {
        @Override
        public void onAlipayCompleted(boolean success, PayResult result) {
            System.out.println("");
        }

        @Override
        public void onWeiXinCompleted(boolean success, BaseResp resp) {
            // The dialog closes whether or not payment succeeded; only success upgrades the
            // account, stops all ads and fires onSuccess, which assumes a callback has been set.
            AppProgressDialog.onDismiss();
            if (success) {
                UserManage.getInstance().superVip();
                AdManage.getAdManage().stopAllAd();
                getOnViewModelCallback().onSuccess();
            }
        }
    };

    @Override
    public void init() {
        PayManage.getPayManage().addPayStateChangeListener(mOnPayStateChangeListener);
    }

    public void orders() {
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(), "支付中...");
        String trade_no = System.currentTimeMillis() + "";
        nonce_str = PayCommonUtil.getRandomString(32);
        // TreeMap keeps the parameters sorted by key, so the signature and the request XML are
        // both built over them in ascending key order.
        SortedMap<String, Object> list = new TreeMap<>();
        list.put("appid", "YOUR_WEIXIN_APP_ID");//公众账号Id
        list.put("body", "去水印视频解析");//支付类目
        list.put("mch_id", "YOUR_WEIXIN_MCH_ID");//商户号
        list.put("nonce_str", nonce_str);//随机字符串
        list.put("notify_url", "https://www.weixin.qq.com/wxpay/pay.php");//微信服务器主动回调接口
        list.put("out_trade_no", trade_no);//订单号参数，每次支付时不同
        list.put("spbill_create_ip", "203.0.113.123");//自己服务器的ip这里不做判断吧
        // The amount is the VIP price from the ad configuration, turned into a string.
        list.put("total_fee", AdManage.getAdManage().getConfigAd().getVipPrice()+"");//支付金额
        list.put("trade_type", "APP");
        String sign = PayCommonUtil.createSign("UTF-8", AdManage.getAdManage().getConfigAd().getWeiXinPayApiKey(), list);
        System.out.println("======================================================================" + sign);
        // The sign entry is added only after signing, so it is not one of the signed parameters,
        // but it is still written into the XML body.
        list.put("sign", sign);//参数进行排序后签名
        String xmlString = PayCommonUtil.getRequestXml(list);
        HttpRequest.getInstance().postRequest("https://api.mch.weixin.qq.com/pay/unifiedorder", HttpMediaType.xml, xmlString, new RequestCallBack<HttpString>() {
            @Override
            public void onResponse(HttpString t) {
                String orders = t.getStr();
                if (!TextUtils.isEmpty(orders)) {
                    try{
                        OrdersResult ordersResult = PayCommonUtil.doXMLParse(orders);
                        // After a parsed reply the dialog stays open for the WeChat step; an empty
                        // reply or a parse failure falls through and dismisses it.
                        weixinPay(ordersResult);
                        return;
                    }catch (Exception e){
                    }
                }
                AppProgressDialog.onDismiss();
            }
            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                AppProgressDialog.onDismiss();
            }
        });
    }
    private void weixinPay(OrdersResult ordersResult){
        // Nothing is sent to WeChat unless the order reply carried a prepay id.
        if (!TextUtils.isEmpty(ordersResult.getPrepay_id())) {
            nonce_str = PayCommonUtil.getRandomString(32);
            String timestamp = System.currentTimeMillis() + "";
            // The client request is signed separately from the order, with a fresh nonce and
            // timestamp, and the same values are copied into the PayReq so that they match the
            // signature.
            SortedMap<String, Object> list = new TreeMap<>();
            list.put("appid", "YOUR_WEIXIN_APP_ID");
            list.put("noncestr", nonce_str);
            list.put("package", "Sign=WXPay");
            list.put("partnerid", "YOUR_WEIXIN_MCH_ID");
            list.put("prepayid", ordersResult.getPrepay_id());
            list.put("timestamp", timestamp);
            String sign = PayCommonUtil.createSign("UTF-8", AdManage.getAdManage().getConfigAd().getWeiXinPayApiKey(), list);
            list.put("sign", sign);
            //发送微信支付请求
            PayReq req = new PayReq();
            req.appId = "YOUR_WEIXIN_APP_ID";
            req.sign = sign;
            req.nonceStr = nonce_str;
            req.timeStamp = timestamp;
            req.partnerId = "YOUR_WEIXIN_MCH_ID";
            req.packageValue = "Sign=WXPay";
            req.prepayId = ordersResult.getPrepay_id();
            PayManage.getPayManage().wxpay(BaseApplication.getApp(), req);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in init so that PayManage stops calling into this view model
        // once it is destroyed.
        PayManage.getPayManage().removeListener(mOnPayStateChangeListener);
    }
}
