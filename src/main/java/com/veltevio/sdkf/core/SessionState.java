package com.veltevio.sdkf.core;

import com.veltevio.sdkf.model.SessionEvent;

import java.util.UUID;

/** The current session: its id and start time, and the events made for it. */
public class SessionState {
    String sessionId;
    long startTime;

    void begin() {
        sessionId = UUID.randomUUID().toString();
        startTime = System.currentTimeMillis();
    }

    SessionEvent newEvent(int type, String json) {
        SessionEvent event = new SessionEvent();
        event.setSessionId(sessionId);
        event.setType(type);
        event.setJson(json);
        event.setCreatedAt(System.currentTimeMillis());
        return event;
    }
}
