/*
 * Lets the user trim a video's time range, crop a region at a free or fixed aspect, and rotate it,
 * then runs those edits through FFmpegManage and opens the editor. The path from the intent feeds
 * a PLMediaFile, which gives the duration, size and thumbnails, and also feeds the preview player.
 * The player's prepare callback and the container's first layout can arrive in either order, and
 * both lead to updateLayoutParams, which gives the preview and the crop overlay one fitted size.
 * The range callbacks store the selection in milliseconds, and a Handler loop every 100 ms seeks
 * playback back to its start. On next, save queues clip, crop and rotation on the FFmpegManage
 * singleton after loadUrlPath, startClip executes them, and addKeyframe hands the resulting paths
 * to VideoEditorManage.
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
import com.renrifen.videoeditor.databinding.ActivityVidVideoEditClipBinding
import com.renrifen.videoeditor.widget.CaiJianGaiBianYanseImageView
import com.renrifen.videoeditor.widget.VideoFrameListView
import com.renrifen.videoeditor.widget.ljkplayer.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.pili.pldroid.player.PLOnPreparedListener
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.TCVideoEditerActivity
import com.belralix.hd.editor.media.VideoEditerSDK
import com.belralix.hd.editor.media.VideoEditorManage
import com.belralix.hd.editor.utils.LoadFrameTask
import java.io.File
import java.util.ArrayList
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * 视频编辑-裁剪
 */
open class VideoEditClipActivityVid : MTitleVidBaseActivity<VidVideoEditClipBaseViewModel, ActivityVidVideoEditClipBinding>() {
	/**
	 * Set by the preview's prepare callback; until then onResume does not start playback and the
	 * preview layout listener skips updateLayoutParams.
	 */
	private var initMediaComplete = false
	/**
	 * Selected range in milliseconds; the end starts at the full duration in initMedia, so an
	 * untouched range means no trim.
	 */
	private var mSelectedBeginMs: Long = 0
	private var mSelectedEndMs: Long = 0
	private var mVideoHeight = 0
	private var mVideoWidth = 0
	/**
	 * The user's rotation from the rotate button, separate from the file's own rotation tag.
	 */
	private var mVideoRotation = 0
	/**
	 * Measured size of the preview container, captured once on its first layout.
	 */
	private var mPreviewLayoutWidth = 0
	private var mPreviewLayoutHeight = 0
	/**
	 * Fitted preview size, which is also the coordinate space of the crop view's rect.
	 */
	private var mRealVideoWidth = 0
	private var mRealVideoHeight = 0
	private val mHandler = Handler()
	private var mVideoDuration = 0
	private var mMediaFile: PLMediaFile? = null
	private var mLoadFrameTask: LoadFrameTask? = null
	protected var mVideoPath: String? = null // 要编辑的视频
	override fun initVidData() {
		showSuspensionBanner()
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_vid_video_edit_clip
	}

	override fun initVidViews() {
		setViewModel(VidVideoEditClipBaseViewModel())
		addRigthText("下一步")
		mVideoPath = intent.getStringExtra("key1")
		changeSelect(binding.linearCZiYou)
		initMedia()
	}

	override fun setVidListener() { // 监听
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
		binding.rotateBtn.setOnClickListener(BtnClickListener())
	}

	private fun initMedia() { // 初始化视频编辑
		mMediaFile = PLMediaFile(mVideoPath)
		FFmpegManage.getInstance().loadUrlPath(mVideoPath) // 解析本地视频文件
		val paths: MutableList<String> = ArrayList()
		paths.add(mVideoPath!!)
		binding.preview.setVideoPath(paths)
		// FRAME_COUNT must match the count used by initThumbs, because the strip receives exactly
		// that many loaded frames.
		binding.videoFramesView.init(this, mMediaFile, FRAME_COUNT)
		mSelectedEndMs = mMediaFile!!.durationMs.toLong() // 视频时长，单位为毫秒
		binding.startTimeText.text = StringUtils.videoFormatDuration(0)
		binding.endTimeText.text = StringUtils.videoFormatDuration(mMediaFile!!.durationMs.toInt())
		binding.durationText.text = StringUtils.videoFormatDuration(mMediaFile!!.durationMs.toInt())
	}

