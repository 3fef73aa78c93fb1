/*
 * Implements HdBanner around a parent container. load() passes a default size of 1080 by 90 to
 * load(int, int); that method and the lifecycle callbacks have empty bodies, so calling them has
 * no effect.
 */
package com.cydadex.vidad.gdt;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cydadex.vidad.HdBanner;

public class GdtBanner implements HdBanner {
    private Activity activity;
    //广告父容器
    private ViewGroup viewGroup = null;
    /**
     * new Handler() binds to the Looper of the constructing thread, so the banner must be built on
     * a thread that has one, such as the main thread.
     */
    private Handler handler = new Handler();

    //页面是否处于停止状态
    private boolean isPauseAd = false;
    private boolean isExitAd = false;//是否退出页面了
    //设置广告容器的高度、宽度
    private int adWidth, adHeight;

    public GdtBanner(Activity activity, ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }


    /**
     * 初始化
     */
    @Override
    public void load() {
        load(1080, 90);
    }

    @Override
    public void load(int width, int height) {

    }

    /**
     * 按屏幕宽度计算banner的布局参数
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        // Height keeps a 6.4:1 ratio to screen width: a 1080-pixel-wide screen gives 1080 / 6.4 =
        // 168.75, rounded to 169.
        return new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
    }

    @Override
    public void stopBannerAd() {
    }


    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void destroy() {
    }

}
