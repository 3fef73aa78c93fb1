/*
 * Singleton data access for the two tables built by VideoEditDBHelper: saved videos, and speech
 * recognition results. Each method asks the helper for the writable database, then inserts,
 * deletes, or walks a cursor into model objects and closes it. queryVideoList first groups videos
 * by their createDate string, then calls queryVideoFiles once per date to fill each group.
 * Recognition rows keep their type as the enum's name, so insertRecognize and getRecognizeList
 * must stay paired.
 */
package com.belralix.hd.editor.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cydadex.libvid.application.VidBaseApplication;
import com.cydadex.libvid.utils.DateUtils;
import com.belralix.hd.editor.enums.RecognizeType;
import com.belralix.hd.editor.model.RecognizeItem;
import com.belralix.hd.editor.model.VideoEdit;
import com.belralix.hd.editor.model.VideoEditItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoEditDBManage {
	private static VideoEditDBManage mVideoEditDBManage = null;
	private VideoEditDBHelper helper = null;
	public static final String EDIT_VIDEO = "edit_video";// 表名用同一个表
	// 识别列表
	static String MEDIA_AUDIO_RECOGNIZE = "audio_recognize";

	/**
	 * The helper gets the application context, so no screen context is held by this long-lived
	 * singleton.
	 */
	private VideoEditDBManage() {
		helper = VideoEditDBHelper.getInstance(VidBaseApplication.getApp());
	}

	public static VideoEditDBManage getDBManage() {
		if (mVideoEditDBManage == null) {
			mVideoEditDBManage = new VideoEditDBManage();
		}
		return mVideoEditDBManage;
	}

	/**
	 * 保存录屏视频
	 * 
	 * @param edit
	 * @param videoType
	 */
	public void insertEditVideo(VideoEdit edit, int videoType) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("videoType", videoType);
		// Grouping in queryVideoList matches this exact string, and because the yyyy-MM-dd form
		// sorts as text in calendar order, DESC on createDate puts the latest day first.
		values.put("createDate", DateUtils.getDate("yyyy-MM-dd"));
		values.put("fileId", edit.getFileId());
		values.put("duration", edit.getDuration());

		// Name and size are read from the file on disk at insert time; File.length() gives 0 if
		// nothing exists at that path.
		File mFile = new File(edit.getPath());
		values.put("name", mFile.getName());
		values.put("path", edit.getPath());

		values.put("fileLength", mFile.length());
		db.insert(EDIT_VIDEO, null, values);
	}

	/**
	 * 查询文件
	 * 
	 * @param sql
	 * @return
	 */
	public List<VideoEdit> queryVideoFiles(String sql) {
		SQLiteDatabase db = helper.getWritableDatabase();
		List<VideoEdit> mList = new ArrayList<VideoEdit>();
		// The caller's SQL must return every column read below, as select * does; getColumnIndex
		// gives -1 for a missing column and the cursor getter then fails.
		Cursor c = db.rawQuery(sql, null);
		while (c.moveToNext()) {
			VideoEdit open = new VideoEdit();
			open.setFileId(c.getString(c.getColumnIndex("fileId")));
			open.setCreateDate(c.getString(c.getColumnIndex("createDate")));
			open.setCreateTime(c.getString(c.getColumnIndex("createTime")));
			open.setDuration(c.getInt(c.getColumnIndex("duration")));
			open.setName(c.getString(c.getColumnIndex("name")));
			open.setPath(c.getString(c.getColumnIndex("path")));
			open.setFileSize(c.getLong(c.getColumnIndex("fileLength")));
			mList.add(open);
		}
		c.close();
		return mList;
	}

	/**
	 * 获取列表
	 * 
	 * @return
	 */
	public List<VideoEditItem<VideoEdit>> queryVideoList(int videoType) {
		SQLiteDatabase db = helper.getWritableDatabase();
		List<VideoEditItem<VideoEdit>> mList = new ArrayList<VideoEditItem<VideoEdit>>();
		// One row per date with its video count, e.g. three videos of one type saved over two days
		// yield two rows, counts 2 and 1.
		Cursor c = db.rawQuery("select createDate,count(1) as fileSize from " + EDIT_VIDEO + " where videoType='"
				+ videoType + "' GROUP BY createDate ORDER BY createDate DESC", null);
		while (c.moveToNext()) {
			String time = c.getString(c.getColumnIndex("createDate"));
			int size = c.getInt(c.getColumnIndex("fileSize"));

			VideoEditItem<VideoEdit> item = new VideoEditItem<VideoEdit>();
			item.setCreateDate(time);
			item.setChildFileSize(size);
			StringBuffer sb = new StringBuffer();
			// A second query per date row fetches that day's videos, newest first, so n dates cost
			// n+1 queries.
			sb.append("select * from " + EDIT_VIDEO + " where videoType='" + videoType + "' and  createDate='" + time
					+ "'  ORDER BY createTime DESC");
			List<VideoEdit> list = queryVideoFiles(sb.toString());
			if (list != null) {
				item.setRecordScreenList(list);
			}
			mList.add(item);
		}
		c.close();
		return mList;
	}

	public void delete(String fileId) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Removes every row carrying this fileId; the video file itself is left on disk.
		db.delete(EDIT_VIDEO, "fileId=?", new String[] { fileId });
	}

	/**
	 * 查询视频列表
	 * 
	 * @param videoType
	 */
	public List<VideoEdit> getVideoList(int videoType) {
		StringBuffer sb = new StringBuffer();
		sb.append("select * from " + EDIT_VIDEO + " where videoType='" + videoType + "' ORDER BY createTime DESC");
		return queryVideoFiles(sb.toString());
	}

	/**
	 * 语音识别列表
	 * 
	 * @return
	 */
	public List<RecognizeItem> getRecognizeList() {
		SQLiteDatabase db = helper.getWritableDatabase();
		List<RecognizeItem> mList = new ArrayList<RecognizeItem>();
		// Highest id first, so the most recently inserted results lead the list.
		Cursor c = db.rawQuery("select * from " + MEDIA_AUDIO_RECOGNIZE + " order by id desc", null);
		while (c.moveToNext()) {
			RecognizeItem bean = new RecognizeItem();
			bean.setCreateTime(c.getString(c.getColumnIndex(VidtoEditorDBConstants.CREATE_TIME)));
			bean.setShort_video_text(c.getString(c.getColumnIndex(VidtoEditorDBConstants.SHORT_VIDEO_TEXT)));
			bean.setRecognize_title(c.getString(c.getColumnIndex(VidtoEditorDBConstants.RECOGNIZE_TITLE)));
			// valueOf throws if the stored text is null or no longer names a RecognizeType
			// constant, so renaming a constant breaks reading older rows.
			bean.setRecognize_type(RecognizeType.valueOf(c.getString(c.getColumnIndex(VidtoEditorDBConstants.RECOGNIZE_TYPE))));
			bean.setRecognize_content(c.getString(c.getColumnIndex(VidtoEditorDBConstants.RECOGNIZE_CONTENT)));
			bean.setVideo_conver_image_url(c.getString(c.getColumnIndex(VidtoEditorDBConstants.VIDEO_CONVER_IMAGE_URL)));
			bean.setRecognize_source_video_url(c.getString(c.getColumnIndex(VidtoEditorDBConstants.RECOGNIZE_SOURCE_VIDEO_URL)));
			bean.setRecognize_parse_video_url(c.getString(c.getColumnIndex(VidtoEditorDBConstants.RECOGNIZE_PARSE_VIDEO_URL)));
			mList.add(bean);
		}
		c.close();
		return mList;
	}

	/**
	 * 插入识别
	 * 
	 * @param bean
	 */
	public void insertRecognize(RecognizeItem bean) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		// 简写内容
		values.put(VidtoEditorDBConstants.SHORT_VIDEO_TEXT, bean.getShort_video_text());
		// 标题 内容
		values.put(VidtoEditorDBConstants.RECOGNIZE_TITLE, bean.getRecognize_title());
		values.put(VidtoEditorDBConstants.RECOGNIZE_CONTENT, bean.getRecognize_content());
		// 识别的视频
		values.put(VidtoEditorDBConstants.RECOGNIZE_SOURCE_VIDEO_URL, bean.getRecognize_source_video_url());
		// Stores the constant's name for getRecognizeList to turn back with valueOf; a null type
		// here throws before anything is written.
		values.put(VidtoEditorDBConstants.RECOGNIZE_TYPE, bean.getRecognize_type().name());
		values.put(VidtoEditorDBConstants.RECOGNIZE_PARSE_VIDEO_URL, bean.getRecognize_parse_video_url());
		values.put(VidtoEditorDBConstants.VIDEO_CONVER_IMAGE_URL, bean.getVideo_conver_image_url());
		// Because recognize_source_video_url is UNIQUE, a second insert with the same source URL
		// fails; SQLiteDatabase.insert then returns -1 rather than throwing, and the old row
		// stays.
		db.insert(MEDIA_AUDIO_RECOGNIZE, null, values);
	}

	/**
	 * 删除音转文
	 * 
	 * @param url
	 */
	public void delRecognize(String url) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// The source URL is unique, so this removes at most one row.
		db.delete(MEDIA_AUDIO_RECOGNIZE, VidtoEditorDBConstants.RECOGNIZE_SOURCE_VIDEO_URL + "=?", new String[] { url });
	}
}
