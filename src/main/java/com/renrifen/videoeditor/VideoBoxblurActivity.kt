/*
 * Plays the video named in the intent as a looping preview and exports a copy with its top and
 * bottom areas either blurred or filled with a chosen color. Preview sizing needs two inputs in
 * order: the global layout listener records the container size once, then onVideoPrepare starts
 * playback and fits the preview into that size. A handler polls the playback position every second
 * to move the seek bar and time label, and onDestroy stops it. The title-bar right action asks
 * whether to keep editing, then passes the path, the style flag and the color to
 * FFmpegManage.gblurVideo behind a progress dialog, and on success opens the next screen and
 * finishes.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import com.renrifen.videoeditor.databinding.ActivityVideoBoxblurBinding
import com.renrifen.videoeditor.model.VidVideoInfo
import com.renrifen.videoeditor.viewmodel.VideoCompressViewModel
import com.renrifen.videoeditor.widget.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.utils.ColorUtils
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import java.io.File
import top.defaults.colorpicker.ColorPickerPopup

/**
 * 视频高斯模糊
 */
class VideoBoxblurActivity : MTitleVidBaseActivity<VideoCompressViewModel, ActivityVideoBoxblurBinding>() {

    /**
     * Fitted preview size, written only by updateLayoutParams and then applied as the preview's
     * layout params.
     */
    private var mRealVideoWidth = 0
    private var mRealVideoHeight = 0
    /**
     * Container size, zero until VideoLayoutOnGlobalLayoutListener runs; updateLayoutParams reads
     * it, so it relies on that layout pass happening first.
     */
    private var mPreviewLayoutWidth = 0
    private var mPreviewLayoutHeight = 0
    //视频处理方式 0：上下模糊 1：上下颜色
    private var mVideoTopBottomStyle = 0
    private var mediaFile: PLMediaFile? = null
    /**
     * Set by whichever dialog button is pressed in startGenter, and read in the export's onSuccess
     * to choose the next screen.
     */
    private var isEditText = false
    private var mVideoPath: String? = null

    /**
     * Handler created without a Looper argument, so it posts to the thread that builds the
     * activity; it carries only the progress-polling runnable.
     */
    private val mHandler = Handler()

    override fun getLayoutId(): Int {
        return R.layout.activity_video_boxblur
    }

    override fun initVidViews() {
        addRigthText("转换")
        viewModel = VideoCompressViewModel()
        // The path comes from the "key1" extra that start() writes; initMedia uses mVideoPath!!,
        // so a missing extra throws there.
        mVideoPath = intent.getStringExtra("key1")
        initMedia()

        val file = File(mVideoPath)
        binding.textSize.text = "视频大小: ${FileUtils.getFormatSize(file.length())}"
        // Initial selection matches the default mVideoTopBottomStyle of 0.
        binding.btnBoxblur.isSelected = true
        binding.btnColor.isSelected = false
    }

    override fun initVidData() {
    }

