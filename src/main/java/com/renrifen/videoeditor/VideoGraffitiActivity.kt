/*
 * Lets the user draw doodles, stickers and text over a looping video preview, then burns the
 * drawing into the video with FFmpeg. The video path arrives as the "key1" extra. initMedia gives
 * the overlay canvas a transparent bitmap at the video's pixel size. Preview sizing waits for two
 * events: the preview layout being measured and the player reporting it is prepared. The toolbar
 * clicks switch the canvas between doodle and none and add stickers, either from a picker activity
 * or from the gallery. Saving exports the canvas bitmap as a PNG that FFmpeg overlays at the
 * origin, and may first require a rewarded ad whose result comes back through onActivityResult.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.renrifen.videoeditor.databinding.ActivityVideoGraffitiBinding
import com.renrifen.videoeditor.databinding.ImageEditOptLayoutBinding
import com.renrifen.videoeditor.graffiti.IMGMode
import com.renrifen.videoeditor.graffiti.IMGText
import com.renrifen.videoeditor.graffiti.IMGTextEditDialog
import com.renrifen.videoeditor.graffiti.StickerImage
import com.renrifen.videoeditor.model.VideoInfo
import com.renrifen.videoeditor.widget.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.ad.AdManage
import com.cydadex.ad.RewardVideoActivity
import com.cydadex.library.base.BaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.utils.BitmapUtil
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File
import java.util.ArrayList

class VideoGraffitiActivity : BaseActivity<ActivityVideoGraffitiBinding>(), IMGTextEditDialog.Callback, RadioGroup.OnCheckedChangeListener,
    DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    /**
     * Set only by onVideoPrepare. It gates both the deferred layout in onGlobalLayout and the
     * restart in onResume.
     */
    private var initMediaComplete: Boolean = false //视频是否准备好
    /**
     * Measured size of previewLayout, captured once in onGlobalLayout. It is the bounding box that
     * updateLayoutParams fits the video into.
     */
    private var mPreviewLayoutWidth: Int = 0
    private var mPreviewLayoutHeight: Int = 0
    private var mMediaFile: PLMediaFile? = null
    private var mVideoPath: String? = null
    private var mTextDialog: IMGTextEditDialog? = null
    /**
     * Displayed size of the video after aspect fitting. The same values are applied to both the
     * preview and the canvas so the strokes line up with the frames.
     */
    private var mRealVideoWidth: Int = 0
    private var mRealVideoHeight: Int = 0
    private var imageEditOptLayoutBinding: ImageEditOptLayoutBinding? = null

    companion object {
        /**
         * OP_SUB_DOODLE and OP_SUB_MOSAIC are child indices of vsOpSub, and the negative OP_HIDE
         * means hide the sub panel. The request codes are distinct so onActivityResult can route
         * each result.
         */
        const val OP_NORMAL = 0

        //涂鸦 action bar sub options
        const val OP_HIDE = -1
        const val OP_CLIP = 1
        const val OP_SUB_DOODLE = 0
        const val OP_SUB_MOSAIC = 1
        const val EMOJI_SELECT_CODE = 2
        const val REQUEST_CODE_CHOOSE = 3
        const val REQUECT_JI_LI_VIDEO = 107

        /**
         * Starts the editor with the video path under "key1", which is the extra initViews reads
         * back.
         */
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, VideoGraffitiActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    public override fun initStatusBar(statusBarColor: Int, isDarkFont: Boolean) {
        super.initStatusBar(com.cydadex.library.R.color.video_edit_bg, false)
    }

    override fun initData() {
        showSuspensionBanner()
    }

    override fun getLayoutId(): Int = R.layout.activity_video_graffiti

    override fun initViews() {
        mVideoPath = intent.getStringExtra("key1")
        // Binds the included option bar. Every listener in setListener goes through this binding,
        // so it must run before setListener.
        imageEditOptLayoutBinding = DataBindingUtil.bind(findViewById(R.id.linearControl))
        initMedia()
    }

    private fun initMedia() {
        //初始化媒体
        mMediaFile = PLMediaFile(mVideoPath)
        // Registers the source video with the FFmpeg helper. saveVideo registers it again before
        // queuing the overlay.
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)

        val array = ArrayList<String>()
        array.add(mVideoPath!!)
        binding.preview.setVideoPath(array)
        BitmapFactory.decodeResource(this.resources, com.cydadex.library.R.mipmap.defultdang)
        // A new ARGB_8888 bitmap starts fully transparent, so only what the user draws covers the
        // video. It uses the unrotated width and height reported by the media file.
        val bitmap1 = Bitmap.createBitmap(mMediaFile!!.videoWidth, mMediaFile!!.videoHeight, Bitmap.Config.ARGB_8888)
        binding.imageCanvas.setImageBitmap(bitmap1)
    }

    override fun setListener() {
        // Preparation and layout can arrive in either order. onVideoPrepare and onGlobalLayout
        // each trigger updateLayoutParams when their own condition is met.
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        imageEditOptLayoutBinding!!.mDoodleSeekBar.setOnSeekBarChangeListener(VideoOnSeekBarChangeListener())
        imageEditOptLayoutBinding!!.cgColors.setOnCheckedChangeListener(this)
        imageEditOptLayoutBinding!!.tvCancel.setOnClickListener(BtnClickListener())
        imageEditOptLayoutBinding!!.tvDone.setOnClickListener(BtnClickListener())
        imageEditOptLayoutBinding!!.btnUndo.setOnClickListener(BtnClickListener())
        imageEditOptLayoutBinding!!.rbDoodle.setOnClickListener(BtnClickListener())
        imageEditOptLayoutBinding!!.btnText.setOnClickListener(BtnClickListener())
        imageEditOptLayoutBinding!!.rbMosaic.setOnClickListener(BtnClickListener())
        imageEditOptLayoutBinding!!.btnGrally.setOnClickListener(BtnClickListener())
    }

    private fun play() {
        //开始播放
        binding.preview.setLooping(true)
        if (!binding.preview.isPlaying) {
            binding.preview.start()
        }
    }

    /**
     * Fits the video inside the preview box while keeping its aspect ratio, swapping width and
     * height for 90 and 270 degree rotations. Example: a 1080x1920 box with a 1920x1080 video
     * gives 0.5625 < 1.78, so the video is width-bound at 1080x607. With rotation 90 the ratios
     * are equal, so the else branch gives 1080x1920.
     */
    private fun updateLayoutParams() {
        //调整显示view大小
        val likeScreen = mPreviewLayoutWidth / mPreviewLayoutHeight.toFloat()
        var videoWidth = mMediaFile!!.videoWidth
        var videoHeight = mMediaFile!!.videoHeight
        if (mMediaFile!!.videoRotation == 90 || mMediaFile!!.videoRotation == 270) {
            videoWidth = mMediaFile!!.videoHeight
            videoHeight = mMediaFile!!.videoWidth
        }
        // Integer multiply before divide keeps precision, and the result is truncated toward zero.
        if (likeScreen < videoWidth / videoHeight.toFloat()) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * videoHeight / videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * videoWidth / videoHeight
        }
        val mParams = RelativeLayout.LayoutParams(
            mRealVideoWidth,
            mRealVideoHeight
        )
        mParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.layoutParams = mParams
        binding.imageCanvas.layoutParams = mParams
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player after the base activity has torn down.
        binding.preview.onDestroy()
    }

    /**
     * 处理各个模式的点击事件
     */
    fun onModeClick(mode: IMGMode) {
        // Acts as a toggle: choosing the active mode again switches it to NONE. Callers that pass
        // NONE always end in NONE.
        var resultMode = mode
        if (binding.imageCanvas.mode === mode) {
            resultMode = IMGMode.NONE
        }
        binding.imageCanvas.mode = resultMode
        updateModeUI()
    }

    /**
     * 处理添加文字的点击事件
     */
    fun onTextModeClick() {
        // The dialog is created lazily once and reused. The activity is its text callback as well
        // as its show and dismiss listener.
        if (mTextDialog == null) {
            mTextDialog = IMGTextEditDialog(this, this)
            mTextDialog!!.setOnShowListener(this)
            mTextDialog!!.setOnDismissListener(this)
        }
        mTextDialog!!.show()
    }

    /**
     * 根据图片编辑状态设置UI的变化
     */
    fun updateModeUI() {
        val mode = binding.imageCanvas.mode

        // Calling check or clearCheck on cgColors can fire onCheckedChanged, which re-reads the
        // pen color.
        if (mode === IMGMode.DOODLE) {
            imageEditOptLayoutBinding!!.cgColors.check(R.id.rb_doodle)
            //涂鸦
            setOpSubDisplay(OP_SUB_DOODLE)
        } else if (mode === IMGMode.MOSAIC) {
            imageEditOptLayoutBinding!!.cgColors.check(R.id.rb_mosaic)
            //马赛克
            setOpSubDisplay(OP_SUB_MOSAIC)
        } else if (mode === IMGMode.NONE) {
            imageEditOptLayoutBinding!!.cgColors.clearCheck()
            setOpSubDisplay(OP_HIDE)
        }
    }

    /**
     * 显示子操作
     */
    fun setOpSubDisplay(opSub: Int) {
        // Any negative value hides the panel. Otherwise opSub selects which child of vsOpSub is
        // shown.
        if (opSub < 0) {
            imageEditOptLayoutBinding!!.layoutOpSub.visibility = View.GONE
        } else {
            imageEditOptLayoutBinding!!.vsOpSub.displayedChild = opSub
            imageEditOptLayoutBinding!!.layoutOpSub.visibility = View.VISIBLE
        }
    }

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val id = v.id
            // Every click hides the brush size bar first, and only the doodle button shows it
            // again.
            imageEditOptLayoutBinding!!.mDoodleSeekBar.visibility = View.GONE
            if (id == R.id.rb_doodle) {
                imageEditOptLayoutBinding!!.mDoodleSeekBar.visibility = View.VISIBLE
                onModeClick(IMGMode.DOODLE)
            } else if (id == R.id.btn_text) {
                onModeClick(IMGMode.NONE)
                onTextModeClick()
            } else if (id == R.id.rb_mosaic) {
                onModeClick(IMGMode.NONE)
                // The chosen sticker comes back in onActivityResult under EMOJI_SELECT_CODE.
                EmojiSelectActivity.start(activity, EMOJI_SELECT_CODE)
            } else if (id == R.id.btn_grally) {
                onModeClick(IMGMode.NONE)
                // Opens the gallery picker for a single image. The result returns under
                // REQUEST_CODE_CHOOSE and is added as an image sticker.
                Matisse.from(activity)
                    .choose(MimeType.ofImage())//只显示图片
                    .showSingleMediaType(true)//不可同时选择不同类型
                    .capture(false)//关闭相册内拍照功能
                    .captureStrategy(CaptureStrategy(true, "PhotoPicker"))
                    .countable(true)//有序选择图片
                    .maxSelectable(1)//最大选择数量为1
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.8f)
                    .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
                    .imageEngine(GlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE)
            } else if (id == R.id.btn_undo) {
                onUndoClick()
            } else if (id == R.id.tv_done) {
                // With ads enabled, saving is deferred until the rewarded ad reports RESULT_OK.
                // Otherwise the video is saved at once.
                if (AdManage.getAdManage().isShowAd()) {
                    showLookAdDialog()
                } else {
                    saveVideo()
                }
            } else if (id == R.id.tv_cancel) {
                showExitDialog()
            }
        }
    }

    /**
     * Undo applies only in doodle or mosaic mode. In NONE mode it does nothing.
     */
    fun onUndoClick() {
        val mode = binding.imageCanvas.mode

        if (mode === IMGMode.DOODLE) {
            binding.imageCanvas.undoDoodle()
        } else if (mode === IMGMode.MOSAIC) {
            binding.imageCanvas.undoMosaic()
        }
    }

    private inner class VideoOnSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        /**
         * The brush size is applied only when the finger lifts, because onProgressChanged is
         * empty.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val value = seekBar.progress // 当前的进度值
            binding.imageCanvas.setDoodleSize(value)
        }
    }

    fun showLookAdDialog() {
        val dialog = AlertDialog.Builder(activity).create()
        dialog.setMessage("请好因APP全免费，为了我们持续维护开发，麻烦帮我们看几秒广告")
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                binding.preview.pause()
                // Pauses playback before handing the screen to the rewarded ad. A RESULT_OK under
                // REQUECT_JI_LI_VIDEO starts saveVideo.
                RewardVideoActivity.start(activity, REQUECT_JI_LI_VIDEO)
            }
        })
        // The negative button only closes the dialog, so no save happens.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "算了", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
            }
        })
        dialog.show()
    }

    /**
     * Nothing is exported when saveBitmap returns null.
     */
    private fun saveVideo() {
        val bitmap = binding.imageCanvas.saveBitmap()
        binding.preview.pause()
        if (bitmap != null) {
            // A fixed file in the app cache, overwritten on each save.
            val graffitiFilePath = File(FileUtils.getCacheFilesDir(application, "cache"), "graffiti.png")
            FFmpegManage.getInstance().loadUrlPath(mVideoPath)
            BitmapUtil.saveBitmap(bitmap, graffitiFilePath.path, Bitmap.CompressFormat.PNG)
            AppProgressDialog.showHorizontalDialog(activity, "生成视频中...")
            // Queues the PNG as an overlay at (0,0) at the bitmap's own size. The bitmap can be
            // recycled afterwards because its pixels are already on disk.
            FFmpegManage.getInstance().addImage(graffitiFilePath.path, 0, 0, bitmap.width, bitmap.height, false)
            bitmap.recycle()
            // Progress updates drive the horizontal dialog. On success the output path goes to the
            // success screen and this editor finishes. On error the dialog closes and the editor
            // stays open, so the user can try again.
            FFmpegManage.getInstance().execute(object : AppResultCallback<Boolean>() {
                override fun onSuccess(value: String) {
                    AppProgressDialog.onDismiss()
                    VideoEditSuccessActivity.start(activity, value, 5)
                    ToastUtils.showToast("保存成功!")
                    finish()
                }

                override fun onProgress(value: Int) {
                    AppProgressDialog.updateProgress(value)
                }

                override fun onError(msg: String) {
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("保存失败!")
                }
            })
        }
    }

    override fun onShow(dialog: DialogInterface) {

    }

    override fun onDismiss(dialog: DialogInterface) {

    }

    fun onColorChanged(checkedColor: Int) {
        binding.imageCanvas.setPenColor(checkedColor)
    }

    override fun onText(text: IMGText) {
        binding.imageCanvas.addStickerText(text)
    }

    /**
     * checkedId is ignored. The color comes from cgColors itself.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        onColorChanged(imageEditOptLayoutBinding!!.cgColors.checkColor)
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removes itself so the size is captured from the first layout pass only.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight

            // If the player is not prepared yet, onVideoPrepare does the sizing later.
            if (initMediaComplete) {
                updateLayoutParams()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EMOJI_SELECT_CODE && resultCode == Activity.RESULT_OK) {
            // A missing "key1" extra falls back to 0 as the sticker resource id.
            val resId = data!!.getIntExtra("key1", 0)
            val image = StickerImage()
            image.setResId(resId)
            binding.imageCanvas.addStickerImage(image)
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val mSelected = Matisse.obtainResult(data)
            val image = StickerImage()
            // Only the first selected item is used, since maxSelectable is 1.
            image.setUrl(FileUtils.getPath(application, mSelected[0]))
            binding.imageCanvas.addStickerImage(image)
        } else if (requestCode == REQUECT_JI_LI_VIDEO && resultCode == Activity.RESULT_OK) {
            // onActivityResult runs before onResume, and onResume restarts playback. The delayed
            // pause stops the preview again 1200 ms later while the export runs.
            saveVideo()
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    binding.preview.pause()
                }
            }, 1200)
        }
    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        /**
         * Marks the media ready, starts looping playback and sizes the views from the measured
         * box.
         */
        override fun onVideoPrepare() {
            initMediaComplete = true
            play()
            updateLayoutParams()
        }

        override fun onVideoStart() {

        }

        override fun onVideoPause() {

        }

        override fun onCompletion(mp: MediaPlayer?) {

        }

        override fun onVideoChanged(info: VideoInfo?) {

        }

    }

    /**
     * Resumes playback only after preparation, so an early onResume does not start an unprepared
     * player.
     */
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
     * Back is routed to the same exit dialog as the cancel button instead of finishing directly.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun isCreateTitle(): Boolean {
        return false
    }

}
