/*
 * Plays the video whose path arrives in the launch intent, lets the user record a voice track over
 * it, trims that recording and returns the trimmed audio path to the caller. The path is loaded
 * into the preview at startup; once the player is prepared, playback starts, the seek bar range is
 * set, a once-a-second progress poll begins and the preview is resized to fit its parent. Starting
 * a recording plays the video muted; stopping it opens a trim dialog. The chosen range is cut with
 * FFmpeg, and on success the activity finishes with the output path as its result.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar

import com.renrifen.videoeditor.databinding.ActivityVidVideoDubbingBinding
import com.renrifen.videoeditor.dialogs.VidMusicClipDialog
import com.renrifen.videoeditor.model.VidVideoInfo
import com.renrifen.videoeditor.music.recode.RecordAudioView
import com.renrifen.videoeditor.viewmodel.VidWatermarkClearBaseViewModel
import com.renrifen.videoeditor.widget.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.media.VoicePlayer
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.belralix.hd.editor.model.MusicFileBean

import java.io.File
import java.io.IOException

class VideoDubbingActivityVid : MTitleVidBaseActivity<VidWatermarkClearBaseViewModel, ActivityVidVideoDubbingBinding>() {

    companion object {
        /**
         * The caller gets the outcome in onActivityResult under requestCode; the path is read back
         * from the same extra in initVidViews.
         */
        fun start(activity: Activity, path: String, requestCode: Int) {
            val intent =  Intent()
            intent.setClass(activity, VideoDubbingActivityVid::class.java)
            intent.putExtra("key1", path)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var filePath: String? = null
    private var mPreviewLayoutWidth = 0 //preview页面的宽度
    private var mPreviewLayoutHeight = 0 //preview页面的高度
    private var mRealVideoWidth = 0 //根据视频的width/height测量之后的实际width
    private var mRealVideoHeight = 0 //根据视频的width/height测量之后的实际height

    private var mVidMusicClipDialog: VidMusicClipDialog? = null
    /**
     * Built in showVolumeChangeDialog with the recording's path and duration, then given start and
     * end times by the dialog's onSelect before clipMusic reads it.
     */
    private var mSelectMusicFileBean: MusicFileBean? = null

    private var mVoicePlayer: VoicePlayer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_vid_video_dubbing
    }

    override fun initVidViews() {
        setToolBarTitle("配音")
        mVoicePlayer = VoicePlayer.getNewInstance()
        filePath = intent.getStringExtra("key1")
        setViewModel(VidWatermarkClearBaseViewModel())
        // Must run after filePath is read, because initMedia unwraps it with !! and throws when
        // the launch intent had no path.
        initMedia()
    }

    override fun initVidData() {

    }

    override fun setVidListener() {
        binding.mSeekBar.setOnSeekBarChangeListener(VideoSeekBarChangeListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        // The measured parent size is needed by updateLayoutParams, which runs when the video is
        // prepared.
        binding.previewLayout.getViewTreeObserver().addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.imagePause.setOnClickListener(BtnClickListener())
        binding.mRecordAudioView.setOnRecordInterface(RecordInterface())
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    private inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        /**
         * Seeking happens only when the finger lifts, not while dragging; if the video is still
         * playing afterwards, the simulated click pauses it and swaps the icon.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            val position = seekBar!!.progress
            binding.textProgressTime.setText(StringUtils.videoFormatDuration(position))
            binding.preview.allSeekTo(position)
            if (binding.preview.isPlaying) {
                binding.imagePause.performClick()
            }
        }
    }
    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        override fun onVideoChanged(info: VidVideoInfo?) {
            binding.textTotalTime.setText(StringUtils.videoFormatDuration(binding.preview.allVideoDuration))
        }

        override fun onVideoPrepare() {
            play() //视频准备工作做好之后就可以播放了
            // Uses the parent size captured by VideoLayoutOnGlobalLayoutListener.
            updateLayoutParams() //更新视频的实际宽高
        }

        override fun onVideoStart() {}
        override fun onCompletion(mp: MediaPlayer?) {}
        override fun onVideoPause() {}
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener first means the parent size is captured only once, on the
            // first layout pass.
            binding.previewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth //previewLayout是preview的父布局
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
        }
    }

    private fun initMedia() {
        val lists: MutableList<String> = ArrayList()
        lists.add(filePath!!)
        // The preview takes a list of paths, so the single file is wrapped in a one-item list.
        binding.preview.setVideoPath(lists)
    }

    override fun onStop() {
        super.onStop()
        // The progress poll keeps running while stopped, but it updates only while the video
        // plays.
        binding.preview.pause()
        binding.imagePause.setImageResource(R.mipmap.vidic_video_pause)
    }

    /**
     * 测量videoview 实际宽高
     */
    private fun updateLayoutParams() {
        // Fits the video inside the parent, keeping its aspect ratio. Example: parent 1080x1920
        // (ratio 0.5625) and video 1920x1080 (ratio 1.78) gives 0.5625 < 1.78, so width is 1080
        // and height is 1080*1080/1920 = 607 after integer truncation. A 720x1280 video has an
        // equal ratio and takes the else branch: height 1920, width 1920*720/1280 = 1080.
        val preLayoutRate = mPreviewLayoutWidth * 1f / mPreviewLayoutHeight
        val videoWidth = binding.preview.videoWidth
        val videoHeight = binding.preview.videoHeight
        val videoViewRate = videoWidth * 1f / videoHeight
        if (preLayoutRate < videoViewRate) {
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

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // The start icon is shown while the video plays and the pause icon while it is paused,
            // so each branch sets the opposite icon to the one it leaves.
            if (v!!.id == R.id.imagePause) {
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

    private fun play() {
        binding.preview.start()
        binding.mSeekBar.max = binding.preview.allVideoDuration
        binding.imagePause.setImageResource(R.mipmap.vidic_video_start)
        startTrackPlayProgress()
    }

    /**
     * Created during construction on the main thread, so the poll runs on the UI thread and may
     * touch views.
     */
    private val mHandler = Handler()
    private fun startTrackPlayProgress() {
        // Clearing first keeps a second call to play from stacking two polling loops.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (binding.preview.isPlaying) {
                    binding.mSeekBar.progress = binding.preview.curPosition
                    binding.textProgressTime.setText(StringUtils.formatDuration(binding.preview.curPosition))
                }
                // Reposts itself every second whatever the playback state, until
                // stopTrackPlayProgress removes it.
                mHandler.postDelayed(this, 1000)
            }

        }, 1000)
    }

    private fun stopTrackPlayProgress() {
        // Passing null removes every pending callback and message on this handler, including the
        // self-reposting poll.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        mVoicePlayer!!.onDestroy()
        mVoicePlayer = null
        mSelectMusicFileBean = null
        // The poll is stopped before the preview is destroyed, so a pending tick cannot read the
        // destroyed player.
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    private inner class RecordInterface : RecordAudioView.OnRecordInterface {
        override fun onRecordStart() {
            // The video plays silently from its current position while the voice is recorded.
            binding.preview.setVolume(0F, 0F)
            binding.preview.play()
        }

        override fun onStop(path: String?) {
            // Playback volume is set to 0.5 rather than full; the simulated click pauses the video
            // and updates the icon together.
            binding.preview.setVolume(0.5F,0.5F)
            if (binding.preview.isPlaying) {
                binding.imagePause.performClick()
            }
            showVolumeChangeDialog(path!!)
        }
    }

    private fun showVolumeChangeDialog(path: String) {
        // The recording starts playing at once through mVoicePlayer so the user hears it while
        // trimming.
        mVidMusicClipDialog = null
        mVoicePlayer!!.start(path)
        mSelectMusicFileBean = MusicFileBean()
        mSelectMusicFileBean!!.path = path
        var duration = 0
        // A temporary MediaPlayer reads the recording's length in milliseconds. On IOException,
        // duration stays 0, the bean's duration is left unset, and the dialog still opens with a
        // zero length.
        try {
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepare()
            duration = mediaPlayer.duration
            mSelectMusicFileBean!!.duration = duration
            mediaPlayer.release()
        } catch (e: IOException) {
        }
        mVidMusicClipDialog = VidMusicClipDialog(activity, false)
        mVidMusicClipDialog!!.setVideoDuration(duration)
        mVidMusicClipDialog!!.show()
        // onSelect, onScroll and onDissmiss of this listener drive the trim, the playback range
        // and the reset.
        mVidMusicClipDialog!!.setOnSelectClickListener(MusicDialogSelectListener())
    }

    private inner class MusicDialogSelectListener : VidMusicClipDialog.OnSelectClickListener {
        override fun onSelect(leftTime: Long, rightTime: Long) {
            mSelectMusicFileBean!!.startTime = leftTime
            mSelectMusicFileBean!!.endTime = rightTime
            clipMusic(mSelectMusicFileBean!!)
        }

        override fun onScroll(leftTime: Long, rightTime: Long) {
            // Playback of the recording is narrowed to the range being dragged, with the
            // millisecond values converted from Long to Int.
            mVoicePlayer!!.setPlayStartEndTime(leftTime.toInt(), rightTime.toInt())
        }

        override fun onDissmiss() {
            // Closing the dialog resets the recorder for a new take and stops playback of the
            // current one.
            binding.mRecordAudioView.reset()
            mVoicePlayer!!.pause()
        }
    }

    private fun clipMusic(fileBean: MusicFileBean?) {
        // Converts milliseconds to seconds. Example: start 1500 and end 6200 give 1.5 and 6.2, a
        // clip duration of 4.7, and the cut call receives 1 and 4 after toInt truncation.
        val startTime = fileBean!!.startTime / 1000f
        val endTime = fileBean.endTime / 1000f
        // The file name comes from the current time in milliseconds, so calls made at different
        // milliseconds write to separate files in the cache "audio" directory.
        val audioFile = File(FileUtils.getCacheFilesDir(application, "audio"), System.currentTimeMillis().toString() + ".mp3")
        val clipDuration = endTime - startTime
        Log.i("BgMediaPlayer", "裁剪<开始:$startTime>结束:$endTime>时间:$clipDuration")
        AppProgressDialog.showDialog(activity, "生成配音...")
        // Arguments are the start in seconds, the length in seconds, the full duration in
        // milliseconds from the probe, and the output path.
        FFmpegManage.getInstance().cutAudio(fileBean.path, startTime.toInt(), clipDuration.toInt(), fileBean.duration, audioFile.path, object : AppResultCallback<Boolean> {
            //资源回调
            override fun onSuccess(value: String?) {
                AppProgressDialog.onDismiss()
                val intent = Intent()
                // The caller reads the output path from "key1" and a fixed label from "key2".
                intent.putExtra("key1", value)
                intent.putExtra("key2", "录音")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onProgress(value: Int) {
                //进度返回
                println("")
            }

            override fun onError(msg: String?) {
                // On failure, the progress dialog closes and the activity stays open, so the user
                // can trim again.
                AppProgressDialog.onDismiss()
                ToastUtils.showToast("裁剪失败!")
            }
        })
    }
}