    override fun setVidListener() {
        binding.mSeekBar.setOnSeekBarChangeListener(VideoSeekBarChangeListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        // The listener removes itself on its first call, so the container size is recorded only
        // once.
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.imagePause.setOnClickListener(BtnClickListener())
        binding.btnColor.setOnClickListener(BtnClickListener())
        binding.btnBoxblur.setOnClickListener(BtnClickListener())
        getRightView(0).setOnClickListener(BtnRightClickListener())
    }

    private inner class BtnRightClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            startGenter()
        }
    }

    private fun initMedia() {
        mediaFile = PLMediaFile(mVideoPath)
        //设置视频资源
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        // The preview takes a list of paths; here it always gets a single entry.
        val data: MutableList<String> = ArrayList()
        data.add(mVideoPath!!)
        binding.preview.setVideoPath(data)
    }

    /**
     * Both buttons set isEditText and then call startBoxblue, so export starts whichever is
     * pressed; closing the dialog without a button starts nothing.
     */
    private fun startGenter() {
        val dialog = AlertDialog.Builder(this).create()
        dialog.setMessage("完成后是否编辑文字、涂鸦、贴图?")
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "是",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        isEditText = true
                        startBoxblue()
                    }
                })
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "否",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        isEditText = false
                        startBoxblue()
                    }
                })
        dialog.show()
    }

    private fun startBoxblue() {
        // Pauses the preview so it is not playing while the export runs.
        binding.preview.pause()
        AppProgressDialog.showHorizontalDialog(getActivity(), "生成视频中...")
        //配置输出到指定的文件路径
        val fileOutPath = FFmpegManage.getInstance().fileOutPathRandomName
        // The flag is true only in color mode (style 1); selectColor is converted and passed in
        // both modes.
        FFmpegManage.getInstance().gblurVideo(mVideoPath, mVideoTopBottomStyle == 1, ColorUtils.intToColorString(selectColor), fileOutPath,
                object : AppResultCallback<Boolean> {

                    override fun onSuccess(value: String) {
                        AppProgressDialog.onDismiss()
                        if (isEditText)
                            VideoGraffitiActivityVid.start(this@VideoBoxblurActivity, value)
                        else VideoEditSuccessActivityVid.start(getActivity(), value, 14)
                        // Finishes this screen after starting the next one, in both branches.
                        finish()
                    }

                    override fun onProgress(value: Int) {
                        AppProgressDialog.updateProgress(value)
                    }

                    override fun onError(msg: String?) {
                        // On failure the dialog closes and the screen stays open with the preview
                        // still paused, so the user can try again.
                        AppProgressDialog.onDismiss()
                        ToastUtils.showToast("失败!")
                    }
                })
    }

    override fun onStop() {
        super.onStop()
        // Pauses and shows the paused icon so the button matches the player state when the user
        // returns.
        binding.preview.pause()
        binding.imagePause.setImageResource(R.mipmap.vidic_video_pause)
    }

    private inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        /**
         * Seeks only when the drag ends; progress uses the same units as getVideoDuration, which
         * play() sets as the bar's maximum.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val progress = seekBar.progress
            binding.preview.seekTo(progress)
        }
    }


    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        override fun onVideoChanged(info: VidVideoInfo) {
            binding.textTotalTime.text = StringUtils.formatDuration(info.duration)
        }

        override fun onVideoStart() {
        }

        /**
         * Runs once the player is prepared, when videoWidth and videoHeight are available for
         * updateLayoutParams.
         */
        override fun onVideoPrepare() {
            play()
            //按视频宽高比调整预览控件尺寸
            updateLayoutParams()
        }

        override fun onVideoPause() {
        }

        override fun onCompletion(mp: MediaPlayer) {
        }

    }

    /**
     * Fits the video into the container while keeping its aspect ratio, using integer math.
     * Example: container 1080x1920 (ratio 0.5625) and video 1920x1080 (1.778): the container is
     * narrower, so the width is 1080 and the height is 1080*1080/1920 = 607. For a 720x1280 video
     * in a 1080x1500 container (0.72 > 0.5625), the height is 1500 and the width is 1500*720/1280
     * = 843. The result is centred in the parent.
     */
    private fun updateLayoutParams() {
        val containerRatio = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        val videoRatio = binding.preview.videoWidth.toFloat() / binding.preview.videoHeight
        if (containerRatio < videoRatio) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * binding.preview.videoHeight / binding.preview.videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * binding.preview.videoWidth / binding.preview.videoHeight
        }
        val layoutParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.layoutParams = layoutParams
    }

    /**
     * Sets the seek bar maximum from the duration, shows the playing icon and starts position
     * polling.
     */
    private fun play() {
        binding.preview.setLooping(true)
        binding.preview.start()
        binding.mSeekBar.max = binding.preview.getVideoDuration()
        binding.imagePause.setImageResource(R.mipmap.vidic_video_start)
        startTrackPlayProgress()
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
        }
    }

    /**
     * Clears earlier posts first so repeated calls never stack runnables. The runnable reposts
     * itself every 1000 ms whether or not the video plays, and updates the bar and label only
     * while playing.
     */
    private fun startTrackPlayProgress() {
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (binding.preview.isPlaying) {
                    binding.mSeekBar.progress = binding.preview.getCurPosition()
                    binding.textProgressTime.text = StringUtils.formatDuration(binding.preview.getCurPosition())
                }
                mHandler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    private fun stopTrackPlayProgress() {
        // A null token removes every callback and message posted to mHandler.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops polling so the runnable no longer touches the preview after it is destroyed.
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    /**
     * Shared by the pause button and both style buttons, and dispatches on the clicked view's id.
     */
    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.imagePause -> {
                    if (binding.preview.isPlaying) {
                        binding.imagePause.setImageResource(R.mipmap.vidic_video_pause)
                        binding.preview.pause()
                    } else {
                        binding.preview.start()
                        binding.imagePause.setImageResource(R.mipmap.vidic_video_start)
                    }
                }
                R.id.btnBoxblur -> {
                    binding.btnColor.isSelected = false
                    binding.btnBoxblur.isSelected = true
                    mVideoTopBottomStyle = 0
                }
                // Color mode is selected as soon as the button is tapped, even if the picker is
                // then cancelled; only onColorPicked changes the swatch and selectColor.
                R.id.btnColor -> {
                    binding.btnColor.isSelected = true
                    binding.btnBoxblur.isSelected = false
                    mVideoTopBottomStyle = 1
                    ColorPickerPopup.Builder(this@VideoBoxblurActivity)
                            .initialColor(selectColor)
                            .enableBrightness(true)
                            .enableAlpha(false)
                            .okTitle("确定")
                            .cancelTitle("取消")
                            .showIndicator(true)
                            .showValue(true)
                            .build()
                            .show(v, object : ColorPickerPopup.ColorPickerObserver() {
                                override fun onColorPicked(color: Int) {
                                    binding.selectBackgroundColor.setBackgroundColor(color)
                                    selectColor = color
                                }

                            })
                }

            }
        }
    }

    /**
     * The title back button and the system back key both show the exit dialog instead of closing
     * at once.
     */
    override fun onBackClick() {
        showExitVidDialog()
    }

    override fun onBackPressed() {
        showExitVidDialog()
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    /**
     * Starts as red; it seeds the picker's initial color and is sent to gblurVideo on export.
     */
    var selectColor = Color.RED


    companion object {

        /**
         * These values match the 0 and 1 values used by mVideoTopBottomStyle.
         */
        const val VIDEO_BOXBLUR = 0

        const val VIDEO_COLOR = 1

        /**
         * Writes the path under "key1", which initVidViews reads back.
         */
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, VideoBoxblurActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }

}
