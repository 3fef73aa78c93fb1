/*
 * Builds the "My" tab of the video editor, which shows the account header, the VIP status card and
 * rows for settings, agreements, rating, logout and account deletion. initVidViews and
 * setVidListener prepare the views, and onResume redraws the header and VIP card from UserManage
 * and OrderManage each time the fragment comes back. clearUserInfo puts the views back into the
 * logged-out layout, both from onResume and after a logout or deletion dialog is confirmed. Every
 * row click goes through BtnClickListener, which chooses its action by view id.
 */
package com.renrifen.videoeditor.fragments

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.renrifen.videoeditor.LoginActivity
import com.renrifen.videoeditor.PrivateSettingActivityVid
import com.renrifen.videoeditor.R
import com.renrifen.videoeditor.VipTabActivity
import com.renrifen.videoeditor.databinding.FragmentVidMyBinding
import com.renrifen.videoeditor.viewmodel.VidMyBaseViewModel
import com.renrifen.videoeditor.vip.OrderManage
import com.renrifen.videoeditor.vip.VipConstant
import com.cydadex.libvid.account.UserManage
import com.cydadex.libvid.base.VidBaseFragment
import com.cydadex.libvid.image.ImageLoader
import com.cydadex.libvid.prefs.PreferenceUtils
import com.cydadex.libvid.utils.DateUtils
import com.cydadex.libvid.utils.IntentUtils
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.eldaren.privacyagreement.AreementActivityVid

/**
 * Binds VidMyBaseViewModel and the FragmentVidMyBinding layout through VidBaseFragment, which
 * supplies the binding field used throughout.
 */
class MyVidFragmentVid : VidBaseFragment<VidMyBaseViewModel, FragmentVidMyBinding>() {

