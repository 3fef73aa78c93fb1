package com.renrifen.videoeditor

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import com.renrifen.videoeditor.databinding.ActivityVidShortVideoClearWatermarkBinding
import com.renrifen.videoeditor.viewmodel.VidShortVideoClearWatermarkBaseViewModel
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.utils.AndroidDevices
import com.cydadex.libvid.utils.ToastUtils
import com.cydadex.vidad.AdVidManage
import com.cydadex.vidad.NativeManage
import java.util.regex.Matcher
import java.util.regex.Pattern

class ShortVideoClearWatermarkActivityVid : MTitleVidBaseActivity<VidShortVideoClearWatermarkBaseViewModel,
        ActivityVidShortVideoClearWatermarkBinding>() {

    /**
     * Stays null unless assigned. onDestroy destroys it and clears the reference.
     */
    private var nativeAd: NativeManage? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ShortVideoClearWatermarkActivityVid::class.java))
        }
    }

    override fun initVidData() {
        if (AdVidManage.getAdManage().isShowAd) {
            if (AdVidManage.getAdManage().configAd.isOpenNative) {
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vid_short_video_clear_watermark
    }

    override fun initVidViews() {
        setToolBarTitle("去水印")
        setViewModel(VidShortVideoClearWatermarkBaseViewModel())
        initWebView()

    }

    override fun setVidListener() {
        binding.btnParse.setOnClickListener(BtnClickListener())
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroy()
        nativeAd = null
    }

    private fun initWebView() {

    }


    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val link = binding.textVideoLink.text.toString()
            // Only an empty string is rejected here. Input made of spaces goes on to the URL
            // search.
            if (TextUtils.isEmpty(link)) {
                binding.textVideoLink.requestFocus()
                binding.textVideoLink.error = "输入为空"
                return
            }
            val vl: Pattern = Patterns.WEB_URL
            val matcher: Matcher = vl.matcher(link)
            val sb = StringBuffer()
            while (matcher.find()) {
                var s = matcher.group()
                if (!s.startsWith("http://") && !s.startsWith("https://")) {
                    continue
                }
                sb.append(s)
            }
            val text = sb.toString()
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showToast("地址不正确!")
            } else {
                // The keyboard is hidden before the next screen opens.
                AndroidDevices.hideSoftInput(binding.textVideoLink, application)
                ShortVideoParseActivityVid.start(text.trim(), activity)
            }
        }

    }
}
