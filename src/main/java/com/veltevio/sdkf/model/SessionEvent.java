/*
 * Plain data holder for one session event row: its key, the owning session id, the event type, a
 * JSON payload and its creation time.
 */
package com.veltevio.sdkf.model;

/**
 * One event of a session, a row of the session table.
 */
public class SessionEvent {
    /**
     * Type codes stored in the type column: 1 marks a session start and 2 its end.
     */
    public static final int TYPE_START = 1;
    public static final int TYPE_END = 2;

    /**
     * Stays 0 until setId is called.
     */
    private long id;
    private String sessionId;
    /**
     * JSON text, for example {"network":"wifi"} for a start event or {"duration_ms":1200} for an
     * end event.
     */
    private String json;
    private int type;
    /**
     * Epoch milliseconds from System.currentTimeMillis, taken when the event was created.
     */
    private long createdAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
