/*
 * Shows the splash ad on its own screen and closes when the ad flow ends. initVidViews goes
 * through serviceAgreement to checkPermission, which builds a VidSplashManage on the
 * linearAdSplash container, registers mOnSplashListener and shows the ad. When the ad calls
 * toNextActivity, the screen just finishes and returns to whatever lies beneath it. The manager is
 * kept in a field so onResume and onDestroy can forward to it.
 */
package com.renrifen.videoeditor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renrifen.videoeditor.databinding.ActivityLaunchBinding;
import com.cydadex.libvid.base.VidBaseActivity;
import com.cydadex.vidad.OnSplashListener;
import com.cydadex.vidad.VidSplashManage;

public class AdLaunchActivityVid extends VidBaseActivity<ActivityLaunchBinding> {
    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this screen in
     * the task.
     */
    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, AdLaunchActivityVid.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initVidViews() {
        serviceAgreement();
    }

    private void hideSystemUiVisibility() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }


    private void serviceAgreement() {
        checkPermission();
    }

    // Sets up and shows the splash ad
    private void checkPermission() {
        mVidSplashManage = new VidSplashManage();
        mVidSplashManage.initAd(getBinding().linearAdSplash, getActivity());
        mVidSplashManage.setOnSplashListener(mOnSplashListener);
        mVidSplashManage.showAd();
    }

    OnSplashListener mOnSplashListener = new OnSplashListener() {
        @Override
        public void toNextAdActivity() {
            //ad click
        }

        // No next screen is started here; finishing is the whole hand-off.
        @Override
        public void toNextActivity() {
            toMainNextActivity();
        }
    };

    private void toMainNextActivity() {
        finish();
    }


    @Override
    protected void setVidListener() {

    }

    @Override
    public void initVidData() {

    }

    private VidSplashManage mVidSplashManage = null;

    @Override
    protected void onResume() {
        super.onResume();
        // Null until checkPermission has run.
        if (null != mVidSplashManage) {
            mVidSplashManage.onResume();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mVidSplashManage) {
            mVidSplashManage.onDesrtoy();
        }
        mVidSplashManage = null;
    }
}
