/*
 * Lets the user pick a time range, a crop rectangle and a crop aspect for one local video, then
 * runs the edits through FFmpegManage and opens TCVideoEditerActivity with the result. The path
 * arrives as the "key1" extra, and initMedia feeds it to the preview player, the frame strip and
 * FFmpegManage. Sizing the preview needs both the player's prepare callback and the measured
 * preview layout, and whichever of the two comes second calls updateLayoutParams. Range changes
 * from the frame strip update mSelectedBeginMs and mSelectedEndMs, and a 100 ms handler loop uses
 * them to keep playback inside the range. The right title button runs save, which queues clip,
 * crop and rotation steps; startClip then executes them, and addKeyframe produces the final file.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrifen.videoeditor.databinding.ActivityVideoEditClipBinding
import com.renrifen.videoeditor.widget.CaiJianGaiBianYanseImageView
import com.renrifen.videoeditor.widget.VideoFrameListView
import com.renrifen.videoeditor.widget.ljkplayer.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.pili.pldroid.player.PLOnPreparedListener
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.TCVideoEditerActivity
import com.belralix.hd.editor.media.VideoEditerSDK
import com.belralix.hd.editor.media.VideoEditorManage
import com.belralix.hd.editor.utils.LoadFrameTask
import java.io.File
import tv.danmaku.ijk.media.player.IMediaPlayer

class  VideoEditClipActivity : MTitleBaseActivity<VideoEditClipViewModel, ActivityVideoEditClipBinding>() {
    /**
     * Ids of the option rows that changeSelect restyles; each row must hold an image at child 0
     * and a TextView at child 1.
     */
    private val caiJianIds = intArrayOf(R.id.linearCZiYou, R.id.linearCBi1, R.id.linearCBi34,
            R.id.linearCBi916, R.id.linearCBi169)

    /**
     * Number of thumbnails in the frame strip, and the divisor for each thumbnail's size in
     * initThumbs.
     */
    private val FRAME_COUNT = 10
    protected var mVideoPath: String? = null
    /**
     * Size in pixels of the preview as laid out on screen, set by updateLayoutParams; save and
     * isCroppingVideo map the crop rectangle against it, so their results only hold after that
     * layout.
     */
    private var mRealVideoWidth: Int = 0
    private var mRealVideoHeight: Int = 0
    /**
     * Rotation in degrees; save handles 0, 90, 180 and 270, and 90 or 270 swap width and height.
     */
    private var mVideoRotation: Int = 0
    private var mVideoWidth: Int = 0
    private var mVideoHeight: Int = 0
    private var mMediaFile: PLMediaFile? = null
    private var mPreviewLayoutWidth: Int = 0
    private var mPreviewLayoutHeight: Int = 0
    /**
     * Selected range in milliseconds; the end starts at the full duration, so an untouched range
     * makes save skip clipping.
     */
    private var mSelectedBeginMs: Long = 0
    private var mSelectedEndMs: Long = 0
    private var mVideoDuration: Int = 0
    /**
     * Set once the player reports it is prepared; it gates restarting playback and sizing the
     * preview.
     */
    private var initMediaComplete = false

    override val layoutId: Int
        get() = R.layout.activity_video_edit_clip


    override fun initData() {
        showSuspensionBanner()
    }

    override fun initViews() {
        viewModel = VideoEditClipViewModel()
        addRigthText("下一步")
        // Same key that start in the companion writes; initMedia dereferences this path with !!,
        // so a missing extra throws there.
        mVideoPath = intent.getStringExtra("key1")
        changeSelect(binding.linearCZiYou)
        initMedia()
    }

    override fun setListener() {
        binding.videoFramesView.setOnVideoRangeChangedListener(VideoRangeChangedListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.videoFramesView.viewTreeObserver.addOnGlobalLayoutListener(VideoThumbsLayoutOnGlobalLayoutListener())
        getRightView(0).setOnClickListener(RightClickListener())
        binding.linearCZiYou.setOnClickListener(BtnClickListener())
        binding.linearCBi1.setOnClickListener(BtnClickListener())
        binding.linearCBi34.setOnClickListener(BtnClickListener())
        binding.linearCBi916.setOnClickListener(BtnClickListener())
        binding.linearCBi169.setOnClickListener(BtnClickListener())
    }

    private fun initMedia() {
        // The same path goes to PLMediaFile for duration, size and frames, to FFmpegManage as the
        // edit source, and to the preview as a one-item playlist.
        mMediaFile = PLMediaFile(mVideoPath)
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        var PLMediaFiles: MutableList<String> = mutableListOf<String>().also {
            it.add(mVideoPath!!)
        }
        binding.preview.setVideoPath(PLMediaFiles)
        binding.videoFramesView.init(this, mMediaFile, FRAME_COUNT)
        mSelectedEndMs = mMediaFile!!.durationMs
        binding.startTimeText.text = StringUtils.videoFormatDuration(0)
        binding.endTimeText.text = StringUtils.videoFormatDuration(mMediaFile!!.durationMs.toInt())
        binding.durationText.text = StringUtils.videoFormatDuration(mMediaFile!!.durationMs.toInt())
    }

    /**
     * Times are cast to Int milliseconds before formatting, and the shown duration is end minus
     * start; for example, 2000 to 7500 shows 5500 ms formatted.
     */
    private fun updateRangeText(startTime: Long, endTime: Long) {
        var samplestartTime = StringUtils.videoFormatDuration(startTime.toInt())
        var sampleendTime = StringUtils.videoFormatDuration(endTime.toInt())
        var sampleTime = StringUtils.videoFormatDuration((endTime - startTime).toInt())
        binding.startTimeText.text = samplestartTime
        binding.endTimeText.text = sampleendTime
        binding.durationText.text = sampleTime
    }

    override fun onResume() {
        super.onResume()
        // Before prepare there is nothing loaded to resume; afterwards playback restarts, since
        // onStop paused it.
        if (initMediaComplete) {
            binding.preview.start()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.preview.pause()
    }

    private fun save() {
        binding.preview.pause()
        // Loads the source again so the steps queued below apply to the original file.
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        var beginMs = mSelectedBeginMs
        var endMs = mSelectedEndMs
        var w = mMediaFile!!.videoWidth
        var h = mMediaFile!!.videoHeight
        // Any move of either handle counts as an edit; begin 0 with an end equal to the duration
        // means no clip step.
        var isEditor = beginMs != 0L || endMs != mMediaFile!!.durationMs
        if (isEditor) {
            //需要剪辑
            val begin = mSelectedBeginMs / 1000.0f
            val end = mSelectedEndMs / 1000.0f
            FFmpegManage.getInstance().clip(begin, end)
        }
        if (isCroppingVideo()) {
            //需要剪切
            if (!isNormalOrientation) {
                w = mMediaFile!!.videoHeight
                h = mMediaFile!!.videoWidth
            }
            val cropRect = binding.cropVideoView.getCropRect()
            // Scales preview pixels to video pixels with integer math. For example, a 1920x1080
            // video shown at 960x540, with a rect at left 100, top 50 and size 480x270, gives x
            // 200, y 100 and 960x540.
            var x = cropRect.left * w / mRealVideoWidth
            var y = cropRect.top * h / mRealVideoHeight
            var width = cropRect.width() * w / mRealVideoWidth
            var height = cropRect.height() * h / mRealVideoHeight
            // Converts the displayed rectangle back into the file's unrotated pixel frame,
            // swapping the size and mirroring the offsets for each rotation.
            when (mVideoRotation) {
                0 -> {
                    w = width
                    h = height
                }
                90 -> {
                    w = height
                    h = width
                    val left = x
                    x = y
                    // For 90 degrees the displayed x runs along the file's height in reverse, so
                    // the offset is measured from the far edge, less the crop width.
                    y = mMediaFile!!.videoHeight - left - width
                }
                180 -> run {
                    x = mMediaFile!!.videoWidth - x - width
                    y = mMediaFile!!.videoHeight - y - height
                    w = width
                    h = height
                }
                270 -> {
                    w = height
                    h = width
                    val top = y
                    y = x
                    x = mMediaFile!!.videoWidth - top - height
                }
                else -> {
                    x = 0
                    y = 0
                }
            }
            FFmpegManage.getInstance().crop(x, y, w, h)
            // A crop alone also forces the FFmpeg pass in startClip.
            isEditor = true
        }
        if (mVideoRotation != 0) {
            //需要旋转
            FFmpegManage.getInstance().rotation(mVideoRotation)
        }
        startClip(isEditor)
    }

    /**
     * 裁剪
     *
     * @param isEditor 是否需要编辑
     */
    fun startClip(isEditor: Boolean) {
        // The dialog stays open across both FFmpeg passes; only addKeyframe's success or either
        // error callback dismisses it.
        AppProgressDialog.showHorizontalDialog(activity, "编辑中...")
        if (!isEditor) {// 不需要编辑
            // Nothing is queued, so the original file goes straight to the keyframe pass.
            addKeyframe(mVideoPath!!)
        } else {
            var dstVideoPath =
                    File(FileUtils.getCacheFilesDir(application, "videos"), "edit_them.mp4")
            // The output name is fixed, so any previous result is removed before FFmpeg writes a
            // new one.
            dstVideoPath.delete()
            FFmpegManage.getInstance().execute(dstVideoPath.path, object :
                    AppResultCallback<Boolean> {
                override fun onSuccess(value: String?) {
                    // value is the path of the edited file, which becomes the input of the second
                    // pass.
                    addKeyframe(value!!)
                }

                override fun onProgress(value: Int) {
                    Log.d("FFmpegVideoEdit333333","${value}")
                    AppProgressDialog.updateProgress(value)
                }

                override fun onError(msg: String?) {
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("编辑失败!")
                }
            })
        }
    }

    /**添加关键帧*/
    private fun addKeyframe(path: String) {
        VideoEditerSDK.getInstance().cacheThumbbail(path)
        var dstVideoPath =
                File(FileUtils.getCacheFilesDir(application, "videos"), "edit_video.mp4")
        dstVideoPath.delete()
        FFmpegManage.getInstance()
                .addKeyframe(path, 1, dstVideoPath.path, object : AppResultCallback<Boolean> {
                    override fun onSuccess(value: String?) {
                        AppProgressDialog.onDismiss()
                        VideoEditorManage.getInstance().getProcessParams().originalVideoPath = path
                        VideoEditorManage.getInstance().getProcessParams().sourceVideoPath = value
                        TCVideoEditerActivity.start(getActivity())
                        finish()
                    }

                    override fun onProgress(value: Int) {
                        AppProgressDialog.updateProgress(value)
                    }

                    override fun onError(msg: String?) {
                        AppProgressDialog.onDismiss()
                        ToastUtils.showToast("编辑失败!")
                    }
                })
    }

    private fun updateLayoutParams() {
        // Fits the video inside the preview area while keeping its aspect. For example, a
        // 1080x1500 area and a 1920x1080 video give 0.72 < 1.78, so the width fills at 1080 and
        // the height is 1080*1080/1920 = 607.
        var previewScale = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight.toFloat()
        // For 90 or 270 the displayed picture has its sides swapped.
        var videoW = if (isNormalOrientation) mMediaFile!!.videoWidth else mMediaFile!!.videoHeight
        var videoH = if (isNormalOrientation) mMediaFile!!.videoHeight else mMediaFile!!.videoWidth
        var videoScale = videoW.toFloat() / videoH.toFloat()
        if (previewScale < videoScale) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * videoH / videoW
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * videoW / videoH
        }
        var layoutParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        // The preview and the crop overlay share one centered size, so crop coordinates line up
        // with the picture.
        binding.preview.setLayoutParams(layoutParams)
        binding.cropVideoView.setLayoutParams(layoutParams)
    }

    // 更改选择样式
    private fun changeSelect(selectView: LinearLayout) {
        for (i in caiJianIds) {
            val mLine = findViewById<LinearLayout>(i)
            val mText = mLine.getChildAt(1) as TextView
            val mImage = mLine.getChildAt(0) as CaiJianGaiBianYanseImageView
            // Identity comparison picks the clicked row, and every other row is reset to white.
            if (mLine === selectView) {
                mImage.setColorFilter(StringUtils.getColorValue(com.cydadex.library.R.color.theme_color))
                mText.setTextColor(StringUtils.getColorValue(com.cydadex.library.R.color.theme_color))
            } else {
                mImage.setColorFilter(StringUtils.getColorValue(com.cydadex.library.R.color.white))
                mText.setTextColor(StringUtils.getColorValue(com.cydadex.library.R.color.white))
            }
        }
    }

    private fun isCroppingVideo(): Boolean { // 是否裁剪
        var cropRect = binding.cropVideoView.getCropRect()
        // A rectangle covering the whole preview means no crop; if either side is different, a
        // crop is applied.
        return cropRect.width() != mRealVideoWidth || cropRect.height() != mRealVideoHeight
    }

    private val isNormalOrientation: Boolean
        private get() = mVideoRotation == 0 || mVideoRotation == 180

    private fun play() {
        binding.preview.setLooping(true)
        if (!binding.preview.isPlaying()) {
            binding.preview.start()
        }
        startTrackPlayProgress()
    }

    /**
     * 循环播放
     */
    private fun startTrackPlayProgress() {
        // Removes any earlier loop first, so only one polling runnable exists at a time.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            public override fun run() {
                // Every 100 ms, once playback passes the range end, it jumps back to the start,
                // which loops the selected range.
                if (binding.preview.isPlaying() && binding.preview.getCurPosition() >= mSelectedEndMs) {
                    binding.preview.seekTo(mSelectedBeginMs)
                }
                mHandler.postDelayed(this, 100)
            }
        }, 100)
    }

    /**
     * 停止轮询
     */
    private fun stopTrackPlayProgress() {
        // Clears every pending message on mHandler, not only the loop runnable.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the media file, then stops the loop so the runnable does not touch the
        // destroyed preview, then tears down the player.
        if (mMediaFile != null) {
            mMediaFile!!.release()
        }
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    private val mHandler = Handler()

    inner class VideoRangeChangedListener :
            VideoFrameListView.OnVideoRangeChangedListener {
        // Seeks to the new start and restarts looped playback.
        override fun onVideoRangeChanged(startTime: Long, endTime: Long) {
            mSelectedBeginMs = startTime
            mSelectedEndMs = endTime
            updateRangeText(startTime, endTime)
            binding.preview.seekTo(mSelectedBeginMs)
            play()
        }

        // Only records the range and updates the text, without seeking.
        override fun onVideoRangeMoreChanged(startTime: Long, endTime: Long) {
            mSelectedBeginMs = startTime
            mSelectedEndMs = endTime
            updateRangeText(startTime, endTime)
        }

        override fun onVideoRangeChangeKeyDown() {}
    }

    private inner class VideoPLOnVideoSizeChangedListener :
        MediaPlayerWrapper.IMediaCallback {
        /**
         * Plays first, then sizes the preview; the layout listener also does the sizing if it runs
         * after this.
         */
        override fun onVideoPrepare() {
            initMediaComplete = true
            play()
            updateLayoutParams()
        }

        override fun onCompletion(mp: IMediaPlayer?) {
        }

        override fun onVideoChanged() {
        }

        override fun onVideoPause() {
        }

        override fun onVideoStart() {
        }
    }

    private fun initThumbs() {
        // For example, a 1000 px strip gives 100 px per thumbnail.
        val thumbWidth = binding.videoFramesView.width / FRAME_COUNT
        val thumbHeight = binding.videoFramesView.width / FRAME_COUNT
        LoadFrameTask(mMediaFile, FRAME_COUNT, thumbWidth, thumbHeight, object :
            LoadFrameTask.OnLoadFrameListener {
            override fun onFinish() {
            }

            // Frames arrive one at a time from the background task; null frames are skipped.
            override fun onFrameReady(ptsMs: Long, bitmap: Bitmap?) {
                if (bitmap != null) {
                    binding.videoFramesView.addBitmap(bitmap)
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    private inner class VideoLayoutOnGlobalLayoutListener :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing itself makes the measurement run once.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.getMeasuredWidth()
            mPreviewLayoutHeight = binding.previewLayout.getMeasuredHeight()
            if (initMediaComplete) {
                updateLayoutParams()
            }
        }

    }

    private inner class VideoThumbsLayoutOnGlobalLayoutListener :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Thumbnails need the strip's measured width, so loading waits for the first layout
            // pass.
            binding.videoFramesView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            initThumbs()
        }
    }

    private inner class VideoPLOnPreparedListener : PLOnPreparedListener {
        override fun onPrepared(index: Int) {
            initMediaComplete = true
            play()
            updateLayoutParams()
        }
    }

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            when (view!!.id) {
                // Each row passes its value to setAspect as it stands: -1F here, and ratios 1,
                // 0.75 (3/4), 0.5625 (9/16) and about 1.78 (16/9) below.
                R.id.linearCZiYou -> {
                    changeSelect(view as LinearLayout)
                    binding.cropVideoView.setAspect(-1F)
                }
                R.id.linearCBi1 -> {
                    changeSelect(view as LinearLayout)
                    binding.cropVideoView.setAspect(1F)
                }
                R.id.linearCBi34 -> {
                    changeSelect(view as LinearLayout)
                    binding.cropVideoView.setAspect(0.75F)
                }
                R.id.linearCBi916 -> {
                    changeSelect(view as LinearLayout)
                    binding.cropVideoView.setAspect(0.5625F)
                }
                R.id.linearCBi169 -> {
                    changeSelect(view as LinearLayout)
                    binding.cropVideoView.setAspect(1.7777778F)
                }
                R.id.linearXuanZhuan -> mVideoRotation =
                    StringUtils.VideoRotation(mVideoRotation)//旋转
            }
        }
    }

    private inner class RightClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            save()
        }
    }

    /**
     * The title back button and the system back key both open the exit dialog instead of closing
     * the screen directly.
     */
    override fun onBackClick() {
        showExitDialog()
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    override val isBlackTitle: Boolean
        get() = true

    companion object {

        /**
         * Starts this screen with the video path under "key1", the key that initViews reads.
         */
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, VideoEditClipActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }
}
