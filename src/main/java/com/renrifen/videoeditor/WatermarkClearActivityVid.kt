package com.renrifen.videoeditor

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar

import com.renrifen.videoeditor.databinding.ActivityVidWatermarkClearBinding
import com.renrifen.videoeditor.model.VidVideoInfo
import com.renrifen.videoeditor.viewmodel.VidWatermarkClearBaseViewModel
import com.renrifen.videoeditor.widget.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.cydadex.vidad.AdVidManage

/**
 * 水印清除
 */
class WatermarkClearActivityVid : MTitleVidBaseActivity<VidWatermarkClearBaseViewModel, ActivityVidWatermarkClearBinding>() {

    /**
     * Measured size of the preview container, captured once by VideoLayoutOnGlobalLayoutListener
     * and read by updateLayoutParams to fit the video inside it.
     */
    private var mPreviewLayoutWidth: Int = 0
    private var mPreviewLayoutHeight: Int = 0
    /**
     * On-screen size of the fitted video in pixels; clearWarermark divides by these to map the
     * crop box from screen space back to video pixels.
     */
    private var mRealVideoWidth: Int = 0
    private var mRealVideoHeight: Int = 0

    private var mVideoPath: String? = null

    /**
     * Shared by the progress ticker and the delayed crop-box sizing, so stopTrackPlayProgress
     * cancels both at once.
     */
    private val mHandler = Handler()

    override fun initVidData() {
        showSuspensionBanner()
    }

    override fun systemBarStatusThemeColor(): Int {
        return com.cydadex.libvid.R.color.video_edit_bg
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vid_watermark_clear
    }


    override fun initVidViews() {
        setViewModel(VidWatermarkClearBaseViewModel())
        // The path arrives under "key1", the extra written by start in the companion object.
        mVideoPath = intent.getStringExtra("key1")
        initMedia()
    }

    override fun setVidListener() {
        binding.mSeekBar.setOnSeekBarChangeListener(VideoSeekBarChangeListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())

        // Both buttons share one listener class, which dispatches on the clicked view's id.
        binding.btnClear.setOnClickListener(BtnClickListener())
        binding.imagePause.setOnClickListener(BtnClickListener())
    }


    private fun initMedia() {
        // FFmpegManage is given the path here because clearWarermatk later receives only the
        // rectangle, not the file.
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        val list = ArrayList<String>()
        list.add(mVideoPath!!)
        binding.preview.setVideoPath(list)
    }


    override fun onStop() {
        super.onStop()
        binding.preview.pause()
        binding.imagePause.setImageResource(R.mipmap.vidic_video_pause)
    }

