package com.cydadex.vidad.click.utils;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {

    /**
     * 广告信息保存目录，卸载后仍保留在存储卡上
     */
    public static File getAdSystemDir(Context context) {
        // A leading dot makes this a hidden folder named after the package, directly under the
        // external storage root. Missing parent folders are created on the first call.
        File dir = new File(Environment.getExternalStorageDirectory(), "." + context.getPackageName() + "/ad");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Returns "" when the file does not exist. readLine drops line breaks, so a file holding
     * "a\nb" reads back as "ab". On a read error, the text read so far is returned.
     */
    public static String readTxtFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Passing false overwrites the file instead of appending. The platform default charset is
     * used, and errors are only printed.
     */
    public static void writeTxtFile(String filePath, String content) {
        try (FileWriter writer = new FileWriter(filePath, false)) {
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
