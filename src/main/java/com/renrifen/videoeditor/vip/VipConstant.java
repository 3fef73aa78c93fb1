/*
 * Integer codes for membership mode, device platform and subscription length. They are stored in
 * OrderData and sent with the backend order record.
 */
package com.renrifen.videoeditor.vip;

public class VipConstant {
    /*支付模式*/
    public static final int MODEL_PAY = 0;
    /*打赏模式*/
    public static final int MODEL_REWARD=1;
    /*VIP模式*/
    public static final int MODEL_SVIP=2;

    //该用户无权限使用VIP
    public static final int MODEL_NO_VIP=101;

     /*设备类别*/
    public static int DEVICE_TYPE_ANDROID = 1;      //安卓
    public static int DEVICE_TYPE_IOS = 2;          //IOS
    public static int DEVICE_TYPE_HONGMENG = 3;     //鸿蒙

    /*VIP时长*/
    public static int PAY_VIP_TYPE_MONTH = 1;       //包月
    /**
     * Tier codes run from 1 to 3, shortest to longest. fakePay() uses 3.
     */
    public static int PAY_VIP_TYPE_QUARTER = 2;     //包季
    public static int PAY_VIP_TYPE_YEAR = 3;        //包年
}
