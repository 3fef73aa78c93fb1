/*
 * Screen for turning personalised ad recommendations on or off. initVidViews reads the stored
 * preference from the AdVidPersonalManage singleton into the switch, and setVidListener attaches a
 * listener that writes each toggle back through the same singleton, keyed by the application
 * context.
 */
package com.renrifen.videoeditor;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.renrifen.videoeditor.databinding.ActivityPrivateSettingBinding;
import com.cydadex.libvid.base.MTitleVidBaseActivity;
import com.cydadex.libvid.viewmodel.BaseViewModel;
import com.cydadex.vidad.AdVidPersonalManage;

public class PrivateSettingActivityVid extends MTitleVidBaseActivity<BaseViewModel, ActivityPrivateSettingBinding> {

    /**
     * Opens the screen with an explicit intent and no extras.
     */
    public static void start(Activity activity){
        Intent intent = new Intent();
        intent.setClass(activity,PrivateSettingActivityVid.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_setting;
    }

    @Override
    protected void initVidViews() {
        setToolBarTitle("隐私设置");
        setViewModel(new BaseViewModel());

        // If setVidListener runs after this method, this initial setChecked does not trigger a
        // write, because the listener is not attached yet.
        getBinding().mAdSwitcher.setChecked(AdVidPersonalManage.getInstance().isAdPersonalRecommend(getApplication()));

    }

    @Override
    protected void setVidListener() {
        getBinding().mAdSwitcher.setOnCheckedChangeListener(mOnCheckedChangeListener);

    }

    CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each toggle is saved at once, with no confirmation step and no undo.
            AdVidPersonalManage.getInstance().setAdPersonalRecommend(getApplication(), isChecked);
        }
    };

    @Override
    public void initVidData() {

    }
}
