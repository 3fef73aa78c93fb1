/*
 * Extracts spoken text from a local video and saves it as a recognition record. initVidViews reads
 * the vidUrl and sourceVideoUrl extras and shows vidUrl as the cover; initVidData then starts the
 * chain. FFmpegManage converts vidUrl to an audio file in the cache directory, and its success
 * callback passes the resulting path to convertToText. AudioRecognizeHelper then reports back
 * through mAudioRecognizeCallback, which setVidListener attaches. One progress dialog spans the
 * whole chain and is dismissed at whichever step fails, or at final success.
 */
package com.renrifen.videoeditor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import com.renrifen.tengxun.audio.AudioRecognizeCallback
import com.renrifen.tengxun.audio.AudioRecognizeHelper
import com.renrifen.videoeditor.databinding.ActivityLocalExtractHandlerBinding
import com.renrifen.videoeditor.viewmodel.LikeExtractHandleViewModel
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.image.ImageLoader
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.IntentUtils
import com.cydadex.libvid.utils.ToastUtils
import com.cydadex.libvid.utils.copy
import com.cydadex.vidad.AdVidManage
import com.belralix.hd.editor.db.VideoEditDBManage
import com.belralix.hd.editor.enums.RecognizeType
import com.belralix.hd.editor.model.RecognizeItem
import java.io.File

class LocalExtractHandlerActivity : MTitleVidBaseActivity<LikeExtractHandleViewModel, ActivityLocalExtractHandlerBinding>() {


    /**
     * Used both as the FFmpeg conversion input and as the cover image. It is empty until
     * initVidViews runs.
     */
    private var vidUrl = ""
    private var sourceVideoUrl: String? = null
    /**
     * Holds the last recognized text. It stays null until success fires, so copying before then
     * passes null.
     */
    private var convertTextContent: String? = null
    private var mAudioRecognizeHelper = AudioRecognizeHelper()

    override fun initVidData() {
        convertToAudio(vidUrl)
        val file = File(sourceVideoUrl!!)
        binding.textVideoName.text = file.name
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_local_extract_handler
    }

    override fun initVidViews() {
        setToolBarTitle("文案提取")
        // toString on a missing extra yields the text "null" rather than null. As a result, the !!
        // in initVidData cannot throw for sourceVideoUrl; a missing extra just produces a file
        // named "null".
        vidUrl = intent.getStringExtra("vidUrl").toString()
        sourceVideoUrl = intent.getStringExtra("sourceVideoUrl").toString()
        setViewModel(LikeExtractHandleViewModel())
        ImageLoader.displayImageNoCache(binding.imageCover,vidUrl)
    }

    override fun setVidListener() {
        binding.btnCopyContent.setOnClickListener(mClickListener)
        binding.imagePlayVideo.setOnClickListener(mClickListener)
        // mAudioRecognizeCallback is a property initialized at construction, so it already exists
        // when this lifecycle method attaches it.
        mAudioRecognizeHelper.mAudioRecognizeCallback = mAudioRecognizeCallback
    }


    val mAudioRecognizeCallback = object : AudioRecognizeCallback {

        // Dismisses the dialog opened in convertToAudio, then shows the text and keeps it for
        // copying. It also inserts a local RecognizeItem whose title is the displayed file name
        // and whose URL fields, apart from the source path, are empty strings.
        // LikeExtractRecordActivity relies on that source path for local records.
        override fun success(text: String) {
            AppProgressDialog.onDismiss()
            convertTextContent = text
            binding.textVideoText.setText(text)
            //插入数据库
            val recognizeItem = RecognizeItem()
            recognizeItem.recognize_title = binding.textVideoName.text.toString()
            recognizeItem.recognize_content = text
            recognizeItem.video_conver_image_url = ""
            recognizeItem.recognize_type = RecognizeType.local
            recognizeItem.short_video_text = ""
            recognizeItem.recognize_source_video_url = sourceVideoUrl
            recognizeItem.recognize_parse_video_url = ""
            VideoEditDBManage.getDBManage().insertRecognize(recognizeItem)
        }

        override fun fail() {
            AppProgressDialog.onDismiss()
            ToastUtils.showToast("提取失败！")
        }
    }




    fun convertToText(filePath: String?) {
        Log.i("convertToAudio", "开始")
        // Reads the credentials from the ad manager's config at call time. filePath is the path
        // reported by the FFmpeg success callback.
        mAudioRecognizeHelper.recognize(AdVidManage.getAdManage().configAd.tengXunAudioAppid,
            AdVidManage.getAdManage().configAd.secretId,
            AdVidManage.getAdManage().configAd.secretKey, filePath)

    }


    val mClickListener = View.OnClickListener { v ->
        when (v?.id) {
            R.id.btnCopyContent -> {
                application.copy(convertTextContent)
                ToastUtils.showToast("已复制内容!")
            }

            R.id.imagePlayVideo -> {
                // Converts the stored path string to a Uri for the local player; a null path
                // passes null.
                IntentUtils.playVideo(application, sourceVideoUrl?.let { Uri.parse(it) })
            }
        }
    }


    private fun convertToAudio(filePath: String) {
        AppProgressDialog.showDialog(this, "解析中...")
        // The cache file name is fixed, so each run deletes the previous output first, and two
        // concurrent extractions would share one file.
        val targetPath = File(FileUtils.getCacheFilesDir(application, "ShortVideo"), "audio_extract_cache.mp3")
        targetPath.delete()
        FFmpegManage.getInstance().vidConvertPcm(filePath, targetPath.path,
            object : AppResultCallback<Boolean> {

                override fun onSuccess(filePath: String?) {
                    Log.i("convertToAudio", "转音频成功")
                    convertToText(filePath)
                }

                // Recognition never starts on this path, so the dialog must be closed here.
                override fun onError(msg: String?) {
                    Log.i("convertToAudio", "转音频失败")
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("解析失败!")
                }

                override fun onProgress(percent: Int) {}
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, urlString: String, sourceVideoUrl: String) {
            val starter = Intent(context, LocalExtractHandlerActivity::class.java)
                .putExtra("vidUrl", urlString)
                .putExtra("sourceVideoUrl", sourceVideoUrl)
            context.startActivity(starter)
        }
    }

}
