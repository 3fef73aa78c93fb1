/*
 * Shows the finished output of an edit: it plays the file in a preview, shows its size and times,
 * saves a record to the edit database, and offers share, save and file-list actions. start puts
 * the path and type into intent extras, and initViews reads them back. When the preview reports it
 * is prepared, playback begins, the seek bar is sized, and a once-a-second handler loop updates
 * the progress. The preview is resized using the layout size captured by a one-shot layout
 * listener. Type 11 is handled as music, and type 12 hides the save and file-list buttons.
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

import com.renrifen.videoeditor.databinding.ActivityVideoEditSuccessBinding
import com.renrifen.videoeditor.model.VideoInfo
import com.renrifen.videoeditor.viewmodel.WatermarkClearViewModel
import com.renrifen.videoeditor.widget.MediaPlayerWrapper
import com.cydadex.library.application.BaseApplication
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.ShareUtil
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.db.VideoEditDBManage
import com.belralix.hd.editor.model.VideoEdit
import com.belralix.hd.editor.model.VideoEditType

import java.io.File

/**
 * 视频编辑成功
 */
class VideoEditSuccessActivity : MTitleBaseActivity<WatermarkClearViewModel, ActivityVideoEditSuccessBinding>() {

    companion object {

        /**
         * Puts the path under "key1" and the type under "key2". These keys must match the ones
         * initViews reads.
         */
        fun start(activity: Activity, path: String, @VideoEditType videoType: Int) {
            activity.startActivity(Intent().apply {
                setClass(activity, VideoEditSuccessActivity::class.java)
                putExtra("key1", path)
                putExtra("key2", videoType)
            })
        }

    }

    /**
     * Stays null until initViews runs. initMedia uses !!, so a missing "key1" extra throws there.
     */
    private var filePath: String? = null
    /**
     * Defaults to 0 when "key2" is absent, which selects neither the 11 nor the 12 branch.
     */
    private var videoType = 0

    /**
     * Set only by updateLayoutParams. They hold the fitted size of the preview view.
     */
    private var mRealVideoWidth: Int = 0
    private var mRealVideoHeight: Int = 0
    /**
     * Stay 0 until the one-shot global layout listener records the measured size of previewLayout.
     */
    private var mPreviewLayoutWidth: Int = 0
    private var mPreviewLayoutHeight: Int = 0

    /**
     * The progress loop posts to this handler, and stopTrackPlayProgress clears every message it
     * holds.
     */
    private val mHandler = Handler()

    override fun initData() {
        showBanner()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_edit_success
    }

    override fun initViews() {
        setToolBarTitle("详情")
        BaseApplication.getApp().addShareCount()
        filePath = intent.getStringExtra("key1")
        videoType = intent.getIntExtra("key2", 0)
        viewModel = WatermarkClearViewModel()
        initMedia()
        // Type 12 hides the gallery button and zeroes the share button's right margin. No right
        // title text is added, so setListener must not look up that view.
        if (videoType == 12) {
            binding.btnSaveGallery.visibility = View.GONE
            val params = binding.btnShare.layoutParams as LinearLayout.LayoutParams
            params.rightMargin = 0
            binding.btnShare.layoutParams = params
        } else {
            addRigthText("文件列表")
            if (videoType == 11) {
                binding.btnSaveGallery.text = "保存到系统"
                binding.imageMusic.visibility = View.VISIBLE
            }
        }
        // file.length() returns 0 when the file does not exist, so the size label then shows a
        // zero size.
        val file = File(filePath)
        binding.textSize.text = FileUtils.getFormatSize(file.length())
        // Runs on every initViews call, so each launch inserts a new row.
        saveDB()
    }

    private fun saveDB() {
        PLMediaFile(filePath).apply {
            release()
            val edit = VideoEdit()
            edit.duration = (durationMs).toInt()
            edit.path = filePath
            // The current time in milliseconds, as a string, serves as the row's file id.
            edit.fileId = System.currentTimeMillis().toString()
            VideoEditDBManage.getDBManage().insertEditVideo(edit, videoType)
        }
    }

