package com.cydadex.okhttp.http;

/**
 * 返回的文本内容
 */
public class HttpString {
    private final String str;

    public HttpString(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }
}
