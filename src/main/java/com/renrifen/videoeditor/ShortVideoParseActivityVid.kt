/*
 * Parses a shared short-video link through a remote service, plays the returned video, and can
 * download it, convert it with FFmpeg and pass the result to the editor or to a success screen.
 * The flow is: start puts the request URL in the intent, initVidViews reads it into url, and
 * initVidData runs getVideoInfo, which fills videoUrl and starts playback or forwards an image-set
 * result to ShortImageParseActivityVid. A button tap records isSaveEdit, asks for storage
 * permission and may check a daily quota in showDownloadCount before saveVideo downloads the file.
 * After the download, compress converts the file and sends it on according to isSaveEdit.
 * isDownloadVideo is shared between these callbacks so that late parse callbacks leave the
 * download's progress dialog open.
 */
package com.renrifen.videoeditor

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.MediaController

import com.renrifen.videoeditor.databinding.ActivityVidShortVideoParseBinding
import com.renrifen.videoeditor.viewmodel.VidShortVideoParseBaseViewModel
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.garrobex.common.permission.PERMISSION_SDCARD_FILE_SHORT_VIDEO_MESSAGE
import com.garrobex.common.permission.PERMISSION_SDCARD_FILE_SHORT_VIDEO_REFUSE_MESSAGE
import com.garrobex.common.permission.PERMISSION_SDCARD_VIDEO
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.configs.APPConfigs
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.download.DownloadManage
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.permission.PermissionApply
import com.cydadex.libvid.prefs.AppPreferenceUtils
import com.cydadex.libvid.utils.DateUtils
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.cydadex.libvid.account.UserManage
import com.cydadex.okhttp.exceptions.HttpException
import com.cydadex.okhttp.http.HttpRequest
import com.cydadex.okhttp.http.HttpString
import com.cydadex.okhttp.http.RequestCallBack
import com.cydadex.vidad.AdVidManage
import com.belralix.hd.editor.media.VideoEditorManage

import java.io.File

import okhttp3.Request

import org.json.JSONObject

class ShortVideoParseActivityVid : MTitleVidBaseActivity<VidShortVideoParseBaseViewModel, ActivityVidShortVideoParseBinding>() {

    /**
     * Full parse request URL from the "key1" extra, which start builds by formatting the link into
     * APPConfigs.PARSE_SHORT_VIDEO_URL; it stays null if the activity is opened without that
     * extra.
     */
    private var url: String? = null
    /**
     * Playable address from the response's data.video field; it stays null until a status-101
     * response with a video arrives, and until then saveVideo does nothing.
     */
    private var videoUrl: String? = null
    /**
     * Carries the delayed compress call; onDestroy clears it so that a pending conversion does not
     * start after the screen is gone.
     */
    private val handler = Handler()
    /**
     * Set while a download is running; parse and error callbacks check it so they do not dismiss
     * the horizontal progress dialog that saveVideo opened.
     */
    var isDownloadVideo: Boolean = false
    /**
     * Chosen by which button was tapped and read by compress: true opens the editor and false
     * opens the success screen. The long-press path leaves the last value in place, which is false
     * until a button has been tapped.
     */
    var isSaveEdit: Boolean = false
    val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    companion object {
        // The link is inserted into the configured parse URL template, so the activity receives a
        // ready-to-request URL rather than the raw link.
        fun start(link: String, context: Context) {
            val intent = Intent(context, ShortVideoParseActivityVid::class.java).putExtra("key1", String.format(APPConfigs.PARSE_SHORT_VIDEO_URL, link))
            context.startActivity(intent)
        }
    }

    /**
     * Parsing starts as soon as the data step runs; getVideoInfo uses the url field read in
     * initVidViews.
     */
    override fun initVidData() {
        getVideoInfo()
        showBanner()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vid_short_video_parse
    }

    override fun initVidViews() {
        url = intent.getStringExtra("key1")
        setToolBarTitle("解析")
        setViewModel(VidShortVideoParseBaseViewModel())
        initWebView()
    }

    override fun setVidListener() {
        binding.btnOrEditor.setOnClickListener(BtnClickListener())
        binding.btnSave.setOnClickListener(BtnClickListener())
        binding.btnSave.setOnLongClickListener(BtnLongClick())
    }

