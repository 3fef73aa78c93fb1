/*
 * Dubs a video: it plays the source video in a preview, lets the user record a voice track or pick
 * a local music clip, plays that track in a VoicePlayer alongside the video, and mixes both into a
 * new file with EpEditor. Loading starts in initViews and initMedia, and the preview callbacks
 * then start playback and size the preview to the measured container. Recording or music selection
 * fills isSelectMusic, mSelectMusicFileBean and musicFile, which the seek, play/pause and merge
 * paths read. The two volume levels and isVideoSourceAudioOpen are shared between the audio
 * dialog, the toggle buttons and mergeMusic, and one Handler serves both the progress ticker and
 * the main-thread posts from the editor.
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

import com.renrifen.videoeditor.databinding.ActivityVideoAudioChangeBinding
import com.renrifen.videoeditor.dialogs.MusicAudioSettingDialog
import com.renrifen.videoeditor.model.VideoInfo
import com.renrifen.videoeditor.music.recode.RecordAudioView
import com.renrifen.videoeditor.viewmodel.WatermarkClearViewModel
import com.renrifen.videoeditor.widget.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.media.VoicePlayer
import com.cydadex.library.utils.AndroidDevices
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.belralix.hd.editor.model.MusicFileBean

import java.io.File

/**
 * @description : 视频原创配音
 */
class AudioChangeActivity : MTitleBaseActivity<WatermarkClearViewModel, ActivityVideoAudioChangeBinding>() {
	companion object {
		private const val MUSIC_SELECT_CODE = 0
		val CLIP_MUSIC_NAME = "clip_music."
		
		/**
		 * The path is stored under "key1", which is the key initViews reads back.
		 */
		fun start(activity: Activity, path: String) {
			val intent = Intent()
			intent.setClass(activity, AudioChangeActivity::class.java)
			intent.putExtra("key1", path)
			activity.startActivity(intent)
		}
	}
	
	/**
	 * The no-argument Handler binds to the looper of the constructing thread, which is the main
	 * thread for an activity field, so runnables posted here may touch views.
	 */
	private val mHandler = Handler()
	/**
	 * Volume of the video's own audio as a 0..1 fraction. mergeMusic passes it only while
	 * isVideoSourceAudioOpen is true.
	 */
	private var yuanAudioNum: Float = 0.toFloat()
	private var backgroundAudioNum: Float = 0.toFloat()
	/**
	 * True once a recorded or selected track is present. It gates every VoicePlayer sync call and
	 * the merge.
	 */
	private var isSelectMusic: Boolean = false
	private var isVideoSourceAudioOpen = true
	private var mPreviewLayoutWidth: Int = 0
	private var mPreviewLayoutHeight: Int = 0
	private var mRealVideoWidth: Int = 0
	private var mRealVideoHeight: Int = 0
	private var mMusicAudioSettingDialog: MusicAudioSettingDialog? = null
	private var mSelectMusicFileBean: MusicFileBean? = null
	/**
	 * The audio file that gets mixed: either the raw recording or the clip output path from
	 * clipMusic.
	 */
	private var musicFile: File? = null
	private val mVoicePlayer = VoicePlayer.getNewInstance()
	override fun getLayoutId(): Int {
		return R.layout.activity_video_audio_change
	}
	
	override fun initViews() {
		setViewModel(WatermarkClearViewModel())
		addRigthImage(R.mipmap.ic_determine)
		// mVideoPath must be set before initMedia, which dereferences it with !!, so a missing
		// extra throws there.
		mVideoPath = intent.getStringExtra("key1")
		initMedia()
	}
	
	private var mVideoPath: String? = null
	
