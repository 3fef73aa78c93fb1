/*
 * Takes a shared short-video link, resolves it through a parse endpoint into a direct video URL,
 * title and cover image, downloads the video into a cache file, converts it with FFmpeg to an
 * audio file and hands that to the speech recognizer, whose text is shown and stored as a
 * RecognizeItem. Control passes through callbacks in a fixed order: getVideoInfo, downloadVideo,
 * convertToAudio, convertToText, then mAudioRecognizeCallback. The progress dialog opened by the
 * first step is dismissed in each failure branch or when recognition succeeds. Fields filled by
 * the parse step are later read by the click handlers and the stored record, and saveDownload
 * copies the same cache path that downloadVideo writes.
 */
package com.renrifen.videoeditor

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.renrifen.tengxun.audio.AudioRecognizeCallback
import com.renrifen.tengxun.audio.AudioRecognizeHelper
import com.renrifen.videoeditor.databinding.ActivityExtractHandlerBinding
import com.renrifen.videoeditor.viewmodel.LikeExtractHandleViewModel
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.garrobex.common.permission.PERMISSION_SDCARD_TASK_REFUSE_MESSAGE
import com.garrobex.common.permission.PERMISSION_SDCARD_WRITE_VIDEO_MESSAGE
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.configs.APPConfigs
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.download.DownloadManage
import com.cydadex.libvid.image.ImageLoader
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.permission.PermissionApply
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.IntentUtils
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.cydadex.libvid.utils.copy
import com.cydadex.okhttp.exceptions.HttpException
import com.cydadex.okhttp.http.HttpRequest
import com.cydadex.okhttp.http.HttpString
import com.cydadex.okhttp.http.RequestCallBack
import com.cydadex.vidad.AdVidManage
import com.belralix.hd.editor.db.VideoEditDBManage
import com.belralix.hd.editor.enums.RecognizeType
import com.belralix.hd.editor.model.RecognizeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class LikeExtractHandlerActivity : MTitleVidBaseActivity<LikeExtractHandleViewModel, ActivityExtractHandlerBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, urlString: String, shortVideoText: String) {
            val intent = Intent(context, LikeExtractHandlerActivity::class.java).apply {
                putExtra("vidUrl", urlString)
                putExtra("shortVideoText", shortVideoText)
            }
            context.startActivity(intent)
        }
    }

    private var vidUrl: String = ""
    private var shortVideoText: String? = null
    /**
     * Starts the parse chain using vidUrl, which initVidViews fills from the intent extras.
     */
    override fun initVidData() {
        getVideoInfo()
    }

    override fun getLayoutId() = R.layout.activity_extract_handler

    override fun initVidViews() {
        setToolBarTitle("文案提取")
        // The string template turns a missing extra into the text "null" rather than null, so
        // vidUrl is never null.
        vidUrl ="${intent.getStringExtra("vidUrl")}"
        // Same template conversion: a missing extra is stored as the text "null", so the stored
        // record never gets a null short_video_text.
        shortVideoText ="${intent.getStringExtra("shortVideoText")}"
        setViewModel(LikeExtractHandleViewModel())
    }

    override fun setVidListener() {
        binding.btnCopyContent.setOnClickListener(mClickListener)
        binding.textSaveVideo.setOnClickListener(mClickListener)
        binding.textCopyTitle.setOnClickListener(mClickListener)
        binding.imagePlayVideo.setOnClickListener(mClickListener)
        // The callback must be attached before convertToText calls recognize, because recognition
        // results reach the activity only through it.
        mAudioRecognizeHelper.mAudioRecognizeCallback = mAudioRecognizeCallback

    }

    private var mAudioRecognizeHelper = AudioRecognizeHelper()

    private var videoConverImageUrl: String? = null
    private var videoUrl: String? = null
    private var videoText: String? = null
    /**
     * Stays null until recognition succeeds; the copy-content button reads it as it stands at
     * click time.
     */
    private var convertTextContent: String? = null

    /**
     * On success the dialog closes, the text is shown, and a record is saved that joins the parsed
     * title, cover and video URL with the original link and share text, tagged as an online
     * recognition.
     */
    val mAudioRecognizeCallback = object : AudioRecognizeCallback {
        override fun success(content: String) {
            AppProgressDialog.onDismiss()
            convertTextContent = content
            binding.textVideoText.text = content
            val item = RecognizeItem()
            item.recognize_title = videoText
            item.recognize_content = content
            item.video_conver_image_url = videoConverImageUrl
            item.recognize_type = RecognizeType.online
            item.short_video_text = shortVideoText
            item.recognize_source_video_url = vidUrl
            item.recognize_parse_video_url = videoUrl
            VideoEditDBManage.getDBManage().insertRecognize(item)
        }

        override fun fail() {
            AppProgressDialog.onDismiss()
            ToastUtils.showToast("提取失败！")
        }
    }

    /**
     * Fills vidUrl into the APPConfigs.PARSE_SHORT_VIDEO_URL format and expects a JSON body whose
     * "data" object holds "video", "title" and "image".
     */
    private fun getVideoInfo() {
        AppProgressDialog.showDialog(activity, "解析中...")
        HttpRequest.getInstance().getRequest(
            String.format(
                APPConfigs.PARSE_SHORT_VIDEO_URL, vidUrl
            ), null, object : RequestCallBack<HttpString>() {
                override fun onResponse(response: HttpString?) {
                    response!!.str?.apply {
                        // An empty body ends the chain here without a toast.
                        if (!TextUtils.isEmpty(this)) {
                            // A missing "data" object makes optJSONObject return null and the call
                            // on it throw, and a missing key makes getString throw JSONException;
                            // both land in the catch below.
                            try {
                                val obj = JSONObject(this)
                                videoUrl = obj.optJSONObject("data").getString("video")
                                videoText = obj.optJSONObject("data").getString("title")
                                videoConverImageUrl = obj.optJSONObject("data").getString("image")
                                ImageLoader.displayImage(binding.imageCover,videoConverImageUrl)
                                binding.textVideoTitle.text = videoText
                                // Called only after videoUrl has been assigned above, since the
                                // download reads it.
                                downloadVideo()
                            } catch (e: Exception) {
                                AppProgressDialog.onDismiss()
                                ToastUtils.showToast("解析失败!")
                            }
                        }
                    }
                }

                override fun onError(request: Request?, e: HttpException?) {
                    super.onError(request, e)
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("解析失败!")
                }
            })
    }


    /**
     * Uses one fixed cache file name and deletes it first, so a file from an earlier run cannot be
     * mistaken for this download.
     */
    private fun downloadVideo() {
        val videoDirPath = FileUtils.getCacheFilesDir(application, "ShortVideo")
        val localVidFile = File(videoDirPath, "vid_extract_cache.mp4")
        localVidFile.delete()
        DownloadManage.getInstance().download(videoUrl, localVidFile.path,
            object : DownloadManage.OnDownloadListener {
                override fun onDownloading(progress: Int) {
                    Log.i("ShortVideoParse", "updateProgress$progress")
                }

                override fun onDownloadFailed() {
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("解析失败!")
                }

                // The saved path is handed on to the FFmpeg step; the dialog stays up, because
                // later stages still use it.
                override fun onDownloadSuccess(mSavePath: String?) {
                    Log.i("ShortVideoParse", "下载完成")
                    convertToAudio(mSavePath)
                }
            })
    }


    /**
     * Credentials come from the ad configuration; the result is delivered through
     * mAudioRecognizeCallback, not returned.
     */
    fun convertToText(filePath: String?) {
        Log.i("convertToAudio", "开始")
        mAudioRecognizeHelper.recognize(
            AdVidManage.getAdManage().configAd.tengXunAudioAppid,
            AdVidManage.getAdManage().configAd.secretId,
            AdVidManage.getAdManage().configAd.secretKey, filePath
        )
    }


    /**
     * Returns the "text" field of a recognition JSON string; a missing field throws JSONException
     * to the caller.
     */
    @Throws(JSONException::class)
    fun parseResultText(jsonResult: String): String {
        val `object` = JSONObject(jsonResult)
        return `object`.getString("text")
    }


    fun transcribeAudioFile(audioPath: String?) {}


    /**
     * Writes to a fixed audio cache file, deleted first so the output is always fresh.
     */
    private fun convertToAudio(filePath: String?) {
        val videoDir = FileUtils.getCacheFilesDir(application, "ShortVideo")
        val audioFile = File(videoDir, "audio_extract_cache.mp3")
        audioFile.delete()
        FFmpegManage
            .getInstance().vidConvertPcm(filePath, audioFile.path, object : AppResultCallback<Boolean> {
                // The value received here is used as the audio file path for recognition.
                override fun onSuccess(value: String?) {
                    Log.i("convertToAudio", "转音频成功")
                    convertToText(value)
                }

                override fun onError(msg: String?) {
                    Log.i("convertToAudio", "转音频失败")
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("解析失败!")
                }

                override fun onProgress(value: Int) {}
            })
    }






    /**
     * Dispatches by view id; the copy and play actions use whatever the parse and recognition
     * steps have stored so far, which may still be null.
     */
    val mClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.btnCopyContent -> {
                    copy(application, convertTextContent)
                    ToastUtils.showToast("已复制内容!")
                }
                // Saving to shared storage goes through a WRITE_EXTERNAL_STORAGE request; only a
                // grant leads to saveDownload.
                R.id.textSaveVideo -> {
                    PermissionApply.applyPermission(activity,
                        PERMISSION_SDCARD_WRITE_VIDEO_MESSAGE,
                        String.format(
                            PERMISSION_SDCARD_TASK_REFUSE_MESSAGE,
                            StringUtils.getAppName(activity!!.application)
                        ),
                        object : AppResultCallback<Boolean> {
                            override fun onSuccess(value: String?) {
                                saveDownload()
                            }

                            override fun onError(msg: String?) {
                                ToastUtils.showToast("开启失败，请在应用设置中开启")
                            }

                            override fun onProgress(value: Int) {}
                        },
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }

                R.id.textCopyTitle -> {
                    copy(application, videoText)
                    ToastUtils.showToast("已复制标题!")
                }
                R.id.imagePlayVideo ->
                    IntentUtils.playHttpVideo(application, videoUrl)

            }
        }
    }

    /**
     * Runs the file copy on the IO dispatcher inside lifecycleScope, so the work is cancelled if
     * the activity's lifecycle ends before it finishes.
     */
    fun saveDownload() {
        lifecycleScope.launch(Dispatchers.IO) {

            val videoDirPath = FileUtils.getCacheFilesDir(application, "ShortVideo")
            // Rebuilds the same cache path that downloadVideo wrote, so it copies the most recent
            // download.
            val localVidFile = File(videoDirPath, "vid_extract_cache.mp4")

            // Names the saved copy by the current time in milliseconds, so each save writes a new
            // file, such as 123456789.mp4, instead of overwriting an earlier one.
            val saveFile =
                File(
                    FileUtils.getSystemDir("ShortVideo"),
                    "${System.currentTimeMillis()}.mp4"
                )

            FileUtils.copy(localVidFile.path, saveFile.path)

            // The toast and the screen change touch the UI, so they are switched back to the main
            // thread.
            withContext(Dispatchers.Main){
                ToastUtils.showToast("已保存!")
                VideoEditSuccessActivityVid.start(activity, saveFile.path, 4)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