	private fun updateRangeText(startTime: Long, endTime: Long) {
		binding.startTimeText.text = StringUtils.videoFormatDuration(startTime.toInt())
		binding.endTimeText.text = StringUtils.videoFormatDuration(endTime.toInt())
		binding.durationText.text = StringUtils.videoFormatDuration((endTime - startTime).toInt())
	}

	override fun onResume() {
		super.onResume()
		if (initMediaComplete) binding.preview.start()
	}

	override fun onStop() {
		super.onStop()
		binding.preview.pause()
	}

	private fun save() {
		binding.preview.pause()
		// ffmpeg works on the picture as shown: a quarter-turn tag swaps the stored width and height
		val turned = mMediaFile!!.videoRotation % 180 != 0
		val shownWidth = if (turned) mMediaFile!!.videoHeight else mMediaFile!!.videoWidth
		val shownHeight = if (turned) mMediaFile!!.videoWidth else mMediaFile!!.videoHeight
		var videoWidth: Int = shownWidth
		var videoHeight: Int = shownHeight
		var isEditor = false
		FFmpegManage.getInstance().loadUrlPath(mVideoPath) // 解析本地视频文件
		// Trimming is queued only when the range is not the whole file; e.g. for a 10000 ms file
		// with the range 2000 to 8000, clip gets 2.0f and 8.0f seconds.
		if (mSelectedBeginMs != 0L || mSelectedEndMs != mMediaFile!!.durationMs.toLong()) {
			val startTime: Float = mSelectedBeginMs / 1000f
			val endTime: Float = mSelectedEndMs / 1000f
			FFmpegManage.getInstance().clip(startTime, endTime) // 裁剪
			isEditor = true
		}
		// The crop view has the same size as the preview, so a rect still covering it fully means
		// no crop.
		if (isCroppingVideo()) {
			// For a user rotation of 90 or 270 the overlay shows the frame sideways, so the scale
			// uses swapped sides; e.g. a 1080x1920 shown frame scales widths by 1920.
			val viewRect = if (isNormalOrientation()) {
				videoWidth = shownWidth
				videoHeight = shownHeight
				binding.cropVideoView.cropRect
			} else {
				videoWidth = shownHeight
				videoHeight = shownWidth
				binding.cropVideoView.cropRect
			}
			// Integer scaling from preview pixels to video pixels; e.g. mRealVideoWidth 540,
			// videoWidth 1080 and a left of 100 give 200.
			var left = viewRect.left * videoWidth / mRealVideoWidth
			var top = viewRect.top * videoHeight / mRealVideoHeight
			var cropWidth = viewRect.width() * videoWidth / mRealVideoWidth
			var cropHeight = viewRect.height() * videoHeight / mRealVideoHeight
			// 按旋转角度把预览中的裁剪区域换算回原始画面坐标
			when (mVideoRotation) {
				0 -> {}
				// Traced with a shown height of 1920 and a rect at left 100, top 200, size
				// 300x400: it becomes left 200, top 1920-100-300=1520, size 400x300.
				90 -> {
					left = top.also { top = shownHeight - left - cropWidth }
					cropWidth = cropHeight.also { cropHeight = cropWidth }
				}
				// Mirrors both axes; e.g. a shown width of 1080 with left 100 and width 300 gives
				// a new left of 680.
				180 -> {
					left = shownWidth - left - cropWidth
					top = shownHeight - top - cropHeight
				}
				// With a shown width of 1080 and a rect at left 100, top 200, size 300x400: left
				// becomes 1080-200-400=480, top becomes 100, size 400x300.
				270 -> {
					top = left.also { left = shownWidth - top - cropHeight }
					cropWidth = cropHeight.also { cropHeight = cropWidth }
				}
				else -> {
					// Any other rotation value crops to the full scaled frame.
					left = 0
					top = 0
					cropWidth = videoWidth
					cropHeight = videoHeight
				}
			}
			FFmpegManage.getInstance().crop(left, top, cropWidth, cropHeight) // 剪切
			isEditor = true
		}
		// Rotation is queued separately from crop and applies even when nothing else changes.
		if (mVideoRotation != 0) { // 设置旋转
			FFmpegManage.getInstance().rotation(mVideoRotation)
			isEditor = true
		}
		// isEditor records whether any operation was queued, which decides whether FFmpeg runs at
		// all.
		startClip(isEditor)
	}

