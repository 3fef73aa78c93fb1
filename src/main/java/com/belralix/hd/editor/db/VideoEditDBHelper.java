/*
 * Opens the SQLite file "video_edit.db" through one lazily built helper that VideoEditDBManage
 * shares. On a fresh install onCreate builds both tables, the video list and the recognition list.
 * A database already at version 1 gets only the recognition table, added by onUpgrade. Table names
 * come from VideoEditDBManage, so a rename there changes both the schema and the queries.
 */
package com.belralix.hd.editor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VideoEditDBHelper extends SQLiteOpenHelper {
	private static VideoEditDBHelper dbHelper;

	/**
	 * The first call builds the helper and later calls return it, ignoring their context argument.
	 */
	public static VideoEditDBHelper getInstance(Context context) {
		if (dbHelper == null) {
			dbHelper = new VideoEditDBHelper(context);
		}
		return dbHelper;
	}

	private VideoEditDBHelper(Context context) {
		// Passing a null cursor factory gives default cursors; DATABASE_VERSION decides whether
		// SQLite calls onCreate or onUpgrade.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	private static final String DATABASE_NAME = "video_edit.db";
	private static final int DATABASE_VERSION = 2;

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuffer sb = new StringBuffer();
		sb.append("create table " + VideoEditDBManage.EDIT_VIDEO + " (");
		sb.append(" id integer primary key autoincrement,");
		sb.append("name text,");// 视频文件名
		sb.append("videoType text ,");// 视频类型
		sb.append("fileLength INTEGER ,");
		sb.append("fileId text ,");
		sb.append("path text ,");
		sb.append("duration INTEGER ,");
		sb.append("createDate date ,");
		// The default stamps each row when it is inserted, and VideoEditDBManage sorts by this
		// column to list the newest videos first within a date.
		sb.append("createTime TIMESTAMP default (datetime('now', 'localtime'))");
		sb.append(")");
		db.execSQL(sb.toString());
		StringBuffer buffer = new StringBuffer();
		buffer.append("create table " + VideoEditDBManage.MEDIA_AUDIO_RECOGNIZE + " (");
		buffer.append(" id integer primary key autoincrement,");
		buffer.append("short_video_text text,");
		buffer.append("recognize_parse_video_url text,");
		buffer.append("recognize_title text,");
		buffer.append("videoConverImageUrl text,");
		// VideoEditDBManage writes the RecognizeType name here, a string; under SQLite type
		// affinity, non-numeric text put in an INTEGER column stays text and reads back unchanged.
		buffer.append("recognize_type INTEGER,");
		buffer.append("createTime datetime default (datetime('now', 'localtime')),");// 创建时间
		buffer.append("recognize_source_video_url text UNIQUE,");// 唯一
		buffer.append("recognize_content text");
		buffer.append(")");
		db.execSQL(buffer.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the exact step from 1 to 2 is handled; any other version pair leaves the schema as
		// it is.
		if (oldVersion == 1 && newVersion == 2) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("create table " + VideoEditDBManage.MEDIA_AUDIO_RECOGNIZE + " (");
			buffer.append(" id integer primary key autoincrement,");
			buffer.append("short_video_text text,");
			buffer.append("recognize_parse_video_url text,");
			buffer.append("recognize_title text,");
			buffer.append("recognize_type text,");
			buffer.append("videoConverImageUrl text,");
			buffer.append("createTime datetime default (datetime('now', 'localtime')),");// 创建时间
			buffer.append("recognize_source_video_url text UNIQUE,");// 唯一
			buffer.append("recognize_content text");
			buffer.append(")");
			db.execSQL(buffer.toString());
		}
	}

}
