/*
 * Sets up a fragment's view for subclasses: onCreateView inflates a data-binding layout, runs
 * initViews, setListener and then onInit, and returns the root. A ViewModel supplied through
 * setViewModel, a banner ad created by showBanner and a receiver registered by
 * registerBroadcastAddAction all live with the view. onDestroyView releases all three. The binding
 * field is not cleared there.
 */
package com.cydadex.library.base;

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

import com.cydadex.ad.AdManage;
import com.cydadex.ad.BannerManage;
import com.cydadex.library.viewmodel.ViewModel;

public abstract class BaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment {


    /**
     * Only set through setViewModel. onDestroyView destroys it and nulls it, so a recreated view
     * needs a new one.
     */
    private VM viewModel;
    private B binding;

    public VM getViewModel() {
        return viewModel;
    }

    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    public B getBinding() {
        return binding;
    }

    private BannerManage bannerManage = null;
    protected boolean registerBroadcast = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container is not used and attachToRoot is false, so the fragment manager attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        initViews();
        setListener();
        // onInit runs last, after the views and listeners are ready.
        onInit();
        return binding.getRoot();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void setListener();

    public void onInit() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerManage != null)
            bannerManage.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (bannerManage != null)
            bannerManage.onStop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Banner cleanup happens here, not in onDestroy, because the banner sits in a view owned
        // by this view hierarchy.
        if (bannerManage != null)
            bannerManage.destroy();
        bannerManage = null;
        if (viewModel != null)
            viewModel.onDestroy();
        viewModel = null;
        // registerBroadcast is reset after unregistering, so a later onDestroyView on the same
        // fragment does not unregister again.
        if (registerBroadcast) {
            registerBroadcast = false;
            // Unregisters from the activity, the same context used to register at registration
            // time.
            getActivity().unregisterReceiver(receiver);
        }
    }

    /**
     * 在传入的布局中显示横幅广告
     */
    public void showBanner(LinearLayout linearLayout) {
        if (AdManage.getAdManage().isShowAd()) {
            if (linearLayout != null) {
                // The host activity is the banner's context; the caller chooses the container.
                bannerManage = new BannerManage(getActivity(), linearLayout);
                bannerManage.load();
            }
        }
    }

    /**
     * One shared instance, so the same object is unregistered in onDestroyView.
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
     * 注册 监听  action不能为null 必须先调此方法才会接收广播，在onDestroyView中 反注册
     */
    protected final void registerBroadcastAddAction(String... actions) {
        // Null or empty input registers nothing and leaves the flag false.
        if (actions != null && actions.length > 0) {
            registerBroadcast = true;
            IntentFilter filter = new IntentFilter();
            for (int i = 0; i < actions.length; i++) {
                filter.addAction(actions[i]);
            }
            // Registered on the activity and not exported, so only this app's broadcasts arrive,
            // until onDestroyView unregisters it.
            ContextCompat.registerReceiver(getActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

}
