/*
 * Lets the user pick a time range of one video and turns that range's audio into an mp3 file in
 * the cache folder, then returns the result to the caller. initMedia opens the file for the
 * preview player, the frame strip and FFmpegManage, and makes the whole video the default range.
 * The strip's range callbacks update mSelectedBeginMs and mSelectedEndMs, the labels and the
 * looping preview. Two one-shot layout listeners wait for measured sizes, one to fit the preview
 * to the video and one to load thumbnails in the background. The button sends the range, in whole
 * seconds, to FFmpegManage.videoToAudio.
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

import com.renrifen.videoeditor.databinding.ActivityExtractVideoMusicBinding
import com.renrifen.videoeditor.viewmodel.VideoToMap3ViewModel
import com.renrifen.videoeditor.widget.VideoFrameListView
import com.renrifen.videoeditor.widget.ljkplayer.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.StringUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.utils.LoadFrameTask

import java.io.File

import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * 描述: 提取音乐
 */
class ExtractVideoMusicActivity :
    MTitleBaseActivity<VideoToMap3ViewModel, ActivityExtractVideoMusicBinding>() {
    private var dialogItemPosition = 0
    private var mVideoPath: String? = null
    private var mVideoDuration = 0

    private var mPreviewLayoutWidth = 0
    private var mPreviewLayoutHeight = 0
    private var mRealVideoWidth = 0
    private var mRealVideoHeight = 0

    /**
     * The selected range in milliseconds; begin starts at 0 and end is set to the full duration in
     * initMedia until the frame strip reports a new range.
     */
    private var mSelectedBeginMs: Long = 0
    private var mSelectedEndMs: Long = 0
    /**
     * Created with the main thread's looper; it drives the once-per-second loop check and is
     * cleared as a whole in stopTrackPlayProgress.
     */
    private val mHandler = Handler()
    private var mVideoRotation = 0
    private var mMediaFile: PLMediaFile? = null
    private var mVideoWidth = 0
    private var mVideoHeight = 0
    /**
     * Becomes true in onVideoPrepare; onResume and the preview layout listener check it so they
     * only act once the player is ready.
     */
    private var initMediaComplete = false
    private var mLoadFrameTask: LoadFrameTask? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_extract_video_music
    }

    override fun initViews() {
        setToolBarTitle("音频提取")
        setViewModel(VideoToMap3ViewModel())
        mVideoPath = intent.getStringExtra("key1")
        initMedia()
    }

    override fun setListener() {
        binding.videoFramesView.setOnVideoRangeChangedListener(VideoRangeChangedListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.getViewTreeObserver()
            .addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.videoFramesView.getViewTreeObserver()
            .addOnGlobalLayoutListener(VideoThumbsLayoutOnGlobalLayoutListener())
        binding.btnGetAudio.setOnClickListener(BtnClickListener())
    }

    private inner class BtnClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            if (v!!.id == R.id.btnGetAudio) {
                startToAudio()
            }
        }
    }

    /**
     * 第一次进入时走这里
     */
    private fun initMedia() {
        mMediaFile = PLMediaFile(mVideoPath)
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        var paths: MutableList<String> = ArrayList()
        paths.add(mVideoPath!!)
        binding.preview.setVideoPath(paths)
        //初始化画面帧
        binding.videoFramesView.init(
            this,
            mMediaFile,
            FRAME_COUNT  //FRAME_COUNT=10
        )
        //默认获取所有视频时长
        mSelectedEndMs = mMediaFile!!.getDurationMs()
        binding.startTimeText.setText(StringUtils.formatDuration(0))
        binding.endTimeText.setText(StringUtils.formatDuration(mMediaFile!!.getDurationMs().toInt()))
        //显示总时长
        binding.durationText.setText(StringUtils.formatDuration(mMediaFile!!.getDurationMs().toInt()))
    }

    /**
     * 用于设置开始和结束时间
     *
     * @param startTime
     * @param endTime
     */
    private fun updateRangeText(startTime: Long, endTime: Long) {
        binding.startTimeText.setText(StringUtils.formatDuration(startTime.toInt()))
        binding.endTimeText.setText(StringUtils.formatDuration(endTime.toInt()))
        // Duration label is end minus start, e.g. a 3000 to 8000 ms range shows 5000 ms.
        binding.durationText.setText(StringUtils.formatDuration((endTime - startTime).toInt()))
    }

    override fun onResume() {
        super.onResume()
        if (initMediaComplete) {
            // Restarts playback when coming back to the page, but only once the player has
            // prepared; onStop pauses it.
            binding.preview.start()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.preview.pause()
    }

    private fun startToAudio() {
        binding.preview.pause()
        AppProgressDialog.showHorizontalDialog(activity, "提取中...")
        val file = File(
            FileUtils.getCacheFilesDir(application, "audio"),
            System.currentTimeMillis()
                .toString() + ".mp3"
        )
        // Times are cut to whole seconds before the call: begin 2500 ms and end 9800 ms give start
        // 2 and length 9 - 2 = 7 seconds.
        FFmpegManage.getInstance().videoToAudio(mVideoPath,
            (mSelectedBeginMs / 1000),
            (mSelectedEndMs / 1000 - mSelectedBeginMs / 1000), file.path,
            object : AppResultCallback<Boolean> {
                // The dialog is dismissed first, then the result carries the value from the
                // callback under "key1" and the source video's file name under "key2".
                override fun onSuccess(value: String?) {
                    AppProgressDialog.onDismiss()
                    val intent = Intent()
                    intent.putExtra("key1", value) //音频路径
                    intent.putExtra("key2", File(mVideoPath).name) //视频文件名
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun onProgress(value: Int) {
                    AppProgressDialog.updateProgress(value)
                }

                // On failure only the dialog closes; the page stays open so the user can try
                // again.
                override fun onError(msg: String?) {
                    AppProgressDialog.onDismiss()
                }
            })
    }

    /**
     * 裁切视频的宽高等信息
     */
    private fun updateLayoutParams() {
        // Fits the video inside the measured preview box while keeping its aspect ratio, then
        // centres it. Example: box 1080x1920 (ratio 0.56) and video 1920x1080 (ratio 1.78) take
        // the first branch, giving width 1080 and height 1080*1080/1920 = 607.
        val viewAspectRatio = mPreviewLayoutWidth.toDouble() / mPreviewLayoutHeight
        val videoAspectRatio = mMediaFile!!.videoWidth.toDouble() / mMediaFile!!.videoHeight
        if (viewAspectRatio < videoAspectRatio) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * mMediaFile!!.videoHeight / mMediaFile!!.videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * mMediaFile!!.videoWidth / mMediaFile!!.videoHeight
        }

        val layoutParams =
            RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.setLayoutParams(layoutParams)
    }

    private fun play() {
        binding.preview.setLooping(true)
        if (!binding.preview.isPlaying()) {
            binding.preview.start()
        }
        startTrackPlayProgress()
    }


    private fun startTrackPlayProgress() {
        // Clearing old callbacks first keeps only one checking loop alive even when play is called
        // again on every range change.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                // Once a second, if playback has passed the selected end it jumps back to the
                // selected begin, so only the chosen range loops.
                if (binding.preview.isPlaying() && binding.preview.getCurPosition() >= mSelectedEndMs) {
                    binding.preview.seekTo(mSelectedBeginMs)
                }
                mHandler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    private fun stopTrackPlayProgress() {
        // A null token removes every pending callback and message on mHandler, which here is only
        // the tracking loop.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the frame loader before releasing mMediaFile, which the loader reads frames
        // from, then stops the loop and tears down the player.
        mLoadFrameTask?.cancel(true)
        mMediaFile?.release()
        stopTrackPlayProgress()

        binding.preview.onDestroy()
    }

    private inner class VideoPLOnVideoSizeChangedListener :
        MediaPlayerWrapper.IMediaCallback {
        override fun onVideoPrepare() {
            initMediaComplete = true
            play()
            // Layout runs here when the player becomes ready after the preview was measured; the
            // layout listener covers the case where measuring comes last.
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
    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removed on the first call so the sizes are read once, after the first layout pass
            // gives real measured values.
            binding.previewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.getMeasuredWidth()
            mPreviewLayoutHeight = binding.previewLayout.getMeasuredHeight()
            if (initMediaComplete) {
                updateLayoutParams()
            }
        }
    }

    /**
     * VideoFramesView 布局改变事件（VideoFramesView就是那张截图和裁切框，它需要获取宽高来截切预览图）
     */
    private inner class VideoThumbsLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Runs once, after the strip has a real width, because initThumbs divides that width
            // by FRAME_COUNT.
            binding.videoFramesView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            initThumbs()
        }
    }

    override fun initData() {

    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    /**
     * 加载视频帧（上面那张裁切的图）
     */
    private fun initThumbs() {
        //每帧图片在预览界面的宽度
        val indicatorSize = binding.videoFramesView.getWidth() / FRAME_COUNT

        mLoadFrameTask = LoadFrameTask(mMediaFile, FRAME_COUNT, indicatorSize, indicatorSize,
            object : LoadFrameTask.OnLoadFrameListener {
                override fun onFrameReady(ptsMs: Long, bitmap: Bitmap?) {
                    // Frames arrive from a background task and may come after the page is gone;
                    // those are dropped instead of touching destroyed views.
                    if (isDestroyed) return
                    bitmap?.let {
                        binding.videoFramesView.addBitmap(it)
                    }
                }

                override fun onFinish() {}
            })
        // Runs on the shared thread pool rather than AsyncTask's default serial executor, so it
        // does not wait behind other serial tasks.
        mLoadFrameTask?.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    inner class VideoRangeChangedListener : VideoFrameListView.OnVideoRangeChangedListener {
        /**
         * This callback also seeks to the new begin and restarts looping playback.
         */
        override fun onVideoRangeChanged(startTime: Long, endTime: Long) {
            mSelectedBeginMs = startTime
            mSelectedEndMs = endTime
            updateRangeText(startTime, endTime)
            binding.preview.seekTo(mSelectedBeginMs)
            play()
        }

        /**
         * Unlike onVideoRangeChanged, this only stores the range and updates the labels, without
         * seeking or restarting playback.
         */
        override fun onVideoRangeMoreChanged(startTime: Long, endTime: Long) {
            mSelectedBeginMs = startTime
            mSelectedEndMs = endTime
            updateRangeText(startTime, endTime)
        }

        override fun onVideoRangeChangeKeyDown() {
        }
    }

    override fun onBackClick() {
        // Both the toolbar back button and the system back key show the exit dialog instead of
        // closing the page directly.
        showExitDialog()
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    companion object {
        private val FRAME_COUNT = 10
        fun start(activity: Activity, path: String, requectCode: Int) {
            val intent = Intent()
            intent.setClass(activity, ExtractVideoMusicActivity::class.java)
            // The request code is also stored under "key2"; the video path under "key1" is what
            // initViews reads.
            intent.putExtra("key2", requectCode)
            intent.putExtra("key1", path)
            activity.startActivityForResult(intent, requectCode)
        }
    }
}
