/*
 * Holds process-wide ad state in one lazily created instance. From a date check and a downloaded
 * JSON text, it decides whether ads show, which ad platform runs and when click limits are lifted.
 * init stores the context, fetches the text on a background task through pareUrlTxtInfo, then on
 * the main thread builds a ConfigAd, copies its flags into this object's fields and starts the
 * chosen platform's manager. Until that callback runs, getConfigAd returns a default ConfigAd and
 * the flags keep their initial values. stopAllAd passes on the context stored by init, which is
 * null before init runs.
 */
package com.cydadex.ad;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.cydadex.ad.click.AdClickManage;
import com.cydadex.ad.csj.CsjAdConfig;
import com.cydadex.ad.csj.CsjAdManage;
import com.cydadex.ad.gdt.GDTAdManage;
import com.cydadex.ad.model.ConfigAd;
import com.cydadex.ad.prefs.PreferenceUtils;
import com.cydadex.ad.utils.DateUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

/**
 * 广告管理
 */

public class AdManage {
    /**
     * Shared instance, created on the first getAdManage call and kept for the life of the process.
     */
    private static AdManage adManage;
    /**
     * Context from the latest init call, read later by the download callback and by stopAllAd.
     */
    private Context context;
    private final String URL = "https://ad-config.example/editor/config.txt";

    /**
     * Default morning and evening times in HH:mm form, written into a fresh ConfigAd before the
     * JSON is read so they remain if parsing stops early.
     */
    private static final String LING_CHENG_TIME = "08:00";
    private static final String WAN_JIAN_TIME = "19:30";
    private boolean isClickAd = false;
    private ConfigAd mConfigAd = null;
    /**
     * init passes this date to DateUtils.compareDate with the yyyy-MM-dd pattern and uses the
     * result as the starting value of isShowAd.
     */
    private static final String TIME_STR = "2024-11-06";

    /**
     * Master switch: true until init runs, false in test mode, then replaced by the date check and
     * later by the downloaded isShowAd.
     */
    private boolean isShowAd = true;

    public boolean isCloseClickAdLimit() {
        return isCloseClickAdLimit;
    }

    /**
     * Copied from the config only while ads show, and forced to true when the download returns
     * nothing or a time or weekday rule applies.
     */
    private boolean isCloseClickAdLimit = false;

    public boolean isShowAd() {
        return isShowAd;
    }

    public boolean isShowSplashAd() {
        return isShowSplashAd;
    }

    private boolean isShowSplashAd = false;

    public void setShowAd(boolean showAd) {
        this.isShowAd = showAd;
    }

    public boolean isClickAd() {
        return isClickAd;
    }

    public void setClickAd(boolean clickAd) {
        this.isClickAd = clickAd;
    }

    /**
     * Turns the master switch off until setShowAd or a later download result turns it back on, and
     * hands the click count to AdClickManage.
     */
    public void stopAllAd() {
        //全局停止广告
        setShowAd(false);
        AdClickManage.getAdClickManage().overflowClickCount(context);
    }

    public static AdManage getAdManage() {
        if (adManage == null) {
            adManage = new AdManage();
        }
        return adManage;
    }

    /**
     * Never returns null. While ads are off, every call clears the verify-dialog flag, so it reads
     * false even if the downloaded config set it.
     */
    public ConfigAd getConfigAd() {
        if (mConfigAd == null) {
            mConfigAd = new ConfigAd();
        }
        if (!isShowAd) {
            mConfigAd.setVerifyDialog(false);
        }
        return mConfigAd;
    }

