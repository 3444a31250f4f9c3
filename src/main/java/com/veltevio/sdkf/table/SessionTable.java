/*
 * Maps SessionEvent objects to rows of the session SQLite table through BaseTable. toContentValues
 * writes every column except _id, withId copies a generated key back onto the item, and fromCursor
 * rebuilds an event by column position. The constructor sets the table name and the primary key
 * column.
 */
package com.veltevio.sdkf.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veltevio.sdkf.dao.SessionStore;
import com.veltevio.sdkf.db.BaseTable;
import com.veltevio.sdkf.model.SessionEvent;

public class SessionTable extends BaseTable<SessionEvent, Long> implements SessionStore {
    @Override
    public Long getId(SessionEvent item) {
        return item.getId();
    }

    @Override
    public SessionEvent withId(SessionEvent item, Long id) {
        // A null id leaves the item unchanged.
        if(id != null)
        {
            item.setId(id.longValue());
        }
        return item;
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(getCreateTableSql());
    }

    public void onUpgrade(SQLiteDatabase db,
                          int oldVersion, int newVersion) {
        // Dropping the table discards all stored session rows.
        db.execSQL("DROP TABLE IF EXISTS " + getTableName());
    }

    public String getCreateTableSql() {
        return " CREATE TABLE `session` (`_id`\tINTEGER PRIMARY KEY\t\t\t,`session_id`\tTEXT\t\t\t,`json`\tTEXT\t\t\t,`type`\tINTEGER\t\t\t,`created_at`\tINTEGER\t\t\t);";

    }

    @Override
    public ContentValues toContentValues(SessionEvent item) {
        ContentValues values = new ContentValues();

        // _id is not put here, so the INTEGER PRIMARY KEY column receives a database-assigned
        // value.
        values.put("session_id",item.getSessionId());
        values.put("json",item.getJson());
        values.put("type",item.getType());
        values.put("created_at",item.getCreatedAt());

        return values;
    }

    @Override
    public Class getIdType() {
        return long.class;
    }

    @Override
    public SessionEvent fromCursor(Cursor c, String[] columns) {
        SessionEvent object = new SessionEvent();
        // Values are read by fixed index, in table order, and the columns argument is ignored, so
        // the cursor's column order must match these positions.
        object.setId(c.getLong(0));
        object.setSessionId(c.getString(1));
        object.setJson(c.getString(2));
        object.setType(c.getInt(3));
        object.setCreatedAt(c.getLong(4));

        return object;
    }

    public String getTableName() {
        return "session";
    }

    public SessionTable(SQLiteOpenHelper helper) {
        super(helper);
        setPrimaryKey("_id");
        this.tableName = "session";
    }
}
