/*
 * Extends AppResultCallback with an onTime notification carrying an integer time value.
 */
package com.cydadex.libvid.interfaces;

public interface VideoAppResultCallback<T> extends AppResultCallback<T> {

    void onTime(int time);
}
