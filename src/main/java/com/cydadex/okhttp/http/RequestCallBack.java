package com.cydadex.okhttp.http;

import android.util.Log;

import com.cydadex.okhttp.exceptions.HttpException;

import okhttp3.Request;

/**
 * Every method runs on the main thread: onResponse or onError, then onComplete.
 */
public abstract class RequestCallBack<T> {

    public abstract void onResponse(T response);

    public void onError(Request request, HttpException e) {
        Log.e("RequestCallBack", request.url() + " " + e.getMessage());
    }

    public void onComplete() {
    }
}
