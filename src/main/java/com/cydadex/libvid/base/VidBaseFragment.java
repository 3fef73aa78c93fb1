/*
 * Base fragment that inflates a data-binding layout chosen by the subclass and runs the subclass
 * setup hooks. It also ties an optional ad banner, a view model and a broadcast receiver to the
 * view lifecycle. onCreateView inflates the layout, then calls initVidViews, setVidListener and
 * onInit in that order, so listeners can rely on views prepared in initVidViews. showVidBanner
 * creates the banner manager that onResume, onStop and onDestroyView forward to.
 * registerBroadcastAddAction registers the shared receiver, which onDestroyView unregisters.
 */
package com.cydadex.libvid.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.cydadex.libvid.viewmodel.BaseViewModel;
import com.cydadex.vidad.AdVidManage;
import com.cydadex.vidad.VidBannerManage;

/**
 * fragment继承的基类
 */
public abstract class VidBaseFragment<VM extends BaseViewModel, B extends ViewDataBinding> extends Fragment {

    /**
     * Set from outside through setViewModel; onDestroyView calls its onDestroy and then drops the
     * reference.
     */
    private VM viewModel;
    private B binding;
    /**
     * Null until showVidBanner loads a banner; the lifecycle callbacks skip it while it is null.
     */
    private VidBannerManage vidBannerManage = null;
    /**
     * True while the receiver is registered; onDestroyView reads it to decide whether to
     * unregister.
     */
    protected boolean registerBroadcast = false;

    /**
     * 获取viewModel实体
     *
     * @return VM
     */
    public VM getViewModel() {
        return viewModel;
    }

    /**
     * 设置viewModel
     *
     * @param viewModel
     */
    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * 页面布局绑定实体
     *
     * @return B
     */
    public B getBinding() {
        return binding;
    }

    /**
     * 设置主布局入口
     *
     * @return 布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化UI界面
     */
    public abstract void initVidViews();

    /**
     * 设置点击事件
     */
    public abstract void setVidListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment returns the root for the
        // framework to attach. getLayoutId must name a layout that uses data binding.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        initVidViews();
        setVidListener();
        onInit();
        return binding.getRoot();
    }

    /**
     * Optional hook run last in onCreateView, after views and listeners are set up; the default
     * does nothing.
     */
    public void onInit() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (vidBannerManage != null) {
            vidBannerManage.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (vidBannerManage != null) {
            vidBannerManage.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (vidBannerManage != null) {
            vidBannerManage.destroy();
        }
        // Cleared so that onResume or onStop after the view is destroyed does not reach the
        // destroyed banner unless showVidBanner runs again.
        vidBannerManage = null;
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        viewModel = null;
        // The flag is reset after unregistering, so a second onDestroyView without a new
        // registration does not unregister again.
        if(registerBroadcast) {
            getActivity().unregisterReceiver(receiver);
            registerBroadcast = false;
        }
    }

    /**
     * 展示广告banner
     */
    public void showVidBanner(LinearLayout mBannerLayout) {
        // Returns without creating a banner when ads are off globally or the ad config disables
        // banners, leaving any existing manager as it was.
        if (!AdVidManage.getAdManage().isShowAd() || !AdVidManage.getAdManage().getConfigAd().isOpenBanner()) {
            //不展示广告
            return;
        }
        if (mBannerLayout != null) {
            // A second call replaces the manager, and only the latest one receives the lifecycle
            // callbacks.
            vidBannerManage = new VidBannerManage(getActivity(), mBannerLayout);
            vidBannerManage.load();
        }
    }

    /**
     * 注册广播
     * @param action
     */
    protected final void registerBroadcastAddAction(String... action) {
        // A null or empty action list registers nothing and leaves registerBroadcast unchanged.
        if (action != null && action.length > 0) {
            registerBroadcast = true;
            IntentFilter filter = new IntentFilter();
            for (int i = 0; i < action.length; i++) {
                filter.addAction(action[i]);
            }
            // Registered on the host activity as not exported, so broadcasts from other apps do
            // not reach it.
            ContextCompat.registerReceiver(getActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * 接受广播
     * @param action
     * @param intent
     * @param context
     */
    protected void onReceiveBroadcast(String action, Intent intent, Context context) {

    }

    /**
     * One receiver instance serves both registering and unregistering; it hands each intent's
     * action to onReceiveBroadcast.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onReceiveBroadcast(intent.getAction(), intent, context);
        }
    };
}
