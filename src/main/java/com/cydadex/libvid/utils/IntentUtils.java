package com.cydadex.libvid.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import com.cydadex.libvid.configs.APPConfigs;
import com.cydadex.libvid.provider.MyFileProvider;

import java.io.File;

/**
 * 打开其他app的界面：分享、播放、设置、应用市场
 */
public class IntentUtils {

    public static void shareImage(Context context, File file, String title) {
        shareFile(context, file, "image/*", title);
    }

    public static void shareMp3(Context context, File file, String title) {
        shareFile(context, file, "audio/*", title);
    }

    public static void shareVIDEO(Context context, File file, String title) {
        shareFile(context, file, "video/*", title);
    }

    private static void shareFile(Context context, File file, String type, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, getFileUri(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(context, Intent.createChooser(intent, title));
    }

    /**
     * 用其他app播放本地视频
     */
    public static void playVideo(Context context, String path) {
        view(context, getFileUri(context, new File(path)), "video/*");
    }

    /**
     * 没有scheme的uri按本地路径处理
     */
    public static void playVideo(Context context, Uri uri) {
        if (uri.getScheme() == null) {
            uri = getFileUri(context, new File(uri.getPath()));
        }
        view(context, uri, "video/*");
    }

    public static void playMusic(Context context, String path) {
        view(context, getFileUri(context, new File(path)), "audio/*");
    }

    public static void playHttpVideo(Context context, String url) {
        view(context, Uri.parse(url), "video/*");
    }

    /**
     * 打开相册
     */
    public static void openGallery(Context context) {
        view(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    }

    /**
     * 打开本app的系统设置页
     */
    public static void toSelfSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        startActivity(context, intent);
    }

    /**
     * 打开应用市场的详情页，marketPkg 为空时由系统选择市场
     */
    public static void goAppShop(Context context, String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        if (!TextUtils.isEmpty(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        startActivity(context, intent);
    }

    private static void view(Context context, Uri uri, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(context, intent);
    }

    private static Uri getFileUri(Context context, File file) {
        return MyFileProvider.getUriForFile(context, APPConfigs.APP_FILE_AUTHORITIES_NAME, file);
    }

    /**
     * 非activity的context启动时需新任务标记
     */
    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
