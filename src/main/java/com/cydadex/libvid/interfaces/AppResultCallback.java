/*
 * Reports integer progress, then a String result or an error message; the type parameter T appears
 * in none of its methods.
 */
package com.cydadex.libvid.interfaces;

public interface AppResultCallback<T> {
    void onProgress(int progress);

    void onSuccess(String result);

    void onError(String error);
}
