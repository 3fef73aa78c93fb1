/*
 * Plays a list of videos back to back and lets the user seek, pause and resume, with the playback
 * view sized to fit its container at the video's aspect ratio. The caller puts the item into the
 * intent, initVidViews reads it back, and the list goes to the preview view. The global layout
 * listener records the container size once. When the preview reports it is prepared, playback
 * starts, the seek bar range is set and the view is resized. A one-second handler loop keeps the
 * seek bar and time text in step until onDestroy stops it and releases the player.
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

import com.renrifen.videoeditor.databinding.ActivityVidVideoCompositePreviewBinding
import com.renrifen.videoeditor.model.VidVideoCompositeItem
import com.renrifen.videoeditor.model.VidVideoInfo
import com.renrifen.videoeditor.viewmodel.VidWatermarkClearBaseViewModel
import com.renrifen.videoeditor.widget.MediaPlayerWrapper
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.utils.StringUtils

/**
 *   description 视频合成预览
 */
class VideoCompositePreviewActivityVid : MTitleVidBaseActivity<VidWatermarkClearBaseViewModel, ActivityVidVideoCompositePreviewBinding>() {
    /**
     * Only the progress loop uses this handler, because stopTrackPlayProgress clears everything
     * queued on it.
     */
    private val mHandler = Handler()

    // 实际预览视频的大小
    private var mRealVideoWidth = 0
    private var mRealVideoHeight = 0

    // 预览布局的大小
    private var mPreviewLayoutHeight = 0
    private var mPreviewLayoutWidth = 0
    /**
     * initMedia unwraps this with !!, so the activity cannot start without the "key1" extra.
     */
    private var mVideoComposite: VidVideoCompositeItem? = null

    companion object {
        fun start(activity: Activity, mVideoComposite: VidVideoCompositeItem) {
            val intent = Intent()
            intent.setClass(activity, VideoCompositePreviewActivityVid::class.java)
            // The key must match the one read back in initVidViews.
            intent.putExtra("key1", mVideoComposite)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_vid_video_composite_preview

    override fun initVidData() {
        showBanner()
    }

    override fun initVidViews() {
        // Must come before initMedia, which dereferences the item at once.
        mVideoComposite = intent.getParcelableExtra("key1")
        setViewModel(VidWatermarkClearBaseViewModel())
        initMedia()
    }

    override fun setVidListener() {
        binding.mSeekBar.setOnSeekBarChangeListener(VideoSeekBarChangeListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.imagePause.setOnClickListener(BtnClickListener())
    }

    private fun initMedia() {
        val videoCompositeList = mVideoComposite!!.getVideoCompositeList()
        binding.preview.setVideoPath(videoCompositeList)
    }

    override fun onStop() {
        super.onStop()
        binding.preview.pause()
        // Playback is not resumed automatically on return; the icon is reset so the next tap on
        // the button starts playback.
        binding.imagePause.setImageResource(R.mipmap.vidic_video_pause)
    }

    /**
     * Fits the video inside the container while keeping its aspect ratio, then centres it. For
     * example, a 1080x1920 container (ratio 0.5625) with 1920x1080 video (ratio 1.78) takes the
     * first branch: width 1080, height 1080*1080/1920 = 607 after integer division. It relies on
     * the global layout listener having already stored the container size.
     */
    private fun updateLayoutParams() {
        // 获取当前预览布局的宽度和高度的比值
        val ratio1 = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        val videoWidth = binding.preview.videoWidth
        val videoHeight = binding.preview.videoHeight
        // 获取视频分辨率的宽度和高度的比值
        val ratio2 = videoWidth.toFloat() / videoHeight
        // 设置容纳预览视频区域的布局
        if (ratio1 < ratio2) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * videoHeight / videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * videoWidth / videoHeight
        }
        val layoutParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.layoutParams = layoutParams
    }

    private fun play() {
        binding.preview.start()
        // Seek bar max, the progress updates and allSeekTo all use the preview's combined timeline
        // across every video in the list.
        binding.mSeekBar.max = binding.preview.allVideoDuration
        binding.imagePause.setImageResource(R.mipmap.vidic_video_start)
        startTrackPlayProgress()
    }

    /**
     * 开始跟踪播放进度
     */
    private fun startTrackPlayProgress() {
        // Cancels any earlier loop, so repeated calls to play() leave only one loop running.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (binding.preview.isPlaying) {
                    binding.mSeekBar.progress = binding.preview.curPosition
                    binding.textProgressTime.text = StringUtils.videoFormatDuration(binding.preview.curPosition)
                }
                // Reschedules itself whether or not the video is playing, so the loop continues
                // through pauses and stops only in stopTrackPlayProgress.
                mHandler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    /**
     * 停止跟踪播放进度
     */
    private fun stopTrackPlayProgress() {
        // A null token removes every pending callback and message on mHandler.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The loop is stopped first so it cannot read the preview's position after the player is
        // released.
        stopTrackPlayProgress()

        //释放播放器
        binding.preview.onDestroy()
    }

    private inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            val progress = seekBar!!.progress
            // Seeking happens only when the thumb is released, not on every progress change while
            // dragging.
            binding.preview.allSeekTo(progress)
        }
    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        override fun onVideoPause() {

        }

        override fun onVideoStart() {

        }

        override fun onCompletion(mp: MediaPlayer?) {

        }

        override fun onVideoPrepare() {
            // Triggered by the preview once it is prepared, which is when its video size becomes
            // available to updateLayoutParams.
            play()
            updateLayoutParams()
        }

        override fun onVideoChanged(info: VidVideoInfo?) {
            binding.textTotalTime.text = StringUtils.videoFormatDuration(binding.preview.allVideoDuration)
        }
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Unregisters itself on the first call, so the container size is captured from the
            // first layout pass only.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
        }
    }

    // 播放/暂停按钮的点击监听
    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            if (view!!.id == R.id.imagePause) {
                // The pause icon marks the paused state and the start icon marks playback. The
                // progress loop keeps running across toggles, so it needs no restart here.
                if (binding.preview.isPlaying) {
                    binding.imagePause.setImageResource(R.mipmap.vidic_video_pause)
                    binding.preview.pause()
                } else {
                    binding.preview.start()
                    binding.imagePause.setImageResource(R.mipmap.vidic_video_start)
                }
            }

        }
    }

    override fun systemBarStatusThemeColor(): Int {
        return com.cydadex.libvid.R.color.video_edit_bg
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    override fun isLightThemeIcon(): Boolean {
        return true
    }
}
