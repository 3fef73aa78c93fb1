/*
 * Turns a short-video share link into transcribed text and shows it next to the video's title and
 * cover. Work runs as a chain of callbacks. initVidData calls getVideoInfo, which gets the
 * playable URL, title and cover from a parse service; downloadVideo caches the video,
 * convertToAudio extracts its audio with FFmpegManage, and convertToText passes that audio to
 * AudioRecognizeHelper, whose result returns through mAudioRecognizeCallback. Each stage starts
 * the next only from its own success callback, and fields set at each stage are read by later
 * ones. One progress dialog opened at the start is closed at each failure point and when
 * recognition ends.
 */
package com.renrifen.videoeditor

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.renrifen.tengxun.audio.AudioRecognizeCallback
import com.renrifen.tengxun.audio.AudioRecognizeHelper
import com.renrifen.videoeditor.databinding.ActivityFuzzyExtractHandlerBinding
import com.renrifen.videoeditor.viewmodel.LikeExtractHandleViewModel
import com.renrifen.videoeditor.vip.OrderManage
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.configs.APPConfigs
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.download.DownloadManage
import com.cydadex.libvid.image.ImageLoader
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.IntentUtils
import com.cydadex.libvid.utils.copy
import com.cydadex.libvid.utils.ToastUtils
import com.cydadex.okhttp.exceptions.HttpException
import com.cydadex.okhttp.http.HttpRequest
import com.cydadex.okhttp.http.HttpString
import com.cydadex.okhttp.http.RequestCallBack
import com.cydadex.vidad.AdVidManage
import com.belralix.hd.editor.enums.RecognizeType
import com.belralix.hd.editor.model.RecognizeItem
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class FuzzyLikeExtractHandlerActivity : MTitleVidBaseActivity<LikeExtractHandleViewModel, ActivityFuzzyExtractHandlerBinding>() {
    private var vidUrl = ""
    private var shortVideoText: String? = null
    private var videoUrl: String? = null
    private var videoText: String? = null
    private var videoConverImageUrl: String? = null
    private var convertTextContent: String? = null
    /**
     * One helper per activity; its callback field is set in setVidListener, and recognition
     * results come back only through that callback.
     */
    private var mAudioRecognizeHelper: AudioRecognizeHelper = AudioRecognizeHelper()

        //语音识别回调
        val mAudioRecognizeCallback: AudioRecognizeCallback = object : AudioRecognizeCallback {
            // Closes the dialog opened in getVideoInfo, shows the text, and gathers values from
            // every earlier stage into a RecognizeItem marked as online recognition: title, cover,
            // caption, source link and parsed video URL.
            override fun success(text: String) {
                AppProgressDialog.onDismiss()
                convertTextContent = text
                binding.textVideoText.text = text
                val recognizeItem = RecognizeItem()
                recognizeItem.recognize_title = videoText
                recognizeItem.recognize_content = text
                recognizeItem.video_conver_image_url = videoConverImageUrl
                recognizeItem.recognize_type = RecognizeType.online
                recognizeItem.short_video_text = shortVideoText
                recognizeItem.recognize_source_video_url = vidUrl
                recognizeItem.recognize_parse_video_url = videoUrl
            }

            override fun fail() {
                AppProgressDialog.onDismiss()
                ToastUtils.showToast("提取失败！")
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.activity_fuzzy_extract_handler
        }

        override fun initVidViews() {
            setToolBarTitle("文案提取")
            // These extra keys match the ones written by start in the companion object.
            vidUrl = intent.getStringExtra("vidUrl").toString()
            shortVideoText = intent.getStringExtra("shortVideoText").toString()
            viewModel = LikeExtractHandleViewModel()
        }


        /**
         * Starting the parse here runs the whole download, audio and recognition chain.
         */
        override fun initVidData() {
            getVideoInfo()
        }

        //点击事件
        val mClickListener: View.OnClickListener = object  : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v?.id) {
                    // Both the copy-content and save-video buttons go through the membership check
                    // in toPayPage rather than acting directly.
                    R.id.btnCopyContent, R.id.textSaveVideo -> {
                        toPayPage()
                    }
                    R.id.textCopyTitle->{
                        // Copies the title saved by getVideoInfo, so it is null until parsing has
                        // succeeded.
                        application.copy(videoText)
                        ToastUtils.showToast("已复制标题!")
                    }
                    R.id.imagePlayVideo -> {
                        IntentUtils.playHttpVideo(application, videoUrl)
                    }
                    else -> {}
                }
            }
        }

        override fun setVidListener() {
            binding.btnCopyContent.setOnClickListener(mClickListener)
            binding.textSaveVideo.setOnClickListener(mClickListener)
            binding.textCopyTitle.setOnClickListener(mClickListener)
            binding.imagePlayVideo.setOnClickListener(mClickListener)
            // Links the recognizer to the callback above; without this line, results from
            // convertToText never reach this activity.
            mAudioRecognizeHelper.mAudioRecognizeCallback = mAudioRecognizeCallback
        }

        private fun getVideoInfo() {
            // This dialog stays open across all async stages; only failure handlers and the
            // recognition callback close it.
            AppProgressDialog.showDialog(activity, "解析中...")
            // The link from the intent is inserted into the configured parse-URL template with
            // String.format.
            HttpRequest.getInstance().getRequest(String.format(APPConfigs.PARSE_SHORT_VIDEO_URL, vidUrl), null, object : RequestCallBack<HttpString?>() {
                    override fun onResponse(response: HttpString?) {
                        val content = response!!.str
                        if (!TextUtils.isEmpty(content)) {
                            try {
                                val jsonObject = JSONObject(content)
                                // optJSONObject returns null when "data" is absent, so this call
                                // throws; getString throws JSONException for any missing key. Both
                                // cases reach the catch below.
                                videoUrl = jsonObject.optJSONObject("data").getString("video")
                                videoText = jsonObject.optJSONObject("data").getString("title")
                                videoConverImageUrl = jsonObject.optJSONObject("data").getString("image")
                                ImageLoader.displayImage(binding.imageCover, videoConverImageUrl)
                                binding.textVideoTitle.text = videoText
                                // The download -> audio -> text chain starts only after every field
                                // has been read and bound, so a parse failure never reaches this line.
                                downloadVideo()
                            } catch (ex: Exception) {
                                // Any parse or binding error ends the chain here, with the dialog
                                // closed and a message shown.
                                AppProgressDialog.onDismiss()
                                ToastUtils.showToast("解析失败!")
                            }
                        }
                    }

                    // Network errors get the same handling as a bad response.
                    override fun onError(request: Request?, e: HttpException?) {
                        super.onError(request, e)
                        AppProgressDialog.onDismiss()
                        ToastUtils.showToast("解析失败!")
                    }
            })
        }

        private fun downloadVideo() {
            // The cache file name is fixed, so each extraction writes to the same path.
            val vidFile = File(FileUtils.getCacheFilesDir(application, "ShortVideo"), "vid_extract_cache.mp4")
            // Deleting first keeps the download from starting on a file left by an earlier run;
            // the delete result is ignored.
            vidFile?.delete()
            DownloadManage.getInstance().download(videoUrl, vidFile?.path, object : DownloadManage.OnDownloadListener {
                override fun onDownloading(progress: Int) {
                    Log.i("ShortVideoParse", "updateProgress$progress")
                }

                // A failed download ends the chain, so no audio conversion starts.
                override fun onDownloadFailed() {
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("解析失败!")
                }

                // The path given by the downloader, not vidFile, is passed to the next stage.
                override fun onDownloadSuccess(mSavePath: String) {
                    Log.i("ShortVideoParse", "下载完成")
                    convertToAudio(mSavePath)

                }
            })
        }

        private fun convertToAudio(filePath: String? ) {
            // The audio output also has a fixed name and is cleared before conversion, like the
            // video cache.
            val vidFile = File(FileUtils.getCacheFilesDir(application, "ShortVideo"), "audio_extract_cache.mp3")
            vidFile?.delete()
            // FFmpegManage writes the extracted audio to the given output path.
            FFmpegManage.getInstance().vidConvertPcm(filePath, vidFile?.path, object : AppResultCallback<Boolean?> {
                override fun onSuccess(value: String?) {
                    Log.i("convertToAudio", "转音频成功")
                    // The string reported on success, not the path built above, is what goes to
                    // recognition.
                    convertToText(value)
                }

                override fun onError(msg: String) {
                    Log.i("convertToAudio", "转音频失败")
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("解析失败!")
                }

                override fun onProgress(value: Int) {}
            })
        }

        //腾讯云开始转文字
        fun convertToText(filePath: String?) {
            Log.i("convertToAudio", "开始")
            // App id and secret pair are read from the ad manager's config on each call and passed
            // with the audio path.
            mAudioRecognizeHelper.recognize(AdVidManage.getAdManage().configAd.tengXunAudioAppid,AdVidManage.getAdManage().configAd.secretId,AdVidManage.getAdManage().configAd.secretKey,filePath)
        }

        //解析语音识别的结果
        @Throws(JSONException::class)
        fun parseResultText(jsonResult: String): String {
            // Expects a JSON object with a "text" key; getString throws JSONException when the key
            // is missing.
            val `object` = JSONObject(jsonResult)
            return `object`.getString("text")
        }


        override fun onDestroy() {
            super.onDestroy()
        }

        fun transcribeAudioFile(audioPath: String?) {}

        companion object {
            /**
             * Puts the link and caption under the keys that initVidViews reads back.
             */
            @JvmStatic
            fun start(context: Context, urlString: String, shortVideoText: String) {
                val intent = Intent(context, FuzzyLikeExtractHandlerActivity::class.java)
                        .putExtra("vidUrl", urlString)
                        .putExtra("shortVideoText", shortVideoText)
                context.startActivity(intent)
            }
        }

    /**
     * Checks the current order data; !! throws if the order manager or its data is null. Mode 101
     * and an expired membership both lead to the membership page, tab 1.
     */
    fun toPayPage(){
        //订单信息
        if (OrderManage.getOrderManage()?.orderData!!.vipMode == 101) {
            ToastUtils.showToast("请购买SVIP！")
            VipTabActivity.start(this, 1)
        } else if (OrderManage.getOrderManage()?.orderData!!.isExpiredVip) {
            ToastUtils.showToast("SVIP已过期，请重新购买!")
            VipTabActivity.start(this, 1)
        }
        // Runs in every case, so the activity also closes when neither condition matches.
        finish()
    }
}
