/*
 * Shows one of three agreement documents on a titled screen, chosen by an integer "type" extra.
 * Types 0 and 2 load a remote page into the WebView, and type 1 shows a string resource in the
 * scrolling text view. start() packs the extra and initVidViews() reads it to pick the view. The
 * WebViewClient attached in setVidListener() swaps in a bundled asset page when the main page
 * fails to load. The WebView is destroyed together with the activity.
 */
package com.eldaren.privacyagreement;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydadex.libvid.base.MTitleVidBaseActivity;
import com.cydadex.libvid.viewmodel.BaseViewModel;
import com.eldaren.privacyagreement.databinding.ArreementContentBinding;

public class AreementActivityVid extends MTitleVidBaseActivity<BaseViewModel, ArreementContentBinding> {



    /**
     * Any type other than 0, 1 or 2 reaches initVidViews with no branch taken, so no title or
     * content is set.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(context, AreementActivityVid.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.arreement_content;
    }

    @Override
    public void initVidData() {

    }

    @Override
    public void initVidViews() {
        setViewModel(new BaseViewModel());
        getBinding().textContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A missing extra defaults to 0, so launching without start() shows the first remote page.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            setToolBarTitle("隐私政策");
            initWebView("http://app.example/docs/watermark/watermark.html");
        } else if (type == 1) {
            getBinding().textContent.setVisibility(View.VISIBLE);
            String content=getResources().getString(R.string.service_agreement);
            getBinding().textContent.setText(content);
            setToolBarTitle("服务协议");
        } else if (type == 2) {
            initWebView("http://app.example/docs/vipagrmeement/vip_agreements.html");
            setToolBarTitle("会员服务条款");
        }
    }

    /**
     * Serves both the first load and the asset fallback; each call re-enables JavaScript and
     * replaces whatever page is current.
     */
    private void initWebView(String url) {
        getBinding().mWebView.setVisibility(View.VISIBLE);
        getBinding().mWebView.getSettings().setJavaScriptEnabled(true);
        getBinding().mWebView.loadUrl(url);

    }

    @Override
    public void setVidListener() {
        getBinding().mWebView.setWebViewClient(mWebViewClient);

    }

    /**
     * Only main-frame failures, whether network errors or HTTP error statuses, switch to the
     * bundled asset page. A failed sub-resource such as an image leaves the page as it is.
     */
    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling stops the load at the certificate error instead of proceeding with the
            // page.
            sslErrorHandler.cancel();// 证书无效时不继续加载
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest , WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            if (webResourceRequest.isForMainFrame ()){//判断是否是主资源的错误
                loadAssetsHtml();
            }
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, errorResponse);
            if (webResourceRequest.isForMainFrame()) {
                loadAssetsHtml() ;
            }
        }
    };
    private void loadAssetsHtml(){
        initWebView("file:///android_asset/sub.html") ;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after the activity's own teardown so the WebView's resources are released with
        // the screen.
        getBinding().mWebView.destroy();
    }

}
