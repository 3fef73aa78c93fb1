/*
 * Hosts a single parse button that checks the typed text, pulls web links out of it and opens a
 * handler screen. All of this happens in BtnClickListener, which is attached in setVidListener.
 * The chosen screen depends on login state, the ad config flag and the current order data. Each
 * handler screen receives both the extracted link and the raw input.
 */
package com.renrifen.videoeditor.fragments

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import com.renrifen.videoeditor.FuzzyLikeExtractHandlerActivity
import com.renrifen.videoeditor.LikeExtractHandlerActivity
import com.renrifen.videoeditor.LoginActivity
import com.renrifen.videoeditor.R
import com.renrifen.videoeditor.databinding.FragmentLikeExtractBinding
import com.renrifen.videoeditor.viewmodel.LikeExtractViewModel
import com.renrifen.videoeditor.vip.OrderManage
import com.cydadex.libvid.account.UserManage
import com.cydadex.libvid.base.VidBaseFragment
import com.cydadex.libvid.utils.AndroidDevices
import com.cydadex.libvid.utils.ToastUtils
import com.cydadex.vidad.AdVidManage

class LikeExtractFragment : VidBaseFragment<LikeExtractViewModel, FragmentLikeExtractBinding>() {

    companion object {
        fun getNewFragment(): LikeExtractFragment {
            return LikeExtractFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_like_extract
    }

    override fun initVidViews() {

    }

    override fun setVidListener() {
        // The click handler is the fragment's only behavior, since initVidViews sets nothing up.
        this.binding.btnParse.setOnClickListener(BtnClickListener())
    }

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val inputLink = binding.textVideoLink.text.toString()
            // Empty input marks the field with an error and returns before any matching or
            // routing.
            if (TextUtils.isEmpty(inputLink)) {
                binding.textVideoLink.requestFocus()
                binding.textVideoLink.error = "输入为空"
                return
            }
            // 只保留以 http:// 或 https:// 开头的链接
            val pattern = Patterns.WEB_URL
            val matcher = pattern.matcher(inputLink)
            val stringBuffer = StringBuffer()
            while (matcher.find()) {
                val link = matcher.group()
                if (link.startsWith("http://") ||
                    link.startsWith("https://")) {
                    stringBuffer.append(link)
                }
            }
            val link = stringBuffer.toString()
            if (!TextUtils.isEmpty(link)) {
                AndroidDevices.hideSoftInput(binding.textVideoLink, requireActivity().application)
                if (UserManage.getInstance().isLogin) {
                    // When the config flag isApplyApp is set, the full parser opens regardless of
                    // VIP state.
                    if (AdVidManage.getAdManage().configAd.isApplyApp) {
                        // 开始解析
                        LikeExtractHandlerActivity.start(requireActivity(),
                            link, inputLink)
                    } else {
                        val orderData = OrderManage.getOrderManage()?.orderData
                        // Mode 101 or an expired VIP goes to the fuzzy parser, and any other order
                        // goes to the full parser.
                        if (orderData!!.vipMode == 101) {
                            // 如果是模糊解析的会员 需要进入模糊解析
                            FuzzyLikeExtractHandlerActivity.start(requireActivity(), link, inputLink)
                        } else if (OrderManage.getOrderManage()?.orderData!!.isExpiredVip) {
                            FuzzyLikeExtractHandlerActivity.start(requireActivity(), link, inputLink)
                        } else {
                            // 开始解析
                            LikeExtractHandlerActivity.start(requireActivity(), link, inputLink)
                        }
                    }
                } else {
                    // No parse starts here, so the user must tap the button again after logging
                    // in.
                    LoginActivity.start(requireActivity())
                    ToastUtils.showToast("请先登录！")
                }
            } else {
                ToastUtils.showToast("地址不正确!")
            }
        }
    }
}
