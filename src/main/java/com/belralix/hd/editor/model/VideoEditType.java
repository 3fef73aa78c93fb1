/*
 * Integer constants naming each video editing operation, marked with IntDef so that lint can check
 * that an int annotated with VideoEditType holds one of these values. Source retention means the
 * annotation is checked only at build time and is gone at runtime, so nothing checks the values
 * while the app runs.
 */
package com.belralix.hd.editor.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({VideoEditType.watermark,
        VideoEditType.clip_edit,
        VideoEditType.in_step,
        VideoEditType.dubbing,
        VideoEditType.short_video_watermark,
        VideoEditType.add_watermark,
        VideoEditType.video_compound,
        VideoEditType.video_compress,
        VideoEditType.videoToGif,
        VideoEditType.video_formatToConversion,
        VideoEditType.videoModifyCover,
        VideoEditType.videoToMp3,
        VideoEditType.video_detail,
        VideoEditType.video_edit,
        VideoEditType.screen_rotate})
@Retention(RetentionPolicy.SOURCE)
public @interface VideoEditType {

    int watermark = 0;//去水印
    int clip_edit = 1;//剪辑剪切
    int in_step = 2;//多段视频
    int dubbing = 3;//配音
    int short_video_watermark = 4;//短视频水印
    int add_watermark = 5;//添加水印
    int video_compound = 6;//拼接合成
    int video_compress = 7;//视频压缩
    // The numbers are not in declaration order: videoToGif is 9 and video_formatToConversion,
    // declared after it, is 8, so code must compare these names and not their order.
    int videoToGif = 9;//视频转gif
    int video_formatToConversion = 8;//视频格式转换
    int videoModifyCover = 10;//修改封面
    int videoToMp3 = 11;//提取音频
    int video_detail = 12;//视频详情
    int video_edit = 13;//视频编辑
    int screen_rotate = 14;//屏幕旋转
}
