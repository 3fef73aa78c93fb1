/*
 * Decides whether ads should be shown and sets up the TTAdSdk. One shared isShowAd flag is first
 * set from a date comparison in init. init then fetches a remote text file on a background
 * AsyncTask and, when the body is non-empty, sets the flag to true only if the body is exactly
 * "y". Until that task finishes, isShowAd and isShowBanJia return the date-based value.
 */
package com.cydadex.ad;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cydadex.ad.utils.DateUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Ad1Manage {

    /**
     * Created lazily by getAdManage; the public constructor still lets callers make separate
     * instances, each with its own flag.
     */
    private static Ad1Manage adManage;

    private  final String textUrl = "https://ad-config.example/editor/editor0315.txt";

    public Ad1Manage(){}

    public static Ad1Manage getAdManage(){
        if(adManage == null){
            adManage = new Ad1Manage();
        }

        return adManage;
    }

    private static final String TIME_STR = "2021-03-18";
    private boolean isShowAd = true;

    public boolean isShowBanJia() {
        return isShowAd;
    }

    public void init(Context context) {
        initCSJAd(context);
        // This date-based value is only a default, and the remote response may later replace it.
        isShowAd = DateUtils.compareDate(TIME_STR, "yyyy-MM-dd");

        //联网获取是否显示广告
        new AsyncTask<String, String, String>(){
            @Override
            protected String doInBackground(String... strings) {
                return pareUrlTxtInfo(strings[0]);
            }

            @Override
            protected void onPostExecute(String response) {
                // An empty body, including the one returned after a network error, keeps the
                // date-based value; any other text such as "n" or "Y" hides ads.
                if(!TextUtils.isEmpty(response)){
                    if(response.equals("y")){
                        isShowAd = true;
                    } else {
                        isShowAd = false;
                    }
                }
                super.onPostExecute(response);
            }
        }.execute(textUrl);
    }

    public boolean isShowAd() {
        return isShowAd;
    }


    /**
     * Joins lines directly, so the line breaks dropped by readLine are lost, e.g. "y\n" becomes
     * "y". On any exception it returns what was read so far, which is empty if the failure came
     * before reading. It blocks on the network, so it must run off the main thread.
     */
    public String pareUrlTxtInfo(String urlStr){
        BufferedReader reader = null;
        String content = "";

        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.connect();
            // 将URL链接的流读取,赋值给reader
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            // 遍历读取
            while((line = reader.readLine() )!=null){
                content += line;
            } //读取完毕,content就是已经读取完毕的文件信息了.
        } catch (Exception e) {
            System.out.println("");
        }finally{
            //关闭输入流
            try {
                if(reader != null){
                    reader.close();
                }
            } catch (IOException e) {
                System.out.println("");
            }
        }

        return content;
    }


    /**
     * Runs before the network check, so the SDK is set up synchronously (asyncInit false) whatever
     * the remote result is.
     */
    private void initCSJAd(Context context) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(true)
                .appName("手机搬家")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(true)
                .directDownloadNetworkType(4, 5)
                .supportMultiProcess(false)
                .asyncInit(false)
                .build();

        TTAdSdk.init(context, config);
    }
}
