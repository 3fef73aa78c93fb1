/*
 * Previews a video, lets the user add a background track, and then mixes that track into the
 * video. The video path arrives under the intent extra "key1" and plays in `preview`, while
 * `mVoicePlayer` plays the background track beside it; callbacks keep the two players in step. A
 * track comes either from the music picker, where FFmpeg clips a copy to the video's length, or
 * from a finished recording. Both paths set the shared fields `isSelectMusic`,
 * `mSelectMusicFileBean` and `musicFile`. The confirm button then passes `musicFile` and the two
 * stored volumes to `EpEditor.music`.
 */
package com.renrifen.videoeditor

import VideoHandle.EpEditor
import VideoHandle.OnEditorListener
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.renrifen.videoeditor.databinding.ActivityVidVideoAudioChangeBinding
import com.renrifen.videoeditor.dialogs.VidMusicAudioSettingDialog
import com.renrifen.videoeditor.model.VidVideoInfo
import com.renrifen.videoeditor.music.recode.RecordAudioView
import com.renrifen.videoeditor.viewmodel.VidWatermarkClearBaseViewModel
import com.renrifen.videoeditor.widget.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.media.VoicePlayer
import com.cydadex.libvid.utils.AndroidDevices
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.belralix.hd.editor.model.MusicFileBean
import java.io.File
import java.util.ArrayList

class AudioChangeActivityVid : MTitleVidBaseActivity<VidWatermarkClearBaseViewModel,ActivityVidVideoAudioChangeBinding>() {
    companion object{
         /**
          * The path is stored under "key1", which `initVidViews` reads back into `mVideoPath`.
          */
         fun start(activity: Activity, path: String){
             val intent = Intent()
             intent.setClass(activity,AudioChangeActivityVid::class.java)
             intent.putExtra("key1",path)
             activity.startActivity(intent)
         }
        /**
         * Request code that `onActivityResult` matches to recognise the music picker's result.
         */
        private const val MUSIC_SELECT_CODE = 0
        /**
         * Name prefix for the clipped track; `clipMusic` appends whatever `FileUtils.parseFormat`
         * returns for the picked file.
         */
        val CLIP_MUSIC_NAME = "clip_music."
    }
    /**
     * Serves two jobs: it runs the once-a-second progress loop, and it carries `EpEditor`
     * callbacks over to its looper. `stopTrackPlayProgress` clears every pending message, not just
     * the loop.
     */
    private val mHandler = Handler()
    /**
     * Stays 0 until the first global layout pass fills it; `updateLayoutParams` divides by the
     * height.
     */
    private var mPreviewLayoutHeight  = 0
    private var mPreviewLayoutWidth  = 0
    /**
     * Computed by `updateLayoutParams` as the largest size that fits the preview area while
     * keeping the video's aspect ratio.
     */
    private var mRealVideoWidth  = 0
    private var mRealVideoHeight  = 0
    /**
     * Holds the track's path and its start time in milliseconds. It comes from the picker result
     * or is built after a recording.
     */
    private var mSelectMusicFileBean:MusicFileBean? = null
    private var mVidMusicAudioSettingDialog: VidMusicAudioSettingDialog? = null
    // 视频路径
    private  var mVideoPath : String? = null

    //原生音量 0-1
    private var yuanAudioNum : Float = 0.toFloat()
    //背景音量 0-1
    private var backgroundAudioNum : Float = 0.toFloat()
    //配乐
    private var musicFile : File? = null
    //是否有选择配乐
    private var isSelectMusic : Boolean = false
    // 是否开启原视频声音
    private var isVideoSourceAudioOpen : Boolean = true

    /**
     * Plays the background track; nothing links it to `preview` except the seek, play and pause
     * calls in this class.
     */
    private val mVoicePlayer: VoicePlayer = VoicePlayer.getNewInstance()
    override fun getLayoutId(): Int {
       return R.layout.activity_vid_video_audio_change
    }

