/*
 * Lets the user draw strokes, mosaic, text and image stickers over a looping preview of one video,
 * then burns that drawing into the video with ffmpeg. The path given to start arrives as the
 * "key1" extra; initMedia opens it with PLMediaFile, hands it to the preview and to FFmpegManage,
 * and sets a transparent bitmap on imageCanvas. Once the preview is prepared and its container has
 * been measured, updateLayoutParams gives preview and canvas one shared centered size so they line
 * up. Tool buttons go through BtnClickListener to the canvas mode and sub-toolbar, and tv_done
 * runs saveVideo, which exports the canvas as a PNG overlay and opens the result screen on
 * success.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.hd.common.systembar.viewCompatSystemBarBottom
import com.renrifen.videoeditor.databinding.ActivityVidVideoGraffitiBinding
import com.renrifen.videoeditor.databinding.ImageEditOptLayoutBinding
import com.renrifen.videoeditor.graffiti.VidIMGMode
import com.renrifen.videoeditor.graffiti.VidIMGText
import com.renrifen.videoeditor.graffiti.VidIMGTextEditDialog
import com.renrifen.videoeditor.graffiti.VidStickerImage
import com.renrifen.videoeditor.model.VidVideoInfo
import com.renrifen.videoeditor.widget.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.libvid.base.VidBaseActivity
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.utils.BitmapUtil
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.ToastUtils
import com.cydadex.vidad.VidRewardVideoActivity
import com.qiniu.pili.droid.shortvideo.PLMediaFile

import java.io.File

/**
 * 对视频涂鸦
 */
