/*
 * Loads one native express ad into a container on demand. initAd must run first, since it stores
 * the container and activity, builds the ad slot and creates the loader that showAd uses. showAd
 * requests the ad, attaches the dislike and interaction listeners, and renders it. On a successful
 * render the ad's view is appended to the container. desrtoy clears the container and nulls the
 * activity, so results that arrive later are discarded.
 */
package com.cydadex.ad.csj;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydadex.ad.AdManage;
import com.cydadex.ad.HdNative;
import com.cydadex.ad.utils.ScreenUtils;

import java.util.List;

public class CsjNative implements HdNative {
    private TTAdNative mTTAdNative;
    private AdSlot adSlot;
    private ViewGroup linearAd;
    private TTNativeExpressAd ad = null;
    private Activity activity = null;

    /**
     * Requires initAd to have run, because linearAd is dereferenced. Nulling activity is the
     * signal that the load and render callbacks check.
     */
    @Override
    public void desrtoy() {
        linearAd.removeAllViews();
        if (ad != null) {
            ad.destroy();
        }
        ad = null;
        activity = null;
    }

    @Override
    public void initAd(ViewGroup linearAd, Activity activity) {
        this.activity = activity;
        // The width is the screen width divided by the display density, which converts pixels to
        // dp. For example, 1080 px at density 3.0 gives 360, and the height is fixed at 200.
        adSlot = new AdSlot.Builder()
                .setCodeId(CsjAdConfig.AD_NATIVE_OR_VIDEO_AD) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(activity.getApplication()) / activity.getResources().getDisplayMetrics().density, 200) //期望模板广告view的size
                .build();
        this.linearAd = linearAd;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

    }

    @Override
    public void showAd() {
        // Each call makes a new request and replaces the ad field with the new result.
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("error", message + "");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    Log.i("error", "ad is null");
                    return;
                }
                // If desrtoy ran before the load returned, every loaded ad is destroyed and
                // nothing is shown.
                if (activity == null) {
                    for (TTNativeExpressAd loaded : ads) {
                        loaded.destroy();
                    }
                    return;
                }
                ad = ads.get(0);
                ad.setDislikeCallback(activity, mDislikeInteractionCallback);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        System.out.println("");
                        AdManage.getAdManage().setClickAd(true);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        System.out.println("");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        System.out.println("");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Skips adding the view when desrtoy has run between render start and
                        // render success.
                        if (activity == null || ad == null) {
                            return;
                        }
                        // Appends the view without clearing the container first.
                        linearAd.addView(ad.getExpressAdView());
                    }
                });
                ad.render();
            }
        });

    }

    @Override
    public void onResume() {

    }

    //广告不感兴趣（关闭）回调
    TTAdDislike.DislikeInteractionCallback mDislikeInteractionCallback = new TTAdDislike.DislikeInteractionCallback() {
        @Override
        public void onShow() {
        }

        @Override
        public void onSelected(int position, String value, boolean enforce) {
            // Only empties the container. The ad object is kept until desrtoy.
            linearAd.removeAllViews();
        }

        @Override
        public void onCancel() {

        }
    };
}