	override fun setListener() {
		binding.mSeekBar.setOnSeekBarChangeListener(VideoSeekBarChangeListener())
		binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
		getRightView(0).setOnClickListener(RightClickListener())
		binding.mRecordAudioView.setOnRecordInterface(VideoRecordInterface())
		binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
		binding.textSwitchVideoAudio.setOnClickListener(BtnClickListener())
		binding.textSwitchVideoBackgroundAudio.setOnClickListener(BtnClickListener())
		binding.textLocalAudio.setOnClickListener(BtnClickListener())
		binding.textAudioSetting.setOnClickListener(BtnClickListener())
		binding.imagePause.setOnClickListener(BtnClickListener())
		mVoicePlayer.setVoiceMediaPlayerControl(VideoVoiceMediaPlayerControl())
	}
	
	/**
	 * Stores the level and applies it to both stereo channels of the preview.
	 */
	fun sourseAudio(audioVolume: Float) {
		yuanAudioNum = audioVolume
		binding.preview.setVolume(audioVolume, audioVolume)
	}
	
	fun backgoundAudio(audioVolume: Float) {
		backgroundAudioNum = audioVolume
		mVoicePlayer.setVolume(audioVolume)
	}
	
	override fun initData() {}
	private fun initMedia() {
		FFmpegManage.getInstance().loadUrlPath(mVideoPath)
		val paths: MutableList<String> = ArrayList()
		paths.add(mVideoPath!!)
		binding.preview.setVideoPath(paths)
		val musicMaxVolume = AndroidDevices.getMusicMaxVolume(application)
		val musicVolume = AndroidDevices.getMusicVolume(application)
		// Converts the device music volume to a fraction. For example, 9 of a maximum 15 gives 60,
		// then 0.6. The value is stored but not applied to the preview here.
		val plintNum = musicVolume.toFloat() / musicMaxVolume * 100
		yuanAudioNum = plintNum / 100
		// The background track defaults to 0.7 and is applied to the player right away.
		backgroundAudioNum = 0.7f
		mVoicePlayer.setVolume(backgroundAudioNum)
	}
	
	override fun onStop() {
		super.onStop()
		// The progress ticker keeps running after pause but only updates while the preview is
		// playing.
		mVoicePlayer.pause()
		binding.preview.pause()
		binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
	}
	
	override fun isBlackTitle(): Boolean {
		return true
	}
	
	/**
	 * 合成
	 */
	private fun mergeMusic() {
		// Reloads the video path into FFmpegManage before fileOutPath is read as the output
		// location.
		FFmpegManage.getInstance().loadUrlPath(mVideoPath)
		print("")
		AppProgressDialog.showHorizontalDialog(getActivity(), "生成中...")
		val savePath = FFmpegManage.getInstance().fileOutPath
		// A switched-off source mixes at 0 whatever yuanAudioNum holds. musicFile must be non-null
		// here.
		EpEditor.music(mVideoPath, musicFile!!.path, savePath, if (isVideoSourceAudioOpen) yuanAudioNum else 0f, backgroundAudioNum, object : OnEditorListener {
			override fun onSuccess() {
				// The editor reports off the main thread, so each result is posted to mHandler. On
				// success the result screen opens with mode 3 and this screen closes.
				mHandler.post {
					AppProgressDialog.onDismiss()
					VideoEditSuccessActivity.start(getActivity(), savePath, 3)
					finish()
				}
			}
			
			override fun onFailure() {
				mHandler.post {
					AppProgressDialog.onDismiss()
					ToastUtils.showToast("生成出错")
				}
			}
			
			override fun onProgress(progress: Int) {
				mHandler.post { AppProgressDialog.updateProgress(progress) }
			}
			
			override fun onTime(time: Int) {}
		})
	}
	
