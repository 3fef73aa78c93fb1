/*
 * Process-wide ad configuration holder. init fetches a remote JSON text on a background task and
 * builds a ConfigAd from it on the main thread. It then starts the SDK manager chosen by
 * adPlatform and decides isShowAd from the config flag, an optional daily time window, a first-run
 * date kept in preferences, and the VIP flag. SDK managers report back through
 * mOnAdSdkInitCallback, which marks isInitAdSuccess and forwards to the callback from
 * setAdInitCallback, so that callback must be set before the SDK finishes or it is missed. Other
 * classes read the singleton's ConfigAd to pick a platform.
 */
package com.cydadex.vidad;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.cydadex.vidad.csj.CsjAdConfig;
import com.cydadex.vidad.csj.CsjAdManage;
import com.cydadex.vidad.gdt.GDTAdManage;
import com.cydadex.vidad.model.ConfigAd;
import com.cydadex.vidad.prefs.PreferenceUtils;
import com.cydadex.vidad.taku.TakuAdManage;
import com.cydadex.vidad.utils.DateUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class AdVidManage {

    /**
     * Replaced wholesale on each parse attempt; until then getConfigAd fills it with a default
     * ConfigAd.
     */
    private ConfigAd mConfigAd = null;
    /**
     * Final ad switch after the config, time window and VIP rules; it keeps its old value until
     * init's result arrives, and stopAllAd clears it.
     */
    private boolean isShowAd = false;
    private boolean isCloseClickAdLimit;  //关闭展示限制
    OnAdSdkInitCallback mAdInitCallback;
    /**
     * Set only by mOnAdSdkInitCallback when the chosen SDK reports success.
     */
    private boolean isInitAdSuccess = false;
    private Context context;

    public boolean isCloseClickAdLimit() {
        return isCloseClickAdLimit;
    }

    public boolean isShowAd() {
        return isShowAd;
    }

    public boolean isInitAdSuccess() {
        return isInitAdSuccess;
    }

    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
    }

    public boolean isClickAd() {
        return isClickAd;
    }

    public void setClickAd(boolean clickAd) {
        isClickAd = clickAd;
    }

    private boolean isClickAd = false;

    private static final String TIME_STR = "2026-01-17";
    private static final String LING_CHENG_TIME = "08:00";
    private static final String WAN_JIAN_TIME = "19:30";


    private final String URL = "https://ads-config.example/editor/config.txt";

    /**
     * Lazily created by getAdManage; every ad class reaches the shared state through this one
     * instance.
     */
    private static AdVidManage adVidManage;


    /**
     * Only clears isShowAd; nothing here touches ads already on screen.
     */
    public void stopAllAd() {
        setShowAd(false);
    }


    public static AdVidManage getAdManage() {
        if (adVidManage == null) {
            adVidManage = new AdVidManage();
        }
        return adVidManage;
    }

    /**
     * Never returns null: before init has parsed anything it creates and stores an empty ConfigAd,
     * so early callers get its defaults.
     */
    public ConfigAd getConfigAd() {
        if (mConfigAd == null) {
            mConfigAd = new ConfigAd();
        }
        return mConfigAd;
    }


    public void setAdInitCallback(OnAdSdkInitCallback initCallback) {
        mAdInitCallback = initCallback;
    }

    /**
     * The fetch runs off the main thread and the result is applied in onPostExecute on the main
     * thread. Every path through it ends with isShowAd false for VIP users.
     */
    public void init(final Context context, final boolean isVipUser) {
        this.context = context;

        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                String resultAd = pareUrlTxtInfo(strings[0]);
                return resultAd;
            }

            @Override
            protected void onPostExecute(String jsonStr) {
                // An empty body, which pareUrlTxtInfo returns when the request fails, skips all
                // config and date logic, and only the VIP override below runs.
                if (!TextUtils.isEmpty(jsonStr)) {
                    try {
                        final JSONObject data1 = new JSONObject(jsonStr);
                        // A fresh ConfigAd replaces the earlier one; fields not read from the JSON
                        // keep ConfigAd's defaults.
                        mConfigAd = new ConfigAd();
                        mConfigAd.setShowAd(data1.getBoolean("isShowAd"));
                        // adPlatform is optional; when it is absent the ConfigAd default decides
                        // the branch below.
                        if (!data1.isNull("adPlatform")) {
                            mConfigAd.setAdPlatform(data1.getInt("adPlatform"));
                        }
                        //穿山甲广告
                        if (mConfigAd.getAdPlatform() == 0) { //穿山甲广告
                            // The ids are copied into CsjAdConfig's static fields before its
                            // manager is started.
                            CsjAdConfig.AD_APPID = data1.getString("csjAppId");
                            CsjAdConfig.AD_BANNERID = data1.getString("csjBannerId");
                            CsjAdConfig.AD_OPEN_SCREEN_ID = data1.getString("csjSplashId");
                            CsjAdConfig.AD_VIDEO = data1.getString("csjVideoId");
                            CsjAdConfig.AD_NATIVE_OR_VIDEO_AD = data1.getString("csjNativeId");
                            // Each manager receives mOnAdSdkInitCallback rather than the caller's
                            // callback, so isInitAdSuccess is already true when the caller is
                            // notified.
                            CsjAdManage.getAdManage().init(context, mOnAdSdkInitCallback);
                        } else if (mConfigAd.getAdPlatform() == 1) { //广点通广告
                            // Values 1 and 2 both start GDTAdManage, 4 starts TakuAdManage, and
                            // any other value starts no SDK.
                            GDTAdManage.getAdManage().init(context, mOnAdSdkInitCallback);
                        } else if (mConfigAd.getAdPlatform() == 2) { //广点通广告
                            GDTAdManage.getAdManage().init(context, mOnAdSdkInitCallback);
                        } else if (getConfigAd().getAdPlatform() == 4) {//初始化taku广告
                            TakuAdManage.getAdManage().init(context, mOnAdSdkInitCallback);
                        }

                        // These reads use get*, which throw on a missing key; the catch then ends
                        // parsing, so later fields keep their defaults while the SDK started above
                        // stays initialized.
                        mConfigAd.setApplyApp(data1.getBoolean("isApplyApp"));
                        mConfigAd.setWanJuanShowTime(data1.getString("wanJuanShowTime"));
                        mConfigAd.setZhaoJianShowTime(data1.getString("zhaoJianShowTime"));

                        mConfigAd.setWeiXinPayApiKey(data1.getString("weiXinPayApiKey"));
                        mConfigAd.setVipPrice(data1.getInt("vipPrice"));
                        mConfigAd.setOpenVip(data1.getBoolean("isOpenVip"));
                        mConfigAd.setSecretKey(data1.getString("SecretKey"));
                        mConfigAd.setSecretId(data1.getString("SecretId"));
                        mConfigAd.setTengXunAudioAppid(data1.getString("tengXunAudioAppid"));
                        mConfigAd.setYearPrice(data1.getInt("yearPrice"));
                        mConfigAd.setSeasonPrice(data1.getInt("seasonPrice"));
                        mConfigAd.setMonthPrice(data1.getInt("monthPrice"));
                        mConfigAd.setFreeParseCount(data1.getInt("freeParseCount"));

                    } catch (Exception e) {

                    }
                    // Comes from the parsed config, or from a partly filled one if parsing threw.
                    isShowAd = getConfigAd().isShowAd();

                    // Today's date in yyyy-MM-dd is compared with the first-run date stored under
                    // againTime.
                    String sysStr = DateUtils.getDate("yyyy-MM-dd");
                    String prefString = PreferenceUtils.getPrefString(context, "againTime", "");

                    // The time-control flag is not read from the JSON here, so its value comes
                    // from ConfigAd itself.
                    if (mConfigAd.isTimeControlAd()) {
                        //控制付费时间各类
                        if (!TextUtils.isEmpty(prefString)) {
                            // Once DateUtils reports a gap of 2 or more days since the stored
                            // first-run date, every ad type is opened and ads show for non-VIP
                            // users.
                            int i = DateUtils.dateDiffDay(prefString, sysStr, "yyyy-MM-dd");
                            if (i >= 2) {
                                isShowAd = !isVipUser;
                                mConfigAd.setOpenSplash(true);
                                mConfigAd.setOpenReward(true);
                                mConfigAd.setOpenBanner(true);
                                mConfigAd.setOpenNative(true);
                                // Returning here skips both the time window and the VIP check
                                // below, which is why isShowAd is set from isVipUser directly;
                                // againTime is already stored on this path.
                                return;
                            }
                        }

                        // The window needs both times; if either is empty, the config value of
                        // isShowAd stands.
                        if (!TextUtils.isEmpty(mConfigAd.getWanJuanShowTime())
                                && !TextUtils.isEmpty(mConfigAd.getZhaoJianShowTime())) {
                            //时间开关
                            if (DateUtils.compareDate(mConfigAd.getWanJuanShowTime(), "HH:mm")) {
                                isShowAd = true;
                            } else {
                                isShowAd = false;
                            }

                            // This second check runs only when the first gave false, so ads show
                            // if compareDate holds for wanJuanShowTime or fails for
                            // zhaoJianShowTime.
                            if (!isShowAd) {
                                if (!DateUtils.compareDate(mConfigAd.getZhaoJianShowTime(), "HH:mm")) {
                                    isShowAd = true;
                                } else {
                                    isShowAd = false;
                                }
                            }
                        }
                    }

                    // Only the first run that gets a response stores the date, so later runs
                    // measure from that day.
                    if (TextUtils.isEmpty(prefString)) {
                        PreferenceUtils.setPrefString(context, "againTime", sysStr);
                    }

                }
                // Reached on every path except the early return above, including an empty
                // response.
                if (isVipUser) {
                    isShowAd = false;
                }
                super.onPostExecute(jsonStr);
            }
        }.execute(URL);
    }

    /**
     * Reads the whole body line by line and joins the lines without separators. On any exception
     * it returns what was read so far, usually an empty string, which init treats as no config.
     */
    public String pareUrlTxtInfo(String resName) {
        BufferedReader reader = null;
        String result = "";
        try {
            URL url = new URL(resName);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.connect();

            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            String real = null;
            while ((real = reader.readLine()) != null) {
                result += real;
            }
        } catch (Exception e) {
            System.out.println("");
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
                System.out.println("");
            }
        }
        return result;

    }


    /**
     * Shared by all SDK managers started in init. It sets the flag before forwarding, so the
     * forwarded callback sees isInitAdSuccess as true.
     */
    private OnAdSdkInitCallback mOnAdSdkInitCallback = new OnAdSdkInitCallback() {
        @Override
        public void initSuccess() {
            Log.d("admanage", "广告初始化完成");
            isInitAdSuccess = true;
            if (mAdInitCallback != null) {
                mAdInitCallback.initSuccess();
            }
        }
    };
}
