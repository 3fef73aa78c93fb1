package com.cydadex.vidad.taku;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.cydadex.vidad.HdSplash;
import com.cydadex.vidad.OnSplashListener;

/**
 * Taku 开屏广告 (stand-in: shows no ad, reports the ad closed so the splash goes on)
 */
public class TakuSplash implements HdSplash {
    private Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup mSplashContainer = null;
    private OnSplashListener onSplashListener = null;

    @Override
    public void initAd(ViewGroup viewGroup, Activity activity) {
        mSplashContainer = viewGroup;
    }

    @Override
    public void setOnSplashListener(OnSplashListener mOnSplashListener) {
        onSplashListener = mOnSplashListener;
    }

    /**
     * The listener is reached through a post to the main looper rather than called directly. It
     * therefore runs after showAd returns, and onDesrtoy can still cancel it before then.
     */
    @Override
    public void showAd() {
        //广告关闭
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSplashListener != null) {
                    onSplashListener.toNextActivity();
                }
            }
        });
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDesrtoy() {
        // Drops any pending post and the listener, so a destroyed splash never calls
        // toNextActivity.
        handler.removeCallbacksAndMessages(null);
        onSplashListener = null;
    }
}