	/**
	 * 更新layout布局大小
	 */
	private fun updateLayoutParams() {
		val layoutWidth = mPreviewLayoutWidth
		val layoutHeight = mPreviewLayoutHeight
		// Fits the video inside the container while keeping its aspect ratio. For a 1080x1920
		// container (0.5625) and a 1920x1080 video (1.78), the width stays 1080 and the height
		// becomes 1080*1080/1920 = 607. This relies on the global layout listener having already
		// stored the container size.
		val layoutRadio = layoutWidth.toFloat() / layoutHeight
		val videoWidth = binding.preview.videoWidth
		val videoHeight = binding.preview.videoHeight
		//视频宽高比
		val videoRadio = videoWidth.toFloat() / videoHeight
		if (layoutRadio < videoRadio) {
			mRealVideoWidth = layoutWidth
			mRealVideoHeight = mRealVideoWidth * videoHeight / videoWidth
		} else {
			mRealVideoHeight = layoutHeight
			mRealVideoWidth = mRealVideoHeight * videoWidth / videoHeight
		}
		val layoutParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
		binding.preview.layoutParams = layoutParams
	}
	
	/**
	 * 播放
	 */
	private fun play() {
		binding.preview.start()
		// The seek bar uses the preview's own duration units, so its progress can go straight to
		// seekTo and be compared with curPosition.
		binding.mSeekBar.max = binding.preview.videoDuration
		binding.imagePause.setImageResource(R.mipmap.ic_video_start)
		startTrackPlayProgress()
	}
	
	/**
	 * 更新进度
	 */
	private fun updateProgress() {
		binding.mSeekBar.progress = binding.preview.curPosition
		binding.textProgressTime.text = StringUtils.formatDuration(binding.preview.curPosition)
	}
	
	/**
	 * 开始跟踪播放
	 */
	private fun startTrackPlayProgress() {
		// Clears any earlier ticker so repeated play calls don't stack.
		stopTrackPlayProgress()
		// Runs immediately, then reposts itself every 1000 ms until stopTrackPlayProgress.
		mHandler.postDelayed(object : Runnable {
			override fun run() {
				if (binding.preview.isPlaying) {
					updateProgress()
				}
				mHandler.postDelayed(this, 1000)
			}
		}, 0)
	}
	
	/**
	 * 停止跟踪播放的进度
	 */
	private fun stopTrackPlayProgress() {
		// A null token removes every pending callback and message on mHandler, not only the
		// ticker.
		mHandler.removeCallbacksAndMessages(null)
	}
	
	private inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
		override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
		override fun onStartTrackingTouch(seekBar: SeekBar?) {}
		/**
		 * Syncs the music on release. The music offset is the clip start plus the video position;
		 * for example, start 30000 and progress 5000 seeks the track to 35000. Past the track's
		 * duration the music is paused.
		 */
		override fun onStopTrackingTouch(seekBar: SeekBar?) {
			val progress = seekBar!!.progress
			binding.preview.seekTo(progress)
			if (isSelectMusic) {
				if (progress < mVoicePlayer.duration()) {
					if (!mVoicePlayer.isPlaying) {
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
		override fun onVideoPause() {}
		/**
		 * Starts playback first, then resizes the preview from the prepared video size.
		 */
		override fun onVideoPrepare() {
			play()
			updateLayoutParams()
		}
		
		/**
		 * Loops the video and resumes the track with it.
		 */
		override fun onCompletion(mp: MediaPlayer?) {
			binding.preview.start()
			if (isSelectMusic) {
				mVoicePlayer.play()
			}
		}
		
		/**
		 * Realigns the track to its clip start whenever the video starts.
		 */
		override fun onVideoStart() {
			if (isSelectMusic) {
				mVoicePlayer.seekTo(mSelectMusicFileBean!!.getStartTime().toInt())
			}
		}
		
		/**
		 * Re-applies the mute when source audio is off and restarts the track from its path.
		 */
		override fun onVideoChanged(info: VideoInfo?) {
			binding.textTotalTime.text = StringUtils.formatDuration(info!!.duration)
			if (!isVideoSourceAudioOpen) {
				binding.preview.setVolume(0f, 0f)
			}
			mVoicePlayer.pause()
			if (isSelectMusic) {
				mVoicePlayer.start(mSelectMusicFileBean!!.path)
			}
		}
	}
	
	private inner class VideoMusicAudioSettingDialog : MusicAudioSettingDialog.OnMusicAudioSettingChangeListener {
		override fun yuanAudioProgress(progress: Int) {
			// Maps slider steps 0..100 to 0..1, so 35 becomes 0.35. Zero also switches the source
			// audio off and updates its icon.
			val audioVolume = progress * 1.0f / 100
			sourseAudio(audioVolume)
			if (audioVolume <= 0) {
				isVideoSourceAudioOpen = false
				binding.textSwitchVideoAudio.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_video_close, 0) //左上右下
			} else {
				isVideoSourceAudioOpen = true
				binding.textSwitchVideoAudio.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_video_open, 0) //左上右下
			}
		}
		
		override fun backgroundAudioProgress(progress: Int) {
			backgoundAudio(progress * 1.0f / 100)
		}
	}
	
	private inner class RightClickListener : View.OnClickListener {
		override fun onClick(v: View?) {
			// Merging requires a recorded or selected track.
			if (!isSelectMusic) {
				ToastUtils.showToast("请选择配音或录制声音")
				return
			}
			mergeMusic()
		}
	}
	
	override fun onDestroy() {
		super.onDestroy()
		mVoicePlayer.onDestroy()
		stopTrackPlayProgress()
		binding.preview.onDestroy()
	}
	
	private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
		override fun onGlobalLayout() {
			// Unregisters itself so the container size is captured only once, from the first
			// layout pass.
			binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
			mPreviewLayoutWidth = binding.previewLayout.measuredWidth
			mPreviewLayoutHeight = binding.previewLayout.measuredHeight
		}
	}
	
