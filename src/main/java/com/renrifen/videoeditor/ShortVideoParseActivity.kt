/*
 * Takes a share link wrapped into the parse endpoint URL, fetches the parse result, plays the
 * returned video and lets the user save it or send it to the editor. getVideoInfo requests the URL
 * from the intent, reads data.video from the JSON, enables both buttons and plays the video. A
 * button tap checks the storage permission, then either shows the ad dialog or calls saveVideo.
 * saveVideo downloads into the ShortVideo dir, and after 800 ms compress runs an FFmpeg format
 * conversion and, depending on isSaveEdit, opens VideoEditActivity or VideoEditSuccessActivity and
 * finishes. The parse and download callbacks share isDownloadVideo, so parse callbacks leave the
 * progress dialog open while a download is running.
 */
package com.renrifen.videoeditor

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.MediaController

import androidx.appcompat.app.AlertDialog

import com.renrifen.videoeditor.databinding.ActivityShortVideoParseBinding
import com.renrifen.videoeditor.viewmodel.ShortVideoParseViewModel
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.ad.AdManage
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.configs.APPConfigs
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.download.DownloadManage
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.permission.PermissionCheck
import com.cydadex.library.permission.PermissionsUtils
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.cydadex.okhttp.exceptions.HttpException
import com.cydadex.okhttp.http.HttpRequest
import com.cydadex.okhttp.http.HttpString
import com.cydadex.okhttp.http.RequestCallBack

import com.belralix.hd.editor.media.VideoEditorManage

import java.io.File

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import okhttp3.Request

import org.json.JSONObject

class ShortVideoParseActivity : MTitleBaseActivity<ShortVideoParseViewModel, ActivityShortVideoParseBinding>() {
    companion object{
        fun start(link: String,context: Context) {
            // String.format inserts the link into APPConfigs.PARSE_SHORT_VIDEO_URL; the extra
            // under key1 holds the full request URL, not the raw link.
            context.startActivity(Intent(context, ShortVideoParseActivity::class.java).putExtra("key1",String.format(APPConfigs.PARSE_SHORT_VIDEO_URL, link)))
        }
    }
    /**
     * Full parse request URL read from key1; getVideoInfo sends it, so it must be set before
     * initData runs.
     */
    private var url: String? = null
    /**
     * Address returned by the parse; it stays null until a parse succeeds, and saveVideo does
     * nothing while it is empty.
     */
    private var videoUrl: String? = null
    /**
     * True from the start of a download until success or failure; getVideoInfo's callbacks check
     * it before dismissing the shared progress dialog.
     */
    private var isDownloadVideo = false
    /**
     * Set by the last button tapped; compress reads it to open the editor (true) or the success
     * screen (false).
     */
    private var isSaveEdit = false
    val permissions = arrayOf( "android.permission.WRITE_EXTERNAL_STORAGE")
    override fun initData() {
        //解析短视频
        getVideoInfo()

        //启动横幅
        showBanner()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_short_video_parse
    }

    override fun initViews() {
        //获取短视频
        url =intent.getStringExtra("key1")
        setToolBarTitle("解析")
        setViewModel(ShortVideoParseViewModel())
        initWebView()

    }

    override fun setListener() {
        binding.btnOrEditor.setOnClickListener(BtnClickListener())
        binding.btnSave.setOnClickListener(BtnClickListener())
        binding.btnSave.setOnLongClickListener(BtnLongClick())
    }

    /**
     * A long press on save calls saveVideo directly, without the permission check or ad dialog of
     * a normal tap, and leaves isSaveEdit as the last tap set it; returning true consumes the
     * event.
     */
    inner class BtnLongClick:View.OnLongClickListener{
        override fun onLongClick(view: View?): Boolean {
            //保存短视频
            saveVideo()
            return true
        }
    }

