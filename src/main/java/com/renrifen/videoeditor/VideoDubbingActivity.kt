/*
 * Plays a video muted while the user records a voice track, then lets the user pick a span of that
 * recording and cuts it to a cached mp3 that is handed back to the caller. The companion start
 * passes the video path under "key1", and initViews loads it into the preview. Once the preview is
 * prepared, playback starts, the seek bar is sized and the view is fitted to the container. When
 * recording stops, a clip dialog opens; its selection goes to clipMusic, which runs FFmpeg and
 * returns the output through setResult. mSelectMusicFileBean is created in showVolumeChangeDialog
 * and later read by the dialog listener, so the dialog must not report before a recording exists.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.renrifen.videoeditor.databinding.ActivityVideoDubbingBinding
import com.renrifen.videoeditor.dialogs.MusicClipDialog
import com.renrifen.videoeditor.model.VideoInfo
import com.renrifen.videoeditor.music.recode.RecordAudioView
import com.renrifen.videoeditor.viewmodel.WatermarkClearViewModel
import com.renrifen.videoeditor.widget.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.media.VoicePlayer
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.belralix.hd.editor.model.MusicFileBean
import java.io.File
import java.io.IOException

/**
 * 视频配音界面
 */
class VideoDubbingActivity : MTitleBaseActivity<WatermarkClearViewModel, ActivityVideoDubbingBinding>() {

    /**
     * Built without a Looper argument, so it posts to the thread that creates the activity. The
     * only thing this code posts to it is the progress runnable, which is why
     * stopTrackPlayProgress can clear the whole queue.
     */
    private val mHandler=Handler()

    /**
     * 选择的音乐
     */
    private var mSelectMusicFileBean: MusicFileBean?=null

    /**
     * Container size, captured once in onGlobalLayout; it stays 0 until that callback runs.
     */
    private var mPreviewLayoutWidth = 0
    private var mPreviewLayoutHeight = 0

    /**
     * Fitted size of the preview, computed in updateLayoutParams.
     */
    private var mRealVideoWidth = 0
    private var mRealVideoHeight = 0

    /**
     * 配音选择的裁剪框
     */
    private var mMusicClipDialog: MusicClipDialog? = null

    /**
     * 配音选择的播放器
     */
    private var mVoicePlayer: VoicePlayer? = null

    override fun getLayoutId() = R.layout.activity_video_dubbing

    override fun initViews() {
        setToolBarTitle("配音")

        mVoicePlayer = VoicePlayer.getNewInstance()

        // Read from "key1", the same key start writes; initMedia dereferences it with !!, so the
        // extra must be present.
        filePath = intent.getStringExtra("key1")
        setViewModel(WatermarkClearViewModel())
        // Must follow the filePath assignment, because initMedia reads it.
        initMedia()
    }

    override fun isBlackTitle() = true

    override fun initData() {

    }

