package com.cydadex.libvid.viewmodel;

/**
 * 页面数据回调，按需重写
 */
public class OnViewModelCallback {

    public void onSuccess() {
    }

    public void onFail() {
    }

    public void onRefreshComplete() {
    }

    public void onLoadMoreComplete(boolean noMoreData) {
    }
}
