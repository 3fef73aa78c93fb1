package com.cydadex.vidad.taku;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.cydadex.vidad.AdVidManage;
import com.cydadex.vidad.click.AdClickManage;

/**
 * Taku 激励视频 (stand-in: the video counts as watched and closed, the caller gets RESULT_OK)
 */
public class TakuRewardVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the branch, so it happens on both paths.
        AdVidManage.getAdManage().setClickAd(true);
        if (AdClickManage.getAdClickManage().isRewardVideoClickAd(getApplication())) {//点击次数未超限时加载广告
            loadAd();
        } else {
            // Both paths finish with RESULT_OK inside onCreate, so the caller gets the same result
            // whether or not the video ran.
            setResult(Activity.RESULT_OK);
            Log.i("RweardVideo", "onAdClose");
            finish();
        }
    }

    private void loadAd() {
        //奖励已发放，广告关闭
        Log.i("RweardVideo", "onReward");
        setResult(Activity.RESULT_OK);
        Log.i("RweardVideo", "onAdClose");
        finish();
    }
}
