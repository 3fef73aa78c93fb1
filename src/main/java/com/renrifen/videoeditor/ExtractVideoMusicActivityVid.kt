/*
 * Lets the user choose a time range of a video whose path arrives in the launch intent, previews
 * that range in a loop, and extracts it as an MP3 whose path is returned to the caller. Startup
 * opens the video as a PLMediaFile, hands it to FFmpegManage and the preview player, and sets up
 * the frame strip, whose thumbnails load once the strip has a measured width. Range callbacks from
 * the strip update the selection fields and labels, and a once-per-second handler loop rewinds the
 * preview when it passes the range end. The preview is resized only after both the layout pass and
 * the player's prepare callback have happened, whichever comes second.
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
import com.cydadex.libvid.viewmodel.BaseViewModel
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.utils.LoadFrameTask
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.io.File
import java.util.ArrayList

class ExtractVideoMusicActivityVid :
    MTitleVidBaseActivity<VidVideoToMap3BaseViewModel, ActivityVidExtractVideoMusicBinding>() {
    private var mVideoPath: String? = null

    override fun systemBarStatusThemeColor(): Int {
        return com.cydadex.libvid.R.color.video_edit_bg
    }

    /**
     * Set true in onVideoPrepare and checked by onResume and the layout listener, so neither
     * starts or resizes a player that has not prepared yet.
     */
    private var initMediaComplete: Boolean = false
    private var mPreviewLayoutWidth = 0
    private var mPreviewLayoutHeight = 0
    private var mRealVideoWidth = 0
    private var mRealVideoHeight = 0

    private var mVideoRotation = 0
    private var dialogItemPosition: Int = 0
    private var mVideoDuration = 0

    /**
     * The selected range in milliseconds, starting at 0 and, after initMedia, at the full
     * duration.
     */
    private var mSelectedBeginMs: Long = 0
    private var mSelectedEndMs: Long = 0

    private var mVideoWidth = 0
    private var mVideoHeight = 0


    override fun getLayoutId(): Int {
        return R.layout.activity_vid_extract_video_music
    }

    override fun initVidViews() {
        setToolBarTitle("音频提取")
        setViewModel(VidVideoToMap3BaseViewModel())
        // start() stores the path under this key; if it is absent, the mVideoPath!! in initMedia
        // throws.
        mVideoPath = intent.getStringExtra("key1")
        initMedia()
    }

    override fun setVidListener() {
        binding.videoFramesView.setOnVideoRangeChangedListener(VideoRangeChangedListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.videoFramesView.viewTreeObserver.addOnGlobalLayoutListener(
            VideoThumbsLayoutOnGlobalLayoutListener()
        )
        binding.btnGetAudio.setOnClickListener(BtnClickListener())
    }

    private var mMediaFile: PLMediaFile? = null
    private var mLoadFrameTask: LoadFrameTask? = null

    private fun initMedia() {
        mMediaFile = PLMediaFile(mVideoPath)
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        binding.preview.setVideoPath(ArrayList<String>().apply { add(mVideoPath!!) })
        // 初始化缩略图控件
        binding.videoFramesView.init(this, mMediaFile, FRAME_COUNT)
        // Until the strip reports a change, the selection covers the whole video, so extracting
        // right away converts all of it.
        mSelectedEndMs = mMediaFile!!.durationMs
        binding.startTimeText.text = StringUtils.formatDuration(0)
        binding.endTimeText.text = StringUtils.formatDuration(mMediaFile!!.durationMs.toInt())
        binding.durationText.text = StringUtils.formatDuration(mMediaFile!!.durationMs.toInt())
    }

    private fun updateRangeText(startTime: Long, endTime: Long) {
        binding.startTimeText.text = StringUtils.formatDuration(startTime.toInt())
        binding.endTimeText.text = StringUtils.formatDuration(endTime.toInt())
        // For example, a range of 2000 to 7500 ms shows a duration of 5500 ms.
        binding.durationText.text = StringUtils.formatDuration((endTime - startTime).toInt())
    }

    override fun initVidData() {

    }

    private inner class VideoThumbsLayoutOnGlobalLayoutListener : ViewTreeObserver
    .OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself first so thumbnails load only once; later layout passes
            // would otherwise start another LoadFrameTask.
            binding.videoFramesView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            initThumbs()
        }
    }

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

    inner class VideoRangeChangedListener : VideoFrameListView
        .OnVideoRangeChangedListener {
        override fun onVideoRangeChanged(
            selectBeginMs: Long,
            selectEndMS: Long,
        ) {
            mSelectedBeginMs = selectBeginMs
            mSelectedEndMs = selectEndMS
            updateRangeText(selectBeginMs, selectEndMS)
            //定位到新的开始转换点
            binding.preview.seekTo(mSelectedBeginMs)
            play()
        }

        override fun onVideoRangeChangeKeyDown() {
        }

        override fun onVideoRangeMoreChanged(
            selectBeginMs: Long,
            selectEndMS: Long,
        ) {
            mSelectedBeginMs = selectBeginMs
            mSelectedEndMs = selectEndMS
            updateRangeText(selectBeginMs, selectEndMS)
        }
    }

    private fun startToAudio() {
        binding.preview.pause()
        AppProgressDialog.showHorizontalDialog(activity, "提取中...")
        // The output name comes from the current time in milliseconds, inside the cache "audio"
        // directory.
        val file = File(
            FileUtils.getCacheFilesDir(application, "audio"),
            System.currentTimeMillis()
                .toString() + ".mp3"
        )
        // Start and length are passed in whole seconds and integer division drops the fractions:
        // begin 2500 and end 7900 ms give start 2 and length 7 - 2 = 5.
        FFmpegManage.getInstance().videoToAudio(
            mVideoPath,
            mSelectedBeginMs / 1000,
            mSelectedEndMs / 1000 - (mSelectedBeginMs / 1000),
            file.path, object : AppResultCallback<Boolean> {
                // On success, the result intent carries the callback's value under "key1" and the
                // source file name under "key2"; onError only dismisses the dialog and leaves the
                // screen open.
                override fun onSuccess(value: String) {
                    AppProgressDialog.onDismiss()
                    val intent = Intent()
                    intent.putExtra("key1", value)
                    intent.putExtra("key2", File(mVideoPath).name)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun onProgress(value: Int) {
                    AppProgressDialog.updateProgress(value)
                }

                override fun onError(msg: String?) {
                    AppProgressDialog.onDismiss()
                }
            }
        )
    }

    private inner class VideoPLOnVideoSizeChangedListener :
        MediaPlayerWrapper.IMediaCallback {
        override fun onVideoPrepare() {
            // Playback and resizing wait for this callback because the player is not ready before
            // it.
            initMediaComplete = true
            play()
            updateLayoutParams()
        }

        override fun onCompletion(mp: IMediaPlayer?) {
        }

        override fun onVideoChanged() {
        }

        override fun onVideoStart() {
        }

        override fun onVideoPause() {
        }
    }


    /**
     * The fit uses the stored width and height from mMediaFile; mVideoRotation is not read here.
     */
    private fun updateLayoutParams() {
        val viewWidth = mPreviewLayoutWidth
        val viewHeight = mPreviewLayoutHeight
        val viewRatio = viewWidth.toFloat() / viewHeight
        val width = mMediaFile!!.videoWidth
        val height = mMediaFile!!.videoHeight
        val videoRatio = width.toFloat() / height
        // Fits the video inside the layout while keeping its aspect ratio. For a 1080x1200 layout
        // (0.9) and a 1920x1080 video (1.78), the width becomes 1080 and the height 1080*1080/1920
        // = 607; a taller video instead fills the height.
        if (viewRatio < videoRatio) {
            mRealVideoWidth = viewWidth
            mRealVideoHeight = mRealVideoWidth * height / width
        } else {
            mRealVideoHeight = viewHeight
            mRealVideoWidth = mRealVideoHeight * width / height
        }
        val layoutParams =
            RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.layoutParams = layoutParams
    }

    /**
     * Looping makes the player restart at the end of the file, and start is called only when the
     * player is not already playing.
     */
    private fun play() {
        binding.preview.setLooping(true)
        if (!binding.preview.isPlaying) {
            binding.preview.start()
        }
        startTrackPlayProgress()
    }

    private val mHandler = Handler()
    /**
     * Clearing first keeps a single polling chain alive, since removeCallbacksAndMessages(null)
     * drops everything queued on mHandler.
     */
    private fun startTrackPlayProgress() {
        stopTrackPlayProgress()
        mHandler.postDelayed(
            object : Runnable {
                override fun run() {
                    if (binding.preview.isPlaying) {
                        // Because the check runs once per second, playback can run up to about a
                        // second past the range end before it jumps back.
                        if (binding.preview.curPosition >= mSelectedEndMs) {
                            binding.preview.seekTo(mSelectedBeginMs)
                        }
                    }
                    mHandler.postDelayed(this, 1000)
                }
            },
            1000
        )
    }

    private fun stopTrackPlayProgress() {
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Cancels thumbnail loading, releases the media file, stops the polling loop and tears down
     * the preview.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLoadFrameTask?.cancel(true)
        if (mMediaFile != null) mMediaFile!!.release()
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    private fun initThumbs() {
        val thumbnailCount = FRAME_COUNT
        // Each thumbnail is square and one tenth of the strip's width, so a 1000 px strip gives
        // 100x100 frames.
        val w = binding.videoFramesView.width / thumbnailCount
        val h = w
        mLoadFrameTask =
            LoadFrameTask(mMediaFile, thumbnailCount, w, h, object : LoadFrameTask.OnLoadFrameListener {
                override fun onFrameReady(ptsMs: Long, bitmap: Bitmap?) {
                    // Frames that arrive after the activity is destroyed are dropped instead of
                    // being added to the strip.
                    if (bitmap != null && !isDestroyed) binding.videoFramesView.addBitmap(
                        bitmap
                    )
                }

                override fun onFinish() {}
            })
        mLoadFrameTask?.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    private inner class VideoLayoutOnGlobalLayoutListener :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Stores the measured size for updateLayoutParams and resizes now only if the player
            // has prepared; otherwise onVideoPrepare does the resize.
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
            if (initMediaComplete) updateLayoutParams()
        }
    }

    companion object {
        private const val FRAME_COUNT = 10

        /**
         * Puts the path under "key1" and the request code under "key2", then launches for a
         * result, which returns to the caller with the same request code.
         */
        fun start(activity: Activity, path: String, requectCode: Int) {
            val intent = Intent()
            intent.setClass(activity, ExtractVideoMusicActivityVid::class.java)
            intent.putExtra("key2", requectCode)
            intent.putExtra("key1", path)
            activity.startActivityForResult(
                intent, requectCode
            )
        }
    }

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v!!.id) {
                R.id.btnGetAudio -> startToAudio()
            }
        }
    }

    /**
     * The toolbar back button and the system back key both show the exit dialog instead of
     * finishing directly.
     */
    override fun onBackClick() {
        showExitVidDialog()
    }

    override fun onBackPressed() {
        showExitVidDialog()
    }


}
