package com.cydadex.libvid.utils;

import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import com.cydadex.libvid.configs.APPConfigs;
import com.cydadex.libvid.provider.MyFileProvider;

import java.io.File;

/**
 * 用其他app打开本地文件，类型按扩展名
 */
public class OpenFileUtil {

    public static void openFile(Context context, File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.parseFormat(file.getName()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(MyFileProvider.getUriForFile(context, APPConfigs.APP_FILE_AUTHORITIES_NAME, file),
                type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
