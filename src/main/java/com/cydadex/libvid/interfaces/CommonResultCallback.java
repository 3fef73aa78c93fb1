/*
 * Delivers either a typed result of type T or an error message string.
 */
package com.cydadex.libvid.interfaces;

public interface CommonResultCallback<T> {
    void onSuccess(T t);

    void onError(String error);
}
