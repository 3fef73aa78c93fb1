package com.cydadex.okhttp.http;

import android.os.Handler;
import android.os.Looper;

import com.cydadex.okhttp.enums.HttpMediaType;
import com.cydadex.okhttp.exceptions.HttpException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {
    private static HttpRequest mHttpRequest = null;

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder().
            connectTimeout(30, TimeUnit.SECONDS).
            readTimeout(30, TimeUnit.SECONDS).
            writeTimeout(30, TimeUnit.SECONDS).
            build();

    private Handler handler = new Handler(Looper.getMainLooper());

    public static HttpRequest getInstance() {
        if (mHttpRequest == null) {
            mHttpRequest = new HttpRequest();
        }
        return mHttpRequest;
    }

    /**
     * @param url    请求地址
     * @param params 追加到地址后的查询参数，可为null
     */
    public void getRequest(String url, Map<String, String> params, RequestCallBack<HttpString> callBack) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        request(new Request.Builder().url(urlBuilder.build()).build(), callBack);
    }

    /**
     * @param mediaType 请求体类型
     * @param content   请求体
     */
    public void postRequest(String url, HttpMediaType mediaType, String content, RequestCallBack<HttpString> callBack) {
        RequestBody body = RequestBody.create(content, MediaType.get(mediaType.getValue()));
        request(new Request.Builder().url(url).post(body).build(), callBack);
    }

    private void request(final Request request, final RequestCallBack<HttpString> callBack) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(request, new HttpException(e.toString()), callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        error(request, new HttpException("HTTP " + response.code()), callBack);
                        return;
                    }
                    final HttpString httpString = new HttpString(response.body().string());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(httpString);
                            callBack.onComplete();
                        }
                    });
                } catch (IOException e) {
                    error(request, new HttpException(e.toString()), callBack);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void error(final Request request, final HttpException e, final RequestCallBack<HttpString> callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(request, e);
                callBack.onComplete();
            }
        });
    }
}
