/*
 * Fragment for buying an SVIP subscription in one of three plans: year, quarter or month.
 * segmentedPosition is the shared state. The segmented control writes it, changePrice shows that
 * plan's price, the pay button orders that plan, and settingVipViewState moves it to the plan
 * already paid. A logged-out pay attempt opens login and sets isLoginRertun, so the next onResume
 * re-runs the VIP check, price and selection once. View model callbacks report payment success or
 * a failed query through dialogs.
 */
package com.renrifen.videoeditor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welvemex.view.SegmentedControlItem;
import com.welvemex.view.SegmentedControlView;
import com.renrifen.videoeditor.adapter.PaySVipTreatmentAdapter;
import com.renrifen.videoeditor.databinding.ActivitySvipPayBinding;
import com.renrifen.videoeditor.model.TreatmentItem;
import com.renrifen.videoeditor.viewmodel.VidSVIPPayBaseViewModel;
import com.renrifen.videoeditor.viewmodel.callbacks.PayViewModelCallbacks;
import com.renrifen.videoeditor.vip.OrderManage;
import com.renrifen.videoeditor.vip.VipConstant;
import com.cydadex.libvid.account.UserManage;
import com.cydadex.libvid.base.VidBaseFragment;
import com.cydadex.libvid.decoration.GridSpacingItemDecoration;
import com.cydadex.libvid.interfaces.NoDoubleClickListener;
import com.cydadex.libvid.utils.ToastUtils;
import com.cydadex.vidad.AdVidManage;
import com.eldaren.privacyagreement.AreementActivityVid;

import java.util.ArrayList;
import java.util.List;

public class SVipPayActivityVid extends VidBaseFragment<VidSVIPPayBaseViewModel, ActivitySvipPayBinding> {

    /**
     * Feature entries shown in the benefits grid, filled by addTreatmentInfo during onInit.
     */
    private List<TreatmentItem> treatmentList = new ArrayList<TreatmentItem>();
    /**
     * Selected plan index, matching the segment order added in onInit: 0 year, 1 quarter, 2 month.
     */
    private int segmentedPosition = 0;
    /**
     * Set whenever login is opened from this fragment, so onResume knows to refresh the VIP state
     * when the user comes back.
     */
    private boolean isLoginRertun = false;

    /**
     * Appends seven entries in grid order without clearing first, so each extra call would add the
     * same seven again.
     */
    private void addTreatmentInfo(){
        treatmentList.add(new TreatmentItem("视频解析",R.mipmap.vidic_menu_short_qu_suiyin));
        treatmentList.add(new TreatmentItem("文案提取",R.mipmap.vidic_menu_video_text));
        treatmentList.add(new TreatmentItem("视频除水印",R.mipmap.vidic_menu_short_suiying));
        treatmentList.add(new TreatmentItem("视频加音乐",R.mipmap.vidic_menu_head_paiying));
        treatmentList.add(new TreatmentItem("视频拼接",R.mipmap.vidic_menu_video_pingjie));
        treatmentList.add(new TreatmentItem("视频裁剪",R.mipmap.vidic_menu_jianji));
        treatmentList.add(new TreatmentItem("视频涂鸦",R.mipmap.vidic_menu_tuya));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Public hook that lets the host re-register the payment listener on the view model.
     */
    public void addPayListener(){
        getViewModel().addPayListener();
    }

    @Override
    public void onInit() {
        getViewModel().init();

        addTreatmentInfo();

        // Four columns, with spacing 10 that also applies at the outer edges (the true flag).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity().getApplication(), 4);
        getBinding().mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 10, true));
        getBinding().mRecyclerView.setLayoutManager(gridLayoutManager);
        PaySVipTreatmentAdapter paySVipTreatmentAdapter = new PaySVipTreatmentAdapter();
        paySVipTreatmentAdapter.setData(treatmentList);
        getBinding().mRecyclerView.setAdapter(paySVipTreatmentAdapter);

        List<SegmentedControlItem> segmentedControlItems = new ArrayList<SegmentedControlItem>();
        segmentedControlItems.add(new SegmentedControlItem("年度"));
        segmentedControlItems.add(new SegmentedControlItem("季度"));
        segmentedControlItems.add(new SegmentedControlItem("月度"));
        // The segment order set here defines what each segmentedPosition value means in
        // changePrice and in the pay listener.
        getBinding().scv.addItems(segmentedControlItems);

        // Uses the current segmentedPosition, which settingVipViewState may already have moved to
        // the paid plan. The price is set before the selection so the two agree.
        changePrice(segmentedPosition);

