/*
 * Video editing screen that plays the video passed in "key1" in a looping preview and lets the
 * user pick a time range on a frame strip, draw a crop area with preset aspect ratios and rotate
 * the picture. initMedia hands the path to PLMediaFile, the FFmpegManage singleton, the preview
 * and the frame strip. Layout listeners record the container size and start thumbnail loading once
 * views are measured, and onVideoPrepare sizes the preview and crop overlay. On confirm,
 * saveConfig must run first to queue clip, crop and rotation steps on FFmpegManage. save then
 * executes them behind a progress dialog, either at once or after the REQUECT_JI_LI_VIDEO result
 * returns.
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

import com.renrifen.videoeditor.databinding.ActivityVidVideoEditBinding
import com.renrifen.videoeditor.viewmodel.VidWatermarkClearBaseViewModel
import com.renrifen.videoeditor.widget.CaiJianGaiBianYanseImageView
import com.renrifen.videoeditor.widget.VideoFrameListView
import com.renrifen.videoeditor.widget.ljkplayer.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.vidad.AdVidManage
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.utils.LoadFrameTask

import tv.danmaku.ijk.media.player.IMediaPlayer

open class VideoEditActivity : MTitleVidBaseActivity<VidWatermarkClearBaseViewModel, ActivityVidVideoEditBinding>() {
    /**
     * Measured size of previewLayout, recorded once by VideoLayoutOnGlobalLayoutListener;
     * updateLayoutParams fits the video inside it.
     */
    private var mPreviewLayoutWidth = 0
    private var mPreviewLayoutHeight = 0
    /**
     * Size at which the video is actually displayed, set by updateLayoutParams; saveConfig and
     * isCroppingVideo use it as the scale base for crop rectangle pixels.
     */
    private var mRealVideoHeight = 0
    private var mRealVideoWidth = 0
    /**
     * Selected range in milliseconds, written by the frame strip listener; the playback loop and
     * the clip step both read it.
     */
    private var mSelectedBeginMs: Long = 0
    private var mSelectedEndMs: Long = 0
    private var mVideoDuration = 0
    private var mVideoHeight = 0
    private var mVideoPath: String? = null
    /**
     * Extra rotation in degrees chosen with the rotate button, separate from the rotation tag
     * stored in the media file.
     */
    private var mVideoRotation = 0
    private var mVideoWidth = 0
    private var mMediaFile: PLMediaFile? = null
    private var mLoadFrameTask: LoadFrameTask? = null
    /**
     * Becomes true in onVideoPrepare; until then onResume does not start playback and the layout
     * listener does not resize the preview.
     */
    private var initMediaComplete = false
    override fun initVidData() {
        showSuspensionBanner()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vid_video_edit
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    override fun initVidViews() {
        setViewModel(VidWatermarkClearBaseViewModel())
        addRigthImage(R.mipmap.vidic_determine)
        mVideoPath = intent.getStringExtra("key1")
        // Highlights the free crop option at start, matching the crop view before any aspect is
        // chosen.
        changeSelect(binding.linearCZiYou)
        initMedia()
    }

    override fun setVidListener() {
        binding.videoFramesView.setOnVideoRangeChangedListener(
            VideoRangeChangedListener()
        )
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(
            VideoLayoutOnGlobalLayoutListener()
        )
        binding.videoFramesView.viewTreeObserver.addOnGlobalLayoutListener(
            VideoThumbsLayoutOnGlobalLayoutListener()
        )
        getRightView(0).setOnClickListener(RightClickListener())
        binding.linearXuanZhuan.setOnClickListener(BtnClickListener())
        binding.linearCZiYou.setOnClickListener(BtnClickListener())
        binding.linearCBi1.setOnClickListener(BtnClickListener())
        binding.linearCBi34.setOnClickListener(BtnClickListener())
        binding.linearCBi916.setOnClickListener(BtnClickListener())
        binding.linearCBi169.setOnClickListener(BtnClickListener())
    }

    private fun initMedia() {
        mMediaFile = PLMediaFile(mVideoPath)
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        val path: MutableList<String> = ArrayList()
        path.add(mVideoPath!!)
        binding.preview.setVideoPath(path)
        binding.videoFramesView.init(this, mMediaFile, FRAME_COUNT)
        // Starting the end at the full duration lets saveConfig detect an untouched range and skip
        // the clip step.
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
        binding.durationText.text = StringUtils.formatDuration((endTime - startTime).toInt())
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

    /**
     * Queues the clip, crop and rotation steps on FFmpegManage for save() to run; it starts again
     * from the video this screen was opened with.
     */
    private fun saveConfig() {
        FFmpegManage.getInstance()
            .loadUrlPath(mVideoPath)
        // ffmpeg works on the picture as shown: a quarter-turn tag swaps the stored width and height
        val turned = mMediaFile!!.videoRotation % 180 != 0
        val videoWidth = if (turned) mMediaFile!!.videoHeight else mMediaFile!!.videoWidth
        val videoHeight = if (turned) mMediaFile!!.videoWidth else mMediaFile!!.videoHeight
        var outWidth = videoWidth
        var outHeight = videoHeight
        // Clip only when the range differs from the whole video and the range panel is showing;
        // times go to FFmpegManage in seconds, so 2500 ms becomes 2.5.
        if ((mSelectedBeginMs != 0L || mSelectedEndMs != mMediaFile!!.durationMs) && binding.linearSelectPosition.visibility == View.VISIBLE) {
            FFmpegManage.getInstance().clip(
                (mSelectedBeginMs / 1000f),
                (mSelectedEndMs / 1000f)
            )
        }
        if (isCroppingVideo() && binding.cropVideoView.visibility == View.VISIBLE) {
            // With a 90 or 270 user rotation the preview shows the frame on its side, so the scale
            // targets swap to match the preview's orientation.
            if (!isNormalOrientation()) {
                outWidth = videoHeight
                outHeight = videoWidth
            }
            val rect = binding.cropVideoView.cropRect

            //裁剪
            var cropX = rect.left * outWidth / mRealVideoWidth
            var cropY = rect.top * outHeight / mRealVideoHeight
            val cropWidth = rect.width() * outWidth / mRealVideoWidth
            val cropHeight = rect.height() * outHeight / mRealVideoHeight
            // Map the preview crop area onto the unrotated source frame
            when (mVideoRotation) {
                0 -> {
                    outWidth = cropWidth
                    outHeight = cropHeight
                }
                90 -> {
                    // Example with videoHeight 1080, cropX 100 and cropWidth 500: the source y
                    // becomes 1080 - 100 - 500 = 480, and the crop width and height swap.
                    val rotatedY = videoHeight - cropX - cropWidth
                    outWidth = cropHeight
                    outHeight = cropWidth
                    cropX = cropY
                    cropY = rotatedY
                }
                180 -> {
                    cropX = videoWidth - cropX - cropWidth
                    cropY = videoHeight - cropY - cropHeight
                    outHeight = cropHeight
                    outWidth = cropWidth
                }
                270 -> {
                    val rotatedX = videoWidth - cropY - cropHeight
                    cropY = cropX
                    outHeight = cropWidth
                    cropX = rotatedX
                    outWidth = cropHeight
                }
                else -> {
                    cropX = 0
                    cropY = 0
                }
            }
            FFmpegManage.getInstance().crop(
                cropX,
                cropY,
                outWidth,
                outHeight
            )
        }
        // Rotation is queued after the crop and only when the user rotated, so with no rotation
        // nothing is added.
        if (mVideoRotation != 0) {
            FFmpegManage.getInstance().rotation(mVideoRotation)
        }
    }

    private fun save() {
        // The dialog's progress bar is fed by onProgress and closed on both success and error.
        AppProgressDialog.showHorizontalDialog(getActivity(), "生成视频中...")
        FFmpegManage.getInstance().execute(object : AppResultCallback<Boolean> {
            override fun onSuccess(outputPath: String?) {
                AppProgressDialog.onDismiss()
                ToastUtils.showToast("生成成功!")
                // Opens the result screen with the output path and closes this editor, so back
                // navigation does not return here.
                VideoEditSuccessActivityVid.start(getActivity(), outputPath!!, 1);
                finish()
            }

            override fun onProgress(progress: Int) {
                Log.d("FFmpegVideoEdit333333", "" + progress)
                AppProgressDialog.updateProgress(progress)
            }

            override fun onError(msg: String?) {
                AppProgressDialog.onDismiss()
                ToastUtils.showToast("失败!")
            }
        })
    }

    private fun updateLayoutParams() {
        // Compares the container ratio with the video ratio; the side that fills first decides the
        // scale. Example: container 1080x1200 (0.9) and video 1920x1080 (1.78) give 1080 wide by
        // 1080*1080/1920 = 607 high.
        val savc: Float = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        var h = mMediaFile!!.videoHeight
        var w = mMediaFile!!.videoWidth
        // A quarter turn, of the tag or of the user's rotation but not both, swaps the dimensions.
        if ((mMediaFile!!.videoRotation + mVideoRotation) % 180 != 0) {
            h = mMediaFile!!.videoWidth
            w = mMediaFile!!.videoHeight
        }
        val vsvc = w.toFloat() / h
        if (savc < vsvc) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * h / w
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * w / h
        }
        // The preview and crop overlay share one centred size, so crop rectangle coordinates line
        // up with video pixels on screen.
        val layoutParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.layoutParams = layoutParams
        binding.cropVideoView.layoutParams = layoutParams
    }

    private fun changeSelect(selectView: LinearLayout) {
        // Each option is a LinearLayout whose child 0 is the icon and child 1 the label; the
        // chosen one turns theme colour and the rest white.
        val length = caiJianIds.size
        for (i in 0 until length) {
            val view = findViewById<View>(caiJianIds[i]) as LinearLayout
            val textView = view.getChildAt(1) as TextView
            val imageView = view.getChildAt(0) as CaiJianGaiBianYanseImageView
            if (view == selectView) {
                imageView.setColorFilter(StringUtils.getColorValue(com.cydadex.libvid.R.color.theme_color))
                textView.setTextColor(StringUtils.getColorValue(com.cydadex.libvid.R.color.theme_color))
            } else {
                imageView.setColorFilter(StringUtils.getColorValue(com.cydadex.libvid.R.color.white))
                textView.setTextColor(StringUtils.getColorValue(com.cydadex.libvid.R.color.white))
            }
        }
    }

    private val caiJianIds = intArrayOf(
        R.id.linearCZiYou,
        R.id.linearCBi1,
        R.id.linearCBi34,
        R.id.linearCBi916,
        R.id.linearCBi169
    )

    private fun isCroppingVideo(): Boolean {
        val rect = binding.cropVideoView.cropRect
        // A crop counts as active when the rectangle differs from the displayed video size in
        // either dimension.
        return rect.width() != mRealVideoWidth || rect.height() != mRealVideoHeight
    }

    private fun isNormalOrientation(): Boolean {
        return mVideoRotation == 0 || mVideoRotation == 180
    }

    private fun play() {
        // Looping is set so playback continues past the end of the file, and the polling loop
        // below keeps it inside the selected range.
        binding.preview.setLooping(true)
        if (!binding.preview.isPlaying) {
            binding.preview.start()
        }
        startTrackPlayProgress()
    }

    private val mHandler: Handler = Handler()
    private fun startTrackPlayProgress() {
        // Removing earlier callbacks first keeps a single polling loop alive even when play is
        // called repeatedly.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                // Every 70 ms, once playing reaches the end of the selection, playback jumps back
                // to its start.
                if (binding.preview.isPlaying && binding.preview.getCurPosition() >= mSelectedEndMs)
                    binding.preview.seekTo(mSelectedBeginMs)

                mHandler.postDelayed(this, 70)
            }
        }, 70)
    }

    private fun stopTrackPlayProgress() {
        // Passing null removes every pending runnable on mHandler; the delayed save in
        // onActivityResult uses its own Handler and is not affected.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops thumbnail decoding before the media file it reads is released.
        mLoadFrameTask?.cancel(true)
        if (mMediaFile != null) {
            mMediaFile!!.release()
        }
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    private fun initThumbs() {
        val width = binding.videoFramesView.width
        // Thumbnails are square, one per frame slot: a strip 1000 px wide gives ten 100 px frames.
        val size = width / FRAME_COUNT
        mLoadFrameTask = LoadFrameTask(mMediaFile, FRAME_COUNT, size, size, object : LoadFrameTask.OnLoadFrameListener {
            override fun onFrameReady(ptsMs: Long, bitmap: Bitmap?) {
                // Null frames are skipped, so the strip may hold fewer than FRAME_COUNT bitmaps.
                if (bitmap != null)
                    binding.videoFramesView.addBitmap(bitmap)
            }

            override fun onFinish() {
            }
        }).apply { executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR) }
    }

    override fun onBackClick() {
        showExitVidDialog()
    }

    override fun onBackPressed() {
        showExitVidDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUECT_JI_LI_VIDEO && resultCode == Activity.RESULT_OK) {
            // Waits 1200 ms after the OK result, then pauses the preview and runs the steps
            // already queued by saveConfig.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    binding.preview.pause()
                    save()
                }
            }, 1200)
        }
    }

    inner class VideoRangeChangedListener : VideoFrameListView.OnVideoRangeChangedListener {
        /**
         * Called with a new range; the preview jumps to the new start and resumes looped playback.
         */
        override fun onVideoRangeChanged(startTime: Long, endTime: Long) {
            mSelectedBeginMs = startTime
            mSelectedEndMs = endTime
            updateRangeText(startTime, endTime)
            binding.preview.seekTo(mSelectedBeginMs)
            play()
        }

        /**
         * Updates the stored range and labels only, without seeking or restarting playback.
         */
        override fun onVideoRangeMoreChanged(startTime: Long, endTime: Long) {
            mSelectedBeginMs = startTime
            mSelectedEndMs = endTime
            updateRangeText(startTime, endTime)
        }

        override fun onVideoRangeChangeKeyDown() {}
    }

    private inner class VideoThumbsLayoutOnGlobalLayoutListener :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed on first call so thumbnails load once, after the strip has a real width to
            // divide.
            binding.videoFramesView.viewTreeObserver.removeOnGlobalLayoutListener(
                this
            )
            initThumbs()
        }
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Runs once, because the container size is captured on its first layout only.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(
                this
            )
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
            if (initMediaComplete) {
                updateLayoutParams()
            }
        }
    }

    private inner class RightClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Steps are queued before the ad check so they are ready whether save runs now or
            // later from onActivityResult.
            saveConfig()
            if (AdVidManage.getAdManage().isShowAd) {
                showVidLookAdDialog();
            } else {
                save();
            }
        }
    }

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.linearXuanZhuan -> {
                    // StringUtils.VideoRotation supplies the next rotation value; the preview is
                    // then refitted because width and height may swap.
                    mVideoRotation = StringUtils.VideoRotation(mVideoRotation)
                    updateLayoutParams()
                }
                R.id.linearCZiYou -> {
                    changeSelect(v as LinearLayout)
                    // The free option passes -1f, while the other options pass width-over-height
                    // ratios such as 3f / 4f.
                    binding.cropVideoView.setAspect(-1f)
                }
                R.id.linearCBi1 -> {
                    changeSelect(v as LinearLayout)
                    binding.cropVideoView.setAspect(1f)
                }
                R.id.linearCBi34 -> {
                    changeSelect(v as LinearLayout)
                    binding.cropVideoView.setAspect(3f / 4f)
                }
                R.id.linearCBi916 -> {
                    changeSelect(v as LinearLayout)
                    binding.cropVideoView.setAspect(9f / 16f)
                }
                R.id.linearCBi169 -> {
                    changeSelect(v as LinearLayout)
                    binding.cropVideoView.setAspect(16f / 9f)
                }
            }
        }
    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        override fun onVideoStart() {
        }

        /**
         * Marks the media ready, starts looped playback and fits the preview to the container.
         */
        override fun onVideoPrepare() {
            initMediaComplete = true
            play()
            updateLayoutParams()
        }

        override fun onVideoPause() {
        }

        override fun onVideoChanged() {
        }

        override fun onCompletion(iMediaPlayer: IMediaPlayer?) {
        }

    }

    companion object {
        private const val FRAME_COUNT = 10
        /**
         * Puts the path under "key1", the key initVidViews reads back.
         */
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, VideoEditActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }
}
