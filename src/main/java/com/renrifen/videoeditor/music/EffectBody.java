/*
 * Wraps a music track or sound effect of any type together with UI state: whether it is local,
 * whether its file is downloading, and whether the download failed. Equality and hashing depend
 * only on the wrapped data. The flags are ignored, so two bodies with equal data count as the same
 * in sets and list lookups even while their loading state differs.
 */
package com.renrifen.videoeditor.music;

/**
 * 封装的音乐、音效
 */
public class EffectBody<T> {
    private T mData;
    //本地歌曲
    private boolean isLocal;
    //是否在下载音效文件
    private boolean isLoading = false;
    //是否已经下载音效文件却出错了
    private boolean loadingError = false;

    public EffectBody(T data, boolean local) {
        mData = data;
        isLocal = local;
    }

    public T getData() {
        return mData;
    }

    public void setData(T mData) {
        this.mData = mData;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public boolean isLoadingError() {
        return loadingError;
    }

    public void setLoadingError(boolean loadingError) {
        this.loadingError = loadingError;
    }

    @Override
    public int hashCode() {
        if (mData != null) {
            return mData.hashCode();
        }
        // A body with null data hashes to 0.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        EffectBody<?> that = (EffectBody<?>) obj;
        if (mData != null) {
            return mData.equals(that.mData);
        }
        // With null data this falls back to identity, and identity was already ruled out above, so
        // two distinct bodies with null data are never equal.
        return super.equals(obj);
    }
}