    /**
     * `initMedia` needs `mVideoPath` to be set first, because it dereferences it with `!!`.
     */
    override fun initVidViews() {
        setViewModel(VidWatermarkClearBaseViewModel())
        addRigthImage(R.mipmap.vidic_determine)
        mVideoPath = intent.getStringExtra("key1")
        initMedia()
    }
    override fun initVidData() {
    }
    /**
     * One `BtnClickListener` class handles all five buttons by switching on the view id.
     */
    override fun setVidListener() {
        binding.mSeekBar.setOnSeekBarChangeListener(VideoSeekBarChangeListener())
        // 监听视频大小改变
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        getRightView(0).setOnClickListener(RightClickListener())
        binding.mRecordAudioView.setOnRecordInterface(VideoRecordInterface())
        // 监听视频播放区域大小改变
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.textSwitchVideoAudio.setOnClickListener(BtnClickListener())
        binding.textSwitchVideoBackgroundAudio.setOnClickListener(BtnClickListener())
        binding.textLocalAudio.setOnClickListener(BtnClickListener())
        binding.textAudioSetting.setOnClickListener(BtnClickListener())
        binding.imagePause.setOnClickListener(BtnClickListener())
        mVoicePlayer.setVoiceMediaPlayerControl(VideoVoiceMediaPlayerControl())
    }


    /**
     * 原生视频音量
     */
    fun sourseAudio(soure : Float){
        // The stored value is what `mergeMusic` and the settings dialog use later. Setting 0 here
        // also overwrites the level that was in place before muting.
        yuanAudioNum = soure
        binding.preview.setVolume(yuanAudioNum,yuanAudioNum)
    }

    /**
     * 背景音乐 声音
     */
    fun backgoundAudio(background : Float){
        // This value becomes the music volume passed to `EpEditor.music`.
        backgroundAudioNum = background
        mVoicePlayer.setVolume(backgroundAudioNum)
    }

    /**
     * 初始化信息
     */
    private fun initMedia() {
        // The preview takes a list of paths; here it holds just this one video.
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        val paths: MutableList<String> = ArrayList()
        paths.add(mVideoPath!!)
        binding.preview.setVideoPath(paths)
        val maxVolum = AndroidDevices.getMusicMaxVolume(application)
        // The starting volume is the device's music-stream level over its maximum, so 9 of 15
        // gives 0.6; the `*100f/100f` cancels out.
        val fl = AndroidDevices.getMusicVolume(application)  * 1f / maxVolum * 100f / 100f
        yuanAudioNum = fl
        backgroundAudioNum = 0.7f
        mVoicePlayer.setVolume(0.7f)
    }

    override fun onStop() {
        super.onStop()
        // Pauses both players and shows the paused icon, so the UI matches the stopped playback.
        mVoicePlayer.pause()
        binding.preview.pause()
        binding.imagePause!!.setImageResource(R.mipmap.vidic_video_pause)

    }

    /**合成配乐*/
    private fun mergeMusic() {
        // The output path comes from `FFmpegManage` after loading the source video. If the
        // original audio is switched off, 0 is mixed in, whatever level is stored.
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        System.out.print("")
        AppProgressDialog.showHorizontalDialog(getActivity(), "生成中...")
        val videoOutFilePath = FFmpegManage.getInstance().getFileOutPath()
        val yuanAudio = if (isVideoSourceAudioOpen) yuanAudioNum else 0f
        // `musicFile` must be non-null here. It is the clipped copy for a picked track, or the raw
        // file for a recording.
        EpEditor.music(mVideoPath, musicFile!!.path, videoOutFilePath, yuanAudio, backgroundAudioNum, object : OnEditorListener {
            override fun onSuccess() {
                // Posting through `mHandler` runs the dialog and activity calls on the handler's
                // looper, whichever thread the listener reports from. On success, the output opens
                // in the success screen with type 3 and this activity finishes.
                mHandler.post(Runnable {
                    AppProgressDialog.onDismiss()
                    VideoEditSuccessActivityVid.start(getActivity(),videoOutFilePath!!,3)
                    finish()
                })

            }

            override fun onFailure() {
                mHandler.post(Runnable {
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("生成出错")
                })

            }

            override fun onProgress(progress: Int) {
                mHandler.post(Runnable { AppProgressDialog.updateProgress(progress) })
            }

            override fun onTime(time: Int) {

            }
        })
    }

