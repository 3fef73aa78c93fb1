package com.cydadex.libvid.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.cydadex.libvid.configs.APPConfigs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件与目录
 */
public class FileUtils {

    /**
     * app私有目录下的子目录，不存在时创建
     */
    public static File getCacheFilesDir(Context context, String name) {
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        dir.mkdirs();
        return dir;
    }

    /**
     * 保存作品的公共目录 DCIM/HdVideoEdit/name，不存在时创建
     */
    public static File getSystemDir(String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                APPConfigs.ROOT_DIRECTORY + File.separator + name);
        dir.mkdirs();
        return dir;
    }

    /**
     * 复制文件
     */
    public static boolean copy(String from, String to) {
        try {
            return copy(new FileInputStream(from), to);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 把uri的内容复制到文件
     */
    public static boolean copy(Context context, Uri uri, String to) {
        try {
            return copy(context.getContentResolver().openInputStream(uri), to);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean copy(InputStream in, String to) throws IOException {
        OutputStream out = new FileOutputStream(to);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            out.close();
            in.close();
        }
        return true;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /**
     * 文件扩展名，不带点，没有时为空字符串
     */
    public static String parseFormat(String path) {
        String name = new File(path).getName();
        int index = name.lastIndexOf('.');
        return index < 0 ? "" : name.substring(index + 1);
    }

    /**
     * 字节数格式化为 B/KB/MB/GB
     */
    public static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        do {
            value = value / 1024;
            unit++;
        } while (value >= 1024 && unit < units.length - 1);
        return String.format("%.2f%s", value, units[unit]);
    }

    /**
     * 通知媒体库扫描文件，使其出现在相册中
     */
    public static void scanFile(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * uri对应的文件路径；媒体库没有路径时把内容复制到缓存目录，返回副本的路径
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        if (path != null && new File(path).exists()) {
            return path;
        }
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        name = new File(name).getName();
        File file = new File(getCacheFilesDir(context, APPConfigs.SYSTEM_CACHE_NAME), name);
        return copy(context, uri, file.getPath()) ? file.getPath() : null;
    }

    /**
     * 图片文件在媒体库中的content uri，媒体库没有时先加入
     */
    public static Uri getImageContentUri(File imageFile, Context context) {
        String path = imageFile.getAbsolutePath();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // 提供者不支持该列
        }
        return null;
    }
}
