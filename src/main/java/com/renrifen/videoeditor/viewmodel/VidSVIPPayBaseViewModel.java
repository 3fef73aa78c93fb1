/*
 * Runs an in-app WeChat Pay purchase of the SVIP membership and records it once the payment
 * succeeds. orders() keeps the price and tier, builds and signs an unified-order request, and
 * posts it as XML. The prepay id in the reply goes to weixinPay(), which signs a second parameter
 * set and hands a PayReq to PayManage. The result comes back later through the listener that
 * addPayListener() registers and onDestroy() removes. On success that listener saves the order to
 * the backend, then updates local VIP state. payPrice, payVipType and out_trade_no are shared with
 * that callback, so calling orders() again before the result arrives replaces them.
 */
package com.renrifen.videoeditor.viewmodel;

import android.text.TextUtils;

import com.renrifen.videoeditor.mysql.MysqlDBManage;
import com.renrifen.videoeditor.viewmodel.callbacks.PayViewModelCallbacks;
import com.renrifen.videoeditor.vip.OrderData;
import com.renrifen.videoeditor.vip.OrderManage;
import com.renrifen.videoeditor.vip.VipConstant;
import com.cydadex.libvid.account.UserManage;
import com.cydadex.libvid.application.AppManager;
import com.cydadex.libvid.application.VidBaseApplication;
import com.cydadex.libvid.dialogs.AppProgressDialog;
import com.cydadex.libvid.interfaces.CommonResultCallback;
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

public class VidSVIPPayBaseViewModel extends BaseViewModel<PayViewModelCallbacks> {

    /**
     * A random 32-character string for each signed request. orders() and weixinPay() both
     * overwrite it, so it holds the value from the most recent signature.
     */
    private String nonce_str = "";
    private int payModel = 2;
    private int payVipType = VipConstant.PAY_VIP_TYPE_MONTH;
    /**
     * Goes into total_fee and addOrder as a whole number, e.g. 1800 for 18.00 yuan.
     */
    private int payPrice = 0;//单位是分 ，金额传入的整型参数
    //订单号
    private String out_trade_no = "";

    @Override
    public void init() {

    }

    //增加支付处理
    public void addPayListener(){
        // Call this before orders(). Otherwise the WeChat result reaches no listener here, and
        // nothing in this class dismisses the dialog or records the order.
        PayManage.getPayManage().addPayStateChangeListener(mOnPayStateChangeListener);
    }