        getBinding().scv.setSelectedItem(segmentedPosition);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_svip_pay;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isLoginRertun) {
            // The flag is cleared first, so only the first resume after a login trip refreshes the
            // screen. Later resumes skip the block.
            isLoginRertun = false;

            // Re-evaluated because the user may have logged in as an existing SVIP while away. It
            // may change segmentedPosition, so price and selection are refreshed after it.
            settingVipViewState();

            changePrice(segmentedPosition);

            getBinding().scv.setSelectedItem(segmentedPosition);
        }
    }

    private void settingVipViewState() {
        // All four checks must hold, including the view-model code and the non-expired order.
        // Otherwise nothing changes and the pay button stays visible.
        if (UserManage.getInstance().isLogin()
                && UserManage.getInstance().isVipUser()
                && UserManage.getInstance().getVipModel(101) == 2
                && !OrderManage.Companion.getOrderManage().getOrderData().isExpiredVip) {

            getBinding().textPaySuccess.setVisibility(View.VISIBLE);
            getBinding().btnPay.setVisibility(View.GONE);

            // A payVipType that matches none of the three constants leaves segmentedPosition and
            // the label's layout text unchanged, while still hiding the pay button.
            if (OrderManage.Companion.getOrderManage().getOrderData().payVipType == VipConstant.PAY_VIP_TYPE_MONTH) {
                segmentedPosition = 2;
                getBinding().textPaySuccess.setText("已支付(月度)");
            } else if (OrderManage.Companion.getOrderManage().getOrderData().payVipType == VipConstant.PAY_VIP_TYPE_QUARTER) {
                segmentedPosition = 1;
                getBinding().textPaySuccess.setText("已支付(季度)");
            } else if (OrderManage.Companion.getOrderManage().getOrderData().payVipType == VipConstant.PAY_VIP_TYPE_YEAR) {
                segmentedPosition = 0;
                getBinding().textPaySuccess.setText("已支付(年度)");
            }
        }
    }

    @Override
    public void initVidViews() {
        setViewModel(new VidSVIPPayBaseViewModel());

        settingVipViewState();
    }

    @Override
    public void setVidListener() {
        getViewModel().setOnViewModelCallback(mPayViewModelCallbacks);

        getBinding().btnPay.setOnClickListener(onClickListener);

        getBinding().textVipServiceArgeement.setOnClickListener(mServiceAgreementClickListener);

        getBinding().scv.setOnSegItemClickListener(new SegmentedControlView.OnSegItemClickListener() {
            @Override
            public void onItemClick(SegmentedControlItem item, int position) {

                // Stored before changePrice so that a later pay tap orders the plan whose price is
                // on screen.
                segmentedPosition = position;

                changePrice(position);

            }
        });

        // Long press opens a password prompt that activates SVIP without payment
        getBinding().btnPay.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final AlertDialog mDialog = new AlertDialog.Builder(requireActivity()).create();

                final EditText editText = new EditText(requireActivity());
                editText.setHint("请输入密码");

                mDialog.setView(editText);

                mDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (editText.getText().toString().equals("891132")) {
                                    if (UserManage.getInstance().isLogin()) {
                                        getViewModel().fakePay();
                                    } else {
                                        ToastUtils.showToast("请先登录！");

                                        LoginActivity.start(requireActivity());

                                        isLoginRertun = true;
                                    }

                                } else {
                                    ToastUtils.showToast("密码不对!");
                                }
                            }
                        });
                mDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                mDialog.show();
                return false;
            }
        });
    }

    View.OnClickListener mServiceAgreementClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Opens the agreement screen with argument 2.
            AreementActivityVid.start(requireActivity(), 2);
        }
    };

    private NoDoubleClickListener onClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {

            // Logged-out users are sent to login instead of paying. The flag makes onResume redo
            // the state check when they return.
            if (!UserManage.getInstance().isLogin()) {
                //去登陆
                LoginActivity.start(requireActivity());

                isLoginRertun = true;

            } else {
                //开通svip
                if (segmentedPosition == 0) {
                    // Each position maps to the price and type of the same plan. A position
                    // outside 0 to 2 places no order.
                    getViewModel().orders(AdVidManage.getAdManage().getConfigAd().getYearPrice(),VipConstant.PAY_VIP_TYPE_YEAR);
                } else if (segmentedPosition == 1) {
                    getViewModel().orders(AdVidManage.getAdManage().getConfigAd().getSeasonPrice(),VipConstant.PAY_VIP_TYPE_QUARTER);
                } else if (segmentedPosition == 2) {
                    getViewModel().orders(AdVidManage.getAdManage().getConfigAd().getMonthPrice(),VipConstant.PAY_VIP_TYPE_MONTH);
                }
            }
        }
    };

    /**
     * Any position other than 0 or 1 falls through to the monthly price. Prices are divided by
     * 100f for display. For example, a stored year price of 9900 becomes 99.0 and shows as "99.0".
     */
    private void changePrice(int position){
        if (position == 0) {
            getBinding().textPrice.setText("" + AdVidManage.getAdManage().getConfigAd().getYearPrice() / 100f);
        } else if (position == 1) {
            getBinding().textPrice.setText("" + AdVidManage.getAdManage().getConfigAd().getSeasonPrice() / 100f);
        } else {
            getBinding().textPrice.setText("" + AdVidManage.getAdManage().getConfigAd().getMonthPrice() / 100f);
        }
    }

    private PayViewModelCallbacks mPayViewModelCallbacks = new PayViewModelCallbacks() {

        @Override
        public void onFail() {
            // Shown when the view model reports failure. The dialog button only dismisses it and
            // leaves the pay button available.
            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            alertDialog.setMessage("查询失败！请申请退款");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {

                }
            });
            alertDialog.show();
        }

        @Override
        public void onSuccess() {
            // Switches to the paid state at once, without waiting for settingVipViewState to run
            // again.
            getBinding().textPaySuccess.setVisibility(View.VISIBLE);
            getBinding().btnPay.setVisibility(View.GONE);

            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            alertDialog.setMessage("SVIP支付成功，感谢支持");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    // Finishes the host activity rather than just hiding this fragment.
                    requireActivity().finish();
                }
            });
            alertDialog.show();
        }
    };

}