    /**
     * Shows a blocking "parsing" dialog and GETs url. Each failure path dismisses the dialog and
     * shows the same failure toast: an empty body, malformed JSON, status 102 or an HTTP error.
     * Any other status, or a 101 with neither video nor atlas, leaves the dialog showing with no
     * message.
     */
    private fun getVideoInfo() {
        AppProgressDialog.showDialog(activity, "解析中...")
        HttpRequest.getInstance().getRequest(url, null, object : RequestCallBack<HttpString?>() {
            override fun onResponse(response: HttpString?) {
                // A null string becomes "", which leads to the empty-body failure branch below.
                val str: String = response!!.getStr().orEmpty()
                if (!TextUtils.isEmpty(str)) {
                    try {
                        val jsonObject = JSONObject(str)
                        when (jsonObject.getInt("status")) {
                            101 -> {
                                // If "data" is missing, optJSONObject returns null and this call
                                // throws; the catch below turns that into the failure toast.
                                // isNull is also true when the key is absent or holds JSON null.
                                if (!jsonObject.optJSONObject("data").isNull("video")) {
                                    videoUrl = jsonObject.optJSONObject("data")
                                            .getString("video")
                                    // Save and edit only become usable once a video address is
                                    // known.
                                    binding.btnOrEditor.setEnabled(true)
                                    binding.btnSave.setEnabled(true)
                                    binding.mVideoView
                                            .setMediaController(MediaController(activity))
                                    binding.mVideoView
                                            .setVideoPath(videoUrl)
                                    binding.mVideoView
                                            .start()
                                    binding.mVideoView
                                            .requestFocus()
                                    binding.mVideoView
                                            .setOnPreparedListener(MediaPlayer.OnPreparedListener { if (!isDownloadVideo) AppProgressDialog.onDismiss() })
                                } else if (!jsonObject.optJSONObject("data").isNull("atlas")) {
                                    val atlas = jsonObject.optJSONObject("data").getString("atlas")
                                    // An image-set result is handed to the image screen as the raw
                                    // atlas string, and this screen closes.
                                    ShortImageParseActivityVid.start(this@ShortVideoParseActivityVid, atlas)
                                    finish()
                                }
                            }
                            102 -> {
                                if (!isDownloadVideo) AppProgressDialog.onDismiss()
                                ToastUtils.showToast("解析失败!")
                            }
                        }
                    } catch (e: Exception) {
                        if (!isDownloadVideo) AppProgressDialog.onDismiss()
                        ToastUtils.showToast("解析失败!")
                    }
                } else {
                    if (!isDownloadVideo) AppProgressDialog.onDismiss()
                    ToastUtils.showToast("解析失败!")
                }
            }

            override fun onError(request: Request?, e: HttpException?) {
                super.onError(request, e)
                if (!isDownloadVideo) AppProgressDialog.onDismiss()
                ToastUtils.showToast("解析失败!")
            }
        })
    }

    /**
     * Downloads videoUrl into the "ShortVideo" system folder under a name made from the current
     * millisecond time. It switches to a horizontal progress dialog and marks the download as
     * running. An empty or null videoUrl makes the call a no-op with no message.
     */
    fun saveVideo() {
        if (!TextUtils.isEmpty(videoUrl)) {
            val file = File(FileUtils.getSystemDir("ShortVideo"), "${System.currentTimeMillis()}.mp4")
            isDownloadVideo = true
            AppProgressDialog.showHorizontalDialog(activity, "保存中...")
            DownloadManage.getInstance()
                    .download(videoUrl, file.getPath(), object : DownloadManage.OnDownloadListener {
                        override fun onDownloading(progress: Int) {
                            AppProgressDialog.updateProgress(progress)
                            Log.i("ShortVideoParse", "updateProgress${progress}")
                        }

                        override fun onDownloadFailed() {
                            ToastUtils.showToast("下载失败!")
                            AppProgressDialog.onDismiss()
                            isDownloadVideo = false
                        }

                        // The flag is cleared, but the dialog stays open; compress closes it when
                        // conversion ends. The path is force-unwrapped, so it must not be null.
                        override fun onDownloadSuccess(mSavePath: String?) {
                            Log.i("ShortVideoParse", "下载完成")
                            isDownloadVideo = false
                            // The handler posts compress after 800 ms, so onDestroy can cancel it.
                            handler.postDelayed({
                                compress(mSavePath!!)
                            }, 800)
                        }
                    })
        }
    }

