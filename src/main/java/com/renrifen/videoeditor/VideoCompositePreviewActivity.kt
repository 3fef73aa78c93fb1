/*
 * Previews a composite video item passed in through the intent. The player view is fitted to the
 * measured size of the preview area. The companion start method puts the item under "key1", and
 * initViews reads it back and gives its list to the player. When the player reports it is
 * prepared, playback starts, the seek bar range becomes the total duration, and a one-second
 * handler loop copies the current position into the seek bar and time label. Seeking happens only
 * when the user lets go of the seek bar.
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
import com.renrifen.videoeditor.databinding.ActivityVideoCompositePreviewBinding
import com.renrifen.videoeditor.model.VideoCompositeItem
import com.renrifen.videoeditor.model.VideoInfo
import com.renrifen.videoeditor.viewmodel.WatermarkClearViewModel
import com.renrifen.videoeditor.widget.MediaPlayerWrapper
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.utils.StringUtils

class VideoCompositePreviewActivity :
    MTitleBaseActivity<WatermarkClearViewModel, ActivityVideoCompositePreviewBinding>() {
    /**
     * Size of the preview container, set once by the global layout listener and 0 until the first
     * layout pass.
     */
    private var mPreviewLayoutWidth = 0
    private var mPreviewLayoutHeight = 0
    /**
     * Fitted size that updateLayoutParams computes and gives to the player view.
     */
    private var mRealVideoWidth = 0
    private var mRealVideoHeight = 0
    /**
     * Set from the intent in initViews; initMedia dereferences it with !!, so the activity must be
     * started with the "key1" extra, as start does.
     */
    private var mVideoComposite : VideoCompositeItem? = null
    override fun initData() {
        showBanner()
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_video_composite_preview
    }
    override fun initViews() {
        mVideoComposite = intent.getParcelableExtra("key1")
        setViewModel(WatermarkClearViewModel())
        initMedia()
    }

    override fun setListener() {
        binding.mSeekBar.setOnSeekBarChangeListener(VideoSeekBarChangeListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.imagePause.setOnClickListener(BtnClickListener())
    }

    private fun initMedia() {
        val videoComposite = mVideoComposite!!.videoCompositeList
        binding.preview.setVideoPath(videoComposite)
    }

    override fun onStop() {
        super.onStop()
        // The progress loop keeps running after the pause but updates nothing while the player is
        // not playing.
        binding.preview.pause()
        binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself, so only the first layout is measured and later size
            // changes are not recorded.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
        }
    }
    private inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean
        ) {

        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        /**
         * onProgressChanged ignores every change, including the ones the progress loop makes, so
         * seeking happens only here. Progress uses the units of allVideoDuration because play sets
         * max from it.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            val progress = seekBar!!.progress
            binding.preview.allSeekTo(progress)
        }


    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        override fun onVideoPrepare() {
            // The player sizes come from the prepared video, so fitting is done here and not
            // earlier.
            play()
            updateLayoutParams()
        }

        override fun onVideoChanged(info: VideoInfo?) {
            binding.textTotalTime.text = StringUtils.videoFormatDuration(binding.preview.allVideoDuration)
        }

        override fun onCompletion(mp: MediaPlayer?) {

        }

        override fun onVideoStart() {
        }

        override fun onVideoPause() {

        }
    }

    // Fits the video inside the preview area while keeping its aspect ratio
    private fun updateLayoutParams() {
        // Example: a 1080x1500 preview has ratio 0.72. A 1920x1080 video (about 1.78) is wider, so
        // its width is 1080 and its height is 1080*1080/1920 = 607. A 720x1280 video (0.5625)
        // takes the else branch: height 1500, width 1500*720/1280 = 843.
        val layoutAspectRatio = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        val videoWidth: Int = binding.preview.videoWidth
        val videoHeight: Int = binding.preview.videoHeight

        if (layoutAspectRatio < (videoWidth.toFloat() / videoHeight)) {
            mRealVideoWidth = mPreviewLayoutWidth
            // Multiplying before dividing keeps integer precision, and the result is truncated.
            mRealVideoHeight = mRealVideoWidth * videoHeight / videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * videoWidth / videoHeight
        }
        val params = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.layoutParams = params

    }

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            if (v!!.id == R.id.imagePause) {
                if (binding.preview.isPlaying) {
                    binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
                    binding.preview.pause()
                } else {
                    binding.preview.start()
                    binding.imagePause.setImageResource(R.mipmap.ic_video_start)
                }
            }

        }
    }

    private fun play() {
        binding.preview.start()
        binding.mSeekBar.max = binding.preview.allVideoDuration
        binding.imagePause.setImageResource(R.mipmap.ic_video_start)
        startTrackPlayProgress()
    }

    private fun startTrackPlayProgress() {
        stopTrackPlayProgress()
        // The runnable posts itself again every second. Clearing first means repeated prepare
        // callbacks do not stack loops.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (binding.preview.isPlaying) {
                    binding.mSeekBar.progress = binding.preview.curPosition
                    binding.textProgressTime.text = StringUtils.videoFormatDuration(binding.preview.curPosition)
                }
                mHandler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    private fun stopTrackPlayProgress() {
        // A null token removes every pending callback and message on this handler.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Handler() binds to the looper of the thread that builds the activity, which is the main
     * thread.
     */
    private val mHandler = Handler()
    override fun onDestroy() {
        super.onDestroy()
        // The loop is stopped before the player is destroyed, so the runnable cannot read a
        // released player.
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    override fun isBlackTitle(): Boolean {
        return true
    }


    companion object {
        fun start(activity: Activity, mVideoComposite: VideoCompositeItem) {
            Intent().let {
                it.setClass(activity, VideoCompositePreviewActivity::class.java)
                it.putExtra("key1", mVideoComposite)
                activity.startActivity(it)
            }
        }
    }
}
