/*
 * Enforces a daily cap on counted ad clicks, persisting a count and a timestamp in private
 * preferences and, when storage permission is held, in an ad.txt file. Callers use the
 * process-wide instance and ask isClickAd or isRewardVideoClickAd before showing an ad; the first
 * check loads the record, and later checks reuse the in-memory copy. Each allowed, counted check
 * raises the count and saves it, and a new calendar day resets it. Once four clicks are counted on
 * one day, the shared ad manager is told to stop showing ads, and the global close-limit switch
 * bypasses all of this.
 */
package com.cydadex.vidad.click;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.cydadex.vidad.AdVidManage;
import com.cydadex.vidad.click.model.AdClickInfo;
import com.cydadex.vidad.click.utils.AdPermissionsUtils;
import com.cydadex.vidad.click.utils.FileUtils;
import com.cydadex.vidad.utils.DateUtils;

import java.io.File;

public class AdClickManage {
    public final static String AD_CLICK = "ad_click";//点击信息key
    private static final String AD_CLICK_INFO = "ad_click_info";//偏好设置
    private static AdClickManage mAdClickManage;

    private String[] sdCardPermission = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Set once the record has been read while storage permission was held; below Android R the
     * record is re-read on every check until then.
     */
    private boolean isReadCdCardClickInfo = false;

    /**
     * In-memory click record, null until the first check loads it; the methods that change the
     * count dereference it directly.
     */
    private AdClickInfo mAdClickInfo = null;

    private AdClickManage() {}

    public static AdClickManage getAdClickManage() {
        if (mAdClickManage == null) {
            mAdClickManage = new AdClickManage();
        }
        return mAdClickManage;
    }

    /**
     * 增加广告点击次数
     */
    public synchronized void addClickCount(Context context) {
        // Needs mAdClickInfo already loaded by a prior check. The full date-time is stamped
        // because isClickAd later compares only its date part.
        if (!AdVidManage.getAdManage().isCloseClickAdLimit()) {
            int clickCount = mAdClickInfo.getClickCount();
            mAdClickInfo.setClickCount(clickCount + 1);
            mAdClickInfo.setClickTime(DateUtils.getDate("yyyy-MM-dd HH:mm:ss"));
            setAdClickInfo(context, mAdClickInfo);
        }
    }

    /**
     * 点击次数溢出
     */
    public synchronized void overflowClickCount(Context context) {
        if (!AdVidManage.getAdManage().isCloseClickAdLimit()) {
            // Setting 3 leaves exactly one more counted click today: the next check sees 3 < 4,
            // allows it and raises the count to 4, and the check after that is refused.
            mAdClickInfo.setClickCount(3);
            mAdClickInfo.setClickTime(DateUtils.getDate("yyyy-MM-dd HH:mm:ss"));
            setAdClickInfo(context, mAdClickInfo);
        }
    }

    /**
     * 判断是否点击广告，激励视频不统计点击次数
     *
     * @return true 不限制点击广告  false 限制点击广告
     */
    public synchronized boolean isRewardVideoClickAd(Context context) {
        // Passing false still applies the cap and the day reset but does not count this view as a
        // click.
        return isClickAd(context, false);
    }

    /**
     * 判断点击的广告
     *
     * @return true 不限制点击广告  false 限制点击广告
     */
    public synchronized boolean isClickAd(Context context) {
        return isClickAd(context, true);
    }