    /**
     * Both buttons share this listener; the view id only sets isSaveEdit, and both then go through
     * the same permission and quota steps.
     */
    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.btnOrEditor -> {
                    isSaveEdit = true
                }
                R.id.btnSave -> {
                    isSaveEdit = false
                }
            }
            val permissionMessage = String.format(
                    PERMISSION_SDCARD_FILE_SHORT_VIDEO_REFUSE_MESSAGE, StringUtils.getAppName(getActivity()!!.getApplication()))
            PermissionApply.applyPermission(activity, PERMISSION_SDCARD_FILE_SHORT_VIDEO_MESSAGE, permissionMessage,
                    object : AppResultCallback<Boolean?> {
                        override fun onSuccess(value: String?) {
                            // With VIP mode on, ad platform value 5 and a non-VIP user, the daily
                            // quota applies. With VIP mode on and an expired VIP, a toast appears
                            // and the quota applies. Every other case saves directly. For example,
                            // a non-VIP user whose platform value is not 5 saves without any quota
                            // check.
                            if (AdVidManage.getAdManage().getConfigAd().isOpenVip() && AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 5 && !UserManage.getInstance().isVipUser()) {
                                showDownloadCount()
                            } else if (AdVidManage.getAdManage().getConfigAd().isOpenVip() && UserManage.getInstance().isVipUser() && UserManage.getInstance().isExpiredVip(false)) {
                                ToastUtils.showToast("vip已过期!")
                                showDownloadCount()
                            } else {
                                saveVideo()
                            }
                        }

                        override fun onError(msg: String) {
                            // If the permission is refused, only a toast appears and nothing is
                            // saved.
                            ToastUtils.showToast("开启失败，请在应用设置中开启")
                        }

                        override fun onProgress(value: Int) {}
                    }, *PERMISSION_SDCARD_VIDEO)
        }
    }

    /**
     * A long press on save calls saveVideo directly, skipping the permission request and the quota
     * check, and uses the current isSaveEdit.
     */
    inner class BtnLongClick : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            saveVideo()
            return true
        }
    }

    /**
     * Converts the downloaded file into a new timestamped file in the same folder. On success the
     * download is deleted, the dialog closes and the result is routed by isSaveEdit. On error the
     * dialog closes and the flag resets without a toast, and the downloaded file is kept.
     */
    fun compress(mSavePath: String) {
        Log.i("ShortVideoParse", "转格式")
        FFmpegManage.getInstance().loadUrlPath(mSavePath)
        val targetFile = File(FileUtils.getSystemDir("ShortVideo"), "${System.currentTimeMillis()}.mp4")
        FFmpegManage.getInstance()
                .toVideoFormatConversion(targetFile.getPath(), "不压缩", 0, 0,
                        object : AppResultCallback<Boolean?> {
                            override fun onSuccess(path: String?) {
                                FileUtils.deleteFile(mSavePath)
                                Log.i("ShortVideoParse", "完成转换")
                                AppProgressDialog.onDismiss()
                                isDownloadVideo = false
                                if (isSaveEdit) {
                                    VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(path)
                                    // The editor gets the converted file as both the original path
                                    // and the source path.
                                    VideoEditorManage.getInstance().getProcessParams().setSourceVideoPath(path)
                                    VideoEditActivity.start(getActivity(), path!!)
                                    finish()
                                } else {
                                    VideoEditSuccessActivityVid.start(getActivity(), path!!, 4)
                                    finish()
                                }
                            }

                            override fun onProgress(progress: Int) {}
                            override fun onError(message: String?) {
                                AppProgressDialog.onDismiss()
                                isDownloadVideo = false
                                Log.i("ShortVideoParse", "转出错")
                            }
                        })
    }

    /**
     * Counts saves in preferences under today's "yyyy-MM-dd" key. For a free count of 3, stored
     * counts 0, 1 and 2 allow a save and become 1, 2 and 3; at 3 the VIP dialog is shown instead.
     * The count rises before the download starts, so a failed download still uses one turn.
     */
    fun showDownloadCount() {
        val currentDate: String = DateUtils.getDate("yyyy-MM-dd")
        var count: Int = AppPreferenceUtils.getPrefInt(application, currentDate, 0)
        if (count == 0) {
            // On the first use of a day, only the key for the previous day is removed.
            val lastDate: String = DateUtils.customDay("yyyy-MM-dd", -1)
            AppPreferenceUtils.removeKeyPreference(application, lastDate)
        }
        if (count >= AdVidManage.getAdManage().getConfigAd().getFreeParseCount()) {
            // A non-cancelable prompt: the buy button opens VipTabActivity by class name on tab 0,
            // and cancel only closes the dialog.
            val dialog = AlertDialog.Builder(this)
            dialog.setCancelable(false)
            dialog.setMessage("亲，今日免费次数已用完，是否购买VIP？")
            dialog.setPositiveButton("去购买", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    val intent = Intent()
                    intent.setClassName(activity, "com.renrifen.videoeditor.VipTabActivity")
                    intent.putExtra("tabPosition", 0)
                    startActivity(intent)
                }
            })
            dialog.setNegativeButton("取消", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                }
            })
            dialog.show()
        } else {
            count += 1
            AppPreferenceUtils.setPrefInt(application, currentDate, count)
            saveVideo()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUECT_JI_LI_VIDEO) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping playback and removing callbacks here means a queued compress never runs once
        // the activity is destroyed.
        binding.mVideoView.stopPlayback()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses with the screen and restarts in onResume.
        binding.mVideoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.mVideoView.start()
    }


    private fun initWebView() {
    }
}
