/*
 * Screen where the user pastes share text that holds a short-video link. Tapping the parse button
 * pulls the http(s) part out of that text and opens ShortVideoParseActivity with it. A native ad
 * is loaded into binding.linearAd only when AdManage reports that ads are on, and onDestroy
 * destroys and clears it.
 */
package com.renrifen.videoeditor

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.renrifen.videoeditor.databinding.ActivityShortVideoClearWatermarkBinding
import com.renrifen.videoeditor.viewmodel.ShortVideoClearWatermarkViewModel
import com.cydadex.ad.AdManage
import com.cydadex.ad.NativeManage
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.utils.AndroidDevices
import com.cydadex.library.utils.ToastUtils

import java.util.regex.Pattern

class ShortVideoClearWatermarkActivity : MTitleBaseActivity<ShortVideoClearWatermarkViewModel, ActivityShortVideoClearWatermarkBinding>() {
    companion object{
        /**
         * Takes no extras, because this screen reads nothing from its intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ShortVideoClearWatermarkActivity::class.java))
        }
    }
    /**
     * Stays null when ads are off; it is kept so that onDestroy can release it.
     */
    private var nativeAd: NativeManage?=null

    override fun initData() {
        //初始化广告
        if (AdManage.getAdManage().isShowAd()){
            //显示广告
            nativeAd= NativeManage(this,binding.linearAd).apply { load() }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_short_video_clear_watermark
    }

    override fun initViews() {
        setToolBarTitle("去水印")
        setViewModel(ShortVideoClearWatermarkViewModel())
        initWebView()
    }


    override fun setListener() {
        binding.btnParse.setOnClickListener(BtnClickListener())
    }

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            //获取输入框中的视频链接
            var videoLInk = binding.textVideoLink.text.toString()
            // Empty input keeps focus on the field and shows an inline error instead of parsing.
            if (TextUtils.isEmpty(videoLInk)) {
                binding.textVideoLink.requestFocus()
                binding.textVideoLink.setError("输入为空")
            } else {

                // The pattern matches http or https, then host characters or percent escapes, then
                // a greedy run of any characters outside the CJK range, so a match stops at the
                // first Chinese character after the link; the last bracket group has a {0}
                // quantifier and adds nothing to a match.
                var matcher = Pattern.compile("https?://(?:[-\\w.]|(?:%[\\da-fA-F]{2}))+[^\\u4e00-\\u9fa5]+[\\w-_/?&=#%:]{0}").matcher(videoLInk)
                // Every match is appended with no separator, so two links in one text are joined
                // into a single string.
                var sb = StringBuffer()
                while (matcher.find()){
                    sb.append(matcher.group())
                }
                //获取过滤后的视频链接
                var videoLInk = sb.toString()

                // An empty result here means no http(s) link was found in the text.
                if (!TextUtils.isEmpty(videoLInk)) {
                    //隐藏键盘
                    AndroidDevices.hideSoftInput(binding.textVideoLink, application)

                    // trim() removes spaces or newlines that the greedy non-CJK part of the
                    // pattern picks up between the link and the following Chinese text.
                    val parseVideoLinkString = videoLInk.trim()

                    //打开解析界面
                    ShortVideoParseActivity.start(parseVideoLinkString, activity)

                } else {
                    ToastUtils.showToast("地址不正确!")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroy()
        nativeAd=null
    }

    private fun initWebView() {

    }
}
