package com.lorretra.xysdk.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * 下载记录表：每个包名一条记录，自增id作为通知id
 */
public class DownloadDao {
    private static final String DB_NAME = "xysdk_download.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "download_info";
    private static final String[] COLUMNS = {"notify_id", "package_name", "app_name", "icon_url",
            "download_url", "file_path", "current_size", "total_size", "download_from"};

    // 同一应用内的多个DownloadDao与下载线程共用一个连接
    private static DownloadDbHelper dbHelper;
    private static Context dbContext;

    public DownloadDao(Context context) {
        synchronized (DownloadDao.class) {
            if (dbHelper == null || dbContext != context.getApplicationContext()) {
                dbContext = context.getApplicationContext();
                dbHelper = new DownloadDbHelper(dbContext);
            }
        }
    }

    // 数据库中插入一条下载记录
    public void insert(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("package_name", info.getPackageName());
        values.put("app_name", info.getAppName());
        values.put("icon_url", info.getIconUrl());
        values.put("download_url", info.getDownloadUrl());
        values.put("file_path", info.getFilePath());
        values.put("current_size", info.getCurrentSize());
        values.put("total_size", info.getTotalSize());
        values.put("download_from", info.getDownloadFrom());
        dbHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // 查询某个包名的下载记录，没有时返回null
    public DownloadInfo queryData(String packageName) {
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE, COLUMNS, "package_name = ?",
                new String[]{packageName}, null, null, null);
        try {
            return cursor.moveToFirst() ? readInfo(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    // 查询全部下载记录
    public ArrayList<DownloadInfo> queryData() {
        ArrayList<DownloadInfo> infos = new ArrayList<DownloadInfo>();
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "notify_id");
        try {
            while (cursor.moveToNext()) {
                infos.add(readInfo(cursor));
            }
        } finally {
            cursor.close();
        }
        return infos;
    }

    // 查询包名对应的通知id，没有记录时返回-1
    public int queryNotifyId(String packageName) {
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE, new String[]{"notify_id"}, "package_name = ?",
                new String[]{packageName}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }

    // 更新下载进度
    public void updateData(String packageName, String totalSize, String currentSize) {
        ContentValues values = new ContentValues();
        values.put("total_size", totalSize);
        values.put("current_size", currentSize);
        dbHelper.getWritableDatabase().update(TABLE, values, "package_name = ?", new String[]{packageName});
    }

    // 删除下载记录
    public void deleteData(String packageName) {
        dbHelper.getWritableDatabase().delete(TABLE, "package_name = ?", new String[]{packageName});
    }

    private DownloadInfo readInfo(Cursor cursor) {
        return new DownloadInfo(
                cursor.getString(cursor.getColumnIndex("package_name")),
                cursor.getString(cursor.getColumnIndex("app_name")),
                cursor.getString(cursor.getColumnIndex("icon_url")),
                cursor.getString(cursor.getColumnIndex("download_url")),
                cursor.getString(cursor.getColumnIndex("file_path")),
                cursor.getString(cursor.getColumnIndex("current_size")),
                cursor.getString(cursor.getColumnIndex("total_size")),
                cursor.getString(cursor.getColumnIndex("download_from")),
                cursor.getInt(cursor.getColumnIndex("notify_id")));
    }

    private static class DownloadDbHelper extends SQLiteOpenHelper {

        DownloadDbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + "notify_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "package_name TEXT UNIQUE NOT NULL, "
                    + "app_name TEXT, "
                    + "icon_url TEXT, "
                    + "download_url TEXT, "
                    + "file_path TEXT, "
                    + "current_size TEXT, "
                    + "total_size TEXT, "
                    + "download_from TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }
}