	/**
	 * Open so subclasses can change what happens after the edits are queued; the progress dialog
	 * stays up until addKeyframe finishes or one of the steps fails.
	 */
	open fun startClip(isEditor: Boolean) {
		AppProgressDialog.showHorizontalDialog(activity, "编辑中...")
		if (!isEditor) {
			// With nothing queued, FFmpeg is skipped and the original file goes straight to the
			// keyframe step.
			addKeyframe(mVideoPath!!)
		} else {
			// Fixed cache file, deleted before each run so output from an earlier run is not left
			// in its place.
			val savePath = File(FileUtils.getCacheFilesDir(application, "videos"), "edit_them.mp4")
			savePath.delete()
			FFmpegManage.getInstance().execute(savePath.path, object : AppResultCallback<Boolean> {
				// The string passed to onSuccess is used as the input path for the keyframe step.
				override fun onSuccess(value: String) {
					addKeyframe(value)
				}

				override fun onProgress(value: Int) {
					Log.d("FFmpegVideoEdit333333", "" + value)
					AppProgressDialog.updateProgress(value)
				}

				// On failure the dialog closes and the user stays on this screen, with all
				// selections kept.
				override fun onError(msg: String) {
					AppProgressDialog.onDismiss()
					ToastUtils.showToast("编辑失败!")
				}
			})
		}
	}

	/**
	 * Runs second: it caches thumbnails from the given path, then writes a keyframe copy to a
	 * fixed cache file, which is deleted first.
	 */
	private fun addKeyframe(path: String) {
		VideoEditerSDK.getInstance().cacheThumbbail(path)
		val vs = File(FileUtils.getCacheFilesDir(application, "videos"), "edit_video.mp4")
		vs.delete()
		FFmpegManage.getInstance().addKeyframe(path, 1, vs.path, object : AppResultCallback<Boolean> { // KEYFRAME
			override fun onSuccess(value: String) {
				AppProgressDialog.onDismiss()
				// The original path is the input given here, either the source file or the FFmpeg
				// output; the source path is the keyframe copy.
				VideoEditorManage.getInstance().processParams.originalVideoPath = path
				VideoEditorManage.getInstance().processParams.sourceVideoPath = value
				// The editor works on these paths; this screen closes, so back skips it.
				TCVideoEditerActivity.start(activity)
				finish()
			}

			override fun onProgress(value: Int) {
				AppProgressDialog.updateProgress(value)
			}

			override fun onError(msg: String) {
				AppProgressDialog.onDismiss()
				ToastUtils.showToast("编辑失败!")
			}
		})
	}

	/**
	 * Fits the video inside the container at its aspect; e.g. a 1080x1200 container (0.9) and a
	 * 1920x1080 frame (1.78) give 1080 wide by 1080*1080/1920 = 607 high.
	 */
	private fun updateLayoutParams() {
		val expectAspectRatio = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
		// For 90 and 270, of the tag or of the user's rotation but not both, the preview shows the
		// frame turned sideways, so width and height swap.
		val upright = (mMediaFile!!.videoRotation + mVideoRotation) % 180 == 0
		val videoWidth = if (upright) {
			mMediaFile!!.videoWidth
		} else {
			mMediaFile!!.videoHeight
		}
		val videoHeight = if (upright) {
			mMediaFile!!.videoHeight
		} else {
			mMediaFile!!.videoWidth
		}
		// A wider video fills the container's width, and a taller one fills its height.
		if (expectAspectRatio < videoWidth.toFloat() / videoHeight) {
			mRealVideoWidth = mPreviewLayoutWidth
			mRealVideoHeight = videoHeight * mRealVideoWidth / videoWidth
		} else {
			mRealVideoHeight = mPreviewLayoutHeight
			mRealVideoWidth = videoWidth * mRealVideoHeight / videoHeight
		}
		// The preview and the crop view share one set of params, so crop rects and the scaling in
		// save use the same pixel space.
		val layoutParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
		binding.preview.layoutParams = layoutParams
		binding.cropVideoView.layoutParams = layoutParams
	}

