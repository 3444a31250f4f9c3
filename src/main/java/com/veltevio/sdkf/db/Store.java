/*
 * Generic storage contract for batch insert, existence check and reading all items.
 */
package com.veltevio.sdkf.db;

import java.util.List;

public interface Store<T> {
    String NAME = initName();

    static String initName() {
        return "b";
    }

    int insertAll(List<T> list);
    boolean exists(T value);
    List<T> readAll();
}
