/*
 * Downloads one URL into a file with OkHttp on a background thread and writes the streamed body to
 * disk. Progress, success or failure goes to a listener on the main thread through a Handler.
 * getInstance lazily returns a shared instance holding one client with 30-second timeouts.
 * download passes straight to start, which queues the call and returns at once.
 */
package com.cydadex.libvid.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManage {
    private static DownloadManage mDownloadManage = null;

    public DownloadManage(){

    }

    public static DownloadManage getInstance(){
        if(mDownloadManage == null){
            mDownloadManage = new DownloadManage();
        }
        return mDownloadManage;
    }

    /**
     * Each limit applies separately to connecting, to each read and to each write, not to the
     * whole download, so a long file can take more than 30 seconds.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder().
            connectTimeout(30, TimeUnit.SECONDS).
            readTimeout(30, TimeUnit.SECONDS).
            writeTimeout(30, TimeUnit.SECONDS).
            build();

    /**
     * Bound to the main looper, so every listener callback runs on the UI thread even though
     * OkHttp calls back on its own worker thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public interface OnDownloadListener {
        /**
         * 下载失败
         */
        void onDownloadFailed();

        /**
         * 下载成功
         */
        void onDownloadSuccess(String path);

        /**
         * 正在下载
         * @param progress 下载进度
         */
        void onDownloading(int progress);
    }

    /**
     *
     * @param url 下载链接
     * @param mSavePath 保存路径
     * @param listener 下载监听
     */
    public void download(final String url, final String mSavePath, final OnDownloadListener listener) {
        start(url, mSavePath, listener);
    }

    private void start(String url, final String mSavePath, final OnDownloadListener listener) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onDownloadFailed();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException{
                // 8 * 1024 + 1024 gives a 9216-byte read buffer.
                final int BUFFER_SIZE = 8 * 1024 + 1024;
                int len;
                InputStream is = null;
                FileOutputStream fos = null;
                byte[] buf = new byte[BUFFER_SIZE];
                try {
                    is = response.body().byteStream();
                    // A status outside 2xx becomes an IOException, so it takes the same catch path
                    // and reports onDownloadFailed without opening the file. The stream opened
                    // just above is closed in finally.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();

                    File file = new File(mSavePath);
                    // Opening the stream truncates any existing file at mSavePath. If the parent
                    // folder does not exist it throws, which is reported as a failure.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Computed with float math after each read: 4608 bytes of 9216 gives 0.5 *
                        // 100 = 50. One callback is posted per read, and progress is copied into a
                        // final local so each posted Runnable keeps its own value.
                        final int progress = (int) (sum * 1.0f / total * 100);
                        //下载中更新进度条
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onDownloading(progress);
                                }
                            }
                        });
                    }
                    // Success is posted only after the whole body has been written and flushed.
                    fos.flush();
                    //下载完成
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onDownloadSuccess(file.getPath());
                            }
                        }
                    });
                } catch (Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onDownloadFailed();
                            }
                        }
                    });
                } finally {
                    // Both streams are closed quietly; any error while closing is ignored.
                    if (is != null)
                        try {
                            is.close();
                        } catch (IOException e) {}
                    if (fos != null)
                        try {
                            fos.close();
                        } catch (IOException e) {}
                }
            }
        });
    }
}
