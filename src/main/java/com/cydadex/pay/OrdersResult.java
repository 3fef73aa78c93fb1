package com.cydadex.pay;

/**
 * 微信统一下单返回结果
 */
public class OrdersResult {
    private String prepay_id;

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }
}
