/*
 * Lets the user pick a time range of a video and exports that range as an MP3. initMedia() opens
 * the file, loads the player and the frame strip, and sets the range to the full duration. Range
 * callbacks update mSelectedBeginMs and mSelectedEndMs. A one-second handler loop keeps looped
 * playback inside that range. Layout listeners measure the preview box and the frame strip once,
 * for sizing the player and the thumbnails. startToAudio() turns the range into whole seconds for
 * FFmpegManage and opens the success screen when it reports success.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import com.renrifen.videoeditor.databinding.ActivityVidExtractVideoMusicBinding
import com.renrifen.videoeditor.viewmodel.VidVideoToMap3BaseViewModel
import com.renrifen.videoeditor.widget.VideoFrameListView
import com.renrifen.videoeditor.widget.ljkplayer.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.StringUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.utils.LoadFrameTask

import java.io.File
import java.util.ArrayList

import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * 音频提取
 */
class VideoToMp3Activity :
    MTitleVidBaseActivity<VidVideoToMap3BaseViewModel, ActivityVidExtractVideoMusicBinding>() {

    /**
     * Selected range start in ms. It stays 0 until the range view reports a change.
     */
    private var mSelectedBeginMs: Long = 0
    private var mVideoDuration: Int = 0
    private var mVideoRotation: Int = 0
    private val mHandler = Handler()
    private var mRealVideoWidth: Int = 0
    private var mRealVideoHeight: Int = 0
    private var mPreviewLayoutHeight: Int = 0
    private var mPreviewLayoutWidth: Int = 0
    private var mVideoWidth: Int = 0
    private var mVideoHeight: Int = 0
    private var initMediaComplete: Boolean = false
    private var mMediaFile: PLMediaFile? = null
    private var mLoadFrameTask: LoadFrameTask? = null
    /**
     * Selected range end in ms. initMedia() sets it to the full duration, so with no drag the
     * export covers the whole video.
     */
    private var mSelectedEndMs: Long = 0
    private var dialogItemPosition = 0


    companion object {
        /**
         * The frame strip is split into this many equal slots, used both by videoFramesView.init
         * and by initThumbs().
         */
        private val FRAME_COUNT = 10

        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, VideoToMp3Activity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }

    private var mVideoPath: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_vid_extract_video_music
    }

    override fun initVidViews() {
        setToolBarTitle("音频提取")
        setViewModel(VidVideoToMap3BaseViewModel())
        mVideoPath = intent.getStringExtra("key1")
        initMedia()
    }

    override fun initVidData() {}

    override fun setVidListener() {
        binding.videoFramesView.setOnVideoRangeChangedListener(VideoRangeChangedListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.viewTreeObserver
            .addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())

        binding.videoFramesView.viewTreeObserver
            .addOnGlobalLayoutListener(VideoThumbsLayoutOnGlobalLayoutListener())

        binding.btnGetAudio.setOnClickListener(BtnClickListener())
    }


    private fun initMedia() {
        mMediaFile = PLMediaFile(mVideoPath)
        // FFmpegManage gets the same path here that startToAudio() later passes to videoToAudio().
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        val path = ArrayList<String>()
        path.add(mVideoPath!!)
        binding.preview.setVideoPath(path)
        binding.videoFramesView.init(this@VideoToMp3Activity, mMediaFile, FRAME_COUNT)
        mSelectedEndMs = mMediaFile!!.durationMs
        binding.startTimeText.text = StringUtils.formatDuration(0)
        binding.endTimeText.text =
            StringUtils.formatDuration(mMediaFile!!.durationMs.toInt())
        binding.durationText.text =
            StringUtils.formatDuration(mMediaFile!!.durationMs.toInt())
    }

    private fun updateRangeText(startTime: Long, endTime: Long) {
        binding.startTimeText.text = StringUtils.formatDuration(startTime.toInt())
        binding.endTimeText.text = StringUtils.formatDuration(endTime.toInt())
        binding.durationText.text =
            StringUtils.formatDuration((endTime - startTime).toInt())
    }

    /**
     * Playback resumes only once onVideoPrepare has set initMediaComplete, so the player is never
     * started before it is prepared.
     */
    override fun onResume() {
        super.onResume()
        if (initMediaComplete) {
            binding.preview.start()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.preview.pause()
    }

    inner class VideoRangeChangedListener :
        VideoFrameListView.OnVideoRangeChangedListener {
        /**
         * Stores the range and refreshes the labels but does not seek, unlike onVideoRangeChanged
         * below.
         */
        override fun onVideoRangeMoreChanged(startTime: Long, endTime: Long) {
            mSelectedBeginMs = startTime
            mSelectedEndMs = endTime
            updateRangeText(startTime, endTime)
        }

        override fun onVideoRangeChangeKeyDown() {}

        override fun onVideoRangeChanged(startTime: Long, endTime: Long) {
            mSelectedBeginMs = startTime
            mSelectedEndMs = endTime
            updateRangeText(startTime, endTime)
            // Jumps to the new start before play(), so looping restarts from the selected range.
            binding.preview.seekTo(mSelectedBeginMs)
            play()
        }
    }


    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        /**
         * Layout is applied here and again in VideoLayoutOnGlobalLayoutListener, because either
         * the player or the preview measurement can finish first. Whichever runs second has both
         * values.
         */
        override fun onVideoPrepare() {
            initMediaComplete = true
            play()
            updateLayoutParams()
        }

        override fun onVideoStart() {
        }

        override fun onVideoPause() {

        }

        override fun onCompletion(mp: IMediaPlayer?) {
        }

        override fun onVideoChanged() {
        }
    }


    private fun startToAudio() {
        binding.preview.pause()
        AppProgressDialog.showHorizontalDialog(activity, "生成中...")
        val file = File(
            FileUtils.getSystemDir("audio"),
            "${System.currentTimeMillis()}.mp3"
        )
        // Integer division drops the milliseconds. For example, a range of 2500–9800 ms becomes
        // begin 2 s and length 9 − 2 = 7 s.
        var beginSec = mSelectedBeginMs / 1000
        var lengthSec = mSelectedEndMs / 1000 - beginSec
        FFmpegManage.getInstance().videoToAudio(
            mVideoPath, beginSec, lengthSec, file.path,
            object : AppResultCallback<Boolean> {
                override fun onSuccess(value: String) {
                    AppProgressDialog.onDismiss()
                    // The output path goes to the success screen together with the type constant
                    // 11, and this screen then closes.
                    VideoEditSuccessActivityVid.start(
                        activity,
                        file.path,
                        11
                    )
                    finish()
                }

                override fun onProgress(value: Int) {
                    AppProgressDialog.updateProgress(value)
                }

                // On error the dialog is closed and the screen stays open. Playback, paused at the
                // start of the export, is not restarted here.
                override fun onError(msg: String?) {
                    AppProgressDialog.onDismiss()
                }
            }
        )
    }


    /**
     * Fits the video into the measured preview box while keeping its aspect ratio. For example,
     * with a 1080×1200 box (0.9) and a 1920×1080 video (1.78), the box is narrower, so the width
     * becomes 1080 and the height becomes 1080*1080/1920 = 607 after integer division.
     */
    private fun updateLayoutParams() {
        // compare aspect ratios as fractions, not truncated integers
        val previewRatio = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        val videoRatio =
            mMediaFile!!.videoWidth.toFloat() / mMediaFile!!.videoHeight
        // A box narrower than the video fills the width; otherwise the height is filled and the
        // width is scaled.
        if (previewRatio < videoRatio) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight =
                mPreviewLayoutWidth * mMediaFile!!.videoHeight / mMediaFile!!.videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth =
                mPreviewLayoutHeight * mMediaFile!!.videoWidth / mMediaFile!!.videoHeight
        }
        val layoutParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        // Centering splits any leftover space evenly on both sides of the box.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.layoutParams = layoutParams
    }

    private fun play() {
        // Looping keeps the player running past the end of the file. The progress loop handles the
        // end of the selected range.
        binding.preview.setLooping(true)
        if (!binding.preview.isPlaying()) {
            binding.preview.start()
        }
        startTrackPlayProgress()
    }

    /**
     * Polls once per second. When playback has reached or passed mSelectedEndMs, it seeks back to
     * mSelectedBeginMs, so the position can overshoot the end by up to about a second.
     */
    private fun startTrackPlayProgress() {
        // Clearing first keeps a single polling loop alive, since play() can be called many times.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (binding.preview.isPlaying()) {
                    if (binding.preview.getCurPosition() >= mSelectedEndMs) {
                        binding.preview.seekTo(mSelectedBeginMs)
                    }
                }
                // Reposts itself unconditionally. Only stopTrackPlayProgress() ends the loop.
                mHandler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    private fun stopTrackPlayProgress() {
        // A null token removes every pending callback and message on mHandler, which here are only
        // the polling runnables.
        mHandler.removeCallbacksAndMessages(null)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels frame extraction that may still be running, before the media file it reads is
        // released.
        mLoadFrameTask?.cancel(true)
        mLoadFrameTask = null
        if (mMediaFile != null) {
            mMediaFile!!.release()
        }
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    private fun initThumbs() {
        // Each thumbnail is square, one slot wide. For example, a 1000 px strip gives 100×100 px
        // frames.
        val frameWidth = binding.videoFramesView.width / FRAME_COUNT
        val loadFrameTask = LoadFrameTask(
            mMediaFile,
            FRAME_COUNT,
            frameWidth,
            frameWidth,
            object : LoadFrameTask.OnLoadFrameListener {
                // Frames that come back null are skipped, so the strip can end up with fewer than
                // FRAME_COUNT bitmaps.
                override fun onFrameReady(ptsMs: Long, bitmap: Bitmap?) {
                    if (bitmap != null) {
                        binding.videoFramesView.addBitmap(bitmap)
                    }
                }

                override fun onFinish() {}
            })
        // Kept so onDestroy() can cancel it.
        mLoadFrameTask = loadFrameTask
        // Runs on the shared thread pool rather than the serial AsyncTask executor.
        loadFrameTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }


    override fun isBlackTitle() = true


    private inner class VideoLayoutOnGlobalLayoutListener :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener first makes this run once, for the first layout pass only.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
            // If the player is not prepared yet, only the sizes are stored and onVideoPrepare
            // applies them later.
            if (initMediaComplete) {
                updateLayoutParams()
            }
        }
    }

    /**
     * 视频帧布局加载完成时
     */
    private inner class VideoThumbsLayoutOnGlobalLayoutListener :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Runs once, after the strip has a real width; before layout, initThumbs() would
            // compute a frame width of 0.
            binding.videoFramesView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            initThumbs()
        }
    }

    /**
     * Neither back path calls super, so leaving goes through showExitVidDialog() instead of
     * finishing directly.
     */
    override fun onBackClick() {
        showExitVidDialog()
    }

    override fun onBackPressed() {
        showExitVidDialog()
    }


    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // The button listener branches on view id. Only btnGetAudio is handled, and it starts
            // the export.
            when (v!!.id) {
                R.id.btnGetAudio -> {
                    startToAudio()
                }
            }
        }
    }
}
