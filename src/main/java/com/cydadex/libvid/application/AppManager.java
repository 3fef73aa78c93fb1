package com.cydadex.libvid.application;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开中的activity栈
 */
public class AppManager {

    /**
     * Created on the first getInstance call and then reused for the rest of the process.
     */
    private static AppManager mAppManager = null;
    /**
     * Activities in the order they were added, so the last element is the most recent one.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getInstance() {
        if (mAppManager == null) {
            mAppManager = new AppManager();
        }
        return mAppManager;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Drops only the first matching entry. An activity that is not in the stack is ignored.
     */
    public void remove(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 最后打开的activity，没有时为null
     */
    public Activity getTopActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }
}
