/*
 * Lays out each screen for subclasses by inflating a data-binding layout, either as the whole
 * content view or nested inside the shared action bar layout, and then calling onCreate(),
 * initViews(), setListener() and initData() in that fixed order. The activity registers itself
 * with AppManager on creation and removes itself in onDestroy. A banner ad, a broadcast receiver
 * and an exit dialog are optional. Subclasses switch them on through showBanner,
 * registerBroadcastAddAction and showExitDialog, and the lifecycle overrides below forward to or
 * release them.
 */
package com.cydadex.library.base;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.cydadex.ad.AdManage;
import com.cydadex.ad.BannerManage;
import com.cydadex.library.R;
import com.cydadex.library.application.AppManager;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.databinding.ActionbarLayoutBinding;
import com.cydadex.library.db.DBManage;
import com.cydadex.library.utils.StringUtils;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Set at the start of onCreate, before any subclass hook, so getBinding is usable from
     * initViews onward.
     */
    private B binding;

    public B getBinding() {
        return binding;
    }

    /**
     * Exists only after a successful showBanner; onResume, onStop and onDestroy forward to it only
     * while it is non-null.
     */
    private BannerManage bannerManage = null;
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Guards onDestroy. Android throws IllegalArgumentException when unregistering a receiver that
     * was never registered, so unregisterReceiver runs only after registerBroadcastAddAction has
     * set this to true.
     */
    protected boolean registerBroadcast = false;
    protected Application mApplication = null;
    /**
     * Non-null only when isCreateTitle() returned true during onCreate; otherwise it stays null
     * and any title helper that reads it fails.
     */
    protected ActionbarLayoutBinding mActionbarLayoutBinding = null;
    private AlertDialog exitDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, because the root is placed later, either as
        // the content view or inside linearViewGroup.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        if (isCreateTitle()) {
            mActionbarLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.actionbar_layout, null, false);
            // The wrapper becomes the window content, and the subclass layout sits inside it
            // rather than replacing it.
            super.setContentView(mActionbarLayoutBinding.getRoot());
            mActionbarLayoutBinding.setIsBlackTitle(isBlackTitle());
            // -1, -1 are MATCH_PARENT for width and height, so the subclass layout fills
            // linearViewGroup.
            mActionbarLayoutBinding.linearViewGroup.addView(binding.getRoot(), -1, -1);
            if (isCascadeTitle())
                ((RelativeLayout.LayoutParams) mActionbarLayoutBinding.layoutContent.getLayoutParams()).addRule(RelativeLayout.BELOW, 0);
        } else {
            super.setContentView(binding.getRoot());
        }
        // Set before the subclass hooks so getAppContext and getDBManage return a value inside
        // initViews and initData.
        mApplication = BaseApplication.getApp();
        AppManager.getInstance().addActivity(this);

        onCreate();
        initViews();
        setListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void setListener();

    public abstract void initData();


    /**
     * Default status bar: with isBlackTitle true, the video_edit_bg color with light icons
     * (darkFont false); otherwise white with dark icons.
     */
    protected void onCreate() {
        if (isBlackTitle())
            initStatusBar(R.color.video_edit_bg, false);
        else
            initStatusBar(R.color.white, true);

    }

    public Activity getActivity() {
        return this;
    }



    /**
     * Read once in onCreate, so the result must not change after creation.
     */
    public boolean isCreateTitle() {
        return false;
    }

    /**
     * Only consulted when isCreateTitle() is true.
     */
    public boolean isCascadeTitle() {
        return false;
    }

    /**
     * Read in onCreate for the title binding and in onCreate() for the status bar colors.
     */
    public boolean isBlackTitle() {
        return false;
    }

    /**
     * 初始化 状态栏
     */
    public void initStatusBar(int statusBarAlpha, int navigationBarAlpha, boolean darkFont) {
        // The color arguments go to ImmersionBar's statusBarColor and navigationBarColor.
        // fitsSystemWindows(true) keeps the content from drawing under the system bars.
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(statusBarAlpha)
                .navigationBarDarkIcon(darkFont)
                .navigationBarColor(navigationBarAlpha)
                .statusBarDarkFont(darkFont, 0.2f)
                .init();
    }

    public void initStatusBar(int statusBarAlpha, boolean darkFont) {
        // Uses the same color for both the status bar and the navigation bar.
        initStatusBar(statusBarAlpha, statusBarAlpha, darkFont);
    }


    public DBManage getDBManage() {
        // Uses mApplication, which is null until onCreate has run.
        return DBManage.getInstance(mApplication);
    }


    public Application getAppContext() {
        return mApplication;
    }

    public void setFitSystemWindowsLinearLayoutColor(int color) {
        // Needs the title layout; the color goes through StringUtils.getColorValue, the same
        // conversion the toolbar color setters use.
        mActionbarLayoutBinding.mFitSystemWindowsLinearLayout.setStatusBarColor(StringUtils.getColorValue(color));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the dialog reference so the destroyed activity holds no dialog.
        exitDialog = null;
        if (bannerManage != null)
            bannerManage.destroy();
        bannerManage = null;

        // Unregisters the same receiver instance that registerBroadcastAddAction registered.
        if (registerBroadcast)
            unregisterReceiver(receiver);
        AppManager.getInstance().remove(this);
    }

    /**
     * 显示横幅广告，布局中需包含 id 为 linearAd 的 LinearLayout
     */
    public void showBanner() {
        // If ads are off, or the layout has no linearAd view, bannerManage stays as it was.
        if (AdManage.getAdManage().isShowAd()) {
            LinearLayout linearLayout = findViewById(R.id.linearAd);
            if (linearLayout != null) {
                bannerManage = new BannerManage(this, linearLayout);
                bannerManage.load();
            }
        }
    }

    public void showSuspensionBanner() {
        AdManage.getAdManage().isShowAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerManage != null)
            bannerManage.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bannerManage != null)
            bannerManage.onStop();
    }

    private void setTitleVisibility(int visibility) {
        mActionbarLayoutBinding.layoutTitleView.setVisibility(visibility);
    }


    /**
     * A single instance is kept in a field, because unregisterReceiver must be given the same
     * object that was registered.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onReceiveBroadcast(intent.getAction(), intent, context);
        }
    };

    protected void onReceiveBroadcast(String action, Intent intent, Context context) {
    }

    /**
     * 注册 监听  action不能为null 必须先调此方法才会接收广播，在onDestroy中 反注册
     */
    protected final void registerBroadcastAddAction(String... actions) {
        // A null or empty array registers nothing and leaves registerBroadcast false.
        if (actions != null && actions.length > 0) {
            registerBroadcast = true;
            IntentFilter filter = new IntentFilter();
            for (int i = 0; i < actions.length; i++) {
                filter.addAction(actions[i]);
            }
            // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this
            // receiver.
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }



    /**
     * 是否退出编辑
     */
    public void showExitDialog() {
        // A new dialog is built on each call and replaces the previous reference.
        exitDialog = new AlertDialog.Builder(this).create();
        exitDialog.setMessage("是否退出编辑?");
        // The positive button only clears the reference; the dialog closes by itself after the
        // click.
        exitDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitDialog = null;
            }
        });

        // The negative button closes the screen.
        exitDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        exitDialog.show();
    }

}
