/*
 * Callbacks telling the splash screen which screen to open next.
 */
package com.cydadex.vidad;

public interface OnSplashListener {
    void toNextAdActivity();
    void toNextActivity();
}
