// Stand-in for JiGuang JAnalytics (cn.jiguang.analytics.android.api.JAnalyticsInterface): collects and sends nothing.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {
    private static final String TAG = "JAnalytics";

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }

    /**
     * Installs no crash handler, unlike JAnalytics; this only logs.
     */
    public static void initCrashHandler(Context context) {
        Log.i(TAG, "initCrashHandler");
    }
}
