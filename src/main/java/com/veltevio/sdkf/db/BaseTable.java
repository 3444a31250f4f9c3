/*
 * Generic SQLite mapping between items and the rows of one table. A subclass supplies the table
 * name, the primary-key column and the conversion between items and rows. This class does batch
 * inserts inside a transaction, key lookups, and full reads ordered by key. All access goes
 * through one SQLiteOpenHelper, which opens the database on first use.
 */
package com.veltevio.sdkf.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps items of type T (primary key of type ID) to the rows of one SQLite table; the subclass
 * converts items to and from rows.
 */
public abstract class BaseTable<T, ID> {
    private final SQLiteOpenHelper helper;
    /**
     * Must be set by the subclass before any query; the methods insert it into SQL as is, without
     * quoting.
     */
    protected String tableName;
    /**
     * Must be set through setPrimaryKey before exists or readAll; readAll also sorts by it.
     */
    private String primaryKey;

    public BaseTable(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    protected void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public abstract ID getId(T item);

    /**
     * Called with the new row id after each successful insert so that the item records its key.
     */
    public abstract T withId(T item, ID id);

    public abstract ContentValues toContentValues(T item);

    public abstract Class getIdType();

    /**
     * columns holds the cursor's column names, so a subclass can find each field's index.
     */
    public abstract T fromCursor(Cursor c, String[] columns);

    /** Inserts the items in one transaction and gives each its new key; returns how many were inserted. */
    @SuppressWarnings("unchecked")
    public int insertAll(List<T> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        // If an exception escapes the loop, endTransaction runs without setTransactionSuccessful
        // and rolls back every insert of the batch.
        db.beginTransaction();
        try {
            for (T item : list) {
                long rowId = db.insert(tableName, null, toContentValues(item));
                // insert returns -1 for a row that fails, for example on a constraint; that row is
                // skipped and not counted, while the rest still commit.
                if (rowId != -1) {
                    // The cast is unchecked and always passes a Long; getIdType is not consulted
                    // here.
                    withId(item, (ID) Long.valueOf(rowId));
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // An empty list still opens and commits an empty transaction and returns 0.
        return count;
    }

    public boolean exists(T value) {
        ID id = getId(value);
        // Selects only the key column for the item's key, sent as a string parameter; the result
        // is true when at least one row matches.
        Cursor c = helper.getReadableDatabase().query(tableName, new String[]{primaryKey}, primaryKey + " = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    public List<T> readAll() {
        // Reads every row with all columns, sorted by primary key in ascending order.
        Cursor c = helper.getReadableDatabase().query(tableName, null, null, null, null, null, primaryKey);
        List<T> items = new ArrayList<T>();
        try {
            while (c.moveToNext()) {
                items.add(fromCursor(c, c.getColumnNames()));
            }
        } finally {
            c.close();
        }
        return items;
    }
}
