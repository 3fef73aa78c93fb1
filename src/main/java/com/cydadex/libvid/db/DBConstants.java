/*
 * Column names used by the table-creation SQL in DBHelper and by the queries and inserts in
 * DBManage, visible only inside the db package.
 */
package com.cydadex.libvid.db;

interface DBConstants {
    String USER_ID = "userId";
    String MEDIA_TYPE = "mediaType";
    String CREATE_TIME = "createTime";
    String MEDIA_ID = "mediaId";
    String PLAY_POSITION = "playPosition";

    String SHORT_VIDEO_TEXT = "short_video_text";

    String RECOGNIZE_SOURCE_VIDEO_URL = "recognize_source_video_url";
    String RECOGNIZE_PARSE_VIDEO_URL = "recognize_parse_video_url";
    String RECOGNIZE_TITLE = "recognize_title";
    String RECOGNIZE_CONTENT = "recognize_content";
}
