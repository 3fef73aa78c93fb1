/*
 * Wraps Glide image loading behind static helpers that each build RequestOptions, such as a
 * placeholder, rounded corners, no caching or no animation, and load a path, URL or resource into
 * an ImageView. Every request uses the application context, so loads follow the application
 * lifecycle rather than any screen's. imageUrlToBitmap hands the decoded bitmap to a callback
 * instead of a view, and clearMemCache empties Glide's disk cache.
 */
package com.cydadex.libvid.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cydadex.libvid.R;
import com.cydadex.libvid.application.VidBaseApplication;
import com.cydadex.libvid.interfaces.CommonResultCallback;
import com.cydadex.libvid.utils.StringUtils;

/**
 * 图片加载
 */
public class ImageLoader {
    /**
     * Read once when the class first loads, so the application instance must already be available
     * before any helper here is called.
     */
    private static Context mContent = VidBaseApplication.getApp();

    /**
     * 加载本地圆角图片
     *
     * @param imageview
     * @param path
     * @param defImg
     */
    public static void displayFilletImage(ImageView imageview, String path, int defImg) {
        // Uses a default corner radius of 2 pixels.
        displayFilletImage(imageview, path, 2, defImg);
    }

    /**
     * 加载本地圆角图片
     *
     * @param imageview
     * @param path
     */
    public static void displayFilletImage(ImageView imageview, String path, int roundedCornersRadius, int defImg) {
        // The rounded-corner transform applies to the decoded bitmap, and the placeholder is added
        // to the same options object before the load.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(roundedCornersRadius));
        options.placeholder(defImg);
        Glide
                .with(mContent)
                .asBitmap()
                .load(path)
                .apply(options)
                .into(imageview);
    }

    /**
     * 加载图片不带缓存
     *
     * @param imageview
     * @param url
     */
    public static void displayImageNoCache(ImageView imageview, String url) {
        // With both memory and disk caching off, every call fetches and decodes the image again.
        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.defultdang);
        Glide.with(mContent).load(url).apply(options).into(imageview);
    }

    /**
     * 获取默认图片
     * @param colorResID
     * @return
     */
    public static Drawable getDefaultDrawable(int colorResID) {
        // Builds a solid ColorDrawable from the colour resolved by StringUtils, so the placeholder
        // is a plain colour block.
        return new ColorDrawable(StringUtils.getColorValue(colorResID));
    }

    /**
     * 加载前默认占位色块
     *
     * @param imageview
     * @param path
     */
    public static void displayPlaceholderColorImage(ImageView imageview, String path, int colorResID) {
        RequestOptions options = new RequestOptions().placeholder(getDefaultDrawable(colorResID));
        Glide
                .with(mContent)
                .load(path)
                .apply(options)
                .into(imageview);
    }

    /**
     * 加载本地图片
     *
     * @param imageview
     * @param resId
     */
    public static void displayImage(ImageView imageview, int resId) {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.defultdang);
        Glide
                .with(mContent) // Context
                .load(resId)
                .apply(options)
                .into(imageview);
    }

    /**
     * 加载网络图片
     *
     * @param imageview
     * @param url
     */
    public static void displayImage(ImageView imageview, String url) {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.defultdang);
        Glide
                .with(mContent) // Context
                .load(url)
                .apply(options)
                .into(imageview);
    }

    /**
     * 加载网络图片
     *
     * @param imageview
     * @param url
     * @param def_res
     */
    public static void displayImage(ImageView imageview, String url, int def_res) {
        RequestOptions options = new RequestOptions().placeholder(def_res);
        Glide
                .with(mContent) // Context
                .load(url)
                .apply(options)
                .into(imageview);
    }

    /**
     * 加载图片不带动画
     *
     * @param imageview
     * @param uri
     */
    public static void displayImageNoAnim(ImageView imageview, String uri) {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.defultdang).dontAnimate();
        Glide
                .with(mContent) // Context
                .load(uri)
                .apply(options)
                .into(imageview);
    }

    /**
     * 加载图片不带动画
     *
     * @param imageview
     * @param uri
     */
    public static void displayImageNoAnim(ImageView imageview, String uri, int defillustration) {
        RequestOptions options = new RequestOptions().placeholder(defillustration).dontAnimate();
        Glide
                .with(mContent) // Context
                .load(uri)
                .apply(options)
                .into(imageview);
    }

    /**
     * 加载图片
     *
     * @param imageview
     * @param uri
     */
    public static void bindingLoadImage(ImageView imageview, String uri) {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.defultdang);
        Glide
                .with(mContent) // Context
                .load(uri)
                .apply(options)
                .into(imageview);
    }

    /**
     * 图片url地址转换成Bitmap
     */
    public static void imageUrlToBitmap(String imgUrl, CommonResultCallback<Bitmap> appResultCallback) {
        // Loads asynchronously; the callback fires later, on success or on failure, never during
        // this call.
        Glide.with(mContent).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The bitmap is passed on as Glide delivered it, with no copy made here.
                appResultCallback.onSuccess(resource);
            }

            // Nothing is released or reported when the load is cleared.
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // The error callback always receives an empty message, so the failure reason from
                // Glide is not passed on.
                appResultCallback.onError("");
            }
        });
    }

    /**
     * 清理磁盘缓存
     */
    public static boolean clearMemCache() {
        // Glide requires clearDiskCache to run off the main thread, so callers must call this from
        // a background thread. The result is always true, and memory caches are left as they are.
        Glide.get(mContent).clearDiskCache();
        return true;
    }
}