    /**
     * 更新播放视频区域的参数
     */
    private fun updateLayoutParams() {
        // Fits the video to whichever side limits it. For a 1080x1500 area (ratio 0.72) and a
        // 1920x1080 video (1.78), the width fills: 1080 x 607. A 720x1280 video (0.56) fills the
        // height instead: 843 x 1500. Integer division truncates both results.
        val previewLayoutRatio = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        val videoWidth = binding.preview.getVideoWidth()
        val videoHeight = binding.preview.getVideoHeight()
        if (previewLayoutRatio < videoWidth.toFloat() / videoHeight) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * videoHeight / videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * videoWidth / videoHeight
        }
        val layoutParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        // New params replace the old ones and keep the video centred in `previewLayout`.
        binding!!.preview.setLayoutParams(layoutParams)
    }

    private fun play() {
        binding.preview.start()
        // The seek bar's maximum is the video duration, in the same units as `curPosition`, so
        // progress maps directly to a seek position.
        binding.mSeekBar.max = binding.preview.videoDuration
        binding.imagePause!!.setImageResource(R.mipmap.vidic_video_start)
        startTrackPlayProgress()
    }

    private fun updateProgress() {
        binding.mSeekBar.progress = binding!!.preview.curPosition
        binding!!.textProgressTime.setText(StringUtils.formatDuration(binding!!.preview.curPosition))
    }

    private fun startTrackPlayProgress() {
        // Cancelling first keeps only one loop alive. The runnable re-posts itself every 1000 ms
        // and updates the UI only while the video plays.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (binding!!.preview.isPlaying) {
                    updateProgress()
                }
                mHandler.postDelayed(this, 1000)
            }
        }, 0)
    }

    private fun stopTrackPlayProgress() {
        // A null token removes every callback and message on `mHandler`, including any posted
        // merge results.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MUSIC_SELECT_CODE && resultCode == RESULT_OK) {
            // The picker returns the chosen `MusicFileBean` under "key1". An empty path leaves
            // `isSelectMusic` false and skips clipping; the recorder is reset either way.
            mSelectMusicFileBean = data!!.getParcelableExtra("key1")
            // 配乐
            isSelectMusic = !TextUtils.isEmpty(mSelectMusicFileBean!!.path)
            if (isSelectMusic) {
                binding.textSwitchVideoBackgroundAudio.visibility = View.VISIBLE
                clipMusic()
            }
            binding!!.mRecordAudioView.reset()
        }
    }

    /**
     * 裁剪配乐
     */
    private fun clipMusic() {
        FFmpegManage.getInstance().loadUrlPath(mSelectMusicFileBean!!.path)
        // The start time is in milliseconds and becomes seconds here. The clip spans the video's
        // length, with that length truncated to whole seconds. For example, a start of 15000 ms
        // and a 42500 ms video clip from 15 to 57.
        val clipStartTime = mSelectMusicFileBean!!.getStartTime()/1000
        val clipEndTime = clipStartTime + binding!!.preview.videoDuration/1000
        val videoFileDir = FileUtils.getSystemDir("videos")
        val outputFileName = CLIP_MUSIC_NAME + FileUtils.parseFormat(mSelectMusicFileBean!!.path)
        // Assigned before FFmpeg finishes, so a merge started early reads a file that is still
        // being written. Preview playback uses the unclipped original path instead.
        musicFile = File(videoFileDir, outputFileName)
        //配置命令
        FFmpegManage.getInstance().clip(clipStartTime.toFloat(), clipEndTime.toFloat())
        AppProgressDialog.showDialog(getActivity(), "生成中...")
        // Success and error both just close the dialog; no error is shown to the user.
        FFmpegManage.getInstance().execute(musicFile!!.path, object : AppResultCallback<Boolean> {
            override fun onSuccess(value: String) {
                AppProgressDialog.onDismiss()

            }
            override fun onProgress(value: Int) {
               println("")
            }
            override fun onError(msg: String) {
                AppProgressDialog.onDismiss()

            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the music player, stops the progress loop and frees the preview.
        mVoicePlayer.onDestroy()
        stopTrackPlayProgress()
        binding!!.preview.onDestroy()
    }

    override fun onBackClick() {
        showExitVidDialog()
    }
    override fun isBlackTitle(): Boolean {
       return true
    }
    override fun onBackPressed() {
       showExitVidDialog()
    }
    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v!!.id) {
                R.id.textAudioSetting -> {
                    // The settings dialog is built once and reused. Each time it opens, it is
                    // refreshed with the current levels, showing 0 for the original audio while it
                    // is switched off.
                    if (mVidMusicAudioSettingDialog == null) {
                        mVidMusicAudioSettingDialog = VidMusicAudioSettingDialog(getActivity())
                        mVidMusicAudioSettingDialog!!.setOnMusicAudioSettingChangeListener(
                            VideoMusicAudioSettingDialog()
                        )
                    }
                    val yuanAudio = if (isVideoSourceAudioOpen) yuanAudioNum else 0f
                    mVidMusicAudioSettingDialog!!.updateProgress(yuanAudio, backgroundAudioNum)
                    mVidMusicAudioSettingDialog!!.show()
                }
                R.id.textSwitchVideoAudio -> {
                    // Switching off stores 0. Switching back on restores a fixed 0.2, not the
                    // earlier level.
                    if (isVideoSourceAudioOpen) {
                        isVideoSourceAudioOpen = false
                        sourseAudio(0f)
                        binding.textSwitchVideoAudio.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.vidic_video_close,
                            0
                        )
                    } else {
                        isVideoSourceAudioOpen = true
                        sourseAudio(0.2f)
                        binding.textSwitchVideoAudio.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.vidic_video_open,
                            0
                        )
                    }
                }
                R.id.textSwitchVideoBackgroundAudio -> {
                    // Turning the track off also resets the recorder and hides this toggle. It
                    // shows again only after a new pick or recording.
                    if (isSelectMusic) {
                        mVoicePlayer.pause()
                        binding.mRecordAudioView.reset()
                        isSelectMusic = false
                        binding.textSwitchVideoBackgroundAudio.visibility = View.GONE
                    } else {
                        isSelectMusic = true
                        binding.textSwitchVideoBackgroundAudio.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.vidic_video_open,
                            0
                        )
                    }
                }
                R.id.textLocalAudio ->
                    MusicSelectActivityVid.start(this@AudioChangeActivityVid, binding.preview.videoDuration, MUSIC_SELECT_CODE)
                // Play and pause act on both players together; the music player is touched only
                // while a track is selected.
                R.id.imagePause -> if (binding.preview.isPlaying) {
                    binding.imagePause.setImageResource(R.mipmap.vidic_video_pause)
                    binding.preview.pause()
                    if (isSelectMusic) {
                        mVoicePlayer.pause()
                    }
                } else {
                    binding.preview.play()
                    binding.imagePause.setImageResource(R.mipmap.vidic_video_start)
                    if (isSelectMusic) {
                        mVoicePlayer.play()
                    }
                }
                else -> {
                }
            }
        }
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing itself after the first pass means the preview size is measured only once;
            // later layout changes are not tracked.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
        }
    }

    private inner class VideoMusicAudioSettingDialog : VidMusicAudioSettingDialog.OnMusicAudioSettingChangeListener {
        override fun yuanAudioProgress(progress: Int) {
            // The dialog's 0–100 value is scaled to 0–1, so 35 becomes 0.35. A value of 0 counts
            // as switched off and updates the icon to match.
            val soureDouble = progress / 100f
            sourseAudio(soureDouble)
            if (soureDouble <= 0) {
                isVideoSourceAudioOpen = false
                binding.textSwitchVideoAudio.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.vidic_video_close,
                    0
                )
            } else {
                isVideoSourceAudioOpen = true
                binding.textSwitchVideoAudio.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.vidic_video_open,
                    0
                )
            }
        }

        override fun backgroundAudioProgress(progress: Int) {
            backgoundAudio(progress / 100f)
        }
    }

    private inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        /**
         * Seeking happens only when the finger is released. The music is placed at start time plus
         * progress, so 15000 + 8000 gives 23000. It is paused once the progress reaches the
         * player's duration.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val progress = seekBar.progress
            binding!!.preview.seekTo(progress)
            if (isSelectMusic) {
                if (progress < mVoicePlayer.duration()) {
                    if (!mVoicePlayer.isPlaying()) {
                        mVoicePlayer.play()
                    }
                    mVoicePlayer.seekTo((mSelectMusicFileBean!!.getStartTime() + progress).toInt())
                } else {
                    mVoicePlayer.pause()
                }
            }
            updateProgress()
        }
    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        override fun onVideoPrepare() {
            // Playback starts first because `play` also sets up the seek bar. `updateLayoutParams`
            // then reads the prepared video's size.
            play()
            updateLayoutParams()
        }

        override fun onVideoStart() {
            if (isSelectMusic) {
                // Realigns the music to the start of its selected section whenever the video
                // starts.
                mVoicePlayer.seekTo(mSelectMusicFileBean!!.getStartTime().toInt())
            }
        }

        override fun onVideoPause() {}
        override fun onVideoChanged(videoInfo: VidVideoInfo) {
            val tvTotalTime = binding.textTotalTime
            // This runs when the video changes. It re-applies the mute because the preview may
            // reset its volume, then restarts the track from its path.
            tvTotalTime.text = StringUtils.formatDuration(videoInfo.duration)
            if (!isVideoSourceAudioOpen) {
                binding.preview.setVolume(0f, 0f)
            }
            mVoicePlayer.pause()
            if (isSelectMusic) {
                mVoicePlayer.start(mSelectMusicFileBean!!.path)
            }
        }

        override fun onCompletion(mp: MediaPlayer) {
            // The video loops, and the music resumes with it.
            binding.preview.start()
            if (isSelectMusic) {
                mVoicePlayer.play()
            }
        }

    }

    /**
     * 语音播放准备监听（配乐）
     */
    private inner class VideoVoiceMediaPlayerControl : VoicePlayer.VoiceMediaPlayerControl {
        override fun onPrepared(time: Int) {
            // Once the track is prepared, it is moved to its selected start; this needs
            // `mSelectMusicFileBean` to be set.
            mVoicePlayer.seekTo(mSelectMusicFileBean!!.getStartTime().toInt())
        }

        override fun progress(currentPosition: Int) {}
        override fun onCompletion() {}

        override fun onError() {}
        override fun onLoading() {}
    }

    private inner class VideoRecordInterface : RecordAudioView.OnRecordInterface {
        override fun onRecordStart() {
            // Silences the video and the track while recording, so only the microphone is heard
            // against the picture.
            if (binding.preview.isPlaying) {
                sourseAudio(0f)
                if (isSelectMusic) {
                    mVoicePlayer.pause()
                }
            }
        }
        override fun onStop(filePath: String) {
            binding.textSwitchVideoBackgroundAudio.visibility = View.VISIBLE
            // The recording becomes the background track as is, without clipping. The original
            // audio is set to 0.4, the video rewinds, and playback starts at 0 with background
            // volume 0.6.
            musicFile = File(filePath)
            sourseAudio(0.2f + 0.2f)
            binding.preview.seekTo(0)
            isSelectMusic = true
            mSelectMusicFileBean = MusicFileBean()
            mSelectMusicFileBean!!.setStartTime(0f)
            mSelectMusicFileBean!!.setPath(filePath)
            mVoicePlayer.pause()
            mVoicePlayer.start(mSelectMusicFileBean!!.path)
            //录制背景音量
            backgoundAudio(0.6f)
        }
    }

    private inner class RightClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Merging needs a picked or recorded track; without one, a toast asks for it and
            // nothing else happens.
            if (!isSelectMusic) {
                ToastUtils.showToast("请选择配音或录制声音")
                return
            }
            mergeMusic()
        }
    }
}
