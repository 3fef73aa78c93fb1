/*
 * Runs as a short-lived activity that shows one rewarded video and reports back through the
 * activity result. It reads the ad id from the vidad package's CsjAdConfig. When the click manager
 * says no video is needed, onCreate returns RESULT_OK at once. Otherwise it loads the video and
 * posts the show call to its handler. RESULT_OK is set when the ad closes, while a load error
 * finishes without setting a result. onDestroy nulls the handler, so a load that completes later
 * does not show the ad.
 */
package com.cydadex.ad.csj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cydadex.vidad.AdVidManage;
import com.cydadex.vidad.click.AdClickManage;
import com.cydadex.vidad.csj.CsjAdConfig;

public class CsjRewardVideoActivity extends AppCompatActivity {

    private static final String TAG = "RewardVideoActivity";

    private TTRewardVideoAd mttRewardVideoAd;

    private TTAdNative mTTAdNative;

    //是否为模板渲染广告
    private boolean mIsExpress = false;

    private Handler handler = new Handler();
    /**
     * Counts bar clicks within this activity instance only. The global count is kept by
     * AdClickManage.
     */
    private int mAdClickCount = 0;//广告点击次数

    /**
     * The caller gets the outcome in onActivityResult under requestCode: RESULT_OK on close or
     * when no video is needed.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, CsjRewardVideoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), CsjRewardVideoActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The click flag is set in AdVidManage before the check, so it is marked even when the
        // activity finishes at once.
        AdVidManage.getAdManage().setClickAd(true);
        //不需要展示激励视频时直接返回成功
        if(!AdClickManage.getAdClickManage().isRewardVideoClickAd(getApplication())){
            setResult(Activity.RESULT_OK);
            Log.i("RweardVideo", "onAdClose");
            finish();
            return;
        }
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        initClickEvent();
    }

    private void initClickEvent() {
       loadAd(CsjAdConfig.AD_VIDEO, 1);
    }

    /**
     * Because mIsExpress is false, the else branch builds a slot that carries only the code id.
     */
    private void loadAd(String codeId, int orientation) {
        AdSlot slot;
        if (mIsExpress) {
            //模板广告需要传入期望广告view的宽、高
            slot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setExpressViewAcceptedSize(500,500)
                    .build();
        } else {
            slot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .build();
        }

        //请求广告
        mTTAdNative.loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                // Finishes without calling setResult, so the caller receives the default
                // RESULT_CANCELED.
                finish();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad" + (Looper.getMainLooper() == Looper.myLooper()));

                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                        // Each bar click updates the global and local counts. From the third local
                        // click on, if the manager now reports that no video is needed, the
                        // activity finishes 2.5 seconds later. No result is set in that case, so
                        // the caller sees RESULT_CANCELED.
                        AdClickManage.getAdClickManage().addClickCount(getApplication());
                        mAdClickCount++;
                        Log.i("AdClick", "激励视频点击了广告");
                        if (mAdClickCount >= 3) {
                            if(!AdClickManage.getAdClickManage().isRewardVideoClickAd(getApplication())) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                },2500);
                            }
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                        // RESULT_OK is set on close whether or not the reward was verified.
                        // onRewardVerify only logs.
                        setResult(Activity.RESULT_OK);
                        Log.i("RweardVideo", "onAdClose");
                        finish();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                               String rewardName, int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" +
                                rewardAmount +
                                " name:" + rewardName +
                                " errorCode:" + errorCode +
                                " errorMsg:" + errorMsg;
                        Log.e(TAG, "Callback --> " + logString);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }
                });
                //展示广告，并传入广告展示的场景
                Handler h = handler;
                // The handler is null once onDestroy has run, so a load that finishes after that
                // is not shown.
                if (h == null) {
                    return;
                }
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        // Showing is posted to the handler, which is bound to the main looper
                        // since it was created with the activity. The reference is cleared after
                        // the single show.
                        mttRewardVideoAd.showRewardVideoAd(CsjRewardVideoActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        mttRewardVideoAd = null;
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending show call and delayed finish. Nulling the handler makes a late
        // onRewardVideoAdLoad return early.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
