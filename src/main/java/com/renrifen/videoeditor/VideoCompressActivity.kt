/*
 * Previews one video given by path and re-encodes it through FFmpegManage at a chosen crf value.
 * start passes the path under key1, initVidViews reads it, loads the preview and shows the file
 * size, and the preview's prepare callback starts looping playback and sizes the view from the
 * measurements the one-shot global layout listener recorded. A handler loop refreshes the seek bar
 * and time label once a second. The title's right button maps the selected preset to 34, 28 or 24,
 * while the custom button offers any value from 15 to 40; both paths end in startCompress.
 */
package com.renrifen.videoeditor

import Jni.VideoUitls

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog

import com.renrifen.videoeditor.databinding.ActivityVideoCompressBinding
import com.renrifen.videoeditor.model.VidVideoInfo
import com.renrifen.videoeditor.viewmodel.VideoCompressViewModel
import com.renrifen.videoeditor.widget.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils

import java.io.File
import java.util.ArrayList

class VideoCompressActivity : MTitleVidBaseActivity<VideoCompressViewModel, ActivityVideoCompressBinding>() {

    /**
     * The three preset ids are the values mVideoZhiLiang can hold; videoCompress turns them into
     * crf numbers.
     */
    companion object {
        const val VIDEO_ZHI_LIANG_DI = 0 //画质低
        const val VIDEO_ZHI_LIANG_ZHONG = 1 //画质中
        const val VIDEO_ZHI_LIANG_GAO = 2 //画质高

        /**
         * The path must be non-null, because initMedia asserts it with !! after initVidViews reads
         * key1.
         */
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, VideoCompressActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }

    /**
     * Serves only the once-a-second progress tick, so stopTrackPlayProgress may clear every
     * message on it.
     */
    private val mHandler = Handler()
    /**
     * Set by updateLayoutParams to the fitted preview size.
     */
    private var mRealVideoWidth = 0
    private var mRealVideoHeight = 0
    /**
     * Zero until the first global layout pass fills them in.
     */
    private var mPreviewLayoutWidth = 0
    private var mPreviewLayoutHeight = 0
    private var mVideoPath: String? = null
    /**
     * Starts at the low preset, matching the button that initVidViews marks selected.
     */
    private var mVideoZhiLiang = VIDEO_ZHI_LIANG_DI

    override fun getLayoutId(): Int {
        return R.layout.activity_video_compress
    }

    override fun initVidData() {
        showSuspensionBanner()
    }

    override fun initVidViews() {
        addRigthText("完成")
        setViewModel(VideoCompressViewModel())
        // A missing extra leaves this null, and initMedia's !! then throws.
        mVideoPath = intent.getStringExtra("key1")
        initMedia()
        val file = File(mVideoPath)
        binding.textSize.setText("视频大小: " + FileUtils.getFormatSize(file.length()))
        // Only one of the three preset buttons is selected at a time, and the click handler keeps
        // it that way.
        binding.btnDiZhiLiang.setSelected(true)
        binding.btnZhongZhiLiang.setSelected(false)
        binding.btnGaoZhiLiang.setSelected(false)
    }

    override fun setVidListener() {
        binding.mSeekBar.setOnSeekBarChangeListener(VideoSeekBarChangeListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        // The listener removes itself on its first call, so the sizes are measured once.
        binding.previewLayout.getViewTreeObserver().addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.imagePause.setOnClickListener(BtnClickListener())
        binding.btnDiZhiLiang.setOnClickListener(BtnClickListener())
        binding.btnZhongZhiLiang.setOnClickListener(BtnClickListener())
        binding.btnGaoZhiLiang.setOnClickListener(BtnClickListener())
        binding.btnZhiDingYi.setOnClickListener(BtnClickListener())
        getRightView(0).setOnClickListener(BtnRightClickListener())
    }

    private fun initMedia() {
        // startCompress calls this again with the same path before encoding.
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        val paths: MutableList<String> = ArrayList()
        paths.add(mVideoPath!!)
        // The player takes a list, so the single file is wrapped in one.
        binding.preview.setVideoPath(paths)
    }

    /**
     * The tick loop keeps running while paused, but it updates nothing because the preview is not
     * playing.
     */
    override fun onStop() {
        super.onStop()
        binding.preview.pause()
        binding.imagePause.setImageResource(R.mipmap.vidic_video_pause)
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binding.previewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.getMeasuredWidth()
            mPreviewLayoutHeight = binding.previewLayout.getMeasuredHeight()
        }
    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        override fun onVideoChanged(info: VidVideoInfo) {
            binding.textTotalTime.setText(StringUtils.videoFormatDuration(info.duration))
        }

        /**
         * play sets the seek bar range from the now-known duration, and updateLayoutParams uses
         * the video size that is only valid after prepare.
         */
        override fun onVideoPrepare() {
            play()
            updateLayoutParams()
        }

        override fun onVideoStart() {
        }

        override fun onVideoPause() {
        }

        override fun onCompletion(mp: MediaPlayer) {
        }
    }

    /**
     * Progress values go straight to the horizontal dialog. On success the result path opens the
     * success screen with the fixed mode 7, and on error only a toast is shown. Both paths dismiss
     * the dialog.
     */
    fun startCompress(crf: Int) {
        binding.preview.pause()
        AppProgressDialog.showHorizontalDialog(getActivity(), "压缩中...")
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        // Each run writes to a new randomly named file, so earlier outputs are not overwritten.
        val outPath = FFmpegManage.getInstance().getFileOutPathRandomName()
        val duration = VideoUitls.getDuration(mVideoPath)
        FFmpegManage.getInstance().videoCompress(mVideoPath, outPath, duration, crf, object : AppResultCallback<Boolean> {
            override fun onSuccess(value: String) {
                AppProgressDialog.onDismiss()
                VideoEditSuccessActivityVid.start(getActivity(), value, 7)
            }

            override fun onProgress(value: Int) {
                AppProgressDialog.updateProgress(value)
            }

            override fun onError(msg: String?) {
                AppProgressDialog.onDismiss()
                ToastUtils.showToast("压缩失败!")
            }
        })
    }

