package com.cydadex.libvid.application;

import android.app.Application;

import com.cydadex.libvid.configs.APPConfigs;
import com.cydadex.libvid.utils.FileUtils;
import com.cydadex.okhttp.http.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * application基类
 */
public class VidBaseApplication extends Application {

    /**
     * Set in onCreate, so getApp returns null before the Application's onCreate has run.
     */
    private static VidBaseApplication mApp = null;

    /**
     * 本次启动中生成作品的次数，用于弹出好评
     */
    private int shareCount = 0;

    public static VidBaseApplication getApp() {
        return mApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    /**
     * The count lives only in this process and starts again at 0 on each launch.
     */
    public void addShareCount() {
        shareCount++;
    }

    /**
     * 初始化网络请求
     */
    protected void initHttp() {
        HttpRequest.getInstance();
    }

    /**
     * 把assets/fonts下的字体复制到缓存目录，字幕合成时按名字从缓存目录读取
     */
    protected void copyFont() {
        // Asset I/O runs off the main thread so startup does not wait for the copy.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File cacheDir = FileUtils.getCacheFilesDir(VidBaseApplication.this, APPConfigs.SYSTEM_CACHE_NAME);
                try {
                    String[] fonts = getAssets().list(APPConfigs.SYSTEM_FONTS_NAME);
                    // If list yields null there is nothing to copy.
                    if (fonts == null) {
                        return;
                    }
                    for (String font : fonts) {
                        File out = new File(cacheDir, font);
                        // An existing font is kept, so later launches copy only fonts that were
                        // never renamed into place.
                        if (out.exists()) {
                            continue;
                        }
                        InputStream in = getAssets().open(APPConfigs.SYSTEM_FONTS_NAME + "/" + font);
                        // 先写临时文件，复制完整后再改名
                        File temp = new File(cacheDir, font + ".tmp");
                        OutputStream os = new FileOutputStream(temp);
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                        }
                        os.close();
                        in.close();
                        // The final name appears only after a full copy, so a partial .tmp never
                        // passes the exists check above.
                        temp.renameTo(out);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