	/**
	 * Each option's layout holds the icon as child 0 and the label as child 1; the chosen option
	 * takes the theme color and all the others turn white.
	 */
	private fun changeSelect(linearCBi: LinearLayout) {
		for (i in caiJianIds.indices) {
			val linear = findViewById<View>(caiJianIds[i]) as LinearLayout
			val text = linear.getChildAt(1) as TextView
			val image = linear.getChildAt(0) as CaiJianGaiBianYanseImageView
			if (linear == linearCBi) {
				image.setColorFilter(StringUtils.getColorValue(com.cydadex.libvid.R.color.theme_color))
				text.setTextColor(StringUtils.getColorValue(com.cydadex.libvid.R.color.theme_color))
			} else {
				image.setColorFilter(StringUtils.getColorValue(com.cydadex.libvid.R.color.white))
				text.setTextColor(StringUtils.getColorValue(com.cydadex.libvid.R.color.white))
			}
		}
	}

	/**
	 * Compares the crop rect with the fitted size computed in updateLayoutParams.
	 */
	private fun isCroppingVideo(): Boolean {
		val rect = binding.cropVideoView.cropRect
		return rect.width() != mRealVideoWidth || rect.height() != mRealVideoHeight
	}

	private val caiJianIds = intArrayOf(R.id.linearCZiYou, R.id.linearCBi1, R.id.linearCBi34, R.id.linearCBi916, R.id.linearCBi169)

	/**
	 * Looks only at the user's rotation, not at the file's tag.
	 */
	private fun isNormalOrientation(): Boolean {
		return mVideoRotation == 0 || mVideoRotation == 180
	}

	/**
	 * Looping keeps playback going at the end of the file, and the progress loop keeps it inside
	 * the selected range.
	 */
	private fun play() {
		binding.preview.setLooping(true) // 循环跳转重新播放
		if (!binding.preview.isPlaying()) {
			binding.preview.start()
		}
		startTrackPlayProgress()
	}

	/**
	 * Clears any earlier loop first, so only one runs; each pass re-posts itself every 100 ms
	 * until it is stopped.
	 */
	private fun startTrackPlayProgress() {
		stopTrackPlayProgress()
		mHandler.postDelayed(object : Runnable {
			override fun run() {
				// While playback is paused, no seek happens, but the loop keeps running.
				if (binding.preview.isPlaying() && binding.preview.getCurPosition() >= mSelectedEndMs) {
					binding.preview.seekTo(mSelectedBeginMs)
				}
				mHandler.postDelayed(this, 100)
			}
		}, 100)
	}

	/**
	 * Removes every pending runnable on mHandler, and the progress loop is the only user of it.
	 */
	private fun stopTrackPlayProgress() {
		mHandler.removeCallbacksAndMessages(null)
	}

	/**
	 * Cancels frame loading, releases the media file and stops the loop before the preview player
	 * is destroyed.
	 */
	override fun onDestroy() {
		super.onDestroy()
		mLoadFrameTask?.cancel(true)
		if (null != mMediaFile) mMediaFile!!.release()
		stopTrackPlayProgress()
		binding.preview.onDestroy()
	}

