/*
 * Opens the reward video screen for the configured ad platform and waits for its result, using the
 * given code as the request code.
 */
package com.cydadex.vidad;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cydadex.vidad.gdt.GdtRewardVideoActivity;
import com.cydadex.vidad.taku.TakuRewardVideoActivity;

public class VidRewardVideoActivity {

    /**
     * Platforms 0, 1 and 2 open GdtRewardVideoActivity and 4 opens TakuRewardVideoActivity. For
     * any other value the intent is started without a target class.
     */
    public static void start(Activity activity, int resultCode) {

        Intent intent = new Intent();

        if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 0) {   //使用穿山甲广告
            intent.setClass(activity, GdtRewardVideoActivity.class);
        } else if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 1) {
            intent.setClass(activity, GdtRewardVideoActivity.class);
        } else if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 2) {
            intent.setClass(activity, GdtRewardVideoActivity.class);
        }else if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 4) {
            intent.setClass(activity, TakuRewardVideoActivity.class);
        }


        activity.startActivityForResult(intent, resultCode);

    }


    /**
     * Unlike the Activity overload, every platform other than 4 goes to GdtRewardVideoActivity, so
     * an unknown platform still opens a screen. The result is delivered to the fragment.
     */
    public static void start(Fragment fragment, int resultCode) {

        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 4 ? TakuRewardVideoActivity.class : GdtRewardVideoActivity.class);

        fragment.startActivityForResult(intent, resultCode);
    }
}
