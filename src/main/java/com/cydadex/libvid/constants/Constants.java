/*
 * Generic parameter key names; each caller decides what value a key carries.
 */
package com.cydadex.libvid.constants;

/**
 * 存放常量的文件
 * */
public class Constants {
    public static final String PARAM_KYE_KEY1 = "key1";
    public static final String PARAM_KYE_KEY2 = "key2";
    public static final String PARAM_KYE_KEY3 = "key3";
    public static final String PARAM_KYE_KEY4 = "key4";
    public static final String PARAM_KYE_KEY5 = "key5";
}
