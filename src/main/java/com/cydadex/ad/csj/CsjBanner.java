/*
 * Shows a full-width banner in a container and refreshes it on a timer. load requests one express
 * banner, and the load listener renders it. The render listener then swaps the new view into the
 * container. When the config does not enable SDK auto-rotation, the load result posts a runnable.
 * After 11 seconds that runnable destroys the ad and calls load again, which forms a loop. onStop
 * and onResume only toggle a pause flag that the runnable checks. destroy ends the loop and
 * releases the references.
 */
package com.cydadex.ad.csj;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydadex.ad.AdManage;
import com.cydadex.ad.HdBanner;
import com.cydadex.ad.utils.PxUtils;
import com.cydadex.ad.utils.ScreenUtils;

import java.util.List;

public class CsjBanner implements HdBanner {
    //广告容器
    private ViewGroup viewGroup = null;
    //广告加载对象
    private TTNativeExpressAd mTTAd = null;
    //广告管理器
    private TTAdNative mTTAdNative;
    /**
     * Created with no looper argument, so it binds to the looper of the thread that constructs
     * this object, normally the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Set by onStop and cleared by onResume. While it is true, the refresh runnable reschedules
     * itself instead of loading.
     */
    private boolean isPauseAd = false;
    private Activity activity;
    /**
     * Set only by destroy. Load callbacks that arrive late check it and neither show the ad nor
     * schedule another refresh.
     */
    private boolean isExitAd = false;
    //显示广告次数
    private int adCount = 3;

    public CsjBanner(Activity activity, ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        this.activity = activity;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

    }

    @Override
    public void load() {
        // The width is the screen width passed through pxToDp, so the slot spans the screen. The
        // height is fixed at 75.
        float expressViewWidth = PxUtils.pxToDp(activity.getApplication(), ScreenUtils.getScreenWidth(activity.getApplication()));
        float expressViewHeight = 75;
        String id = CsjAdConfig.AD_BANNERID;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build();
        //请求横幅广告
        mTTAdNative.loadBannerExpressAd(adSlot, mBannerAdListener);
    }

    @Override
    public void load(int momentCount, int videoCount) {

    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    //穿山甲横幅广告回调
    TTAdNative.NativeExpressAdListener mBannerAdListener = new TTAdNative.NativeExpressAdListener() {
        // Without SDK auto-rotation, a failed request is retried through the runnable after 11
        // seconds, unless destroy has already run.
        @Override
        public void onError(int code, String message) {
            System.out.println("广告加载失败，error 对象包含了错误码和错误信息>" + message);
            if (!isExitAd && !AdManage.getAdManage().getConfigAd().isSdkAutoBanner()) {
                handler.postDelayed(runnable, 11 * 1000);
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // Results that arrive after destroy are dropped. An empty list is handled like an
            // error: a retry is scheduled only when auto-rotation is off.
            if (isExitAd) return;
            System.out.println("");
            if (ads == null || ads.size() == 0) {
                if (!AdManage.getAdManage().getConfigAd().isSdkAutoBanner()) {
                    handler.postDelayed(runnable, 11 * 1000);
                }
                return;
            }
            // Only the first ad is used, since the slot requests one.
            mTTAd = ads.get(0);
            if (AdManage.getAdManage().getConfigAd().isSdkAutoBanner()) {
                // With auto-rotation on, the SDK swaps creatives every 30 seconds and no runnable
                // is posted. With it off, the runnable does the refresh 11 seconds after each
                // load.
                mTTAd.setSlideIntervalTime(30 * 1000);
            }
            mTTAd.setExpressInteractionListener(mExpressAdInteractionListener);
            mTTAd.setDislikeCallback(activity, mDislikeInteractionCallback);

            // Rendering is asynchronous, and the view reaches the container only in
            // onRenderSuccess.
            mTTAd.render();
            if (!AdManage.getAdManage().getConfigAd().isSdkAutoBanner()) {
                handler.postDelayed(runnable, 11 * 1000);
            }
        }
    };

    //穿山甲横幅广告点击叉号回调
    TTAdDislike.DislikeInteractionCallback mDislikeInteractionCallback = new TTAdDislike.DislikeInteractionCallback() {
        @Override
        public void onShow() {
            // Opening the dislike dialog cancels the pending refresh. onCancel does not post the
            // runnable again, so after a cancel the timed refresh stays stopped until load is
            // called.
            handler.removeCallbacks(runnable);
        }

        @Override
        public void onSelected(int i, String s, boolean b) {
            // After the user picks a dislike reason, the banner is removed, the ad is destroyed
            // and refreshing stops.
            System.out.println("");
            viewGroup.removeAllViews();
            handler.removeCallbacks(runnable);
            if (mTTAd != null) {
                mTTAd.destroy();
            }
            mTTAd = null;
        }

        @Override
        public void onCancel() {
            System.out.println("");
        }
    };
    //穿山甲横幅广告交互回调
    TTNativeExpressAd.AdInteractionListener mExpressAdInteractionListener = new TTNativeExpressAd.AdInteractionListener() {
        @Override
        public void onAdDismiss() {

        }

        @Override
        public void onAdClicked(View view, int i) {
            System.out.println("");
            // Records the click in the shared AdManage singleton.
            AdManage.getAdManage().setClickAd(true);
        }

        @Override
        public void onAdShow(View view, int i) {
            System.out.println("");
        }

        @Override
        public void onRenderFail(View view, String s, int i) {
            System.out.println("");
        }

        @Override
        public void onRenderSuccess(View view, float v, float v1) {
            if (view == null) return;
            // Replaces any earlier banner view, so the container holds only the newest one.
            viewGroup.removeAllViews();
            viewGroup.addView(view);
        }
    };
    //定时刷新横幅广告，暂停时延后重试
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // When not paused, it destroys the old ad and loads a new one. The load callback posts
            // this runnable again, which keeps the 11-second cycle going.
            if (isPauseAd == false) {
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = null;
                load();
            } else {
                // Removing before posting leaves one pending copy, so while paused the runnable
                // checks again every 11 seconds without stacking up.
                handler.removeCallbacks(runnable);
                handler.postDelayed(this, 11 * 1000);
            }
        }
    };

    @Override
    public void onResume() {
        // Only clears the flag. The next scheduled run of the runnable resumes loading.
        isPauseAd = false;
    }

    @Override
    public void onStop() {
        isPauseAd = true;
    }

    @Override
    public void stopBannerAd() {
        // Destroys the ad, cancels the refresh and empties the container. The object keeps its
        // loader, so load can be called again.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        mTTAd = null;
        handler.removeCallbacks(runnable);
        viewGroup.removeAllViews();
    }

    @Override
    public void destroy() {
        // The flag is set first so that SDK callbacks still in flight return early. After this,
        // load must not be called again, because mTTAdNative and handler are null.
        isExitAd = true;

        mBannerAdListener = null;
        mTTAdNative = null;
        mExpressAdInteractionListener = null;

        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        handler = null;
        activity = null;
        mTTAd = null;
    }

}
