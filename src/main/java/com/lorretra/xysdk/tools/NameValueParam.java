package com.lorretra.xysdk.tools;

/**
 * 一个请求参数
 */
public class NameValueParam implements NameValue {
    private final String name;
    private final String value;

    public NameValueParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