    private fun clearWarermark() {
        // This routes through BtnClickListener's toggle, so it pauses a playing video but starts a
        // paused one.
        binding.imagePause.performClick()
        //水印在视频中的坐标
        val videoWidth = binding.preview.videoWidth
        val videoHeight = binding.preview.videoHeight
        val cropRect = binding.cropVideoView.cropRect
        // Scales each screen coordinate by video size over displayed size; for example, a
        // 1920-wide video shown 960 wide turns a left edge of 100 into 100 * 1920 / 960 = 200.
        val cropX = cropRect.left * videoWidth / mRealVideoWidth
        val cropY = cropRect.top * videoHeight / mRealVideoHeight
        val cropW = cropRect.width() * videoWidth / mRealVideoWidth
        val cropH = cropRect.height() * videoHeight / mRealVideoHeight
        System.out.print("")
        // The dialog stays up until the callback dismisses it, either on success or on error.
        AppProgressDialog.showHorizontalDialog(getActivity(), "清除中...")
        FFmpegManage.getInstance().clearWarermatk(cropX, cropY, cropW, cropH, object : AppResultCallback<Boolean> {
            override fun onSuccess(value: String?) {
                // The callback's string is handed on as the result path, and this screen closes
                // once the result screen is launched.
                VideoEditSuccessActivityVid.start(getActivity(), value!!, 0)
                AppProgressDialog.onDismiss()
                finish()
            }

            override fun onProgress(value: Int) {
                AppProgressDialog.updateProgress(value)
            }

            // On failure the screen stays open, so the user can adjust the box and try again.
            override fun onError(msg: String?) {
                AppProgressDialog.onDismiss()
                ToastUtils.showToast("清除失败!")
            }
        })
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself first, so the size is taken from the first layout pass
            // only.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
        }
    }

    private fun updateLayoutParams() {
        // Fits the video inside the container while keeping its aspect ratio; a 1080x1200
        // container (ratio 0.9) with a 1920x1080 video (ratio 1.78) takes the first branch, giving
        // 1080 wide by 1080 * 1080 / 1920 = 607 high.
        val layoutRatio = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        val videoWidth = binding.preview.videoWidth
        val videoHeight = binding.preview.videoHeight
        if (layoutRatio < videoWidth.toFloat() / videoHeight) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * videoHeight / videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * videoWidth / videoHeight
        }
        val para = RelativeLayout.LayoutParams((mRealVideoWidth.toInt()), (mRealVideoHeight.toInt()))
        para.addRule(RelativeLayout.CENTER_IN_PARENT)
        // Preview and crop view get identical centred params, so crop coordinates line up with the
        // displayed video pixels.
        binding.preview.setLayoutParams(para)
        binding.cropVideoView.setLayoutParams(para)

        // The 200 ms delay lets the crop view apply its new size before the 400x400 box is placed
        // in it.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                binding.cropVideoView.setRectWidthOrHeight(400, 400)
            }
        }, 200)
    }

    private fun play() {
        binding.preview.setLooping(true)
        binding.preview.start()
        // Setting the maximum to the duration lets seek bar progress be used directly as a
        // playback position.
        binding.mSeekBar.setMax(binding.preview.videoDuration)
        binding.imagePause.setImageResource(R.mipmap.vidic_video_start)
        startTrackPlayProgress()
    }

    private fun startTrackPlayProgress() {
        // Clearing the handler first prevents a second ticker chain when play is called again.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (binding.preview.isPlaying) {
                    binding.mSeekBar.setProgress(binding.preview.curPosition)
                    binding.textProgressTime.text = StringUtils.videoFormatDuration(binding.preview.curPosition)
                }
                // Reposts every second whether or not the video is playing; the loop ends only
                // when stopTrackPlayProgress clears the handler.
                mHandler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        override fun onVideoPause() {
        }

        /**
         * Runs once the player is prepared, when the video width and height that
         * updateLayoutParams needs are available.
         */
        override fun onVideoPrepare() {
            play()
            updateLayoutParams()
        }

        override fun onCompletion(mp: MediaPlayer) {

        }

        override fun onVideoChanged(videoInfo: VidVideoInfo) {
            binding.textTotalTime.setText(StringUtils.videoFormatDuration(videoInfo.duration))
        }

        override fun onVideoStart() {

        }


    }

    private inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        /**
         * Seeks only when the thumb is released, not on every progress change while dragging.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val progress = seekBar.progress
            binding.preview.seekTo(progress)
        }
    }

    private inner class BtnClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            when (v.id) {
                R.id.btnClear -> {
                    // With rewarded ads enabled, the clear is deferred until onActivityResult
                    // reports a successful reward result.
                    if (AdVidManage.getAdManage().isShowAd && AdVidManage.getAdManage().configAd.isOpenReward)
                        showVidLookAdDialog()
                    else
                        clearWarermark()
                }
                // The pause image is shown while paused and the start image while playing,
                // matching onStop and play.
                R.id.imagePause -> if (binding.preview.isPlaying) {
                    binding.imagePause.setImageResource(R.mipmap.vidic_video_pause)
                    binding.preview.pause()
                } else {
                    binding.preview.start()
                    binding.imagePause.setImageResource(R.mipmap.vidic_video_start)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUECT_JI_LI_VIDEO && resultCode == RESULT_OK) {
            clearWarermark()
            // Pauses the preview 1.2 s later whatever state the toggle in clearWarermark left it
            // in; a fresh Handler is used, so stopTrackPlayProgress does not cancel this.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    binding.preview.pause()
                }
            }, 1200)
        }
    }

    private fun stopTrackPlayProgress() {
        // A null token removes every pending callback and message on mHandler, not just the
        // ticker.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onBackClick() {
        showExitVidDialog()
    }

    /**
     * Back, from either the title bar or the system button, opens the exit dialog instead of
     * finishing directly.
     */
    override fun onBackPressed() {
        showExitVidDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTrackPlayProgress()
        // The ticker is stopped before the preview is torn down, so no tick reads a destroyed
        // player.
        binding.preview.onDestroy()
    }

    override fun isLightThemeIcon(): Boolean {
        return true
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    companion object {

        /**
         * Writes the video path under "key1", the key initVidViews reads back.
         */
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, WatermarkClearActivityVid::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)

        }
    }
}