    companion object {
        /**
         * Returns a new instance with no arguments, so the fragment needs no bundle state.
         */
        fun getNewFragment(): MyVidFragmentVid {
            return MyVidFragmentVid()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vid_my
    }

    override fun initVidViews() {
        setViewModel(VidMyBaseViewModel())
        // Needs an attached activity because of the !! on activity. A version name of "1.2.0" is
        // shown as "v1.2.0".
        binding.textVersion.text = "v" + StringUtils.getAppVersionName(activity!!.application)
    }

    /**
     * linearLogin is not registered here. clearUserInfo attaches its listener, and onResume
     * removes it while logged in.
     */
    override fun setVidListener() {
        binding.linearRating.setOnClickListener(BtnClickListener())
        binding.linearYingSiXieYi.setOnClickListener(BtnClickListener())
        binding.linearFuWuXieYi.setOnClickListener(BtnClickListener())
        binding.linearPrivateSetting.setOnClickListener(BtnClickListener())
        binding.linearPermissionSetting.setOnClickListener(BtnClickListener())
        binding.openVip.setOnClickListener(BtnClickListener())
        binding.linearExitLogin.setOnClickListener(BtnClickListener())
        binding.linearlogOut.setOnClickListener(BtnClickListener())
    }

    /**
     * Runs on every return to the fragment, so a login or purchase made in another activity shows
     * up here without any callback.
     */
    override fun onResume() {
        super.onResume()
        if (UserManage.getInstance().isLogin) {
            binding.textLoginOrNickName.text = UserManage.getInstance().userInfo.accountName
            ImageLoader.displayImage(
                binding.headImage,
                UserManage.getInstance().userInfo.headImage
            )

            // While logged in, the header row has no click action.
            binding.linearLogin.setOnClickListener(null)
            binding.linearExitLogin.visibility = View.VISIBLE
            binding.linearlogOut.visibility = View.VISIBLE

            if (UserManage.getInstance().isVipUser) {
                // The SVIP card is drawn only for VIP users whose getVipModel(101) returns 2. The
                // branch reads OrderManage's orderData with !!, so that data must be present here.
                if (UserManage.getInstance().getVipModel(101) == 2) {
                    if (OrderManage.getOrderManage()?.orderData!!.isExpiredVip) {
                        // Labels an expired SVIP. openVip keeps its visibility, so the upgrade
                        // button can still be shown.
                        binding.textVipState.text = "SVIP过期"
                        binding.textVipIntroduction.text =
                            "SVIP已过期： " + OrderManage.getOrderManage()
                                ?.orderData!!.createTime + "至" + OrderManage.getOrderManage()
                                ?.orderData!!.expiredTime

                    } else {
                        // An active SVIP hides the open button, and openVip clicks also do nothing
                        // in this case.
                        binding.openVip.visibility = View.GONE
                        binding.textVipIntroduction.text =
                            "SVIP有效期： " + OrderManage.getOrderManage()
                                ?.orderData!!.createTime + "至" + OrderManage.getOrderManage()
                                ?.orderData!!.expiredTime
                        // The label is chosen by payVipType (month, quarter or year). Any other
                        // value leaves textVipState with whatever it already showed.
                        if (OrderManage.getOrderManage()
                                ?.orderData!!.payVipType == VipConstant.PAY_VIP_TYPE_MONTH
                        ) {
                            binding.textVipState.text = "SVIP会员(月度)"
                        } else if (OrderManage.getOrderManage()
                                ?.orderData!!.payVipType == VipConstant.PAY_VIP_TYPE_QUARTER
                        ) {
                            binding.textVipState.text = "SVIP会员(季度)"
                        } else if (OrderManage.getOrderManage()
                                ?.orderData!!.payVipType == VipConstant.PAY_VIP_TYPE_YEAR
                        ) {
                            binding.textVipState.text = "SVIP会员(年度)"
                        }
                    }
                }
            }
        } else {
            clearUserInfo()
        }

        // Runs after the login branch whether or not the user is logged in. For getVipModel(101)
        // == 0, its texts therefore replace the ones clearUserInfo or the SVIP branch wrote.
        if (UserManage.getInstance().isVipUser) {
            if (UserManage.getInstance().getVipModel(101) == 0) {
                binding.openVip.text = "立即升级"
                // A non-empty pay time gives the dated card. An empty one gives the lifetime card
                // in the else branch.
                val vipPayTime = UserManage.getInstance().getVipPayTime("")
                if (!TextUtils.isEmpty(vipPayTime)) {
                    // The expired flag only picks the label and prefix. Both cases show the same
                    // date range.
                    val expiredVip = UserManage.getInstance().isExpiredVip(false)
                    // The end date is derived from the pay time by DateUtils.addPlusMonth with 12,
                    // and the range reads "pay time至end date".
                    val expiredTime = DateUtils.addPlusMonth(vipPayTime, 12)
                    if (expiredVip) {
                        binding.textVipState.text = "普通VIP过期"
                        binding.textVipIntroduction.text =
                            "普通VIP已过期： " + vipPayTime + "至" + expiredTime
                    } else {
                        binding.textVipState.text = "普通VIP"
                        binding.textVipIntroduction.text =
                            "普通VIP有效期： " + vipPayTime + "至" + expiredTime
                    }
                } else {
                    binding.textVipState.text = "VIP"
                    // The text says this device keeps lifetime ordinary-VIP ad removal as long as
                    // the app is not deleted and its data is not cleared.
                    binding.textVipIntroduction.text =
                        "本机可终身享受普通VIP服务，但不要删除APP或清空APP数据否则终身去广告权益将不在享受"
                }
            }
        }
    }

    /**
     * Resets every account-dependent view to the logged-out state: login prompt, default avatar,
     * the "开通VIP" card, and the logout and deletion rows hidden. It reattaches the header listener
     * so a tap can open LoginActivity.
     */
    fun clearUserInfo() {
        binding.linearLogin.setOnClickListener(BtnClickListener())
        binding.linearExitLogin.visibility = (View.GONE)
        binding.linearlogOut.visibility = (View.GONE)
        //更改会员状态，显示开通VIP；
        binding.openVip.visibility = View.VISIBLE
        binding.textVipState.text = "开通VIP"
        binding.textVipIntroduction.text = "解锁全部功能和特权"

        binding.textLoginOrNickName.text = "立即登录"
        binding.headImage.setImageResource(R.mipmap.logo_suiying)
    }

    /**
     * One inner instance is created per view, and each one dispatches on the clicked view's id.
     * Being inner, it reaches the fragment's activity and binding.
     */
    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            val id = v!!.id
            if (id == R.id.linearRating) {
                // Opens this app's store page and stores true under "share_state" in preferences,
                // whether or not the user goes on to rate.
                IntentUtils.goAppShop(activity, activity!!.packageName, "")

                PreferenceUtils.setPrefBoolean(
                    activity!!.application,
                    "share_state",
                    true
                )

            } else if (id == R.id.linearYingSiXieYi) {
                // Both agreement rows open the same activity, with 0 or 1 choosing which agreement
                // is shown.
                AreementActivityVid.start(activity, 0)
            } else if (id == R.id.linearFuWuXieYi) {
                AreementActivityVid.start(activity, 1)
            } else if (id == R.id.linearPrivateSetting) {
                PrivateSettingActivityVid.start(activity)
            } else if (id == R.id.linearPermissionSetting) {
                // Opens the system settings page for this app, where permissions are changed.
                IntentUtils.toSelfSetting(activity!!.application)
            } else if (id == R.id.linearExitLogin) {
                // Logging out asks for confirmation first. The negative button has an empty
                // handler, so it only closes the dialog.
                val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
                builder.setMessage("是否退出登录？")
                    .setNegativeButton("取消",
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                            }
                        })
                    .setPositiveButton("退出",
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                // Clears the stored user, then the order data (skipped if
                                // getOrderManage returns null), and then redraws the views as
                                // logged out.
                                UserManage.getInstance().clearUserInfo()
                                OrderManage.getOrderManage()?.clearOrderData()
                                clearUserInfo()
                            }
                        })
                builder.show()
            } else if (id == R.id.linearlogOut) {
                // Account deletion runs the same three local steps as logout and adds a toast.
                // This handler makes no other call.
                val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
                builder.setMessage("是否注销帐户？")
                    .setNegativeButton("取消",
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                            }
                        })
                    .setPositiveButton("注销",
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                UserManage.getInstance().clearUserInfo()
                                OrderManage.getOrderManage()?.clearOrderData()
                                clearUserInfo()
                                ToastUtils.showToast("已注销!")
                            }
                        })
                builder.show()
            } else if (id == R.id.linearLogin) {
                // The state is rechecked, because the listener stays attached until the next
                // onResume.
                if (!UserManage.getInstance().isLogin) {
                    LoginActivity.start(requireActivity())
                }
            } else if (id == R.id.openVip) {
                // Logged-out users go to login. With getVipModel(101) == 2, the VIP screen opens
                // only when the order is expired, so an active SVIP tap does nothing. Any other
                // model opens VipTabActivity with 1.
                if (!UserManage.getInstance().isLogin) {
                    LoginActivity.start(requireActivity())
                } else {
                    if (UserManage.getInstance().getVipModel(101) == 2) {
                        if (OrderManage.getOrderManage()?.orderData!!.isExpiredVip) {
                            VipTabActivity.start(requireActivity(), 1)
                        }
                    } else {
                        VipTabActivity.start(requireActivity(), 1)
                    }
                }
            }
        }
    }
}
