package com.renrifen.videoeditor.vip;

/**
 * Record of one VIP order. Until fields are set, the defaults describe a non-VIP, expired order
 * with vipMode MODEL_NO_VIP.
 */
public class OrderData {

    //VIP模式，0是支付模式，1是打赏模式，2是VIP模式
    public int vipMode=VipConstant.MODEL_NO_VIP;
    //是不是已经过期
    public boolean isExpiredVip=true;
    //过期时间
    public String expiredTime="";
    //创建时间
    public String createTime;

    //是不是VIP
    public boolean isVip;
    //ID
    public int id;
    //vip时长
    public int payVipType;
    //设备码
    public int deviceType;
    //微信渠道登录后的ID码
    public String weiXinOpenId;
    //支付时间
    public long payTime;
    //订单号
    public String orderNumber;

}
