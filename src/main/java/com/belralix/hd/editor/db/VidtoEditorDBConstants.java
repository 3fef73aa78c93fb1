/*
 * Package-private column names for the recognition table, used by VideoEditDBManage for writes and
 * reads; they must match the columns VideoEditDBHelper creates.
 */
package com.belralix.hd.editor.db;

interface VidtoEditorDBConstants {
	String SHORT_VIDEO_TEXT = "short_video_text";
	String RECOGNIZE_TITLE = "recognize_title";
	String RECOGNIZE_TYPE = "recognize_type";
	String RECOGNIZE_CONTENT = "recognize_content";
	String VIDEO_CONVER_IMAGE_URL = "videoConverImageUrl";
	// 识别的视频地址
	String RECOGNIZE_SOURCE_VIDEO_URL = "recognize_source_video_url";
	// 识别的视频转换地址
	String RECOGNIZE_PARSE_VIDEO_URL = "recognize_parse_video_url";
	String CREATE_TIME = "createTime";
}
