package com.veltevio.sdkf.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veltevio.sdkf.dao.SessionStore;
import com.veltevio.sdkf.model.SessionEvent;
import com.veltevio.sdkf.table.SessionTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the core's sessions: a session starts (SdkCore.init, a start event) and ends (an end event),
 * and the queued events are written to the SQLite session table.
 */
public class Reporter {
    private SessionTable table;

    /** The session table in the app's database sdkf.db, opened on first use. */
    public synchronized SessionStore store(Context context) {
        if (table == null) {
            final SessionTable[] holder = new SessionTable[1];
            holder[0] = new SessionTable(new SQLiteOpenHelper(context.getApplicationContext(), "sdkf.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    holder[0].onCreate(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    holder[0].onUpgrade(db, oldVersion, newVersion);
                    holder[0].onCreate(db);
                }
            });
            table = holder[0];
        }
        return table;
    }

    /** Starts a session unless one runs; false when the core cannot init (no device id). */
    public static synchronized boolean startSession(Context context) {
        if (SdkCore.sessionActive) {
            return true;
        }
        if (!SdkCore.init(context)) {
            return false;
        }
        SdkCore.sessionState.begin();
        SdkCore.sessionStartTime = SdkCore.sessionState.startTime;
        SdkCore.sessionActive = true;
        SdkCore.eventQueue.add(SdkCore.sessionState.newEvent(SessionEvent.TYPE_START, json("network", SdkCore.connectionType)));
        return true;
    }

    /** Ends the running session and writes its events. */
    public static synchronized void endSession() {
        if (!SdkCore.sessionActive) {
            return;
        }
        SdkCore.sessionActive = false;
        long duration = System.currentTimeMillis() - SdkCore.sessionStartTime;
        SdkCore.lastEventTime = System.currentTimeMillis();
        SdkCore.eventQueue.add(SdkCore.sessionState.newEvent(SessionEvent.TYPE_END, json("duration_ms", duration)));
        SdkCore.eventQueue.flushTo(SdkCore.reportState.store(SdkCore.appContext));
    }

    private static String json(String key, Object value) {
        try {
            return new JSONObject().put(key, value).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
