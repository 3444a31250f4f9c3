/*
 * Tests the SDK's session store and log tags. Launching the demo activity and then pausing it
 * should add one start event and one end event, with the same session id, to the SQLite store read
 * through SdkCore.reportState. A tag made by buildTag should be parsed back by parseTag.
 */
package com.veltevio.sdkf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.veltevio.sdkf.model.SessionEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Demo;
import testsupport.FreshSdkTest;

/** The session store: the game activity's sessions and their events kept in SQLite; its tags. */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest extends FreshSdkTest {

    @Test
    public void sessionOfTheGameActivityIsWrittenAndReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Rows are counted first because the store outlives earlier tests in the shared sandbox,
        // so the test asserts on the two new rows only.
        int before = SdkCore.reportState.store(app).readAll().size();
        Demo.launch().controller.pause();          // resumed: session starts; paused: it ends and is written
        List<SessionEvent> events = SdkCore.reportState.store(app).readAll();
        assertEquals(before + 2, events.size());
        SessionEvent start = events.get(before), end = events.get(before + 1);
        assertEquals(SessionEvent.TYPE_START, start.getType());
        assertEquals(SessionEvent.TYPE_END, end.getType());
        assertEquals(start.getSessionId(), end.getSessionId());
        assertTrue(end.getJson().startsWith("{\"duration_ms\":"));
        assertTrue(SdkCore.isInitialized());
    }

    @Test
    public void aBuiltTagIsParsedBackFromALogLine() {
        // The leading "x" checks that parseTag finds the tag when other text comes before it in
        // the line.
        assertEquals(TagType.crash, SdkCore.parseTag("x" + SdkCore.buildTag(TagType.crash)));
    }
}
