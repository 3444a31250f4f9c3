/*
 * Data holder for the message reply. It contains a list of messages for the current account, and
 * each message offers its title, content and send time through getters only.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 消息（messageSdkUrl）的应答：发给当前账号的消息，time 为发送时间（秒）
 */
public class MsgInfoBean extends BaseResult {
    /**
     * Null unless a reply filled it in, so callers must check it before they iterate.
     */
    private List<Msg> list;

    public List<Msg> getList() {
        return list;
    }

    public static class Msg {
        private String title;
        private String content;
        private long time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getTime() {
            return time;
        }
    }
}
