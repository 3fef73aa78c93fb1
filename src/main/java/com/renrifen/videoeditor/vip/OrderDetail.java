/*
 * Holds an expiry flag, true by default, and a creation-time string.
 */
package com.renrifen.videoeditor.vip;

public class OrderDetail {

    //是不是已经过期
    private boolean isExpiredVip=true;
    //创建时间
    private String createTime="";
}
