/*
 * Storage contract for SessionEvent items, specialising the generic Store.
 */
package com.veltevio.sdkf.dao;

import com.veltevio.sdkf.db.Store;
import com.veltevio.sdkf.model.SessionEvent;

public interface SessionStore extends Store<SessionEvent> {
}
