/*
 * Thin wrappers that hand a file to IntentUtils for sharing as an image, an MP3 or a video, each
 * passing the same fixed chooser title.
 */
package com.cydadex.libvid.utils;

import android.content.Context;

import java.io.File;

public class ShareUtil {


    public static void shareGif(Context context, File file) {
        IntentUtils.shareImage(context, file, "分享到");
    }

    public static void shareMusic(Context context, File filePath) {
        IntentUtils.shareMp3(context, filePath, "分享到");
    }

    public static void shareVideo(Context context, File filePath) {
        IntentUtils.shareVIDEO(context, filePath, "分享到");
    }
}