class VideoGraffitiActivityVid: VidBaseActivity<ActivityVidVideoGraffitiBinding>(),
    VidIMGTextEditDialog.Callback,
    RadioGroup.OnCheckedChangeListener, DialogInterface.OnShowListener,
    DialogInterface.OnDismissListener{

    /**
     * Source of the video width, height and rotation read in initMedia and updateLayoutParams;
     * both dereference it with !!, so initMedia must have run first.
     */
    private var mMediaFile: PLMediaFile? = null

    /**
     * Set true only in onVideoPrepare; it gates the layout recompute in the global layout listener
     * and the restart in onResume, which must not start the preview before it is prepared.
     */
    private var initMediaComplete = false

    /**
     * Size of the preview container, measured once by VideoLayoutOnGlobalLayoutListener; both stay
     * 0 until that first layout pass.
     */
    private var mPreviewLayoutWidth = 0
    private var mPreviewLayoutHeight = 0
    /**
     * Fitted on-screen size of the video inside the container, computed by updateLayoutParams and
     * given to both preview and canvas.
     */
    private var mRealVideoWidth = 0
    private var mRealVideoHeight = 0
    private var mVideoPath: String? = null //原始的视频
    /**
     * Bound in initVidViews to the linearControl view; every tool listener and the sub-toolbar
     * hang on this binding.
     */
    private var imageEditOptLayoutBinding: ImageEditOptLayoutBinding? = null

    /**
     * Created on the first text click and reused afterwards, so its listeners are registered only
     * once.
     */
    private var mTextDialog: VidIMGTextEditDialog? = null

    // Registers a photo picker activity launcher in single-select mode.
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri!=null){
                //相册
                val image = VidStickerImage()
                // The picked content uri is turned into a file path, and the sticker is added to
                // the canvas, so it ends up in the saved overlay.
                image.url = FileUtils.getPath(application,uri)
                binding.imageCanvas.addStickerImage(image)
            }
        }

    companion object{
        /**
         * Request code for EmojiSelectActivityVid; onActivityResult matches it and reads the
         * chosen resource id.
         */
        const val EMOJI_SELECT_CODE = 2
        const val REQUEST_CODE_CHOOSE = 3

        /**
         * Request code for the reward video screen; a RESULT_OK for it in onActivityResult
         * triggers saveVideo.
         */
        const val REQUECT_JI_LI_VIDEO = 107

        const val OP_HIDE = -1
        const val OP_NORMAL = 0
        const val OP_CLIP = 1

        /**
         * Child indexes of vsOpSub passed to setOpSubDisplay; OP_HIDE, being negative, hides the
         * sub-toolbar instead.
         */
        const val OP_SUB_DOODLE = 0
        const val OP_SUB_MOSAIC = 1

        /**
         * Puts the path under "key1", the same key initVidViews reads back.
         */
        fun start(activity: Activity, path:String){
            val intent = Intent()
            intent.setClass(activity, VideoGraffitiActivityVid::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }

    override fun initStatusBar(statusBarColor: Int, isDarkFont: Boolean) {
        // Ignores the passed arguments and always applies video_edit_bg with a light (non-dark)
        // font.
        super.initStatusBar(com.cydadex.libvid.R.color.video_edit_bg, false)
    }

    override fun onCreate() {
        super.onCreate()
    }
    override fun systemBarStatusThemeColor(): Int {
        return com.cydadex.libvid.R.color.black
    }

    override fun initVidData() {
        showSuspensionBanner()
    }

    override fun getLayoutId() = R.layout.activity_vid_video_graffiti

    override fun initVidViews() {
        // The path must be read before initMedia, which builds the media file and preview from it.
        mVideoPath = intent.getStringExtra("key1")
        imageEditOptLayoutBinding = DataBindingUtil.bind(findViewById<View>(R.id.linearControl)!!)
        initMedia()
    }
    private fun initMedia(){
        mMediaFile = PLMediaFile(mVideoPath)
        // Loads the path into the shared FFmpegManage instance; saveVideo loads it again right
        // before adding the overlay.
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)

        val videoPath: MutableList<String> = ArrayList()
        videoPath.add(mVideoPath!!)
        // The preview takes a list of paths; here it always holds this single video.
        binding!!.preview.setVideoPath(videoPath)
        val rg = binding.root.findViewById<RadioGroup>(R.id.rg_modes)
        viewCompatSystemBarBottom(rg!!,true)
        BitmapFactory.decodeResource(resources, com.cydadex.libvid.R.mipmap.defultdang)
        // The blank ARGB_8888 canvas has the pixel size of the picture as shown (a quarter-turn
        // tag swaps the stored size), the frames ffmpeg lays it on. Strokes and stickers are
        // therefore drawn in video coordinates, and saveVideo can overlay the result at 0,0 with
        // the bitmap's width and height and no scaling.
        val turned = mMediaFile!!.videoRotation % 180 != 0
        // For example, a 1920x1080 file tagged with rotation 90 yields a 1080x1920 canvas bitmap.
        val bitmap = Bitmap.createBitmap(if (turned) mMediaFile!!.videoHeight else mMediaFile!!.videoWidth,
            if (turned) mMediaFile!!.videoWidth else mMediaFile!!.videoHeight, Bitmap.Config.ARGB_8888)
        binding.imageCanvas.setImageBitmap(bitmap)
    }

    override fun setVidListener() {
        // Preview preparation and the container's first layout can arrive in either order; both
        // paths lead to updateLayoutParams.
        binding!!.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding!!.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())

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
        // Looping keeps the preview cycling while the user edits; start is skipped when it is
        // already playing.
        binding!!.preview.setLooping(true)
        if (!binding!!.preview.isPlaying()) {
            binding!!.preview.start()
        }
    }

    /**
     * Fits the displayed video inside the container without cropping, matching the narrower
     * dimension. Example: container 1080x1500 (ratio 0.72), video 1920x1080 (ratio 1.78): ratio is
     * smaller, so width becomes 1080 and height 1080*1080/1920 = 607. If prepare arrives before
     * measurement, both sizes are 0, the float ratio is NaN, the comparison is false and the else
     * branch yields 0x0; the later layout pass then recomputes because initMediaComplete is
     * already true.
     */
    private fun updateLayoutParams() {
        val ratio = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        var width = mMediaFile!!.videoWidth
        var height = mMediaFile!!.videoHeight
        // For a 90 or 270 degree rotation the displayed frame is turned on its side, so width and
        // height are swapped before the ratio is taken.
        if (mMediaFile!!.videoRotation % 180 != 0) {
            width = mMediaFile!!.videoHeight
            height = mMediaFile!!.videoWidth
        }
        val videoRatio = width.toFloat() / height
        if (ratio < videoRatio) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mPreviewLayoutWidth * height / width
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mPreviewLayoutHeight * width / height
        }

        // One params object, centered, is applied to both views so the canvas sits exactly over
        // the video frame.
        val params = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding!!.preview.layoutParams = params

        binding!!.imageCanvas.layoutParams = params
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the preview player when the activity is destroyed.
        binding!!.preview.onDestroy()
    }

    /**
     * 对选择工具做单选处理
     */
    fun onModeClick(mode: VidIMGMode) {
        var mode = mode
        // Choosing the mode that is already active toggles it off to NONE; either way the toolbar
        // is then synced with updateModeUI.
        if (binding.imageCanvas.getMode() === mode) {
            //再次点击，关闭
            mode = VidIMGMode.NONE
        }
        binding.imageCanvas.setMode(mode)
        updateModeUI()
    }

    /**
     * 文字点击
     */
    fun onTextModeClick() {
        if (mTextDialog == null) {
            // The activity serves as both context and Callback, so text entered in the dialog
            // comes back through onText.
            mTextDialog = VidIMGTextEditDialog(this, this)
            mTextDialog!!.setOnShowListener(this)
            mTextDialog!!.setOnDismissListener(this)
        }
        mTextDialog!!.show()
    }
    /**
     * 工具被选中，或关闭时，修改UI。
     */
    fun updateModeUI() {
        val mode = binding.imageCanvas.getMode()
        // Modes other than DOODLE, MOSAIC and NONE leave the toolbar as it is.
        when (mode) {
            VidIMGMode.DOODLE -> {
                imageEditOptLayoutBinding!!.rgModes.check(R.id.rb_doodle)
                setOpSubDisplay(OP_SUB_DOODLE)
            }
            VidIMGMode.MOSAIC -> {
                imageEditOptLayoutBinding!!.rgModes.check(R.id.rb_mosaic)
                setOpSubDisplay(OP_SUB_MOSAIC)
            }
            VidIMGMode.NONE -> {
                imageEditOptLayoutBinding!!.rgModes.clearCheck()
                setOpSubDisplay(OP_HIDE)
            }
            else -> {
            }
        }
    }

    /**
     * 根据选择的可操作模式，显示不同的二级操作栏
     * 如果 opSub < 0 ;则隐藏
     * @param opSub 操作栏 OpSub 为 -1 时隐藏操作栏
     */
    fun setOpSubDisplay(opSub: Int) {
        // Negative values hide the sub-toolbar; otherwise the ViewSwitcher-style child is chosen
        // before the bar is shown.
        if (opSub < 0) {
            imageEditOptLayoutBinding!!.layoutOpSub.visibility = View.GONE
        } else {
            imageEditOptLayoutBinding!!.vsOpSub.displayedChild = opSub
            imageEditOptLayoutBinding!!.layoutOpSub.visibility = View.VISIBLE
        }
    }

    /**
     * 回退操作
     */
    fun onUndoClick() {
        val mode = binding.imageCanvas.getMode()
        // Undo acts only on the current mode's history; in any other mode the click does nothing.
        if (mode === VidIMGMode.DOODLE) {
            binding.imageCanvas.undoDoodle()
        } else if (mode === VidIMGMode.MOSAIC) {
            binding.imageCanvas.undoMosaic()
        }
    }

    /**
     * The positive button pauses the preview and opens the reward video screen with
     * REQUECT_JI_LI_VIDEO, whose result is handled in onActivityResult; the negative button only
     * closes the dialog.
     */
    fun showLookAdDialog() {
        val normalDialog = AlertDialog.Builder(activity).create()
        normalDialog.setMessage("\u8bf7\u597d\u56e0APP\u5168\u514d\u8d39\uff0c\u4e3a\u4e86\u6211\u4eec\u6301\u7eed\u7ef4\u62a4\u5f00\u53d1\uff0c\u9ebb\u70e6\u5e2e\u6211\u4eec\u770b\u51e0\u79d2\u5e7f\u544a")
        normalDialog.setButton(DialogInterface.BUTTON_POSITIVE, "\u786e\u5b9a"
        ) { dialog, which ->
            binding.preview.pause()
            //加载页面加载广告
            VidRewardVideoActivity.start(activity, REQUECT_JI_LI_VIDEO)
        }
        normalDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "\u7b97\u4e86"
        ) { dialog, which -> }
        normalDialog.show()
    }
    /**
     * Exports the canvas, pauses playback, and if there is a bitmap writes it as graffiti.png in
     * the cache folder, overwriting any earlier one. The PNG is overlaid at 0,0 at its own size,
     * matching the video-sized canvas. A null bitmap ends the call with no message and the preview
     * left paused.
     */
    private fun saveVideo() {
        val bitmap = binding!!.imageCanvas.saveBitmap()
        binding!!.preview.pause()
        if (bitmap != null){
            val graffiti = File(FileUtils.getCacheFilesDir(application, "cache"), "graffiti.png")
            FFmpegManage.getInstance().loadUrlPath(mVideoPath);
            BitmapUtil.saveBitmap(bitmap,graffiti.path,Bitmap.CompressFormat.PNG)
            AppProgressDialog.showHorizontalDialog(activity, "\u751f\u6210\u89c6\u9891\u4e2d...")
            FFmpegManage.getInstance().addImage(
                graffiti.path, 0,0, bitmap.width.toFloat(), bitmap.height.toFloat(),false)
            // Recycled only after the PNG is written and its width and height have been handed to
            // addImage, both of which need the live bitmap.
            bitmap.recycle()
            FFmpegManage.getInstance().execute(object : AppResultCallback<Boolean> {
                // result is the output path; it is passed to the success screen with 5, and this
                // activity closes.
                override fun onSuccess(result: String) {
                    AppProgressDialog.onDismiss()
                    VideoEditSuccessActivityVid.start(activity,result,5)
                    ToastUtils.showToast("\u4fdd\u5b58\u6210\u529f!")
                    finish()
                }
                override fun onProgress(progress: Int) {
                    AppProgressDialog.updateProgress(progress)
                }
                // On error the progress dialog closes and the user stays on this screen with the
                // edits intact.
                override fun onError(message: String?) {
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("\u4fdd\u5b58\u5931\u8d25!")
                }
            })
        }
    }

    override fun isCreateTitle() = false

    override fun isLightThemeIcon() = true

    /**
     * The brush size bar is hidden on every click and shown again only for doodle; text, emoji and
     * gallery first switch the canvas mode to NONE before opening their pickers.
     */
    private inner class BtnClickListener: View.OnClickListener {
        override fun onClick(v: View) {
            val id = v.id
            imageEditOptLayoutBinding!!.mDoodleSeekBar.visibility = View.GONE
            if (id == R.id.rb_doodle) {
                imageEditOptLayoutBinding!!.mDoodleSeekBar.visibility = View.VISIBLE
                onModeClick(VidIMGMode.DOODLE)
            } else if (id == R.id.btn_text) {
                onModeClick(VidIMGMode.NONE)
                onTextModeClick()
            } else if (id == R.id.rb_mosaic) {
                onModeClick(VidIMGMode.NONE)
                EmojiSelectActivityVid.start(activity, EMOJI_SELECT_CODE)
            } else if (id == R.id.btn_grally) {
                onModeClick(VidIMGMode.NONE)
                pickMedia.launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
            } else if (id == R.id.btn_undo) {
                onUndoClick()
            } else if (id == R.id.tv_done) {
                saveVideo()
            } else if (id == R.id.tv_cancel) {
                showExitVidDialog()
            }
        }
    }

    private inner class VideoLayoutOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removes itself first, so only the first layout is measured; later container size
            // changes are not tracked.
            binding!!.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding!!.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding!!.previewLayout.measuredHeight
            if (initMediaComplete) {
                updateLayoutParams()
            }
        }
    }

    /**
     * The doodle size is applied only when the touch is released, not while dragging.
     */
    private inner class VideoOnSeekBarChangeListener: SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        }
        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val progress = seekBar.progress
            binding.imageCanvas.setDoodleSize(progress)
        }
    }

    private inner class VideoPLOnVideoSizeChangedListener: MediaPlayerWrapper.IMediaCallback {
        /**
         * The flag is set before updateLayoutParams so that a later first layout pass also
         * recomputes the fit.
         */
        override fun onVideoPrepare() {
            initMediaComplete = true
            play()
            updateLayoutParams()
        }

        override fun onCompletion(mp: MediaPlayer?) {
        }

        override fun onVideoStart() {
        }

        override fun onVideoPause() {
        }

        override fun onVideoChanged(info: VidVideoInfo?) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts playback only once the preview is prepared; onStop pauses it again.
        if (initMediaComplete) {
            binding!!.preview.start()
        }
    }

    override fun onStop() {
        super.onStop()
        binding!!.preview.pause()
    }

    override fun onDismiss(dialog: DialogInterface?) {
    }

    override fun onShow(dialog: DialogInterface?) {
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Reads the colour from the color group itself rather than from checkedId.
        onColorChanged(imageEditOptLayoutBinding!!.cgColors.checkColor)
    }

    fun onColorChanged(checkedColor:Int){
        binding.imageCanvas.setPenColor(checkedColor)
    }

    override fun onBackPressed() {
        // Back is routed to the same exit dialog as the cancel button.
        showExitVidDialog()
    }

    override fun onText(text: VidIMGText) {
        // Called by the text dialog with the entered text, which becomes a text sticker on the
        // canvas.
        binding.imageCanvas.addStickerText(text)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EMOJI_SELECT_CODE && resultCode == RESULT_OK) {
            // The emoji screen returns a drawable resource id under "key1"; 0 is used when it is
            // missing.
            val extra = data!!.getIntExtra("key1", 0)
            val image = VidStickerImage()
            image.resId = extra
            binding.imageCanvas.addStickerImage(image)
        }else if (requestCode == REQUECT_JI_LI_VIDEO && resultCode == RESULT_OK) {
            saveVideo()
            // onActivityResult runs before onResume, which restarts the prepared preview; this
            // delayed pause stops that restart while the export is running.
            Handler().postDelayed(object : Runnable{
                override fun run() {
                    this@VideoGraffitiActivityVid.binding!!.preview.pause()
                }
            },1200)
        }
    }
}