    override fun setListener() {
        binding.mSeekBar.setOnSeekBarChangeListener(VideoSeekBarChangeListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.getViewTreeObserver().addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.imagePause.setOnClickListener(BtnClickListener())
        binding.btnShare.setOnClickListener(BtnClickListener())
        binding.btnSaveGallery.setOnClickListener(BtnClickListener())
        // Only the non-12 branch of initViews adds the right text view that this looks up.
        if (videoType != 12) {
            getRightView(0).setOnClickListener(RightBtnClickListener())
        }
    }

    private fun initMedia() {
        val list = ArrayList<String>()
        list.add(filePath!!)
        binding.preview.setVideoPath(list)
    }

    /**
     * The progress loop keeps posting after a pause, but its isPlaying check skips the updates.
     */
    override fun onStop() {
        super.onStop()
        binding.preview.pause()
        binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
    }

    /**
     * Fits the video view inside the preview layout keeping the video's aspect ratio.
     */
    private fun updateLayoutParams() {
        // Example: a 1080x1440 layout gives 0.75, and a 1920x1080 video gives about 1.78. Since
        // 0.75 < 1.78, width is 1080 and height is 1080*1080/1920, which integer division
        // truncates to 607.
        val previewAspect = mPreviewLayoutWidth / mPreviewLayoutHeight.toFloat()
        val videoWidth: Int = binding.preview.videoWidth
        val videoHeight: Int = binding.preview.videoHeight
        val videoAspect: Float = videoWidth / videoHeight.toFloat()
        if (previewAspect < videoAspect) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * videoHeight / videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * videoWidth / videoHeight
        }
        val params = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        // Centering places the fitted view in the middle of the layout, with equal empty bands on
        // either side.
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.layoutParams = params
    }

    private fun play() {
        binding.preview.start()
        // The max is set to the total duration, so curPosition values can be written straight into
        // progress.
        binding.mSeekBar.max = binding.preview.allVideoDuration
        binding.imagePause.setImageResource(R.mipmap.ic_video_start)
        startTrackPlayProgress()
    }

    private fun startTrackPlayProgress() {
        // Clearing first keeps repeated play calls from stacking several loops.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (binding.preview.isPlaying()) {
                    binding.mSeekBar.progress = binding.preview.curPosition
                    binding.textProgressTime.text = StringUtils.videoFormatDuration(binding.preview.curPosition)
                }
                // Reposts whether or not the video is playing, so the loop runs until
                // stopTrackPlayProgress clears it.
                mHandler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    private fun stopTrackPlayProgress() {
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the loop so the runnable no longer posts or touches the binding after destruction.
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    private inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        /**
         * Seeks once, when the drag ends, rather than on every progress change.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val progress = seekBar.progress
            binding.preview.allSeekTo(progress)
        }
    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        override fun onVideoPrepare() {
            play()
            // Type 11 keeps the preview's existing layout params instead of fitting to the video
            // aspect.
            if (videoType != 11) {
                updateLayoutParams()
            }
        }

        override fun onVideoChanged(info: VideoInfo) {
            // Total time uses the combined duration, the same value play assigns as the seek bar
            // max.
            binding.textTotalTime.text = StringUtils.videoFormatDuration(binding.preview.allVideoDuration)
        }

        override fun onCompletion(mp: MediaPlayer) {

        }

        override fun onVideoPause() {

        }

        override fun onVideoStart() {

        }
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed at once, so the size is read only on the first layout pass.
            binding.previewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.getMeasuredWidth()
            mPreviewLayoutHeight = binding.previewLayout.getMeasuredHeight()
        }
    }

    private inner class RightBtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val intent = Intent()
            // The target activity is named by a string. It receives the type under "key1" and the
            // type's name under "key2".
            intent.setClassName(getActivity(), "com.renrifen.videoeditor.ProductionListActivity")
            intent.putExtra("key1", videoType)
            intent.putExtra("key2", VideoEdit.findNameByTypeId(videoType))
            startActivity(intent)
        }
    }

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.imagePause -> {
                    // The icon follows the state: ic_video_start while playing and ic_video_pause
                    // while paused, matching play and onStop.
                    if (binding.preview.isPlaying()) {
                        binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
                        binding.preview.pause()
                    } else {
                        binding.preview.start()
                        binding.imagePause.setImageResource(R.mipmap.ic_video_start)
                    }
                }
                R.id.btnSaveGallery -> {
                    // Passes the existing path to FileUtils.scanFile, then shows a toast.
                    FileUtils.scanFile(filePath, application)
                    ToastUtils.showToast("已保存!")
                }
                // Type 11 output is shared as music. Every other type is shared as video.
                R.id.btnShare -> if (videoType == 11) {
                    ShareUtil.shareMusic(getActivity(), File(filePath))
                } else {
                    ShareUtil.shareVideo(getActivity(), File(filePath))
                }
            }
        }
    }

}
