/*
 * Holds only the success flag of the SMS send reply, which reads false when it is not set.
 */
package com.lorretra.xysdk.bean;

/**
 * 发送短信验证码（sendSmsUrl）的应答
 */
public class SmsInfoBean {
    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
