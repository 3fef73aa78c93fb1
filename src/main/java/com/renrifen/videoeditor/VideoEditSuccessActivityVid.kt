/*
 * Shows a finished edit (a video, or audio for videoToMp3) from a path and VideoEditType passed as
 * intent extras, records it in the edit database, plays it in a preview, and offers save and
 * share. The companion start() writes the "key1"/"key2" extras, and initVidViews reads them before
 * anything else uses filePath or videoType. The preview container's size is captured once on
 * global layout and later used by updateLayoutParams, which runs from the prepare callback. A
 * Handler loop refreshes the seek bar and time label every second until onDestroy clears it.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.renrifen.videoeditor.databinding.ActivityVidVideoEditSuccessBinding
import com.renrifen.videoeditor.model.VidVideoInfo
import com.renrifen.videoeditor.viewmodel.VidWatermarkClearBaseViewModel
import com.renrifen.videoeditor.widget.MediaPlayerWrapper
import com.cydadex.libvid.application.VidBaseApplication
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.ShareUtil
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.db.VideoEditDBManage
import com.belralix.hd.editor.model.VideoEdit
import com.belralix.hd.editor.model.VideoEditType
import java.io.File

/**
 * 视频编辑成功详情
 */
class VideoEditSuccessActivityVid :
    MTitleVidBaseActivity<VidWatermarkClearBaseViewModel, ActivityVidVideoEditSuccessBinding>() {

    /**
     * Fitted preview size computed by updateLayoutParams; zero until the video has been prepared.
     */
    private var mRealVideoWidth = 0
    private var mRealVideoHeight = 0
    /**
     * Measured size of previewLayout, written once by the global layout listener and read by
     * updateLayoutParams.
     */
    private var mPreviewLayoutWidth = 0
    private var mPreviewLayoutHeight = 0
    private var filePath: String? = null
    /**
     * A VideoEditType value; it decides which buttons show, whether the preview is resized, and
     * whether sharing sends music or video.
     */
    private var videoType = 0

    override fun systemBarStatusThemeColor(): Int {
        return com.cydadex.libvid.R.color.video_edit_bg
    }

    override fun initVidData() {
        showBanner()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vid_video_edit_success
    }

    override fun initVidViews() {
        setToolBarTitle("详情")
        VidBaseApplication.getApp().addShareCount()
        // The path must be present: initMedia asserts it non-null, so a missing "key1" extra ends
        // with an exception there.
        filePath = intent.getStringExtra("key1")
        videoType = intent.getIntExtra(
            "key2",
            0
        )
        setViewModel(VidWatermarkClearBaseViewModel())
        initMedia()
        // Detail mode hides the save button and clears the share button's right margin once save
        // is gone.
        if (videoType == VideoEditType.video_detail) {
            binding.btnSaveGallery.setVisibility(View.GONE)
            val layoutParams = binding.btnShare.getLayoutParams() as LinearLayout.LayoutParams
            layoutParams.rightMargin = 0
            binding.btnShare.setLayoutParams(layoutParams)
        } else {
            // Every non-detail type gets the right-hand text; setVidListener uses the same check
            // before calling getRightView(0), so the two conditions must stay in step.
            addRigthText("文件列表")
            if (videoType == VideoEditType.videoToMp3) {
                binding.btnSaveGallery.setText("保存到系统")
                binding.imageMusic.setVisibility(View.VISIBLE)
            }
        }
        val temp = File(filePath)
        // The size label comes from the file's byte length on disk, formatted by FileUtils.
        binding.textSize.setText(FileUtils.getFormatSize(temp.length()))
        // A database record is inserted every time initVidViews runs.
        saveDB()
    }

    /**
     * Builds a VideoEdit from the file's duration (ms as Int), its path and a
     * millisecond-timestamp fileId, and inserts it under the current videoType.
     */
    private fun saveDB() {
        val mediaFile = PLMediaFile(filePath)
        mediaFile.release()
        val videoEdit = VideoEdit()
        videoEdit.duration = mediaFile.durationMs.toInt()
        videoEdit.path = filePath
        videoEdit.fileId = System.currentTimeMillis().toString()
        VideoEditDBManage.getDBManage().insertEditVideo(videoEdit, videoType)
    }

    override fun setVidListener() {
        binding.mSeekBar.setOnSeekBarChangeListener(VideoSeekBarChangeListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        // updateLayoutParams divides by these measured sizes, so they are captured before prepare
        // can trigger it.
        binding.previewLayout.getViewTreeObserver()
            .addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.imagePause.setOnClickListener(BtnClickListener())
        binding.btnShare.setOnClickListener(BtnClickListener())
        binding.btnSaveGallery.setOnClickListener(BtnClickListener())
        if (videoType != VideoEditType.video_detail) {
            getRightView(0).setOnClickListener(RightBtnClickListener())
        }
    }
    /*-----------------------------以下处理更加编排的视频预览----------------------------------*/
    /**
     * 加载视频，准备好之后 开始播放视频
     */
    private fun initMedia() {
        // The preview takes a list of paths; here it always holds exactly one item.
        val list: MutableList<String> = ArrayList()
        list.add(filePath!!)
        binding.preview.setVideoPath(list)
    }

    /**
     * Fits the video inside the container at its aspect ratio and centres it; e.g. container
     * 1080x1920 (0.5625) with video 1920x1080 (1.78) takes the first branch and gives 1080x607,
     * while container 1080x600 (1.8) with video 720x1280 (0.5625) takes the second and gives
     * 337x600; integer division truncates.
     */
    private fun updateLayoutParams() {
        val rationSurface = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        val videoWidth = binding.preview.videoWidth
        val videoHeight = binding.preview.videoHeight
        val rationVideo = videoWidth.toFloat() / videoHeight
        if (rationSurface < rationVideo) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * videoHeight / videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * videoWidth / videoHeight
        }
        val layoutParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.setLayoutParams(layoutParams)
    }

    /**
     * Only playback pauses here; the progress loop keeps posting but skips updates while not
     * playing.
     */
    override fun onStop() {
        super.onStop()
        binding.preview.pause()
        binding.imagePause.setImageResource(R.mipmap.vidic_video_pause)
    }

    private fun play() {
        binding.preview.start()
        // The seek bar max is the total duration, so progress values are playback positions and
        // can go straight to allSeekTo.
        binding.mSeekBar.setMax(binding.preview.allVideoDuration)
        binding.imagePause.setImageResource(R.mipmap.vidic_video_start)
        startTrackPlayProgress()
    }

    /**
     * Runs the once-per-second progress loop; created with the activity, and all its messages are
     * dropped by stopTrackPlayProgress.
     */
    private val mHandler: Handler = Handler()
    private fun startTrackPlayProgress() {
        // Clears any earlier loop first so repeated play() calls do not stack several loops.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (binding.preview.isPlaying()) {
                    binding.mSeekBar.setProgress(binding.preview.curPosition)
                    binding.textProgressTime.setText(
                        StringUtils.videoFormatDuration(binding.preview.curPosition)
                    )
                }
                // Reposts itself every time, paused or not, so the loop runs until
                // stopTrackPlayProgress is called.
                mHandler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    private fun stopTrackPlayProgress() {
        // A null token removes every pending callback and message on this handler.
        mHandler.removeCallbacksAndMessages(null)
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Unregisters itself so the size is taken from the first layout pass only; later
            // layout changes are not picked up.
            binding.previewLayout.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.getMeasuredWidth()
            mPreviewLayoutHeight = binding.previewLayout.getMeasuredHeight()
        }
    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        /**
         * Starts playback, then resizes the preview for every type except videoToMp3, where the
         * music image is shown instead.
         */
        override fun onVideoPrepare() {
            play()
            if (videoType != VideoEditType.videoToMp3) updateLayoutParams()
        }

        override fun onVideoStart() {}
        /**
         * Total time label is refreshed whenever the video info changes.
         */
        override fun onVideoChanged(info: VidVideoInfo) {
            binding.textTotalTime.setText(
                StringUtils.videoFormatDuration(binding.preview.allVideoDuration)
            )
        }

        override fun onVideoPause() {}
        override fun onCompletion(mp: MediaPlayer) {}
    }

    /**
     * 视频播放进度拖动
     */
    private inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        /**
         * Left empty, so dragging does not seek live; the seek happens only when the thumb is
         * released.
         */
        override fun onProgressChanged(
            seekBar: SeekBar,
            progress: Int,
            fromUser: Boolean,
        ) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val process = seekBar.getProgress()
            binding.preview.allSeekTo(process)
        }
    }

    /**
     * The loop is stopped before the preview is destroyed so no pending runnable reads the preview
     * afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val vId = v.getId()
            // Toggles playback; the pause icon is shown while paused and the start icon while
            // playing, matching play() and onStop().
            if (vId == R.id.imagePause) {
                if (binding.preview.isPlaying()) {
                    binding.imagePause.setImageResource(R.mipmap.vidic_video_pause)
                    binding.preview.pause()
                } else {
                    binding.preview.start()
                    binding.imagePause.setImageResource(R.mipmap.vidic_video_start)
                }
            } else if (vId == R.id.btnSaveGallery) {
                // Hands the path to FileUtils.scanFile with the application context, then shows a
                // confirmation toast.
                FileUtils.scanFile(filePath, getApplication())
                ToastUtils.showToast("已保存!")
            } else if (vId == R.id.btnShare) {
                // videoToMp3 results are shared as music; every other type is shared as video.
                if (videoType == VideoEditType.videoToMp3) {
                    ShareUtil.shareMusic(getActivity(), File(filePath))
                } else {
                    ShareUtil.shareVideo(getActivity(), File(filePath))
                }
            }
        }
    }

    /**
     * 右侧按钮
     */
    private inner class RightBtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // The target activity is chosen by class name string; it receives the type as "key1"
            // and its name from VideoEdit.findNameByTypeId as "key2".
            val intent = Intent()
            intent.setClassName(
                getActivity(),
                "com.renrifen.videoeditor.ProductionListActivityVid"
            )
            intent.putExtra("key1", videoType)
            intent.putExtra(
                "key2",
                VideoEdit.findNameByTypeId(videoType)
            )
            startActivity(intent)
        }
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    override fun isLightThemeIcon(): Boolean {
        return true
    }

    companion object {
        /**
         * Puts the path under "key1" and the type under "key2", the keys initVidViews reads back.
         */
        fun start(
            activity: Activity,
            path: String,
            @VideoEditType videoType: Int,
        ) {
            val intent = Intent()
            intent.setClass(activity, VideoEditSuccessActivityVid::class.java)
            intent.putExtra("key1", path)
            intent.putExtra("key2", videoType)
            activity.startActivity(intent)
        }
    }
}
