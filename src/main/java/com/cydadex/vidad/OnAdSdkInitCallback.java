/*
 * Notified when an ad SDK reports that its initialization has finished.
 */
package com.cydadex.vidad;

public interface OnAdSdkInitCallback {
    void initSuccess();
}
