package com.lorretra.xysdk.tools;

/**
 * 请求参数：名称与取值
 */
public interface NameValue {
    String getName();

    String getValue();
}
