/*
 * Lets the user pick a time range of a video, preview it looping inside that range, and export
 * that range as a GIF through FFmpegManage. initVidViews opens the media file and sets the whole
 * duration as the range. Two one-shot global layout listeners wait for measured sizes before the
 * preview is fitted and the thumbnails are loaded on a background executor. The range listener
 * writes mSelectedBeginMs and mSelectedEndMs, which are shared by the playback tracker and by
 * startToGif. Preview preparation sets initMediaComplete, which gates starting on resume and
 * resizing on layout.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import com.renrifen.videoeditor.databinding.ActivityVideoToGifBinding
import com.renrifen.videoeditor.model.VidVideoInfo
import com.renrifen.videoeditor.viewmodel.VideoToGifViewModel
import com.renrifen.videoeditor.widget.MediaPlayerWrapper
import com.renrifen.videoeditor.widget.VideoFrameListView
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.utils.LoadFrameTask
import java.io.File

/**
 * 视频转gif
 */
class VideoToGifActivity : MTitleVidBaseActivity<VideoToGifViewModel, ActivityVideoToGifBinding>() {

    /**
     * Quality presets stored in mVideoZhiLiang; save() maps each one to a frame rate and a scale.
     */
    companion object {
        const val VIDEO_ZHI_LIANG_DI = 0
        const val VIDEO_ZHI_LIANG_ZHONG = 1
        const val VIDEO_ZHI_LIANG_GAO = 2

        /**
         * The path travels under "key1", the same key initVidViews reads back.
         */
        fun start(activity: Activity, path: String) {
            var intent = Intent()
            intent.setClass(activity, VideoToGifActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }

        /**
         * Used both as the frame view's slot count and as the thumbnail count and width divisor in
         * initThumbs.
         */
        private const val FRAME_COUNT: Int = 10
    }

    private var mVideoHeight: Int = 0;

    private var mMediaFile: PLMediaFile? = null;
    /**
     * Stays false until the preview reports prepared. Until then onResume does not start playback,
     * and the layout listener leaves sizing to onVideoPrepare.
     */
    private var initMediaComplete: Boolean = false
    private var mLoadFrameTask: LoadFrameTask? = null

    private var mVideoRotation: Int = 0;
    private var mVideoDuration: Int = 0
    /**
     * Selected range in milliseconds. The begin starts at 0 and initMedia sets the end to the full
     * duration.
     */
    private var mSelectedBeginMs: Long = 0
    private var mSelectedEndMs: Long = 0
    private var mRealVideoWidth: Int = 0
    private var mRealVideoHeight: Int = 0
    /**
     * Measured size of the preview container; both stay 0 until VideoLayoutOnGlobalLayoutListener
     * runs.
     */
    private var mPreviewLayoutWidth: Int = 0
    private var mPreviewLayoutHeight: Int = 0
    private var mVideoPath: String? = null
    /**
     * Created during construction, so it posts to the main thread's looper; the progress tracker
     * runs on it.
     */
    private val mHandler = Handler()

    /**
     * Defaults to medium, which matches the button selected in initVidViews.
     */
    private var mVideoZhiLiang: Int = VIDEO_ZHI_LIANG_ZHONG
    private var mVideoWidth: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_video_to_gif

    /**
     * The path must be read before initMedia, which opens it. The button states set afterwards
     * mirror the default mVideoZhiLiang.
     */
    override fun initVidViews() {
        setViewModel(VideoToGifViewModel());
        addRigthImage(R.mipmap.vidic_determine)
        mVideoPath = intent.getStringExtra("key1");
        initMedia();

        binding.btnDiZhiLiang.isSelected = false;
        binding.btnZhongZhiLiang.isSelected = true;
        binding.btnGaoZhiLiang.isSelected = false;
    }

    override fun setVidListener() {
        // The three preset buttons and the custom button each get their own BtnClickListener,
        // which dispatches on the view id.
        binding.videoFramesView.setOnVideoRangeChangedListener(VideoRangeChangedListener());
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.viewTreeObserver
            .addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.videoFramesView.viewTreeObserver
            .addOnGlobalLayoutListener(VideoThumbsLayoutOnGlobalLayoutListener());
        getRightView(0).setOnClickListener(RightClickListener())
        binding.btnDiZhiLiang.setOnClickListener(BtnClickListener())
        binding.btnZhongZhiLiang.setOnClickListener(BtnClickListener())
        binding.btnGaoZhiLiang.setOnClickListener(BtnClickListener())
        binding.btnZhiDingYi.setOnClickListener(BtnClickListener())
    }

    override fun initVidData() {
    }

    /**
     * Opens the file for frame extraction, registers the path with FFmpegManage, and hands a
     * one-element list to the preview. For a 65000 ms video, mSelectedEndMs becomes 65000 and both
     * the end and duration labels show that length.
     */
    private fun initMedia() {
        mMediaFile = PLMediaFile(mVideoPath);

        FFmpegManage.getInstance().loadUrlPath(mVideoPath);
        val videoList = ArrayList<String>();
        videoList.add(mVideoPath!!);
        binding.preview.setVideoPath(videoList);
        binding.videoFramesView.init(this, mMediaFile, FRAME_COUNT);

        mSelectedEndMs = mMediaFile!!.durationMs;
        binding.startTimeText.text = StringUtils.formatDuration(0);
        binding.endTimeText.text = StringUtils.formatDuration(mMediaFile!!.durationMs.toInt());
        binding.durationText.text = StringUtils.formatDuration(mMediaFile!!.durationMs.toInt());
    }

    /**
     * The Long values are narrowed to Int for formatting. The duration label is end minus start,
     * so 2000 to 7500 shows 5500 ms.
     */
    private fun updateRangeText(start: Long, end: Long) {
        binding.startTimeText.text = StringUtils.formatDuration(start.toInt())
        binding.endTimeText.text = StringUtils.formatDuration(end.toInt())
        binding.durationText.text = StringUtils.formatDuration((end - start).toInt())
    }

    override fun isBlackTitle(): Boolean = true

    /**
     * Only restarts playback once prepared; the first start comes from onVideoPrepare through
     * play().
     */
    override fun onResume() {
        super.onResume()
        if (initMediaComplete) {
            binding.preview.start()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.preview.pause();
    }

    /**
     * Divides before multiplying, so the remainder is dropped: a 1081 px width gives 720 on low
     * (1081/3=360, times 2) and 810 on medium (270 times 3), and high keeps 1081.
     */
    private fun save() {
        // 转换

        FFmpegManage.getInstance().loadUrlPath(mVideoPath);
        var frameRate = 0;
        var videoWidth = 0;
        var videoHeight = 0;
        when (mVideoZhiLiang) {
            VIDEO_ZHI_LIANG_DI -> {
                frameRate = 3
                videoWidth = mMediaFile!!.videoWidth / 3 * 2
                videoHeight = mMediaFile!!.videoHeight / 3 * 2
            }
            VIDEO_ZHI_LIANG_ZHONG -> {
                frameRate = 5;
                videoWidth = mMediaFile!!.videoWidth / 4 * 3
                videoHeight = mMediaFile!!.videoHeight / 4 * 3
            }
            VIDEO_ZHI_LIANG_GAO -> {
                frameRate = 8;
                videoWidth = mMediaFile!!.videoWidth
                videoHeight = mMediaFile!!.videoHeight
            }
        }

        startToGif(frameRate, videoWidth, videoHeight);
    }

    /**
     * Fits the video inside the preview box while keeping its aspect ratio, then centres it. With
     * a 1080x1200 box (ratio 0.9) and a 1920x1080 video (ratio 1.78), the box is narrower, so the
     * width is 1080 and the height is 1080*1080/1920 = 607. Multiplying before dividing keeps the
     * integer result precise.
     */
    private fun updateLayoutParams() {
        var previewRatio: Float = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight;
        var videoWidth: Int = mMediaFile!!.videoWidth;
        var videoHeight: Int = mMediaFile!!.videoHeight;
        var videoRatio: Float = videoWidth.toFloat() / videoHeight;
        if (previewRatio < videoRatio) {
            mRealVideoWidth = mPreviewLayoutWidth;
            mRealVideoHeight = videoHeight * mRealVideoWidth / videoWidth;
        } else {
            mRealVideoHeight = mPreviewLayoutHeight;
            mRealVideoWidth = videoWidth * mRealVideoHeight / videoHeight;
        }
        var params = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.preview.setLayoutParams(params)
    }

    /**
     * Index into the custom frame-rate list. It persists between openings of the dialog, and 0
     * maps to "2".
     */
    var dialogItemPosition = 0;

    /**
     * Pauses the preview and shows a progress dialog that onProgress feeds. The output is named by
     * the current millisecond in the "gif" system directory. On success the dialog is dismissed
     * and the value returned by the callback is passed to VideoToGifSuccessActivity; on error only
     * a toast is shown and the dialog is dismissed.
     */
    fun startToGif(frameRate: Int, videoWidth: Int, videoHeight: Int) {
        this.binding.preview.pause()
        AppProgressDialog.showHorizontalDialog(activity, "转换中...");

        // Integer division truncates to whole seconds: for 2500 to 9800 ms, startTime is 2 and
        // time is 9-2=7. A range inside one second, such as 1200 to 1900, gives 0. The start
        // string, by contrast, keeps full millisecond precision.
        var startTime = mSelectedBeginMs / 1000
        var time = mSelectedEndMs / 1000 - startTime;
        val startTimeStr = StringUtils.formatDuration(mSelectedBeginMs.toInt())
        var outputFile = File(FileUtils.getSystemDir("gif"), "${System.currentTimeMillis()}.gif")

        FFmpegManage.getInstance().videoToGif(mVideoPath, startTimeStr, time.toInt(), videoWidth,
            videoHeight, frameRate, outputFile.path, object : AppResultCallback<Boolean> {
                override fun onSuccess(value: String) {
                    AppProgressDialog.onDismiss()
                    VideoToGifSuccessActivity.start(activity, value, 9)
                    ToastUtils.showToast("转换成功!");
                }

                override fun onProgress(value: Int) {
                    AppProgressDialog.updateProgress(value)
                }

                override fun onError(msg: String?) {
                    ToastUtils.showToast("转换失败!");
                    AppProgressDialog.onDismiss()
                }
            });

    }

    /**
     * Looping keeps playback going after the file ends, and the tracker handles the range end.
     */
    private fun play() {
        binding.preview.isLooping = true
        if (!binding.preview.isPlaying) {
            binding.preview.start()
        }
        startTrackPlayProgress()
    }

    /**
     * Clears pending posts first so only one loop runs. Every 1000 ms it seeks back to the range
     * start once the position passes the range end, so playback can overrun the end by up to about
     * a second before the jump.
     */
    private fun startTrackPlayProgress() {
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (binding.preview.isPlaying &&
                    binding.preview.curPosition >= mSelectedEndMs) {
                    binding.preview.seekTo(mSelectedBeginMs)
                }
                mHandler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    private fun stopTrackPlayProgress() {
        // A null token removes every pending runnable and message on mHandler.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Cancels thumbnail loading and releases the media file that the task reads from, then stops
     * the tracker and the preview.
     */
    override fun onDestroy() {
        super.onDestroy();
        mLoadFrameTask?.cancel(true)
        mMediaFile?.release();
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    /**
     * Runs only after the frame view is measured, so its width is non-zero. A 1000 px view gives
     * ten 100x100 thumbnails. Frames are added in the order they arrive, and null bitmaps are
     * skipped, so fewer than FRAME_COUNT may show.
     */
    private fun initThumbs() {
        val dstWidth: Int = binding.videoFramesView.width / FRAME_COUNT;
        mLoadFrameTask = LoadFrameTask(mMediaFile, FRAME_COUNT, dstWidth, dstWidth, object : LoadFrameTask.OnLoadFrameListener {
            override fun onFrameReady(ptsMs: Long, bitmap: Bitmap?) {

                if (bitmap != null) {
                    binding.videoFramesView.addBitmap(bitmap);
                }
            }

            override fun onFinish() {
            }
        }).apply { executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR) }
    }

    /**
     * The title-bar back and the system back both go to the exit confirmation instead of finishing
     * directly.
     */
    override fun onBackClick() {
        showExitVidDialog()
    }

    override fun onBackPressed() {
        showExitVidDialog()
    }

    /**
     * Only onVideoPrepare acts: it marks the media ready, starts looping playback with tracking,
     * and sizes the preview to the video.
     */
    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {

        override fun onCompletion(mp: MediaPlayer?) {
        }

        override fun onVideoPrepare() {
            initMediaComplete = true;
            play()
            updateLayoutParams()
        }

        override fun onVideoPause() {
        }

        override fun onVideoStart() {
        }

        override fun onVideoChanged(videoInfo: VidVideoInfo?) {
        }

    }

    /**
     * The three preset buttons keep exactly one selected and record the preset; the custom button
     * opens a frame-rate picker instead.
     */
    inner class BtnClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            when (v.id) {
                R.id.btnDiZhiLiang -> {
                    binding.btnZhongZhiLiang.isSelected = false;
                    binding.btnGaoZhiLiang.isSelected = false;
                    binding.btnDiZhiLiang.isSelected = true;
                    mVideoZhiLiang = VIDEO_ZHI_LIANG_DI;
                }
                R.id.btnZhongZhiLiang -> {
                    binding.btnZhongZhiLiang.isSelected = true;
                    binding.btnGaoZhiLiang.isSelected = false;
                    binding.btnDiZhiLiang.isSelected = false;
                    mVideoZhiLiang = VIDEO_ZHI_LIANG_ZHONG;
                }
                R.id.btnGaoZhiLiang -> {
                    binding.btnZhongZhiLiang.isSelected = false;
                    binding.btnGaoZhiLiang.isSelected = true;
                    binding.btnDiZhiLiang.isSelected = false;
                    mVideoZhiLiang = VIDEO_ZHI_LIANG_GAO;
                }
                R.id.btnZhiDingYi -> {
                    var datas: MutableList<String>;

                    // 24 entries, the strings "2" through "25".
                    datas = Array<String>(24) { i ->
                        "${i + 2}"
                    }.toMutableList();

                    var builder = AlertDialog.Builder(activity);
                    builder.setTitle("数字越大GIF越流畅，文件越大");
                    // Choosing an item only records its index; conversion waits for the positive
                    // button.
                    builder.setSingleChoiceItems(datas.toTypedArray(), dialogItemPosition, object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            dialogItemPosition = which;
                        }
                    });
                    // The custom rate ignores the selected preset and always uses the medium 3/4
                    // scale. For example, index 3 gives "5", which means 5 fps.
                    builder.setPositiveButton("转换", DialogInterface.OnClickListener { dialog, which ->
                        startToGif(datas[dialogItemPosition].toInt(), mMediaFile!!.videoWidth / 4 * 3, mMediaFile!!.videoHeight / 4 * 3);
                    });

                    builder.setNegativeButton("取消", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {

                        }
                    });
                    builder.show();

                }
            }
        }
    }

    /**
     * The right title image exports with the currently selected preset.
     */
    private inner class RightClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            save();

        }
    }

    /**
     * onVideoRangeMoreChanged updates only the range and the labels. onVideoRangeChanged also
     * seeks to the new start and restarts looping playback with tracking.
     */
    inner class VideoRangeChangedListener : VideoFrameListView.OnVideoRangeChangedListener {
        override fun onVideoRangeMoreChanged(startTime: Long, endTime: Long) {
            mSelectedBeginMs = startTime;
            mSelectedEndMs = endTime;
            updateRangeText(startTime, endTime);
        }

        override fun onVideoRangeChanged(startTime: Long, endTime: Long) {
            mSelectedBeginMs = startTime;
            mSelectedEndMs = endTime;
            updateRangeText(startTime, endTime);
            binding.preview.seekTo(mSelectedBeginMs);
            play();
        }

        override fun onVideoRangeChangeKeyDown() {
        }
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Removes itself so the box is measured only once. Resizing here happens only if the
         * preview is already prepared; otherwise onVideoPrepare does it.
         */
        override fun onGlobalLayout() {
            binding.previewLayout.viewTreeObserver
                .removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth;
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight;
            if (initMediaComplete) {
                updateLayoutParams()
            }
        }
    }

    private inner class VideoThumbsLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Also one-shot: it waits for the frame view's real width before the thumbnail size is
         * computed.
         */
        override fun onGlobalLayout() {
            binding.videoFramesView.viewTreeObserver
                .removeOnGlobalLayoutListener(this)
            initThumbs()
        }
    }

}