    private inner class BtnClickListener :View.OnClickListener{
        override fun onClick(v: View) {
            // Both buttons share this listener; the id only sets isSaveEdit, and the rest of the
            // flow is the same for both.
            when (v.id) {
                R.id.btnOrEditor -> //保存视频编辑
                    isSaveEdit = true
                R.id.btnSave -> //保存视频
                    isSaveEdit = false
            }
            // The branch is taken when the storage permission is missing; otherwise it goes straight
            // to the ad dialog or saving.
            if (!PermissionsUtils.hasPermissions(activity.application, permissions)) {
                // When PermissionValidation returns true, PermissionRefuseDilaog points the user
                // to system settings instead of asking again; otherwise an explanation dialog
                // leads to an XXPermissions request.
                if (PermissionCheck.PermissionValidation(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    PermissionCheck.PermissionRefuseDilaog(activity,"禁止${StringUtils.getAppName(activity.application)}的【存储权限】后将会出现视频无法保存的问题，是否前往设置中开启【存储权限】")
                }else{
                    var aled = AlertDialog.Builder(activity).create()
                    aled.setMessage("视频保存需要获取文件权限,请开启文件存储权限！")
                    aled.setButton(AlertDialog.BUTTON_POSITIVE, "确定", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            XXPermissions.with(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .request(object :OnPermissionCallback{
                                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                            // Saving goes on only when all requested permissions
                                            // were granted, and a partial grant does nothing.
                                            if (all){
                                                if (AdManage.getAdManage().isShowAd()){
                                                    showLookAdDialog()
                                                }else{
                                                    //保存视频
                                                    saveVideo()
                                                }
                                            }
                                        }

                                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                            PermissionCheck.markingPermissionApply(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            ToastUtils.showToast("存储权限未开启")
                                        }

                                    })
                        }
                    })
                    // Cancel only closes the dialog.
                    aled.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                        }
                    })
                    aled.show()
                }
            }else{
                // With the permission already held, the ad dialog or the save starts at once;
                // onActivityResult starts the save when REQUECT_JI_LI_VIDEO returns RESULT_OK.
                if (AdManage.getAdManage().isShowAd()){
                    showLookAdDialog()
                }else{
                    //保存视频
                    saveVideo()
                }
            }
        }
    }
    private fun getVideoInfo() {
        //显示进度框
        AppProgressDialog.showDialog(activity,"解析中...")
        // GET with no extra params; the progress dialog shown above is closed on an empty body, a
        // JSON failure, a network error, or when the video is prepared.
        HttpRequest.getInstance().getRequest(url, null, object : RequestCallBack<HttpString>() {

            override fun onResponse(response: HttpString) {
                //获取解析结果
                val content = response.str
                // An empty body dismisses the progress dialog and shows an error.
                if (TextUtils.isEmpty(content)) {
                    if (!isDownloadVideo) {
                        AppProgressDialog.onDismiss()
                    }
                    ToastUtils.showToast("解析失败!")
                    return
                }
                try {
                    // Expects a body shaped like {"data":{"video":"..."}}; a missing data object
                    // or video key throws and lands in the catch below.
                    val parentObject = JSONObject(content)
                    val dataObject = parentObject.optJSONObject("data")
                    //获取到下载地址视频地址
                    videoUrl = dataObject.getString("video")
                    //启用下载和编辑
                    binding.btnOrEditor.setEnabled(true)
                    binding.btnSave.setEnabled(true)
                    //加载视频
                    binding.mVideoView.setMediaController(MediaController(activity))
                    binding.mVideoView.setVideoPath(videoUrl)
                    // Playback starts now, but the progress dialog stays up until onPrepared
                    // fires.
                    binding.mVideoView.start()
                    binding.mVideoView.requestFocus()
                    //设置播放准备监听
                    binding.mVideoView.setOnPreparedListener (object : MediaPlayer.OnPreparedListener {
                        override fun onPrepared(mp: MediaPlayer?) {
                            if (!isDownloadVideo) {
                                AppProgressDialog.onDismiss();
                            }
                        }

                    })
                } catch (e: Exception) {
                    if (!isDownloadVideo) {
                        AppProgressDialog.onDismiss();
                    }
                    ToastUtils.showToast("解析失败!")
                }
            }

            override fun onError(request: Request?, e: HttpException?) {
                super.onError(request, e)
                if (!isDownloadVideo) {
                    AppProgressDialog.onDismiss();
                }
                ToastUtils.showToast("解析失败!")
            }


        })
    }
    /**
     * Handler on the creating thread's looper; it delays compress, and onDestroy clears its
     * pending callbacks so compress does not run after the screen is gone.
     */
    private val handler=Handler()
    fun saveVideo() {
        if (!TextUtils.isEmpty(videoUrl)) {
            // Named from the current millis, so each save writes a new file in the ShortVideo dir.
            val file = File(FileUtils.getSystemDir("ShortVideo"), System.currentTimeMillis().toString() + ".mp4")
            //开始进行下载进度框
            isDownloadVideo = true
            AppProgressDialog.showHorizontalDialog(activity,"保存中...")
            // DownloadManage writes to file.path, reports progress as it goes and passes the saved
            // path on success.
            DownloadManage.getInstance().download(videoUrl, file.path, object : DownloadManage.OnDownloadListener {
                override fun onDownloading(progress: Int) {
                    //更新进度
                    AppProgressDialog.updateProgress(progress)
                    Log.i("ShortVideoParse","updateProgress$progress")
                }

                override fun onDownloadSuccess(mSavePath: String?) {
                    Log.i("ShortVideoParse","下载完成")
                    isDownloadVideo = false
                    //下载完成进行格式转换
                    //延时800毫秒转换
                    handler.postDelayed(object :Runnable{
                        override fun run() {
                            // mSavePath!! throws if a success is reported with a null path.
                            compress(mSavePath!!)
                        }

                    },800)
                }

                override fun onDownloadFailed() {
                    ToastUtils.showToast("下载失败!")
                    AppProgressDialog.onDismiss()
                    isDownloadVideo = false
                }
            })
        }
    }

    fun compress(sourceVideoPath: String) {
        Log.i("ShortVideoParse","转格式")
        // The input path is given here because the conversion call below takes only an output
        // path, so this call must come first.
        FFmpegManage.getInstance().loadUrlPath(sourceVideoPath);
        // A second timestamp name keeps the output apart from the downloaded file, which is
        // deleted only after a successful conversion.
        val file = File(FileUtils.getSystemDir("ShortVideo"), System.currentTimeMillis().toString() + ".mp4")
        // Conversion progress is ignored, so the horizontal dialog keeps the download's last value
        // until onSuccess or onError closes it.
        FFmpegManage.getInstance().toVideoFormatConversion(file.path, "不压缩", 0, 0,object :AppResultCallback<Boolean>{
            override fun onSuccess(outPath: String?) {
                //下载格式转换完成，删除原路径
                FileUtils.deleteFile(sourceVideoPath)
                Log.i("ShortVideoParse","完成转换")
                AppProgressDialog.onDismiss()
                isDownloadVideo = false
                //启动动视频编辑
                if (isSaveEdit) {
                    // The editor receives the converted file as both the original and the source.
                    VideoEditorManage.getInstance().getProcessParams().originalVideoPath=outPath
                    VideoEditorManage.getInstance().getProcessParams().sourceVideoPath=outPath
                    // finish() after starting the next screen removes this parse screen from the
                    // back stack.
                    VideoEditActivity.start(activity,outPath!!)
                    finish()
                } else {
                    //通知完成
                    VideoEditSuccessActivity.start(activity,outPath!!,4)
                    finish()
                }
            }

            // On failure the downloaded source file is kept and no message is shown; only the
            // dialog closes and the flag resets.
            override fun onError(msg: String?) {
                AppProgressDialog.onDismiss()
                isDownloadVideo = false
                Log.i("ShortVideoParse","转出错")
            }

            override fun onProgress(progress: Int) {

            }


        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code with RESULT_OK starts the download; any other result leaves the
        // screen as it is.
        if (requestCode== REQUECT_JI_LI_VIDEO
            && resultCode == Activity.RESULT_OK){
            //保存视频
            saveVideo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mVideoView.stopPlayback()
        // Drops a pending delayed compress so that it cannot touch the activity after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        binding.mVideoView.pause()
    }
    override fun onResume() {
        super.onResume()
        // start() runs on every return to the screen, so playback resumes even if the user had
        // paused it through the MediaController.
        binding.mVideoView.start()
    }

    private fun initWebView() {
    }
}
