package com.cydadex.libvid.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.libvid.R;
import com.cydadex.libvid.application.AppManager;
import com.cydadex.libvid.databinding.ActionbarLayoutBinding;
import com.cydadex.vidad.AdVidManage;
import com.cydadex.vidad.VidBannerManage;
import com.gyf.immersionbar.ImmersionBar;

/**
 * activity继承的基类：用数据绑定加载布局，需要时包上标题栏布局，按固定顺序调用初始化方法
 */
public abstract class VidBaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Inflated with no parent. Its root becomes either the content view or a child of the title
     * layout.
     */
    private B binding;
    private VidBannerManage vidBannerManage = null;
    protected ActionbarLayoutBinding mActionbarLayoutBinding = null;
    private AlertDialog exitDialog = null;

    /**
     * 页面布局绑定实体
     */
    public B getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before the title check because both branches need its root.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        if (isCreateTitle()) {
            mActionbarLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.actionbar_layout, null, false);
            // super.setContentView is called directly, so any setContentView override in a
            // subclass is bypassed.
            super.setContentView(mActionbarLayoutBinding.getRoot());
            mActionbarLayoutBinding.setIsBlackTitle(isBlackTitle());
            // Each -1 is MATCH_PARENT, so the page fills linearViewGroup in both directions.
            mActionbarLayoutBinding.linearViewGroup.addView(binding.getRoot(), -1, -1);
        } else {
            super.setContentView(binding.getRoot());
        }
        // Registered before the init hooks, so getTopActivity already returns this activity while
        // they run.
        AppManager.getInstance().addActivity(this);

        // 状态栏(子类中还有标题栏) -> 界面 -> 事件 -> 数据
        onCreate();
        // Runs after the content view is set, so findViewById works here.
        initVidViews();
        setVidListener();
        initVidData();
    }

    /**
     * 设置主布局入口
     */
    protected abstract int getLayoutId();

    /**
     * 初始化UI界面
     */
    protected abstract void initVidViews();

    /**
     * 设置点击事件
     */
    protected abstract void setVidListener();

    /**
     * 初始化数据
     */
    public abstract void initVidData();

    /**
     * 设置状态栏，子类重写时需调用super
     */
    protected void onCreate() {
        // Dark font is used exactly when icons are not light, which is the white, non-black title
        // case.
        initStatusBar(systemBarStatusThemeColor(), !isLightThemeIcon());
    }

    public Activity getActivity() {
        return this;
    }

    public boolean isCreateTitle() {
        return false;
    }

    public boolean isBlackTitle() {
        return false;
    }

    /**
     * 状态栏颜色
     */
    public int systemBarStatusThemeColor() {
        // Returns a colour resource id, not a colour value. It is passed to statusBarColor and
        // setBackgroundResource.
        return isBlackTitle() ? R.color.video_edit_bg : R.color.white;
    }

    /**
     * 状态栏图标是否为浅色
     */
    public boolean isLightThemeIcon() {
        return isBlackTitle();
    }

    /**
     * 初始化 状态栏，子类重写为空时状态栏与内容区都保持系统默认
     */
    public void initStatusBar(int statusBarColor, boolean isDarkFont) {
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(statusBarColor)
                .navigationBarDarkIcon(isDarkFont)
                .navigationBarColor(statusBarColor)
                .statusBarDarkFont(isDarkFont, 0.2f)
                .init();
        // Runs after ImmersionBar init so this inset listener is the one installed on the content
        // view.
        settingViewCompatSystemBar();
    }

    /**
     * 内容避开系统栏，让出的区域显示状态栏颜色
     */
    public void settingViewCompatSystemBar() {
        View content = findViewById(android.R.id.content);
        content.setBackgroundResource(systemBarStatusThemeColor());
        // Padding by the system bar insets lets the status bar colour set above show behind the
        // bars. For example, a top inset of 72px gives paddingTop 72. Returning CONSUMED stops
        // children from applying the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    /**
     * 显示横幅广告，布局中需包含 id 为 linearAd 的 LinearLayout
     */
    public void showBanner() {
        showBanner((LinearLayout) findViewById(R.id.linearAd));
    }

    /**
     * 在传入的布局中显示横幅广告
     */
    public void showBanner(LinearLayout mBannerLayout) {
        // If either the global ad switch or the banner switch is off, the method returns before
        // the layout is touched.
        if (!AdVidManage.getAdManage().isShowAd() || !AdVidManage.getAdManage().getConfigAd().isOpenBanner()) {
            //不展示广告
            return;
        }
        // A null layout, for example when the page has no linearAd, is ignored.
        if (mBannerLayout != null) {
            vidBannerManage = new VidBannerManage(this, mBannerLayout);
            vidBannerManage.load();
        }
    }

    public void showSuspensionBanner() {
        AdVidManage.getAdManage().isShowAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle calls are forwarded only after a banner manager was created.
        if (vidBannerManage != null) {
            vidBannerManage.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (vidBannerManage != null) {
            vidBannerManage.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        exitDialog = null;
        if (vidBannerManage != null) {
            vidBannerManage.destroy();
        }
        vidBannerManage = null;
        // After this, getTopActivity no longer returns this activity.
        AppManager.getInstance().remove(this);
    }

    /**
     * 是否退出编辑
     */
    public void showExitVidDialog() {
        // Each call creates a new dialog. The negative button finishes the activity, and the
        // positive button only clears exitDialog.
        exitDialog = new AlertDialog.Builder(this).create();
        exitDialog.setMessage("是否退出编辑?");
        exitDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitDialog = null;
            }
        });
        exitDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        exitDialog.show();
    }
}
