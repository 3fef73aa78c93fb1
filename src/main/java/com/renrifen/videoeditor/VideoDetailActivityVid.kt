/*
 * Shows the details of one video file and converts it to a chosen format and resolution. The path
 * comes from the "key1" extra. initMedia reads duration and dimensions through PLMediaFile, and
 * name and size from the File. The two pickers store the chosen format and resolution in fields.
 * The conversion button checks that a format is set before toConversion runs FFmpegManage with a
 * progress dialog and opens the success screen with the output path.
 */
package com.renrifen.videoeditor

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.renrifen.videoeditor.databinding.ActivityVidVideoDetailBinding
import com.renrifen.videoeditor.viewmodel.VidVideoDetailBaseViewModel
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.image.ImageLoader
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.IntentUtils
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile

import java.io.File

/**
 *   description 视频详情
 */
class VideoDetailActivityVid : MTitleVidBaseActivity<VidVideoDetailBaseViewModel, ActivityVidVideoDetailBinding>() {
    companion object {
        /** 打开视频详情页，path 为视频文件路径 */
        @JvmStatic
        fun start(context: Context, path: String) {
            val intent = Intent(context, VideoDetailActivityVid::class.java)
                    .putExtra("key1", path)

            context.startActivity(intent)
        }
    }

    /**
     * Supplies the duration and dimensions, and its width and height are also passed to the
     * conversion.
     */
    private var mMediaFile: PLMediaFile? = null

    //视频地址
    private var mVideoPath = ""

    // 视频转换的格式
    var mVideoConversionFormat = ""

    // 画质压缩
    var mVideoDpi = "不压缩"

    // 视频支持的格式
    val mVideoFormatArrays = arrayOf("MP4", "MKV", "AVI", "WMV", "MPEG", "MOV", "FLV",
            "F4V", "RMVB", "RM", "3GP", "DAT", "TS", "MTS", "VOB")
    /**
     * The first entry equals the default mVideoDpi, and the chosen label goes to
     * toVideoFormatConversion unchanged.
     */
    val mVideoDpiArrays = arrayOf("不压缩", "240P", "320P", "360P", "480P", "640P", "720P")

    override fun getLayoutId() = R.layout.activity_vid_video_detail

    override fun initVidViews() {

        setViewModel(VidVideoDetailBaseViewModel())
        setToolBarTitle("视频详情")
        // If the extra is missing, toString() on null gives the text "null", which is then used as
        // the path.
        mVideoPath = intent.getStringExtra("key1").toString()
        initMedia()
    }

    private fun initMedia() {
        mMediaFile = PLMediaFile(mVideoPath)

        ImageLoader.displayImage(binding.imagePic, mVideoPath)
        binding.textType.text = FileUtils.parseFormat(mVideoPath)
        // durationMs is narrowed to Int before formatting.
        binding.textVideoDuration.text = StringUtils.formatDuration(mMediaFile!!.durationMs.toInt())

        val file = File(mVideoPath)

        //打开并解析流
        mMediaFile = PLMediaFile(mVideoPath)

        binding.textVideoName.text = file.name
        binding.textVideoSize.text = FileUtils.getFormatSize(file.length())
        binding.textVideoWidthOrHeight.text = "${mMediaFile!!.videoWidth}X${mMediaFile!!.videoHeight}"
    }

    override fun setVidListener() {
        binding.run {
            imagePlay.setOnClickListener(BtnClickListener())
            linearToConversion.setOnClickListener(BtnClickListener())
            btnConversion.setOnClickListener(BtnClickListener())
            linearCompress.setOnClickListener(BtnClickListener())
        }
    }

    private fun toConversion() {
        // The dialog stays up until either onSuccess or onError dismisses it.
        AppProgressDialog.showHorizontalDialog(activity, "转码中...")
        // 设置输入视频路径
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)

        // 输出视频文件路径
        val file = File(FileUtils.getSystemDir("videos"),
                "${System.currentTimeMillis()}.${mVideoConversionFormat}")
        // The output is named by the current millisecond time plus the picked format as extension,
        // in the "videos" system directory, and the source dimensions go along with the resolution
        // label.
        FFmpegManage.getInstance().toVideoFormatConversion(
                file.path,
                mVideoDpi,
                mMediaFile!!.videoWidth,
                mMediaFile!!.videoHeight,
                object : AppResultCallback<Boolean> {
                    // value carries the output file path and is unwrapped with !!.
                    override fun onSuccess(value: String?) {
                        VideoEditSuccessActivityVid.start(
                                activity,
                                value!!,
                                8)
                        AppProgressDialog.onDismiss()
                        ToastUtils.showToast("转换成功")
                    }

                    // Progress values go straight to the horizontal dialog.
                    override fun onProgress(value: Int) {
                        AppProgressDialog.updateProgress(value)
                    }

                    override fun onError(msg: String?) {
                        AppProgressDialog.onDismiss()
                        ToastUtils.showToast("转换失败")
                    }
                })
    }

    override fun initVidData() {
    }

    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Each view gets its own listener instance, and this id switch routes every click.
            when (v!!.id) {
                binding.linearToConversion.id -> {
                    val builder = AlertDialog.Builder(activity)
                    builder.setItems(mVideoFormatArrays) { dialog, which ->
                        mVideoConversionFormat = mVideoFormatArrays[which]
                        // Clears the error set on this label when conversion was attempted with no
                        // format.
                        binding.textVidtoToFormat.setError(null, null)
                        binding.textVidtoToFormat.setText(mVideoConversionFormat)
                    }
                    builder.show()
                }
                binding.imagePlay.id -> {
                    IntentUtils.playVideo(activity, mVideoPath)
                }
                binding.btnConversion.id -> {
                    // Resolution always has a default, so the only check is that a format was
                    // picked.
                    if (!TextUtils.isEmpty(mVideoConversionFormat)) {
                        toConversion()
                    } else {
                        binding.textVidtoToFormat.error = "请选择要转换的格式"
                    }
                }
                binding.linearCompress.id -> {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("分辨率-数字越大越清晰文件越大")
                    builder.setItems(mVideoDpiArrays) { dialog, which ->
                        mVideoDpi = mVideoDpiArrays[which]
                        binding.textCompress.setText(mVideoDpi)
                    }
                    builder.show()
                }
            }
        }
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

}
