/*
 * Screen for a one-off reward payment through VidPayBaseViewModel. initVidViews creates the view
 * model and shows the paid state in place of the pay button for VIP users. initVidData starts the
 * model, and setVidListener registers the result callback and the button listener. A tap calls
 * reward(), and when the model reports onSuccess the screen switches to the paid state and shows a
 * dialog whose button closes the activity.
 */
package com.renrifen.videoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.renrifen.videoeditor.databinding.ActivityPayBinding;
import com.renrifen.videoeditor.viewmodel.VidPayBaseViewModel;
import com.renrifen.videoeditor.viewmodel.callbacks.PayViewModelCallbacks;
import com.cydadex.libvid.account.UserManage;
import com.cydadex.libvid.base.MTitleVidBaseActivity;
import com.cydadex.libvid.interfaces.NoDoubleClickListener;

public class RewardPayActivityVid extends MTitleVidBaseActivity<VidPayBaseViewModel, ActivityPayBinding> {

    public static void start(Activity activity){
        Intent intent = new Intent();
        intent.setClass(activity,RewardPayActivityVid.class);
        activity.startActivity(intent);
    }

    @Override
    public void initVidData() {
        // getViewModel returns the instance set in initVidViews, so that method must have run
        // before this one.
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initVidViews() {
        setToolBarTitle("打赏");

        setViewModel(new VidPayBaseViewModel());

        // VIP users never see the pay button, only the paid label, so they cannot pay again from
        // here.
        if (UserManage.getInstance().isVipUser()) {
            getBinding().textPaySuccess.setVisibility(View.VISIBLE);
            getBinding().btnPay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setVidListener() {
        getViewModel().setOnViewModelCallback(mPayViewModelCallbacks);

        getBinding().btnPay.setOnClickListener(onClickListener);

    }

    /**
     * NoDoubleClickListener filters repeated taps, so a quick double tap does not start two reward
     * payments.
     */
    private NoDoubleClickListener onClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            getViewModel().reward();

        }
    };

    private PayViewModelCallbacks mPayViewModelCallbacks = new PayViewModelCallbacks() {
        @Override
        public void onSuccess() {

            // Mirrors the VIP branch of initVidViews, so the screen looks the same as it would on
            // reopening it.
            getBinding().textPaySuccess.setVisibility(View.VISIBLE);
            getBinding().btnPay.setVisibility(View.GONE);

            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            alertDialog.setMessage("支付成功，感谢支持");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    // Confirming the dialog closes the whole reward screen, not just the dialog.
                    finish();
                }
            });
            alertDialog.show();
        }
    };




}
