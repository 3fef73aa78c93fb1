/*
 * Shows details of one video file whose path arrives as the "key1" intent extra, and lets the user
 * pick a target container format and a resolution before transcoding it. initViews reads the path,
 * then fills the labels from a PLMediaFile probe and from the file itself. The click listener
 * stores the chosen format and resolution in the two public fields. toConversion later passes them
 * to FFmpegManage together with the probed width and height. Progress and results come back
 * through an AppResultCallback that drives a progress dialog and opens the success screen.
 */
package com.renrifen.videoeditor

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.renrifen.videoeditor.databinding.ActivityVideoDetailBinding
import com.renrifen.videoeditor.viewmodel.VideoDetailViewModel
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.image.ImageLoader
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.IntentUtils
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import java.io.File

class VideoDetailActivity : MTitleBaseActivity<VideoDetailViewModel, ActivityVideoDetailBinding>() {
    private var mMediaFile: PLMediaFile? = null

    /**
     * Stays empty until initViews runs; a missing extra becomes the text "null" through the string
     * template, not an empty string.
     */
    private var mVideoPath: String = ""

    //转换的格式
    var mVideoConversionFormat: String = ""

    //分辨率
    var mVideoDpi: String = "不压缩"

    /**
     * The chosen entry becomes the output file extension unchanged, so picking "MKV" yields a name
     * like "<millis>.MKV".
     */
    val mVideoFormatArrays = arrayOf(
        "MP4",
        "MKV",
        "AVI",
        "WMV",
        "MPEG",
        "MOV",
        "FLV",
        "F4V",
        "RMVB",
        "RM",
        "3GP",
        "DAT",
        "TS",
        "MTS",
        "VOB"
    )

    /**
     * The chosen entry is handed as text to the conversion call along with the source width and
     * height.
     */
    val mVideoDpiArrays = arrayOf(
        "不压缩",
        "240P",
        "320P",
        "360P",
        "480P",
        "640P",
        "720P"
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_video_detail
    }

    override fun initViews() {
        setViewModel(VideoDetailViewModel())
        setToolBarTitle("视频详情");
        mVideoPath = "${intent.getStringExtra("key1")}"
        initMedia()
    }

    override fun initData() {

    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    //初始化一些视频信息
    private fun initMedia() {
        mMediaFile = PLMediaFile(mVideoPath)
        ImageLoader.displayImage(binding.imagePic, mVideoPath)
        binding.textType.text = FileUtils.parseFormat(mVideoPath)//格式
        // durationMs is narrowed to Int before formatting, and mMediaFile is assumed non-null
        // here.
        binding.textVideoDuration.text =
            StringUtils.formatDuration(mMediaFile!!.durationMs.toInt())//时长

        val file = File(mVideoPath);

        mMediaFile = PLMediaFile(mVideoPath)

        binding.textVideoName.text = file.name//名字

        binding.textVideoSize.text = FileUtils.getFormatSize(file.length())//大小

        // Shown as width, "X", height, for example "1920X1080".
        binding.textVideoWidthOrHeight.text = "${mMediaFile!!.videoWidth}X${mMediaFile!!.videoHeight}"
    }

    override fun setListener() {
        binding.imagePlay.setOnClickListener(BtnClickListener())
        binding.linearToConversion.setOnClickListener(BtnClickListener())
        binding.btnConversion.setOnClickListener(BtnClickListener())
        binding.linearCompress.setOnClickListener(BtnClickListener())
    }

    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Only the four views registered in setListener share this listener, so v is assumed
            // non-null.
            when (v!!.id) {
                R.id.imagePlay -> {//播放
                    IntentUtils.playVideo(activity,mVideoPath)
                }
                R.id.linearToConversion -> {//转换格式
                    var builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                    builder.setItems(mVideoFormatArrays, DialogInterface.OnClickListener { dialog, which ->
                        mVideoConversionFormat = mVideoFormatArrays[which]
                        // Clears the error that the convert button sets when no format has been
                        // chosen.
                        binding.textVidtoToFormat.setError(null, null)
                        binding.textVidtoToFormat.text = mVideoConversionFormat
                    })
                    builder.show()
                }
                R.id.linearCompress -> {//分辩率压缩
                    var builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                    builder.setTitle("分辨率-数字越大越清晰文件越大")
                    builder.setItems(mVideoDpiArrays, DialogInterface.OnClickListener { dialog, which ->
                        mVideoDpi = mVideoDpiArrays[which]
                        binding.textCompress.text = mVideoDpi
                    })
                    builder.show()
                }
                R.id.btnConversion -> {//转换视频
                    // Only the format is checked, because the resolution always holds a value from
                    // its default.
                    if (!TextUtils.isEmpty(mVideoConversionFormat)) {
                        toConversion()
                    } else {
                        binding.textVidtoToFormat.error = "请选择要转换的格式"
                    }
                }
            }
        }
    }

    private fun toConversion() {
        AppProgressDialog.showHorizontalDialog(activity, "转码中...")
        // The source path is given to the manager first, since the conversion call below receives
        // only the output path.
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        val file =
            File(FileUtils.getSystemDir("videos"), "${System.currentTimeMillis()}.${mVideoConversionFormat}")
        FFmpegManage.getInstance()
            .toVideoFormatConversion(file.path, mVideoDpi, mMediaFile!!.videoWidth, mMediaFile!!.videoHeight, object :
                AppResultCallback<Boolean> {
                override fun onSuccess(value: String?) {
                    // value is assumed non-null and is forwarded to the success screen with the
                    // code 8.
                    VideoEditSuccessActivity.start(activity, value!!, 8)
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("转换成功")
                }

                override fun onProgress(value: Int) {
                    // Each progress value goes straight to the horizontal dialog opened at the
                    // start of toConversion.
                    AppProgressDialog.updateProgress(value)
                }

                override fun onError(msg: String?) {
                    // On failure the dialog is closed and only a toast is shown, and the chosen
                    // format and resolution stay set.
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("转换失败")
                }
            })

    }

    companion object {
        @JvmStatic
        fun start(context: Context, path: String) {
            // Writes the "key1" extra that initViews reads back as the video path.
            val intent = Intent(context, VideoDetailActivity::class.java).putExtra("key1", path)
            context.startActivity(intent)
        }
    }
}
