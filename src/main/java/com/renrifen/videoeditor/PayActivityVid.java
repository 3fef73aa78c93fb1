/*
 * Runs the VIP purchase page as a fragment. initVidViews installs a VidPayBaseViewModel and shows
 * the configured price, and onInit fills a three-column grid with six benefit items.
 * setVidListener wires the pay button to order that price, along with the agreement link and the
 * view model's success callback. That callback hides the button and shows a dialog that closes the
 * host activity. onResume hides the pay button for VIP users whose status is lifetime or not
 * expired.
 */
package com.renrifen.videoeditor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renrifen.videoeditor.adapter.PayVipTreatmentAdapter;
import com.renrifen.videoeditor.databinding.ActivityPayBinding;
import com.renrifen.videoeditor.model.TreatmentItem;
import com.renrifen.videoeditor.viewmodel.VidPayBaseViewModel;
import com.renrifen.videoeditor.viewmodel.callbacks.PayViewModelCallbacks;
import com.cydadex.libvid.account.UserManage;
import com.cydadex.libvid.base.VidBaseFragment;
import com.cydadex.libvid.decoration.GridSpacingItemDecoration;
import com.cydadex.libvid.interfaces.NoDoubleClickListener;
import com.cydadex.vidad.AdVidManage;
import com.eldaren.privacyagreement.AreementActivityVid;

import java.util.ArrayList;
import java.util.List;

/**
 * app 支付
 */
public class PayActivityVid extends VidBaseFragment<VidPayBaseViewModel, ActivityPayBinding> {
    /**
     * Filled by addTreatmentInfo, which appends without clearing; one call leaves six items.
     */
    private List<TreatmentItem> treatmentList = new ArrayList<>();

    private void addTreatmentInfo() {
        TreatmentItem mTreatmentItem = new TreatmentItem("视频解析", R.mipmap.vidic_menu_short_qu_suiyin);
        treatmentList.add(mTreatmentItem);
        TreatmentItem mTreatmentItem1 = new TreatmentItem("视频除水印", R.mipmap.vidic_menu_short_suiying);
        treatmentList.add(mTreatmentItem1);
        TreatmentItem mTreatmentItem2 = new TreatmentItem("视频加音乐", R.mipmap.vidic_menu_head_paiying);
        treatmentList.add(mTreatmentItem2);
        TreatmentItem mTreatmentItem3 = new TreatmentItem("视频拼接", R.mipmap.vidic_menu_video_pingjie);
        treatmentList.add(mTreatmentItem3);
        TreatmentItem mTreatmentItem4 = new TreatmentItem("视频裁剪", R.mipmap.vidic_menu_jianji);
        treatmentList.add(mTreatmentItem4);
        TreatmentItem mTreatmentItem5 = new TreatmentItem("视频涂鸦", R.mipmap.vidic_menu_tuya);
        treatmentList.add(mTreatmentItem5);
    }

    public void addPayListener() {
        getViewModel().addPayListener();
    }

    @Override
    public void onInit() {
        getViewModel().init();
        addTreatmentInfo();
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity().getApplication(), 3);
        // The span count 3 must match the GridLayoutManager's column count above.
        getBinding().mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 10, true));
        getBinding().mRecyclerView.setLayoutManager(layoutManager);
        PayVipTreatmentAdapter mPayVipTreatmentAdapter = new PayVipTreatmentAdapter();
        //一页加载三个单位，第一排是 1、2、3，第二排是4、5、6。
        mPayVipTreatmentAdapter.setData(treatmentList);
        getBinding().mRecyclerView.setAdapter(mPayVipTreatmentAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initVidViews() {
        setViewModel(new VidPayBaseViewModel());
        int vipPrice = AdVidManage.getAdManage().getConfigAd().getVipPrice();
        // The price is divided by 100 as a float: a configured 1990 shows as 19.9, and 100 shows
        // as 1.0.
        getBinding().textPrice.setText("" + vipPrice / 100f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Non-VIP users see no change. A VIP with no recorded pay time gets the success state and
        // the lifetime text; otherwise success shows only while isExpiredVip returns false, and an
        // expired VIP keeps the pay button.
        if (UserManage.getInstance().isVipUser()) {
            String vipPayTime = UserManage.getInstance().getVipPayTime("");
            // TextUtils.isEmpty treats null the same as an empty string.
            if (TextUtils.isEmpty(vipPayTime)) {
                getBinding().textPaySuccess.setVisibility(View.VISIBLE);
                getBinding().btnPay.setVisibility(View.GONE);
                getBinding().textVipPayIntroduction.setText("支付后本机可终身取得普通vip，但不要删除APP或清空APP数据否则终身普通vip权益将不在享受");
            } else {
                boolean expiredVip = UserManage.getInstance().isExpiredVip(false);
                if (!expiredVip) {
                    getBinding().textPaySuccess.setVisibility(View.VISIBLE);
                    getBinding().btnPay.setVisibility(View.GONE);
                }
            }
        }
    }

    private NoDoubleClickListener onClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            // Passes the raw configured price, not the divided display value, and reads it at
            // click time.
            getViewModel().orders(AdVidManage.getAdManage().getConfigAd().getVipPrice());
        }
    };

    View.OnClickListener mServiceAgreementClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AreementActivityVid.start(requireActivity(), 2);
        }
    };

    @Override
    public void setVidListener() {
        // Payment success reaches mPayViewModelCallbacks only once this registration has run.
        getViewModel().setOnViewModelCallback(mPayViewModelCallbacks);
        getBinding().btnPay.setOnClickListener(onClickListener);
        getBinding().textVipServiceArgeement.setOnClickListener(mServiceAgreementClickListener);
    }

    private PayViewModelCallbacks mPayViewModelCallbacks = new PayViewModelCallbacks() {
        @Override
        public void onSuccess() {
            // This is the same state onResume shows for an active VIP.
            getBinding().textPaySuccess.setVisibility(View.VISIBLE);
            getBinding().btnPay.setVisibility(View.GONE);
            AlertDialog mAlertDialog = new AlertDialog.Builder(getActivity()).create();
            mAlertDialog.setMessage("VIP支付成功，感谢支持");
            mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Finishes the host activity, not only this fragment.
                    requireActivity().finish();
                }
            });
            mAlertDialog.show();
        }
    };
}
