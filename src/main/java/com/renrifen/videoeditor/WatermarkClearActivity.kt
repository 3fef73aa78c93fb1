/*
 * Plays a chosen video in a looping preview, lets the user draw a crop rectangle over it, and
 * sends that rectangle, scaled to video pixels, to FFmpegManage to remove the marked area. A
 * global layout listener records the preview area's size. When the player reports it is prepared,
 * the activity starts playback and fits both the preview and the crop view to the video's aspect
 * ratio, storing the fitted size in mRealVideoWidth and mRealVideoHeight. clearWarermark divides
 * the crop rectangle by that fitted size, so it depends on onVideoPrepare having run first. A
 * single mHandler carries both the once-per-second progress ticker and the delayed crop-box
 * sizing, and clearing it drops both.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar

import com.renrifen.videoeditor.databinding.ActivityWatermarkClearBinding
import com.renrifen.videoeditor.model.VideoInfo
import com.renrifen.videoeditor.viewmodel.WatermarkClearViewModel
import com.renrifen.videoeditor.widget.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.ad.AdManage
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils

class WatermarkClearActivity :
    MTitleBaseActivity<WatermarkClearViewModel, ActivityWatermarkClearBinding>() {

    override fun isBlackTitle(): Boolean {
        return true
    }

    override fun initData() {
        showSuspensionBanner()
    }

    //播放地址
    private var mVideoPath: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_watermark_clear
    }

    override fun initViews() {
        setViewModel(WatermarkClearViewModel())

        mVideoPath = intent.getStringExtra("key1")

        initMedia()
    }

    override fun setListener() {
        binding.mSeekBar.setOnSeekBarChangeListener(VideoSeekBarChangeListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(
            VideoLayoutOnGlobalLayoutListener()
        )
        binding.btnClear.setOnClickListener(BtnClickListener())
        binding.imagePause.setOnClickListener(BtnClickListener())
    }

    private fun initMedia() {
        // Registers the path with the shared FFmpegManage instance; the later clearWarermatk call
        // passes only the rectangle and the callback, not a path.
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        binding.preview.setVideoPath(arrayListOf(mVideoPath!!))
    }

    override fun onStop() {
        super.onStop()

        binding.preview.pause()
        // Icon convention throughout: ic_video_pause is shown while playback is stopped and
        // ic_video_start while it is playing.
        binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
    }

    /**
     * 清除水印
     */
    private fun clearWarermark() {

        // Goes through the pause button's click handler, which toggles playback: it pauses a
        // playing preview but starts a stopped one, and updates the icon either way.
        binding.imagePause.performClick()

        val width = binding.preview.getVideoWidth()
        val height = binding.preview.getVideoHeight()

        val rect = binding.cropVideoView.getCropRect()
        // Maps the crop rectangle from on-screen preview pixels to video pixels by the ratio of
        // video size to fitted preview size; e.g. video width 1920, fitted width 1080 and
        // rect.left 540 give x = 540 * 1920 / 1080 = 960.
        val x = rect.left * width / mRealVideoWidth
        val y = rect.top * height / mRealVideoHeight
        val w = rect.width() * width / mRealVideoWidth
        val h = rect.height() * height / mRealVideoHeight

        print("")

        AppProgressDialog.showHorizontalDialog(getActivity(), "清除中...")

        FFmpegManage.getInstance()
            .clearWarermatk(x, y, w, h, object : AppResultCallback<Boolean> {
                override fun onSuccess(t: String?) {
                    VideoEditSuccessActivity.start(getActivity(), t!!, 4)
                    AppProgressDialog.onDismiss()
                    finish()
                }

                override fun onProgress(progress: Int) {
                    AppProgressDialog.updateProgress(progress)
                }

                override fun onError(error: String?) {
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("清除失败!")
                }

            })
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed on its first call, so the size is captured once from the first layout pass;
            // later layout changes do not update these fields.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
        }
    }

    private inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        /**
         * Seeks only when the finger is lifted, not while dragging; play() sets the bar's max to
         * the duration, so progress is the target position in the player's time units.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            val progress: Int = seekBar!!.progress
            binding.preview.seekTo(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onProgressChanged(
            seekBar: SeekBar?, progress: Int, fromUser: Boolean
        ) {
        }
    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        override fun onVideoPrepare() {
            // play() must run before updateLayoutParams(): play() clears every pending message on
            // mHandler before starting the ticker, so in the reverse order it would also drop the
            // delayed crop-box sizing that updateLayoutParams posts.
            play()
            updateLayoutParams()
        }

        override
        fun onVideoStart() {
        }

        override
        fun onVideoPause() {
        }

        override
        fun onCompletion(mp: MediaPlayer?) {
        }

        override
        fun onVideoChanged(info: VideoInfo?) {
            // Shows the total duration; info is dereferenced with !!, so a null VideoInfo throws.
            binding.textTotalTime.text = StringUtils.videoFormatDuration(info!!.duration)
        }


    }

    /**
     * Size of the preview container, set once by the global layout listener and zero until that
     * listener has run.
     */
    private var mPreviewLayoutWidth: Int = 0
    private var mPreviewLayoutHeight: Int = 0
    /**
     * Size the video is drawn at inside the container after aspect fitting; clearWarermark scales
     * the crop rectangle by these values.
     */
    private var mRealVideoWidth: Int = 0
    private var mRealVideoHeight: Int = 0

    private fun updateLayoutParams() {
        // 按宽高比把视频适配到预览区域内
        val rat1 = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        val videoWidth = binding.preview.getVideoWidth()
        val videoHeight = binding.preview.getVideoHeight()
        val rat2 = videoWidth.toFloat() / videoHeight

        // A container whose width-to-height ratio is smaller than the video's fills its width and
        // reduces the height; otherwise it fills its height. E.g. container 1080x1200 (0.9) and
        // video 1920x1080 (about 1.78) give width 1080 and height 1080 * 1080 / 1920 = 607 by
        // integer division.
        if (rat1 < rat2) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mPreviewLayoutWidth * videoHeight / videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mPreviewLayoutHeight * videoWidth / videoHeight

        }

        val layoutParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        // Both views get the same centered params, so the crop overlay sits exactly over the drawn
        // video and its coordinates match the preview's.
        binding.preview.setLayoutParams(layoutParams)
        binding.cropVideoView.setLayoutParams(layoutParams)

        // The 400x400 crop box is set 200 ms later, after the new layout params have been applied.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                binding.cropVideoView.setRectWidthOrHeight(400, 400)
            }

        }, 200)
    }

    private fun play() {
        binding.preview.setLooping(true)
        binding.preview.start()
        binding.mSeekBar.setMax(binding.preview.getVideoDuration())
        binding.imagePause.setImageResource(R.mipmap.ic_video_start)
        startTrackPlayProgress()
    }

    private val mHandler = Handler()

    private fun startTrackPlayProgress() {
        stopTrackPlayProgress()

        // Reposts itself every second. It updates the bar and the time text only while playing and
        // otherwise just reschedules, until stopTrackPlayProgress clears mHandler.
        mHandler.postDelayed(object : Runnable {
            override fun run() {

                if (binding.preview.isPlaying()) {
                    binding.mSeekBar.setProgress(binding.preview.getCurPosition())
                    binding.textProgressTime.text =
                        StringUtils.videoFormatDuration(binding.preview.getCurPosition())
                }

                mHandler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUECT_JI_LI_VIDEO) {
            if (resultCode == Activity.RESULT_OK) {
                clearWarermark()


                // Uses a new Handler rather than mHandler, so stopTrackPlayProgress does not
                // cancel this pause.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        binding.preview.pause()
                    }

                }, 1200)


            }
        }
    }

    private fun stopTrackPlayProgress() {
        // A null token removes every callback and message on mHandler, including any pending
        // crop-box sizing from updateLayoutParams, not only the progress ticker.
        mHandler.removeCallbacksAndMessages(null)
    }

    private inner class BtnClickListener : View.OnClickListener {
        /**
         * One listener class serves both buttons, dispatching on view id. When isShowAd() is true
         * the ad dialog is shown instead of clearing right away; clearing also runs from
         * onActivityResult when the request code matches and the result is OK.
         */
        override fun onClick(v: View?) {
            when (v!!.id) {
                R.id.btnClear -> {
                    if (AdManage.getAdManage().isShowAd()) {
                        showLookAdDialog()
                    } else {
                        clearWarermark()
                    }
                }
                R.id.imagePause -> {
                    if (binding.preview.isPlaying()) {
                        binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
                        binding.preview.pause()
                    } else {
                        binding.preview.start()
                        binding.imagePause.setImageResource(R.mipmap.ic_video_start)
                    }
                }
            }
        }

    }

    companion object {
        /**
         * Passes the video path under "key1", the key initViews reads.
         */
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, WatermarkClearActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }

    /**
     * The title-bar back and the system back both show the exit dialog instead of closing the
     * screen directly.
     */
    override fun onBackClick() {
        showExitDialog()
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticker before releasing the player, so no pending tick queries a destroyed
        // preview.
        stopTrackPlayProgress()
        binding.preview.onDestroy()

    }
}
