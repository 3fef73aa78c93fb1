/*
 * Opens the local SQLite file and, on first use, creates the play-position table. The table's name
 * comes from DBManage and its column names from DBConstants. One lazily built instance is shared
 * through getInstance.
 */
package com.cydadex.libvid.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "dangjian.db";
    private static final int VERSION = 1;

    private static DBHelper dbHelper = null;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    public static DBHelper getInstance(Context context) {
        if (dbHelper == null) {
            synchronized (DBHelper.class) {
                if (dbHelper == null) {
                    dbHelper = new DBHelper(context);
                }
            }
        }
        return dbHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        StringBuffer strBuffer = new StringBuffer();
        // mediaId is UNIQUE, so DBManage's replace overwrites the earlier row for the same id
        // instead of adding a second one. createTime is filled by SQLite with local time whenever
        // a row is inserted.
        strBuffer.append("create table " + DBManage.MEDIA_POSTION_CACHE + " (id integer primary key autoincrement,")
                .append(DBConstants.USER_ID + " text,")
                .append(DBConstants.MEDIA_TYPE + " INTEGER,")
                .append(DBConstants.CREATE_TIME + " datetime default (datetime('now', 'localtime')),")
                .append(DBConstants.MEDIA_ID + " text UNIQUE,")
                .append(DBConstants.PLAY_POSITION + " INTEGER )");
        sqLiteDatabase.execSQL(strBuffer.toString());
    }

    /**
     * With VERSION at 1 there are no upgrade steps here; if VERSION is raised without adding
     * steps, existing tables keep their old schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
