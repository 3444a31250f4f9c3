package com.veltevio.sdkf.core;

import com.veltevio.sdkf.dao.SessionStore;
import com.veltevio.sdkf.model.SessionEvent;

import java.util.ArrayList;
import java.util.List;

/** Session events waiting to be written to the store. */
public class EventQueue {
    private final List<SessionEvent> pending = new ArrayList<SessionEvent>();

    public synchronized void add(SessionEvent event) {
        pending.add(event);
    }

    /** Writes the events the store does not hold yet; returns how many were written. */
    public synchronized int flushTo(SessionStore store) {
        List<SessionEvent> fresh = new ArrayList<SessionEvent>();
        for (SessionEvent event : pending) {
            if (!store.exists(event)) {
                fresh.add(event);
            }
        }
        pending.clear();
        return store.insertAll(fresh);
    }
}
