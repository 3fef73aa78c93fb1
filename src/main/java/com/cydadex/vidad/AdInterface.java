/*
 * Lifecycle contract for an ad view: set up in a container, show, resume and destroy.
 */
package com.cydadex.vidad;

import android.app.Activity;
import android.view.ViewGroup;

public interface AdInterface {
    void onDesrtoy();

    void onResume();

    void initAd(ViewGroup adContainer, Activity activity);

    void showAd();
}