	private inner class VideoVoiceMediaPlayerControl : VoicePlayer.VoiceMediaPlayerControl {
		override fun progress(currentPosition: Int) {}
		/**
		 * Once the track is prepared, seeks to its clip start. This needs mSelectMusicFileBean set
		 * before start is called.
		 */
		override fun onPrepared(duration: Int) {
			mVoicePlayer.seekTo(mSelectMusicFileBean!!.getStartTime().toInt())
		}
		
		override fun onCompletion() {}
		override fun onLoading() {}
		override fun onError() {}
	}
	
	private inner class BtnClickListener : View.OnClickListener {
		override fun onClick(v: View?) {
			if (v!!.id == R.id.textAudioSetting) {
				if (mMusicAudioSettingDialog == null) {
					mMusicAudioSettingDialog = MusicAudioSettingDialog(getActivity())
					mMusicAudioSettingDialog!!.setOnMusicAudioSettingChangeListener(VideoMusicAudioSettingDialog())
				}
				// The dialog shows 0 for the source while it is switched off.
				var i = 0f
				if (isVideoSourceAudioOpen) i = yuanAudioNum
				mMusicAudioSettingDialog!!.updateProgress(i, backgroundAudioNum)
				mMusicAudioSettingDialog!!.show()
			} else if (v.id == R.id.textSwitchVideoAudio) {
				if (isVideoSourceAudioOpen) {
					isVideoSourceAudioOpen = false
					sourseAudio(0f)
					binding.textSwitchVideoAudio.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_video_close, 0) //左上右下
				} else {
					isVideoSourceAudioOpen = true
					// Switching the source back on uses a fixed 0.2, not the previous level.
					sourseAudio(0.2f)
					binding.textSwitchVideoAudio.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_video_open, 0) //左上右下
				}
			} else if (v.id == R.id.textSwitchVideoBackgroundAudio) {
				// Turning off pauses the track, resets the recorder and hides this toggle. Turning
				// on only sets the flag.
				if (isSelectMusic) {
					mVoicePlayer.pause()
					binding.mRecordAudioView.reset()
					isSelectMusic = false
					binding.textSwitchVideoBackgroundAudio.visibility = View.GONE
				} else {
					isSelectMusic = true
					binding.textSwitchVideoBackgroundAudio.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_video_open, 0) //左上右下
				}
			} else if (v.id == R.id.textLocalAudio) {
				// Passes the video duration to the selector; its result comes back through
				// onActivityResult under MUSIC_SELECT_CODE.
				MusicSelectActivity.start(this@AudioChangeActivity, binding.preview.videoDuration, MUSIC_SELECT_CODE)
			} else if (v.id == R.id.imagePause) {
				// Pauses or resumes the track together with the video whenever one is selected.
				if (binding.preview.isPlaying) {
					binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
					binding.preview.pause()
					if (isSelectMusic) mVoicePlayer.pause()
				} else {
					binding.preview.play()
					binding.imagePause.setImageResource(R.mipmap.ic_video_start)
					if (isSelectMusic) mVoicePlayer.play()
				}
			}
		}
	}
	
	/**
	 * Cuts the chosen music from its start offset for the length of the video. musicFile points to
	 * the output path as soon as the cut is queued, before it finishes.
	 */
	private fun clipMusic() {
		FFmpegManage.getInstance().loadUrlPath(mSelectMusicFileBean!!.path)
		val startTime = mSelectMusicFileBean!!.getStartTime() / 1000
		// Integer division drops the remainder, so 65400 becomes 65.
		val LongTime = binding.preview.videoDuration / 1000
		// The output name is CLIP_MUSIC_NAME followed by the extension parsed from the source
		// path.
		val systemDir = File(FileUtils.getSystemDir("videos"), CLIP_MUSIC_NAME + FileUtils.parseFormat(mSelectMusicFileBean!!.path))
		musicFile = systemDir
		FFmpegManage.getInstance().clip(startTime, LongTime)
		AppProgressDialog.showDialog(getActivity(), "生成中...")
		
		//最终保存的音频后缀
		FFmpegManage.getInstance().execute(musicFile!!.path, object : AppResultCallback<Boolean?> {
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
	
	private inner class VideoRecordInterface : RecordAudioView.OnRecordInterface {
		/**
		 * Mutes the video and pauses the track only if the preview is playing when recording
		 * starts.
		 */
		override fun onRecordStart() {
			if (binding.preview.isPlaying) {
				sourseAudio(0f)
				if (isSelectMusic) {
					mVoicePlayer.pause()
				}
			}
		}
		
		/**
		 * The recording becomes the track at offset 0. The video is rewound and the mix is set to
		 * 0.4 for the source and 0.6 for the voice.
		 */
		override fun onStop(path: String) { //录音结束
			binding.textSwitchVideoBackgroundAudio.visibility = View.VISIBLE
			musicFile = File(path)
			sourseAudio(0.4f)
			binding.preview.seekTo(0)
			isSelectMusic = true
			mSelectMusicFileBean = MusicFileBean()
			mSelectMusicFileBean!!.setStartTime(0f)
			mSelectMusicFileBean!!.setPath(path)
			mVoicePlayer.pause()
			mVoicePlayer.start(mSelectMusicFileBean!!.path)
			backgoundAudio(0.6f)
		}
	}
	
	/**
	 * The title back button and the system back both go through the exit dialog.
	 */
	override fun onBackClick() {
		showExitDialog()
	}
	
	override fun onBackPressed() {
		showExitDialog()
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == MUSIC_SELECT_CODE && resultCode == Activity.RESULT_OK) { //音频裁剪下来的数据
			// The selected bean arrives under "key1". An empty path leaves isSelectMusic false and
			// skips clipping, but the recorder is reset either way.
			mSelectMusicFileBean = data!!.getParcelableExtra("key1")
			isSelectMusic = !TextUtils.isEmpty(mSelectMusicFileBean!!.getPath())
			if (isSelectMusic) {
				binding.textSwitchVideoBackgroundAudio.visibility = View.VISIBLE
				clipMusic()
			}
			binding.mRecordAudioView.reset()
		}
	}
}
