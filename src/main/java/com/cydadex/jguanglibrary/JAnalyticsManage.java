/*
 * Initializes the analytics SDK and then registers its crash handler, both from one static call
 * given a Context.
 */
package com.cydadex.jguanglibrary;

import android.content.Context;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

public class JAnalyticsManage {

    public static void resumeAnalytics(Context cxt) {
        //初始化 SDK
        JAnalyticsInterface.init(cxt);
        JAnalyticsInterface.initCrashHandler(cxt);
    }
}
