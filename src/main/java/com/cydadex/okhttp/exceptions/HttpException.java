package com.cydadex.okhttp.exceptions;

/**
 * 请求失败：网络出错或服务器返回非2xx状态码
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }
}
