package com.cydadex.libvid.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

/**
 * viewModel基类
 */
public class BaseViewModel<T extends OnViewModelCallback> extends ViewModel {

    /**
     * 是否显示内容布局，false时标题栏布局显示加载进度
     */
    public final ObservableBoolean mBoolShowLayout = new ObservableBoolean(true);

    /**
     * 列表当前页
     */
    protected int page = 1;

    private T onViewModelCallback = null;

    public T getOnViewModelCallback() {
        return onViewModelCallback;
    }

    public void setOnViewModelCallback(T onViewModelCallback) {
        this.onViewModelCallback = onViewModelCallback;
    }

    /**
     * 初始化数据
     */
    public void init() {

    }

    /**
     * 加载列表数据
     */
    public void getListData(boolean isLoadMore) {

    }

    public void onDestroy() {
        onViewModelCallback = null;
    }
}