    public void init(Context context, boolean isTest) {
        this.context = context;
        if (isTest) {
            // Test mode skips both the date check and the download, so this method starts no
            // platform manager.
            isShowAd = false;

            return;
        }
        //上线后 大于这个日期就出广告 否则不出：
        isShowAd = DateUtils.compareDate(TIME_STR, "yyyy-MM-dd");
        // AsyncTask runs doInBackground on a worker thread and onPostExecute on the main thread,
        // so the fields below are only written on the main thread.
        AsyncTask<String, String, String> downloadTextAsyncTask =
                new AsyncTask<String, String, String>() {
                    //doInBackground方法内部执行后台任务,不可在此方法内修改UI
                    @Override
                    protected String doInBackground(String... params) {
                        return pareUrlTxtInfo(params[0]);
                    }

                    //onPostExecute方法用于在执行完后台任务后更新UI,显示结果
                    @Override
                    protected void onPostExecute(String result) {
                        // pareUrlTxtInfo returns an empty string on any failure, so this branch
                        // covers both a failed download and an empty file.
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                // A new object replaces the old config. The fixed defaults below
                                // are set first, so they survive if the text is no JSON or a later
                                // required key is missing and getX throws into the catch.
                                mConfigAd = new ConfigAd();
                                mConfigAd.setShowAd(isShowAd);
                                mConfigAd.setWanJuanShowTime(WAN_JIAN_TIME);
                                mConfigAd.setZhaoJianShowTime(LING_CHENG_TIME);
                                mConfigAd.setSplashWanJuanShowTime(WAN_JIAN_TIME);
                                mConfigAd.setSplashZhaoJianShowTime(LING_CHENG_TIME);
                                JSONObject obj = new JSONObject(result);
                                // isShowAd is required: if it is missing or not a boolean,
                                // getBoolean throws and the config keeps the date-based value set
                                // above.
                                mConfigAd.setShowAd(obj.getBoolean("isShowAd"));
                                //adPlatform 为可选参数
                                if (!obj.isNull("adPlatform"))
                                    mConfigAd.setAdPlatform(obj.getInt("adPlatform"));
                                if (mConfigAd.isShowAd()) {
                                    if (mConfigAd.isOpenAutoSwitcherAd()) {
                                        //开启自动切换时，按首次记录的日期计算已过去的天数
                                        String againTime = PreferenceUtils.getPrefString(context, "againTime", "");
                                        if (!TextUtils.isEmpty(againTime)) {
                                            String nowTime = DateUtils.getDate("yyyy-MM-dd");
                                            int appInstallDayNum = 1;
                                            if (!obj.isNull("appInstallDayNum")) {
                                                appInstallDayNum = obj.getInt("appInstallDayNum");
                                            }
                                            // Example: if dateDiffDay reports 2 and
                                            // appInstallDayNum is absent (default 1), then 2 >= 1
                                            // and the platform is set to 0.
                                            long day = DateUtils.dateDiffDay(againTime, nowTime, "yyyy-MM-dd");
                                            //不可以小于这个数字那么就进行切换广告平台
                                            if (day >= appInstallDayNum) {
                                                mConfigAd.setAdPlatform(0);
                                            }
                                        }
                                    }
                                    // Platform 0 reads five required id strings into CsjAdConfig
                                    // before its manager starts, and a missing key throws and
                                    // skips that init. Platforms 1 and 2 both start GDTAdManage,
                                    // and other values start nothing.
                                    if (mConfigAd.getAdPlatform() == 0) {
                                        CsjAdConfig.AD_APPID = obj.getString("csjAppId");
                                        CsjAdConfig.AD_BANNERID = obj.getString("csjBannerId");
                                        CsjAdConfig.AD_OPEN_SCREEN_ID = obj.getString("csjSplashId");
                                        CsjAdConfig.AD_VIDEO = obj.getString("csjVideoId");
                                        CsjAdConfig.AD_NATIVE_OR_VIDEO_AD = obj.getString("csjNativeId");
                                        CsjAdManage.getAdManage().init(context);
                                    } else if (mConfigAd.getAdPlatform() == 1) {
                                        GDTAdManage.getAdManage().init(context);
                                    } else if (mConfigAd.getAdPlatform() == 2) {
                                        GDTAdManage.getAdManage().init(context);
                                    }
                                }
                                // These keys are also required. The first one that is missing
                                // aborts the rest, so later fields keep their defaults while
                                // earlier ones stay set.
                                mConfigAd.setCloseClickAdLimit(obj.getBoolean("isCloseClickAdLimit"));
                                mConfigAd.setShowSplashAd(obj.getBoolean("isShowSplashAd"));
                                mConfigAd.setVerifyDialog(obj.getBoolean("isVerifyDialog"));
                                if (!obj.isNull("isSdkAutoBanner")) {
                                    mConfigAd.setSdkAutoBanner(obj.getBoolean("isSdkAutoBanner"));
                                }
                                mConfigAd.setWanJuanShowTime(obj.getString("wanJuanShowTime"));
                                mConfigAd.setZhaoJianShowTime(obj.getString("zhaoJianShowTime"));
                                mConfigAd.setSplashWanJuanShowTime(obj.getString("splashWanJuanShowTime"));
                                mConfigAd.setSplashZhaoJianShowTime(obj.getString("splashZhaoJianShowTime"));
                                mConfigAd.setWeiXinPayApiKey(obj.getString("weiXinPayApiKey"));
                                mConfigAd.setVipPrice(obj.getInt("vipPrice"));
                            } catch (Exception ignored) {

                            }
                            // Runs whether or not parsing threw, so the fields reflect whatever
                            // the config held when parsing stopped.
                            isShowAd = mConfigAd.isShowAd();
                            if (isShowAd) {
                                isCloseClickAdLimit = mConfigAd.isCloseClickAdLimit();
                                isShowSplashAd = mConfigAd.isShowSplashAd();
                                // The click limit is lifted when compareDate is true for the
                                // evening time, false for the morning time, or the weekday string
                                // is 周日.
                                if (!TextUtils.isEmpty(mConfigAd.getWanJuanShowTime()) && !TextUtils.isEmpty(mConfigAd.getZhaoJianShowTime())) {
                                    if (DateUtils.compareDate(mConfigAd.getWanJuanShowTime(), "HH:mm")) {
                                        isCloseClickAdLimit = true;
                                    }
                                    if (!DateUtils.compareDate(mConfigAd.getZhaoJianShowTime(), "HH:mm")) {
                                        isCloseClickAdLimit = true;
                                    }
                                    String weekDay = DateUtils.getWeekday(DateUtils.getDate("yyyy-MM-dd"));
                                    if (weekDay.equals("周日")) {
                                        isCloseClickAdLimit = true;
                                    }

                                }
                                String againTime = DateUtils.getDate("yyyy-MM-dd");
                                // Saved only when empty, so againTime keeps the first date and the
                                // day count above keeps growing from it.
                                if (TextUtils.isEmpty(PreferenceUtils.getPrefString(context, "againTime", ""))) {
                                    PreferenceUtils.setPrefString(context, "againTime", againTime);
                                }
                            }
                        } else {
                            // With no config, splash ads are on and the click limit is lifted. The
                            // platform comes from getConfigAd, which is the default ConfigAd's
                            // value unless an earlier download set one.
                            isShowSplashAd = true;
                            isCloseClickAdLimit = true;
                            if (isShowAd) {
                                if (getConfigAd().getAdPlatform() == 0) {
                                    CsjAdManage.getAdManage().init(context);
                                } else if (getConfigAd().getAdPlatform() == 1) {
                                    GDTAdManage.getAdManage().init(context);
                                } else if (getConfigAd().getAdPlatform() == 2) {
                                    GDTAdManage.getAdManage().init(context);
                                }
                            }
                        }
                        super.onPostExecute(result);
                    }
                };
        downloadTextAsyncTask.execute(URL);
    }

    /**
     * Does a blocking GET, so it must run off the main thread, as init does in doInBackground.
     * Lines are joined without separators. The result is an empty string on any failure, or the
     * part read so far if reading fails midway.
     */
    public String pareUrlTxtInfo(String urlString) {
        String info = "";
        BufferedReader in = null;
        try {
            URL url = new URL(urlString);
            URLConnection urlConnection = url.openConnection();
            HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();
            in = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                info += line;
            }
        } catch (Exception e) {
            System.out.println("");
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                System.out.println("");
            }
        }
        return info;
    }
}