    /**
     * 判断是否是Android R版本
     */
    private static boolean isAndroidR() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.R) {
            return true;
        }
        return false;
    }

    /**
     * @param isAddClickCount 是否统计点击
     * @return true 不限制点击广告  false 限制点击广告
     */
    private synchronized boolean isClickAd(Context context, boolean isAddClickCount) {
        if (AdVidManage.getAdManage().isCloseClickAdLimit()) {
            Log.i("AdClick", "返回真");
            return true;
        }
        //查看点击广告的信息
        if (isAndroidR()) {
            if (mAdClickInfo == null) {
                getAdClickInfo(context);
            }
        } else {
            if (!isReadCdCardClickInfo) {
                getAdClickInfo(context);
            }
        }
        // A zero or negative count means no click is recorded yet; this path skips the date
        // comparison, so an empty click time is never split.
        if (mAdClickInfo.getClickCount() <= 0) {//第一次点击广告
            if (isAddClickCount) {
                addClickCount(context);
            }
            Log.i("AdClick", "返回真");
            return true;
        }
        String date = DateUtils.getDate("yyyy-MM-dd");
        // Only the text before the space in the stored "yyyy-MM-dd HH:mm:ss" stamp is compared
        // with today's date, so the time of day plays no part.
        long dateDiffDay = DateUtils.dateDiffDay(mAdClickInfo.getClickTime().split(" ")[0], date, "yyyy-MM-dd");
        // On a later day the count is reset to 0 and saved, and the call is allowed without
        // counting this click, even when isAddClickCount is true.
        if (dateDiffDay > 0) {//第二天，重置点击广告的次数
            mAdClickInfo.setClickCount(0);
            mAdClickInfo.setClickTime(DateUtils.getDate("yyyy-MM-dd HH:mm:ss"));
            setAdClickInfo(context, mAdClickInfo);
            Log.i("AdClick", "返回真");
            return true;
        } else {
            // Stored counts 1 to 3 are allowed and, when counting, raised to 2 to 4; with 4 stored
            // on the same day the call is refused, so four counted clicks fit in one day.
            if (mAdClickInfo.getClickCount() < 4) {
                if (isAddClickCount) {
                    addClickCount(context);
                }
                Log.i("AdClick", "返回真");
                return true;
            } else {
                // A refusal also switches ad display off on the shared AdVidManage.
                AdVidManage.getAdManage().setShowAd(false);
                return false;
            }
        }
    }

    /**
     * 获取广告点击的信息
     */
    private AdClickInfo getAdClickInfo(Context context) {
        String textInfo = null;
        // With storage permission the ad.txt copy in the ad system directory takes precedence, and
        // an empty file falls back to the preference copy.
        if (isCdCardPermission(context)) {
            //从SD卡中读取广告信息
            textInfo = FileUtils.readTxtFile(new File(FileUtils.getAdSystemDir(context), "ad.txt").getPath());
            if (TextUtils.isEmpty(textInfo)) {
                textInfo = getPrefString(context, "");
            }
            isReadCdCardClickInfo = true;
        } else {
            textInfo = getPrefString(context, "");
        }
        // When neither source has text, the existing in-memory record is kept, or a fresh zero
        // record is created if there is none.
        if (!TextUtils.isEmpty(textInfo)) {
            mAdClickInfo = new Gson().fromJson(textInfo, AdClickInfo.class);
        }
        if (mAdClickInfo == null) {
            mAdClickInfo = new AdClickInfo();
        }
        return mAdClickInfo;
    }

    /**
     * 保存广告点击信息
     */
    private void setAdClickInfo(Context context, AdClickInfo adClickInfo) {
        // Preferences are always written with a synchronous commit; the file copy is written only
        // while storage permission is held, so the two copies can differ.
        mAdClickInfo = adClickInfo;
        String json = new Gson().toJson(adClickInfo);
        //保存到偏好设置中
        setPrefString(context, json);
        // 保存到SD卡中
        if (isCdCardPermission(context)) {
            FileUtils.writeTxtFile(new File(FileUtils.getAdSystemDir(context), "ad.txt").getPath(), json);
        }
    }


    /**
     * 保存内容到Preferences中
     */
    private void setPrefString(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                AD_CLICK_INFO, Context.MODE_PRIVATE).edit();
        editor.putString(AD_CLICK, value).commit();
    }

    /**
     * 读取Preferences中的内容
     */
    private String getPrefString(Context context, String defalut) {
        SharedPreferences preferences = context.getSharedPreferences(
                AD_CLICK_INFO, Context.MODE_PRIVATE);
        String value = preferences.getString(AD_CLICK, defalut);
        return value;
    }

    /**
     * 清除全部广告数据
     */
    public void clearPreference(Context context) {
        // Clears only the preferences store; the in-memory record and ad.txt are left as they are,
        // so later checks may still see the old count.
        SharedPreferences preferences = context.getSharedPreferences(AD_CLICK_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 检测是否有存储卡的权限
     */
    private boolean isCdCardPermission(Context context) {
        // True only when every permission in sdCardPermission is granted.
        return AdPermissionsUtils.hasPermissions(context, sdCardPermission);
    }
}
