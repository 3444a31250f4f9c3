/*
 * Does not override equals, so callers must compare type and id themselves.
 */
package com.lorretra.xysdk.bean;

/**
 * 浮层消息（floatMsgUrl）列表中的一项，按 type 和 id 判断是否同一条消息
 */
public class FloatMsgBean {
    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