	private fun initThumbs() { // 加载帧图片
		// The strip width split into equal squares; e.g. a 1000 px strip gives 100 px thumbnails.
		val thumbnailSize = binding.videoFramesView.width / FRAME_COUNT
		mLoadFrameTask = LoadFrameTask(mMediaFile, FRAME_COUNT, thumbnailSize, thumbnailSize, object : LoadFrameTask.OnLoadFrameListener {
			override fun onFrameReady(ptsMs: Long, bitmap: Bitmap?) {
				// Frames are appended as they arrive, and a null bitmap is skipped.
				if (bitmap != null) binding.videoFramesView.addBitmap(bitmap)
			}

			override fun onFinish() {}
		}).apply { executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR) }
	}

	private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
		override fun onGlobalLayout() {
			// Removed at once so this runs only on the first layout.
			binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
			mPreviewLayoutWidth = binding.previewLayout.measuredWidth
			mPreviewLayoutHeight = binding.previewLayout.measuredHeight
			// If the player prepared before this layout, the fitting is done here; otherwise
			// onVideoPrepare does it.
			if (initMediaComplete) updateLayoutParams()
		}
	}

	private inner class VideoThumbsLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
		override fun onGlobalLayout() {
			binding.videoFramesView.viewTreeObserver.removeOnGlobalLayoutListener(this)
			// Runs after the strip is laid out, so its width is known when thumbnails are sized.
			initThumbs()
		}
	}

	inner class VideoRangeChangedListener : VideoFrameListView.OnVideoRangeChangedListener {
		/**
		 * Updates the stored range and the labels only, without seeking.
		 */
		override fun onVideoRangeMoreChanged(startTime: Long, endTime: Long) {
			mSelectedBeginMs = startTime
			mSelectedEndMs = endTime
			updateRangeText(startTime, endTime)
		}

		/**
		 * Also seeks to the new start and restarts playback with the range loop.
		 */
		override fun onVideoRangeChanged(startTime: Long, endTime: Long) {
			mSelectedBeginMs = startTime
			mSelectedEndMs = endTime
			updateRangeText(startTime, endTime)
			binding.preview.seekTo(mSelectedBeginMs)
			play()
		}

		override fun onVideoRangeChangeKeyDown() {}
	}

	private inner class VideoPLOnPreparedListener : PLOnPreparedListener {
		override fun onPrepared(value: Int) {
			initMediaComplete = true
			play()
			updateLayoutParams()
		}
	}

	private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
		/**
		 * Marks the media ready, then plays and fits the preview to the video.
		 */
		override fun onVideoPrepare() {
			initMediaComplete = true
			play()
			updateLayoutParams()
		}

		override fun onCompletion(mp: IMediaPlayer) {}
		override fun onVideoChanged() {}
		override fun onVideoStart() {}
		override fun onVideoPause() {}
	}

	private inner class RightClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			save() // 下一步
		}
	}

	private inner class BtnClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			val id = v.id
			if (id == R.id.linearCZiYou) {
				changeSelect(v as LinearLayout)
				// The ratios are width over height: 1, 3/4=0.75, 9/16=0.5625 and 16/9≈1.778.
				binding.cropVideoView.setAspect(-1.0f)
			} else if (id == R.id.linearCBi1) {
				changeSelect(v as LinearLayout)
				binding.cropVideoView.setAspect(1.0f)
			} else if (id == R.id.linearCBi34) {
				changeSelect(v as LinearLayout)
				binding.cropVideoView.setAspect(0.75f)
			} else if (id == R.id.linearCBi916) {
				changeSelect(v as LinearLayout)
				binding.cropVideoView.setAspect(0.5625f)
			} else if (id == R.id.linearCBi169) {
				changeSelect(v as LinearLayout)
				binding.cropVideoView.setAspect(1.7777778f)
			} else if (id == R.id.rotate_btn) {
				// The preview's aspect may swap with the new rotation, so the layout is fitted
				// again.
				mVideoRotation = StringUtils.VideoRotation(mVideoRotation)
				updateLayoutParams()
			}
		}
	}

	override fun onBackPressed() {
		showExitVidDialog()
	}

	override fun isBlackTitle(): Boolean {
		return true
	}

	override fun onBackClick() {
		showExitVidDialog()
	}

	companion object {
		/**
		 * Passes the path under "key1", the key that initVidViews reads.
		 */
		fun start(activity: Activity, path: String) {
			val intent = Intent()
			intent.setClass(activity, VideoEditClipActivityVid::class.java)
			intent.putExtra("key1", path)
			activity.startActivity(intent)
		}

		private const val FRAME_COUNT = 10
	}
}
