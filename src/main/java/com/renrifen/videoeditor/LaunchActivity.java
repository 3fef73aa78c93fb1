/*
 * Runs the app's first screen: it shows the app name, draws under the system bars and gates
 * everything on a stored privacy consent. Without consent it shows a PrivacyDialog; agreeing
 * stores the flag, tells the application and continues, while refusing closes the screen.
 * checkPermission then waits 1.5 s and either shows the splash ad, at once or after the ad SDK
 * reports init success, or waits 2 s more and opens the main screen. One Handler carries all
 * delays, and onDestroy removes its pending runnables and the init callback.
 */
package com.renrifen.videoeditor;

import android.os.Handler;
import android.view.View;

import com.renrifen.videoeditor.application.VidVeApplicationVid;
import com.renrifen.videoeditor.databinding.ActivityLaunchBinding;
import com.cydadex.libvid.base.VidBaseActivity;
import com.cydadex.libvid.prefs.PreferenceUtils;
import com.cydadex.vidad.AdVidManage;
import com.cydadex.vidad.OnAdSdkInitCallback;
import com.cydadex.vidad.OnSplashListener;
import com.cydadex.vidad.VidSplashManage;
import com.eldaren.privacyagreement.PrivacyDialog;

public class LaunchActivity extends VidBaseActivity<ActivityLaunchBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    /**
     * Preference key for consent; once it is stored as true, the dialog is skipped on later
     * launches.
     */
    private final String PRIVACY = "privacy";
    private PrivacyDialog mPrivacyDialog = null;

    @Override
    protected void initVidViews() {
        getBinding().textTitle1.setText(getString(R.string.app_name) + " ");
        hideSystemUiVisibility();
        serviceAgreement();
    }

    private void hideSystemUiVisibility() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private void serviceAgreement() {
        // The default is false, so a first launch or cleared app data shows the dialog.
        boolean prefBoolean = PreferenceUtils.getPrefBoolean(this.getApplication(), PRIVACY, false);
        if (!prefBoolean) {
            mPrivacyDialog = new PrivacyDialog(this);
            mPrivacyDialog.setOnPrivacyBtnClickListener(onPrivacyBtnClickListener);
            mPrivacyDialog.show();
        } else {
            checkPermission();
        }
    }

    private VidSplashManage vidSplashManage = null;

    // Shows the splash ad when enabled, otherwise goes on to the main screen
    private void checkPermission() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both the global ad switch and the splash switch must be on; with either off, the
                // main screen opens about 1500 + 2000 = 3500 ms after this call.
                if (AdVidManage.getAdManage().isShowAd()
                        && AdVidManage.getAdManage().getConfigAd().isOpenSplash()) {
                    if (AdVidManage.getAdManage().isInitAdSuccess()) {
                        showAd();
                    } else {
                        // The SDK is not ready yet, so showAd is deferred until initSuccess fires.
                        AdVidManage.getAdManage().setAdInitCallback(new OnAdSdkInitCallback() {
                            @Override
                            public void initSuccess() {
                                showAd();
                            }
                        });
                    }
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toMainActivity();
                        }
                    }, 2000);
                }
            }

        }, 1500);
    }

    private void showAd() {
        // Stored in the field so onResume and onDestroy can forward lifecycle calls to it.
        vidSplashManage = new VidSplashManage();
        vidSplashManage.initAd(getBinding().linearAdSplash, this);
        vidSplashManage.setOnSplashListener(mOnSplashListener);
        vidSplashManage.showAd();
    }

    OnSplashListener mOnSplashListener = new OnSplashListener() {
        @Override
        public void toNextAdActivity() {
            //ad click
        }

        @Override
        public void toNextActivity() {
            toMainActivity();
        }
    };
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper;
     * onDestroy nulls it after removing its work.
     */
    private Handler handler = new Handler();

    private void toNextActivity() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toMainActivity();
            }
        }, 2000);
    }

    PrivacyDialog.OnPrivacyBtnClickListener onPrivacyBtnClickListener = new PrivacyDialog.OnPrivacyBtnClickListener() {
        @Override
        public void onNotAgree() {
            LaunchActivity.this.finish();
        }

        @Override
        public void onAgree() {
            // Persisted before continuing so the next launch goes straight to checkPermission.
            PreferenceUtils.setPrefBoolean(getApplication(), PRIVACY, true);
            VidVeApplicationVid.Companion.getVeApp().agreeVidPrivacyPolicy();
            checkPermission();
        }
    };

    @Override
    protected void setVidListener() {

    }

    @Override
    public void initVidData() {

    }

    @Override
    public void initStatusBar(int bgColor, boolean isLightMode) {
    }

    private void toMainActivity() {
        // Finishing after the start keeps this screen out of the back stack.
        MainActivityVid.Companion.start(getActivity());
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != vidSplashManage) {
            vidSplashManage.onResume();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != vidSplashManage) {
            vidSplashManage.onDesrtoy();
        }
        // Unregisters the init callback from checkPermission, which otherwise refers back to this
        // destroyed activity.
        AdVidManage.getAdManage().setAdInitCallback(null);
        // A null token removes every pending runnable, including the 1500 ms and 2000 ms delays.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
