package com.cydadex.okhttp.enums;

/**
 * 请求体类型
 */
public enum HttpMediaType {
    xml("text/xml; charset=utf-8");

    private final String value;

    HttpMediaType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