    private fun videoCompress() {
        // A higher preset maps to a smaller number, e.g. the default 0 gives 34 and 1 gives 28,
        // while any other value falls to 24.
        when (mVideoZhiLiang) {
            VIDEO_ZHI_LIANG_DI -> startCompress(34)
            VIDEO_ZHI_LIANG_ZHONG -> startCompress(28)
            else -> startCompress(24)
        }
    }

    // Fits the video into the preview area, keeping its aspect ratio
    private fun updateLayoutParams() {
        // Compares aspect ratios. With a 1080x1200 layout (0.9) and a 1920x1080 video (1.78), 0.9
        // < 1.78, so the width is 1080 and the height is 1080*1080/1920 = 607 after integer
        // division. A 720x1280 video (0.56) takes the else branch: the height is 1200 and the
        // width is 1200*720/1280 = 675.
        if (mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight < binding.preview.getVideoWidth().toFloat() / binding.preview.getVideoHeight()) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * binding.preview.getVideoHeight() / binding.preview.getVideoWidth()
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * binding.preview.getVideoWidth() / binding.preview.getVideoHeight()
        }
        val layoutParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        // Centering splits the leftover space evenly on both sides.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.setLayoutParams(layoutParams)
    }

    private fun play() {
        binding.preview.setLooping(true)
        binding.preview.start()
        // The seek bar max equals the duration, so progress, getCurPosition and seekTo all share
        // one unit.
        binding.mSeekBar.max = binding.preview.getVideoDuration()
        binding.imagePause.setImageResource(R.mipmap.vidic_video_start)
        startTrackPlayProgress()
    }

    private inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        /**
         * Seeks only when the drag ends, so dragging does not seek on every step.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val progress = seekBar.progress
            binding.preview.seekTo(progress)
        }
    }

    private fun startTrackPlayProgress() {
        // Clearing first keeps repeated calls from stacking several tick loops.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (binding.preview.isPlaying()) {
                    binding.mSeekBar.progress = binding.preview.getCurPosition()
                    binding.textProgressTime.setText(StringUtils.videoFormatDuration(binding.preview.getCurPosition()))
                }
                // Reposts itself whether or not the video plays, until stopTrackPlayProgress
                // removes it.
                mHandler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    private fun stopTrackPlayProgress() {
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Index into the 15..40 list, kept between dialog openings, so 0 stands for 15.
     */
    var dialogItemPosition = 0

    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.getId()) {
                R.id.imagePause -> if (binding.preview.isPlaying()) {
                    binding.imagePause.setImageResource(R.mipmap.vidic_video_pause)
                    binding.preview.pause()
                } else {
                    binding.preview.start()
                    binding.imagePause.setImageResource(R.mipmap.vidic_video_start)
                }
                R.id.btnDiZhiLiang -> {
                    binding.btnZhongZhiLiang.setSelected(false)
                    binding.btnGaoZhiLiang.setSelected(false)
                    binding.btnDiZhiLiang.setSelected(true)
                    mVideoZhiLiang = VIDEO_ZHI_LIANG_DI
                }
                R.id.btnZhongZhiLiang -> {
                    binding.btnZhongZhiLiang.setSelected(true)
                    binding.btnGaoZhiLiang.setSelected(false)
                    binding.btnDiZhiLiang.setSelected(false)
                    mVideoZhiLiang = VIDEO_ZHI_LIANG_ZHONG
                }
                R.id.btnGaoZhiLiang -> {
                    binding.btnZhongZhiLiang.setSelected(false)
                    binding.btnGaoZhiLiang.setSelected(true)
                    binding.btnDiZhiLiang.setSelected(false)
                    mVideoZhiLiang = VIDEO_ZHI_LIANG_GAO
                }
                R.id.btnZhiDingYi -> {
                    // 26 entries, "15" through "40"; index n holds n+15, e.g. index 13 is "28".
                    val zhiliangs = arrayOfNulls<String>(40 - 15 + 1)
                    var z = 0
                    var i = 15
                    while (i <= 40) {
                        zhiliangs[z++] = i.toString()
                        i++
                    }
                    val builder = AlertDialog.Builder(getActivity())
                    builder.setTitle("数字越小压缩越清晰，文件越大")
                    builder.setSingleChoiceItems(zhiliangs, dialogItemPosition
                    ) { dialog, which -> dialogItemPosition = which }
                    builder.setPositiveButton("压缩") { dialog, which ->
                        val strCrf = zhiliangs[dialogItemPosition]
                        val crf = strCrf!!.toInt()
                        // This custom value bypasses mVideoZhiLiang and leaves the preset buttons
                        // unchanged.
                        startCompress(crf)
                    }
                    builder.setNegativeButton("取消") { dialog, which ->

                    }
                    builder.show()
                }
            }
        }
    }

    private inner class BtnRightClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // The title button always compresses with the selected preset, never with the custom
            // value.
            videoCompress()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The tick loop reads the preview, so it is stopped before the preview is destroyed.
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    override fun onBackClick() {
        // Both back paths call showExitVidDialog instead of finishing directly.
        showExitVidDialog()
    }

    override fun onBackPressed() {
        // super is not called, so pressing back does not finish the activity by default.
        showExitVidDialog()
    }

    override fun isBlackTitle(): Boolean {
        return true
    }
}
