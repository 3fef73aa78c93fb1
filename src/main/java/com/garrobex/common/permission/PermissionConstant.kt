/*
 * Defines permission groups and the user-facing texts for each feature that needs them, all as
 * top-level constants. Each feature section pairs a rationale text, shown when asking, with a
 * refusal text that offers to open settings. Every refusal text has one %s format slot, so it must
 * go through a format call before display, or the literal %s is shown.
 */
package com.garrobex.common.permission

import android.Manifest

/**
 * 权限统一管理类
 */
val PERMISSION_AUDIO = arrayOf(Manifest.permission.RECORD_AUDIO)
val PERMISSION_SDCARD_VIDEO = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
/**
 * Pairs READ_MEDIA_AUDIO, the audio-read permission added in API 33, with the older
 * WRITE_EXTERNAL_STORAGE, so one group covers both storage models.
 */
val PERMISSION_SDCARD_AUDIO =
    arrayOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
/**
 * Four entries: read and write storage are bundled with phone state and camera in a single group.
 */
val PERMISSION_PHOTO =
    arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.CAMERA
    )
/**
 * READ_PHONE_STATE alone, paired with the phone-statistics texts further down.
 */
val PERMISSION_PHONE = arrayOf(Manifest.permission.READ_PHONE_STATE)
val PERMISSION_CAMERA = arrayOf(Manifest.permission.CAMERA)

/********************************************************** 视频编辑保存 start *****************************************************************/
val PERMISSION_SDCARD_VIDEO_MESSAGE = "需要申请文件写入权限，用于保存编辑的视频"
val PERMISSION_SDCARD_WRITE_VIDEO_MESSAGE = "需要申请文件写入权限，用于保存编辑的视频到储存中"
/**
 * The two literals joined with + form one constant string at compile time; the %s slot sits before
 * the bracketed permission label.
 */
val PERMISSION_SDCARD_TASK_REFUSE_MESSAGE =
    "禁止%s的【文件权限】后将会出现视频无法编辑保存的问题，是否" +
            "前往设置中开启【文件权限】"
/********************************************************** 视频编辑保存 end *****************************************************************/

/********************************************************** 声音 start *******************************************************************/
val PERMISSION_SDCARD_AUDIO_MESSAGE = "需要申请音频权限，用于读取本机音频文件进行编辑"
val PERMISSION_SDCARD_AUDIO_REFUSE_MESSAGE =
    "禁止%s的【音频权限】后将会出现无法为视频添加音频的问题，是否" +
            "前往设置中开启【音频权限】"
/********************************************************** 声音 end *******************************************************************/

/********************************************************** 保存短视频 start *******************************************************************/
val PERMISSION_SDCARD_FILE_SHORT_VIDEO_MESSAGE = "需要申请文件权限，用于保存短视频到存储卡中"
val PERMISSION_SDCARD_FILE_SHORT_VIDEO_REFUSE_MESSAGE =
    "禁止%s的【文件权限】后将会出现无法保存的问题，是否" +
            "前往设置中开启【文件权限】"
/********************************************************** 保存短视频 end **********************************************************************/

/********************************************************** 扫描本地图片二维码 start **************************************************************************/
val PERMISSION_SDCARD_QRCODE_MESSAGE = "需要申请存储权限，用于读取图片扫描二维码"
val PERMISSION_SDCARD_QRCODE_REFUSE_MESSAGE =
    "禁止%s的【存储权限】后将会出现无法扫描本地图片二维码的问题，是否" +
            "前往设置中开启【存储权限】"

/********************************************************** 扫描本地图片二维码 end **************************************************************************/

/********************************************************** 打开相册读取图片 start **************************************************************************/
val PERMISSION_SDCARD_GALLERY_MESSAGE = "需要申请存储权限，用于读取相册图片"
val PERMISSION_SDCARD_GALLERY_REFUSE_MESSAGE =
    "禁止%s的【存储权限】后将会出现无法读取相册图片的问题，是否" +
            "前往设置中开启【存储权限】"
/********************************************************** 打开相册读取图片 end **************************************************************************/

/********************************************************** 手机信息统计 start **************************************************************************/
val PERMISSION_PHONE_MESSAGE = "需要申请手机信息权限，用于统计用户数"
val PERMISSION_PHONE_REFUSE_MESSAGE =
    "禁止%s的【手机信息权限】后将会出现无法统计用户数的问题，是否" +
            "前往设置中开启【手机信息权限】"

/********************************************************** 手机信息统计 end **************************************************************************/


/********************************************************** 麦克风录音 start *******************************************************************/
val PERMISSION_AUDIO_RECORD_MESSAGE = "需要【申请麦克风录音】权限，用于通过麦克风录音给视频配音"
val PERMISSION_AUDIO_RECORD_REFUSE_MESSAGE =
    "禁止%s的【麦克风录音权限】后将会出现无法给视频通过麦克风配音的问题，是否" +
            "前往设置中开启【麦克风权限】"
/********************************************************** 麦克风录音 end *******************************************************************/
