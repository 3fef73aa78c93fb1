/*
 * Splash ad contract: set up in a container, shown, then reporting where to go next through
 * OnSplashListener.
 */
package com.cydadex.vidad;

import android.app.Activity;
import android.view.ViewGroup;

public interface HdSplash {
    void initAd(ViewGroup adContainer, Activity activity);

    void showAd();

    void onResume();

    void onDesrtoy();

    public void setOnSplashListener(OnSplashListener listener);
}
