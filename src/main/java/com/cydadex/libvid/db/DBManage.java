/*
 * Saves and reads playback positions keyed by media id and media type, through one shared instance
 * that wraps DBHelper's shared helper. insertMediaInfoCache writes a position and
 * getMediaInfoCache reads it back as a MediaInfoCache, or null. delMediaInfoCache clears the
 * table.
 */
package com.cydadex.libvid.db;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cydadex.libvid.media.MediaInfoCache;

public class DBManage {
    private DBHelper dbHelper = null;
    private static DBManage dbManage = null;

    private DBManage(Application app) {
        super();
        dbHelper = DBHelper.getInstance(app);
    }

    public static DBManage getInstance(Application app) {
        if (dbManage == null) {
            synchronized (DBManage.class) {
                if (dbManage == null) {
                    dbManage = new DBManage(app);
                }
            }
        }
        return dbManage;
    }

    /**
     * A row is found only when both id and type match, so after insert(1, "a", 5000) the call
     * get(2, "a") returns null. Any exception during the query also yields null. userId and
     * mediaType are not copied into the result.
     */
    public MediaInfoCache getMediaInfoCache(int mediaType, String audioId){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        MediaInfoCache mediaInfoCache = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + MEDIA_POSTION_CACHE + " where mediaId=? and mediaType=?",
                    new String[]{audioId, String.valueOf(mediaType)});
            // The getCount check covers an empty result, where moveToFirst finds no row and
            // nothing is read.
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                mediaInfoCache = new MediaInfoCache();
                mediaInfoCache.setCreateTime(cursor.getString(cursor.getColumnIndex(DBConstants.CREATE_TIME)));
                mediaInfoCache.setMediaId(cursor.getString(cursor.getColumnIndex(DBConstants.MEDIA_ID)));
                mediaInfoCache.setPlayPosition(cursor.getInt(cursor.getColumnIndex(DBConstants.PLAY_POSITION)));
            }
        } catch (Exception e) {
            System.out.print("");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mediaInfoCache;
    }

    public void insertMediaInfoCache(int mediaType, String mediaId,int position){
        SQLiteDatabase db = null;
        db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBConstants.MEDIA_ID, mediaId);
        values.put(DBConstants.MEDIA_TYPE, mediaType);
        values.put(DBConstants.PLAY_POSITION, position);
        // Because mediaId is UNIQUE, replace removes any row with that id and inserts a new one.
        // So insert(1, "a", 3000) followed by insert(1, "a", 7000) leaves one row at 7000, with
        // createTime reset and userId null.
        db.replace(MEDIA_POSTION_CACHE, null, values);
    }

    public void delMediaInfoCache(){
        SQLiteDatabase db = null;
        db = dbHelper.getWritableDatabase();
        // A null where clause removes every row, whatever its type or user.
        db.delete(MEDIA_POSTION_CACHE, null, null);
    }

    /**
     * Table name used both by DBHelper's create statement and by every query here.
     */
    static String MEDIA_POSTION_CACHE = "MediaPlayPosition";
    static String MEDIA_AUDIO_RECOGNIZE = "audio_recognize";
}
