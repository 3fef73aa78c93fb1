package com.cydadex.pay.alipay;

/**
 * 支付宝支付结果；没有接入支付宝，只用作回调参数类型
 */
public class PayResult {
}