    override fun setListener() {
        binding.mSeekBar.setOnSeekBarChangeListener(VideoSeekBarChangeListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        // The listener removes itself on its first call, so the container size is captured only
        // once.
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.imagePause.setOnClickListener(BtnClickListener())
        binding.mRecordAudioView.setOnRecordInterface(RecordInterface())
    }

    private inner class RecordInterface : RecordAudioView.OnRecordInterface {
        override fun onRecordStart() {
            // The video plays at zero volume for the whole recording.
            binding.preview.setVolume(0f, 0f)
            binding.preview.play()
        }

        override fun onStop(path: String?) {
            // Restores half volume. If the video is still playing, performClick takes the pause
            // branch of BtnClickListener, which pauses it and swaps the icon.
            binding.preview.setVolume(0.5f, 0.5f)
            if (binding.preview.isPlaying) {
                binding.imagePause.performClick()
            }
            showVolumeChangeDialog(path!!)
        }

    }

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.imagePause -> {
                    // Icon convention: ic_video_pause is shown while paused and ic_video_start
                    // while playing.
                    if (binding.preview.isPlaying) {     //暂停
                        binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
                        binding.preview.pause()
                    } else {           //继续
                        binding.preview.start()
                        binding.imagePause.setImageResource(R.mipmap.ic_video_start)
                    }
                }
            }
        }
    }

    private var filePath: String? = null

    /**
     * 进度监听
     */
    private inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        /**
         * Seeks only when the drag is released; if the video was playing, performClick pauses it,
         * so it stays paused after a drag.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val progress = seekBar.progress
            binding.textProgressTime.text = StringUtils.videoFormatDuration(progress)
            binding.preview.allSeekTo(progress)
            if (binding.preview.isPlaying) {
                binding.imagePause.performClick()
            }
        }
    }

    private fun play() {
        binding.preview.start()
        //设置最大总进度
        binding.mSeekBar.max = binding.preview.allVideoDuration
        binding.imagePause.setImageResource(R.mipmap.ic_video_start)
        startTrackPlayProgress()
    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        override fun onVideoPrepare() {
            // Fitting uses the container size saved by onGlobalLayout.
            play()
            updateLayoutParams()
        }

        override fun onCompletion(mp: MediaPlayer?) {}

        override fun onVideoChanged(info: VideoInfo?) {
            binding.textTotalTime.text = StringUtils.videoFormatDuration(binding.preview.allVideoDuration)
        }

        override fun onVideoPause() {}

        override fun onVideoStart() {}
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
        }
    }

    private fun initMedia() {
        val path: MutableList<String> = ArrayList()
        path.add(filePath!!)
        path.let { binding.preview.setVideoPath(it) }
    }

    override fun onStop() {
        super.onStop()
        binding.preview.pause()
        binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
    }

    private fun updateLayoutParams() {
        // Example: container 1080x1920 gives 0.5625, video 1920x1080 gives 1.78; the container is
        // narrower, so the width becomes 1080 and the height 1080*1080/1920 = 607. A 720x1280
        // video gives 0.5625, which is not smaller, so the height becomes 1920 and the width
        // 1920*720/1280 = 1080. Multiplying before dividing keeps the integer result from
        // truncating early.
        val previewLayoutScale: Float = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight.toFloat()
        val videoWidth: Int = binding.preview.videoWidth
        val videoHeight: Int = binding.preview.videoHeight
        val videoScale = videoWidth.toFloat() / videoHeight.toFloat()
        //如果预览图变长了（上下），则调整宽度，否则调整高度
        if (previewLayoutScale < videoScale) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * videoHeight / videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * videoWidth / videoHeight
        }
        val rl: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        rl.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.setLayoutParams(rl)
    }

    /**
     * 更新播放的进度时间
     */
    private fun startTrackPlayProgress() {
        val INTERVAL = 1000L
        // Clearing first keeps a single loop running. The runnable reposts itself every second and
        // updates the UI only while playing, but it keeps rescheduling until it is stopped.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                //记录下当前已经播放过得时间
                binding.preview.let {
                    if (it.isPlaying) {
                        binding.mSeekBar.progress = it.curPosition
                        binding.textProgressTime.text = (StringUtils.formatDuration(it.curPosition))
                    }
                }
                mHandler.postDelayed(this, INTERVAL)
            }
        }, INTERVAL)
    }

    /**
     * 停止跟踪播放进度
     */
    private fun stopTrackPlayProgress() {
        mHandler.removeCallbacksAndMessages(null);
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the recording preview player, clears the selection, stops the progress loop and
        // then releases the video preview.
        mVoicePlayer!!.onDestroy()
        mVoicePlayer = null
        mSelectMusicFileBean = null
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    /**
     * Starts preview playback of the recording, wraps its path in a fresh bean and reads its
     * length with a temporary MediaPlayer. On IOException the duration stays 0, the bean's
     * duration is left unset, and the dialog still opens with 0.
     */
    private fun showVolumeChangeDialog(path: String) {
        mMusicClipDialog = null
        mVoicePlayer!!.start(path)
        mSelectMusicFileBean = null
        mSelectMusicFileBean = MusicFileBean()
        mSelectMusicFileBean!!.path = path
        var duration = 0
        try {
            val player = MediaPlayer()
            player.setDataSource(path)
            player.prepare()
            duration = player.duration
            //设置音乐时长
            mSelectMusicFileBean!!.duration = duration
            player.release()
        } catch (e: IOException) {

        }
        mMusicClipDialog = MusicClipDialog(activity, false)
        //设置时间
        mMusicClipDialog!!.setVideoDuration(duration)
        mMusicClipDialog!!.show()
        //对话框选择
        mMusicClipDialog!!.setOnSelectClickListener(MusicDialogSelectListener())
    }

    /**
     * 音乐截取选择
     */
    private inner class MusicDialogSelectListener : MusicClipDialog.OnSelectClickListener {
        override fun onSelect(leftTime: Long, rightTime: Long) {
            // Stored as floats; clipMusic divides them by 1000.
            mSelectMusicFileBean!!.startTime = leftTime.toFloat()
            mSelectMusicFileBean!!.endTime = rightTime.toFloat()
            clipMusic(mSelectMusicFileBean!!)
        }

        override fun onScroll(leftTime: Long, rightTime: Long) {
            // Limits the recording preview to the span currently selected in the dialog.
            mVoicePlayer!!.setPlayStartEndTime(leftTime.toInt(), rightTime.toInt())
        }

        override fun onDissmiss() {
            // Dismissing resets the recorder view so a new take can start, and pauses the preview.
            binding.mRecordAudioView.reset()
            mVoicePlayer!!.pause()
        }
    }

    /**
     * 音乐剪裁
     */
    private fun clipMusic(bean: MusicFileBean) {
        // Example: startTime 1500 and endTime 6500 become 1.5 and 6.5, with duration 5.0. cutAudio
        // then receives start 1 and length 5, because toInt truncates.
        val startTime = bean.startTime / 1000.toFloat()
        val endTime = bean.endTime / 1000.toFloat()
        // Named by the current millis in the cache "audio" directory, so repeated clips get
        // separate files.
        var outFile = File(FileUtils.getCacheFilesDir(application, "audio"), "${System.currentTimeMillis()}.mp3")
        val duration: Float = endTime - startTime
        Log.i("BgMediaPlayer", "裁剪" + "<开始:" + startTime + ">结束:" + endTime+">时间:"+duration)

        AppProgressDialog.showDialog(activity, "生成配音...")
        //截取音频
        FFmpegManage.getInstance().cutAudio(
                bean.path,
                startTime.toInt(),
                duration.toInt(),
                bean.duration, outFile.path,
                object : AppResultCallback<Boolean>() {
                    override fun onSuccess(value: String?) {
                        AppProgressDialog.onDismiss()
                        //結束
                        val intent = Intent()
                        // Returns the value from the callback under "key1", with the label "录音"
                        // under "key2", then closes the activity.
                        intent.putExtra("key1", value)
                        intent.putExtra("key2", "录音")
                        setResult(Activity.RESULT_OK, intent)

                        finish()
                    }

                    override fun onProgress(percent: Int) {
                        System.out.println("")
                    }

                    override fun onError(msg: String?) {
                        // On failure it only dismisses the progress dialog and shows a toast, so
                        // the user stays here and can retry.
                        AppProgressDialog.onDismiss()
                        ToastUtils.showToast("裁剪失败!")
                    }
                }
        )
    }

    companion object {

        /**
         * Launches the screen for a result, passing the video path under "key1", which initViews
         * reads back.
         */
        fun start(activity: Activity, path: String, requestCode: Int) {
            val intent = Intent()
            intent.setClass(activity, VideoDubbingActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
