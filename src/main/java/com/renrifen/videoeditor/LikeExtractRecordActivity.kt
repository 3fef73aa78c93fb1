/*
 * Shows a saved recognition record passed in through the start intent: its title, recognized text
 * and a cover image. initVidViews reads the RecognizeItem extra into recordRecognize, and
 * initVidData fills the views from it. initVidData therefore depends on initVidViews having run
 * first; otherwise every field reads null. One shared click listener handles several actions:
 * copying the text or title to the clipboard, or playing the video. It can also save the video:
 * once a storage permission request succeeds, it downloads the parsed video URL into a timestamped
 * file and opens VideoEditSuccessActivityVid with it. Local records hide the play, save and
 * copy-title controls.
 */
package com.renrifen.videoeditor

import android.Manifest
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.renrifen.videoeditor.databinding.ActivityExtractHandlerBinding
import com.renrifen.videoeditor.viewmodel.LikeExtractHandleViewModel
import com.garrobex.common.permission.PERMISSION_SDCARD_TASK_REFUSE_MESSAGE
import com.garrobex.common.permission.PERMISSION_SDCARD_WRITE_VIDEO_MESSAGE
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.download.DownloadManage
import com.cydadex.libvid.image.ImageLoader
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.permission.PermissionApply
import com.cydadex.libvid.utils.AndroidUtil
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.IntentUtils
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.cydadex.libvid.utils.copy
import com.belralix.hd.editor.enums.RecognizeType
import com.belralix.hd.editor.model.RecognizeItem
import java.io.File

class LikeExtractRecordActivity : MTitleVidBaseActivity<LikeExtractHandleViewModel, ActivityExtractHandlerBinding>() {


    /**
     * Null until initVidViews reads the intent extra. Every use goes through safe calls, so a
     * missing extra gives null text and null URLs instead of a crash.
     */
    private var recordRecognize: RecognizeItem? = null

    override fun initVidData() {
        binding.apply {
            textVideoText.text = recordRecognize?.recognize_content
            textVideoTitle.text = recordRecognize?.recognize_title
            // Local records use the source video path as the cover and hide play, save and
            // copy-title, so only content copying remains. Any other type, including a null
            // record, takes the else branch and keeps all controls visible.
            if (recordRecognize?.recognize_type == RecognizeType.local) {
                ImageLoader.displayImage(binding.imageCover, recordRecognize?.recognize_source_video_url)
                imagePlayVideo.visibility = View.GONE
                textSaveVideo.visibility = View.GONE
                textCopyTitle.visibility = View.GONE
            } else {
                ImageLoader.displayImage(
                    binding.imageCover,
                    recordRecognize?.video_conver_image_url
                )
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_extract_handler
    }

    override fun initVidViews() {
        setToolBarTitle("文案记录")
        // When AndroidUtil.IsTIRAMISU() is true, the class-typed overload is used, which exists
        // only from API 33; otherwise the older untyped overload is used. In both cases the key
        // must match the one written by start.
        recordRecognize = if (AndroidUtil.IsTIRAMISU()) {
            intent.getParcelableExtra(
                "recordRecognize",
                RecognizeItem::class.java
            )
        } else {
            intent.getParcelableExtra<RecognizeItem>(
                "recordRecognize"
            )
        }

        setViewModel(LikeExtractHandleViewModel())
    }

    /**
     * All four views share mClickListener, which dispatches on view id. The save, copy-title and
     * play views are still wired even when they are hidden for local records.
     */
    override fun setVidListener() {
        binding.btnCopyContent.setOnClickListener(mClickListener)
        binding.textSaveVideo.setOnClickListener(mClickListener)
        binding.textCopyTitle.setOnClickListener(mClickListener)
        binding.imagePlayVideo.setOnClickListener(mClickListener)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    val mClickListener = View.OnClickListener { v ->
        when (v?.id) {
            R.id.btnCopyContent -> {
                // Copies recognize_content as it is at click time. With a null record, the copy
                // helper receives null.
                application.copy(recordRecognize?.recognize_content)
                ToastUtils.showToast("已复制内容!")
            }

            R.id.textSaveVideo -> {
                val permissions = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
                // Requests WRITE_EXTERNAL_STORAGE with an explanation message and a refusal
                // message, built by formatting the app name into
                // PERMISSION_SDCARD_TASK_REFUSE_MESSAGE. downloadVideo runs only from onSuccess; a
                // failure only shows a toast.
                PermissionApply.applyPermission(activity, PERMISSION_SDCARD_WRITE_VIDEO_MESSAGE,
                    String.format(
                        PERMISSION_SDCARD_TASK_REFUSE_MESSAGE,
                        StringUtils.getAppName(activity.application)
                    ), object : AppResultCallback<Boolean> {
                        override fun onSuccess(value: String?) {
                            downloadVideo()
                        }

                        override fun onError(msg: String?) {
                            ToastUtils.showToast("开启失败，请在应用设置中开启")
                        }

                        override fun onProgress(percent: Int) {}
                    },
                    *permissions)
            }

            R.id.textCopyTitle -> {
                application.copy(recordRecognize?.recognize_title)
                ToastUtils.showToast("已复制标题!")
            }

            R.id.imagePlayVideo -> {
                // Online records play the parsed remote URL through the HTTP player. Every other
                // type, including a null record, opens recognize_source_video_url with the local
                // player.
                if (recordRecognize?.recognize_type ==RecognizeType.online){
                    IntentUtils.playHttpVideo(
                        application,
                        recordRecognize?.recognize_parse_video_url
                    )
                }else{
                    IntentUtils.playVideo(
                        application, recordRecognize?.recognize_source_video_url
                    )
                }
            }
        }
    }


    private fun downloadVideo() {
        // Names the file with the current time in milliseconds plus .mp4 under the ShortVideo
        // system directory. Repeated saves therefore get distinct names unless two start within
        // the same millisecond.
        val file = File(FileUtils.getSystemDir("ShortVideo"), System.currentTimeMillis().toString() + ".mp4")

        // The dialog opened here is fed by onDownloading and closed by either onDownloadFailed or
        // onDownloadSuccess, so every download outcome dismisses it.
        AppProgressDialog.showHorizontalDialog(this, "保存中...")
        DownloadManage.getInstance().download(recordRecognize?.recognize_parse_video_url, file.path,
            object : DownloadManage.OnDownloadListener {
                override fun onDownloading(progress: Int) {
                    Log.i("ShortVideoParse", "updateProgress$progress")
                    AppProgressDialog.updateProgress(progress)
                }

                override fun onDownloadFailed() {
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("下载失败!")
                }

                override fun onDownloadSuccess(mSavePath: String?) {
                    AppProgressDialog.onDismiss()
                    Log.i("ShortVideoParse", "下载完成")
                    ToastUtils.showToast("已保存!")
                    // Opens the success screen with the locally built file path rather than
                    // mSavePath from the callback, passing 4 as the third argument.
                    VideoEditSuccessActivityVid.start(activity, file.path, 4)
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, recordRecognize: RecognizeItem) {
            val starter = Intent(context, LikeExtractRecordActivity::class.java)
                .putExtra("recordRecognize", recordRecognize)
            context.startActivity(starter)
        }
    }

}
