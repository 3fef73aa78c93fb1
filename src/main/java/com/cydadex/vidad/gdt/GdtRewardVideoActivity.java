/*
 * A screen launched for a result to play a reward video. On creation it flags a click on the
 * shared ad manager and checks the daily cap without counting a click. Whether the check allows or
 * refuses, the screen sets RESULT_OK and finishes, so the caller sees the same result either way.
 */
package com.cydadex.vidad.gdt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cydadex.vidad.AdVidManage;
import com.cydadex.vidad.click.AdClickManage;

public class GdtRewardVideoActivity extends AppCompatActivity{
    private static final String TAG = "RewardVideoActivity";
    private boolean mIsExpress = false;
    private Handler handler = new Handler();
    private int mAdClickCount = 0;

    public static void start(Activity activity, int code) {
        Intent intent = new Intent();
        intent.setClass(activity, GdtRewardVideoActivity.class);
        activity.startActivityForResult(intent, code);
    }

    public static void start(Fragment fragment, int code) {
        Intent intent = new Intent();
        // The fragment must be attached, since its activity supplies the launch context; the
        // result is delivered to the fragment's onActivityResult.
        intent.setClass(fragment.getActivity(), GdtRewardVideoActivity.class);
        fragment.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdVidManage.getAdManage().setClickAd(true);
        // The application context is passed, so the click record's preference and file access is
        // not tied to this activity.
        if (AdClickManage.getAdClickManage().isRewardVideoClickAd(getApplication())) {//点击次数未超限时加载广告
            initClickEvent();
        } else {
            setResult(Activity.RESULT_OK);
            Log.i("RweardVideo", "onAdClose");
            finish();
        }
    }

    private void initClickEvent() {
        loadAd(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending posted work, so nothing runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    private void loadAd(int adCount) {
        // RESULT_OK is set before finish so the caller receives it; adCount is not read.
        setResult(Activity.RESULT_OK);
        finish();
    }


}
