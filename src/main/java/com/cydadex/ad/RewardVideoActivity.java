/*
 * Opens the configured platform's reward video activity for a result, using type as the request
 * code so the caller's onActivityResult can tell requests apart. Platform 0 opens
 * CsjRewardVideoActivity and platforms 1 and 2 open GdtRewardVideoActivity.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cydadex.ad.csj.CsjRewardVideoActivity;
import com.cydadex.ad.gdt.GdtRewardVideoActivity;

public class RewardVideoActivity {
    public static void start(Activity activity, int type) {
        Intent intent = new Intent();
        if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 0) {
            intent.setClass(activity, CsjRewardVideoActivity.class);
        } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 1) {
            intent.setClass(activity, GdtRewardVideoActivity.class);
        } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 2) {
            intent.setClass(activity, GdtRewardVideoActivity.class);
        }
        activity.startActivityForResult(intent, type);
    }

    /**
     * Starting through the fragment delivers the result to the fragment's onActivityResult. The
     * fragment must be attached so that getActivity gives a context for the intent.
     */
    public static void start(Fragment fragment, int type) {
        Intent intent = new Intent();
        if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 0) {
            intent.setClass(fragment.getActivity(), CsjRewardVideoActivity.class);
        } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 1
                || AdManage.getAdManage().getConfigAd().getAdPlatform() == 2) {
            intent.setClass(fragment.getActivity(), GdtRewardVideoActivity.class);
        }
        fragment.startActivityForResult(intent, type);
    }
}