    PayManage.OnPayStateChangeListener mOnPayStateChangeListener = new PayManage.OnPayStateChangeListener() {
        @Override
        public void onAlipayCompleted(boolean res, PayResult data) {
            System.out.println("");
        }

        @Override
        public void onWeiXinCompleted(boolean res, BaseResp data) {
            // Dismisses the dialog that orders() opened, whatever the outcome. When res is false
            // the method ends here without notifying the view.
            AppProgressDialog.onDismiss();
            if (res) {
                //组装订单数据
                OrderData mOrderData=new OrderData();
                mOrderData.isExpiredVip=false;
                mOrderData.payVipType=payVipType;
                mOrderData.createTime= DateUtils.getDate("yyyy-MM-dd");
                mOrderData.payTime=System.currentTimeMillis();
                mOrderData.deviceType=VipConstant.DEVICE_TYPE_ANDROID;
                mOrderData.weiXinOpenId=UserManage.getInstance().getUserInfo().getWeiXinOpenId();
                mOrderData.vipMode=VipConstant.MODEL_SVIP;
                mOrderData.isVip=true;
                mOrderData.orderNumber=out_trade_no;
                //支付成功后，把订单数据保存到后台
                MysqlDBManage.Companion.getMMysqlDBManage().addOrder(UserManage.getInstance().getUserInfo().getWeiXinOpenId(),
                        payVipType, VipConstant.MODEL_SVIP, out_trade_no, payPrice, new CommonResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean res) {
                                OrderManage.Companion.getOrderManage().handlerVipInfo(mOrderData);
                                AdVidManage.getAdManage().stopAllAd();
                                getOnViewModelCallback().onSuccess();
                            }

                            @Override
                            public void onError(String s) {
                                getOnViewModelCallback().onFail();
                            }
                        });

            }
        }
    };

    /**
     * payPrice is in fen. payVipType is one of the PAY_VIP_TYPE_* codes.
     */
    public void orders(int payPrice,int payVipType){
        this.payPrice = payPrice;
        this.payVipType = payVipType;
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(), "支付中...");
        //商城订单ID
        out_trade_no = System.currentTimeMillis() + "";
        //随机字符串
        nonce_str = PayCommonUtil.getRandomString(32);
        // TreeMap keeps keys in ascending order (appid, body, mch_id, …), the sorted form the
        // signature is computed over.
        SortedMap<String , Object> parameters = new TreeMap<String, Object>();
        parameters.put("appid", "YOUR_WEIXIN_APP_ID");
        parameters.put("body", "去水印视频解析");
        parameters.put("mch_id", "YOUR_WEIXIN_MCH_ID");
        parameters.put("nonce_str", nonce_str);
        parameters.put("notify_url", "https://www.weixin.qq.com/wxpay/pay.php");
        parameters.put("out_trade_no", out_trade_no);
        parameters.put("spbill_create_ip", "203.0.113.123");
        parameters.put("total_fee",  String.valueOf(payPrice));
        parameters.put("trade_type", "APP");
        String appkey = AdVidManage.getAdManage().getConfigAd().getWeiXinPayApiKey();
        String sign = PayCommonUtil.createSign("UTF-8", appkey, parameters);
        System.out.println("======================================================================"+sign);
        // Added only after createSign, so the signature is not part of its own input.
        parameters.put("sign", sign);
        String requestXML = PayCommonUtil.getRequestXml(parameters);
        String url ="https://api.mch.weixin.qq.com/pay/unifiedorder";
        HttpRequest.getInstance().postRequest(url, HttpMediaType.xml, requestXML,new RequestCallBack<HttpString>(){
            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // A network error only closes the dialog, and the view gets no callback.
                AppProgressDialog.onDismiss();
            }

            @Override
            public void onResponse(HttpString string) {
                String responseString = string.getStr();
                // An empty reply or a parse exception falls through to the dismiss below. A
                // successful parse returns early and leaves the dialog open for the WeChat result.
                if(!TextUtils.isEmpty(responseString)) {
                    try {
                        OrdersResult ordersResult = PayCommonUtil.doXMLParse(responseString);
                        weixinPay(ordersResult);
                        return;
                    } catch (Exception e) {

                    }
                }

                AppProgressDialog.onDismiss();
            }
        });

    }

    private void weixinPay(OrdersResult ordersResult) {
        if (!TextUtils.isEmpty(ordersResult.getPrepay_id())) {
            // A new nonce for the client-side signature, separate from the one sent with the order
            // request.
            nonce_str = PayCommonUtil.getRandomString(32);
            String timeStampSrc=System.currentTimeMillis() + "";
            SortedMap<String , Object> parameterSec = new TreeMap<String, Object>();
            parameterSec.put("appid", "YOUR_WEIXIN_APP_ID");
            parameterSec.put("noncestr", nonce_str);
            // The PayReq below repeats these exact values. Any difference from the signed map
            // would make the signature fail to match.
            parameterSec.put("package", "Sign=WXPay");
            parameterSec.put("partnerid", "YOUR_WEIXIN_MCH_ID");
            parameterSec.put("prepayid", ordersResult.getPrepay_id());
            parameterSec.put("timestamp", timeStampSrc);
            String appkey = AdVidManage.getAdManage().getConfigAd().getWeiXinPayApiKey();
            String sign = PayCommonUtil.createSign("UTF-8", appkey, parameterSec);
            parameterSec.put("sign", sign);
            //调起微信支付
            PayReq mPayReq = new PayReq();
            mPayReq.appId = "YOUR_WEIXIN_APP_ID";
            mPayReq.sign = sign;
            mPayReq.nonceStr = nonce_str;
            mPayReq.timeStamp = timeStampSrc;
            mPayReq.partnerId = "YOUR_WEIXIN_MCH_ID";
            mPayReq.packageValue = "Sign=WXPay";
            mPayReq.prepayId = ordersResult.getPrepay_id();
            // Opens WeChat. The outcome arrives asynchronously through onWeiXinCompleted.
            PayManage.getPayManage().wxpay(VidBaseApplication.getApp(), mPayReq);
        } else {
            // A reply without a prepay id only closes the dialog.
            AppProgressDialog.onDismiss();
        }
    }

    //假支付
    public void fakePay(){
        // Sets the yearly tier and calls the success path directly with a null BaseResp, without
        // going through orders(). addOrder still sends the current payPrice.
        out_trade_no = System.currentTimeMillis() + "";
        payVipType = VipConstant.PAY_VIP_TYPE_YEAR;
        mOnPayStateChangeListener.onWeiXinCompleted(true,null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with addPayListener(), so PayManage stops holding this listener once the view
        // model is destroyed.
        PayManage.getPayManage().removeListener(mOnPayStateChangeListener);
    }
}
