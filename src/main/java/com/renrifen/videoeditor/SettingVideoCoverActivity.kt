/*
 * Lets the user pick a new cover for a video and writes a copy of the video with that cover
 * through FFmpegManage. The cover is either a frame at a chosen time or a cropped gallery image.
 * The path arrives in the intent, and initMedia opens it for the preview, the thumbnail strip and
 * FFmpeg. The preview is resized once both the container size and the video size are known.
 * Scrolling the time selector sets startVideoThumbnailTime and clears isGallerySelect, while a
 * finished crop sets that flag; the confirm button reads it, and every route ends in the shared
 * cache file conver.png, which saveVideo passes along with the original video path.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrifen.videoeditor.adapter.SelCoverAdapter
import com.renrifen.videoeditor.databinding.ActivitySettingVideoCoverBinding
import com.renrifen.videoeditor.model.VidVideoInfo
import com.renrifen.videoeditor.viewmodel.SettingVideoCoverViewModel
import com.renrifen.videoeditor.widget.MediaPlayerWrapper
import com.renrifen.videoeditor.widget.ThumbnailSelTimeView
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.image.ImageLoader
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.utils.AndroidDevices
import com.cydadex.libvid.utils.AndroidUtil
import com.cydadex.libvid.utils.BitmapUtil
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.media.VideoEditorManage
import com.belralix.hd.editor.utils.LoadFrameTask
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File

class SettingVideoCoverActivity : MTitleVidBaseActivity<SettingVideoCoverViewModel, ActivitySettingVideoCoverBinding>() {
    private var mMediaFile: PLMediaFile? = null
    private var mVideoPath: String? = null
    /**
     * Container size, filled once by VideoLayoutOnGlobalLayoutListener; updateLayoutParams divides
     * by these values, so it must run after that layout pass.
     */
    private var mPreviewLayoutWidth: Int = 0
    private var mPreviewLayoutHeight: Int = 0
    /**
     * Preview size after fitting the video inside the container, computed in updateLayoutParams.
     */
    private var mRealVideoWidth: Int = 0
    private var mRealVideoHeight: Int = 0

    private var mSelCoverAdapter: SelCoverAdapter?=null
    private val handler = Handler()
    /**
     * Cover time in milliseconds, as passed to preview.seekTo; the default 900 matches the frame
     * onVideoPrepare seeks to, so confirming without scrolling uses that frame.
     */
    private var startVideoThumbnailTime = 900.0f
    /**
     * Holds every decoded frame, including those not shown in the strip, so onDestroy can recycle
     * all of them.
     */
    private var imageList = ArrayList<Bitmap>()
    private var isSettingCoverImage = false
    /**
     * Chooses the confirm path: true means conver.png already holds a cropped gallery image; false
     * means a frame must be extracted first.
     */
    private var isGallerySelect = false



    override fun getLayoutId(): Int {
        return R.layout.activity_setting_video_cover
    }

    override fun initVidViews() {
        setToolBarTitle("修改封面")
        // Index 0 is the help icon and index 1 is the confirm icon; setVidListener relies on this
        // order.
        addRigthImage(R.mipmap.vidic_yi_wen)
        addRigthImage(R.mipmap.vidic_determine)
        setViewModel(SettingVideoCoverViewModel())
        // The path comes from start() under the same "key1" extra; initMedia force-unwraps it, so
        // the screen expects it to be present.
        mVideoPath = intent.getStringExtra("key1")

        binding.cutRecyclerView.layoutManager = VideoLinearLayoutManager()
        mSelCoverAdapter = SelCoverAdapter()
        binding.cutRecyclerView.adapter = mSelCoverAdapter

        initMedia()
    }

    private fun initMedia() {
        mMediaFile = PLMediaFile(mVideoPath)
        // Opened by intent, no picker has stored the video as the one saveVideo writes to.
        VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(mVideoPath)
        // FFmpegManage gets the path here before videoModifyCover is called in saveVideo.
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        val arrayList = ArrayList<String>()
        arrayList.add(mVideoPath!!)
        binding.preview.setVideoPath(arrayList)
        initThumbs()
    }
    override fun initVidData() {
    }

    override fun setVidListener() {
        getRightView(1).setOnClickListener(RigthBtnClickListener())
        getRightView(0).setOnClickListener(RigthYiWenBtnClickListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.btnGallery.setOnClickListener(BtnClickListener())//相册
        binding.thumbSelTimeView.setOnScrollBorderListener(VideoThumbScrollBorderListener())
    }
    private fun updateLayoutParams() {
        // Fits the video inside the container while keeping its aspect ratio. For example, a
        // 1080x1200 container (0.9) with a 1920x1080 video (about 1.78) takes the first branch:
        // width 1080 and height 1080*1080/1920 = 607 with integer division. A taller video fills
        // the height instead.
        val displayAspectRatio = 1.0f * mPreviewLayoutWidth / mPreviewLayoutHeight
        val videoWidth = binding.preview.videoWidth
        val videoHeight = binding.preview.videoHeight
        if (displayAspectRatio < 1.0f * videoWidth / videoHeight) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = videoHeight * mPreviewLayoutWidth / videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = videoWidth * mPreviewLayoutHeight / videoHeight
        }
        val layoutParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        // The fitted preview is centred, leaving equal bars on the unused axis.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.layoutParams = layoutParams
    }

    //右上角-----一问按钮
    inner class RigthYiWenBtnClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            // Explains that not every phone, nor every app the video is shared to, shows a changed
            // cover; the button only closes the dialog.
            AlertDialog.Builder(getActivity()).setMessage("并不是所有手机都能展示修改过的封面，包括发送到QQ和微信第三方平台上，这跟手机系统有关系，但大部分手机都支持查看修改后的封面").setPositiveButton("确定") { dialog, which ->

            }.show()
        }
    }


    //右上角-----确定按钮
    private inner class RigthBtnClickListener : View.OnClickListener {

        override fun onClick(v: View) {

            //相册
            if(isGallerySelect){
                // The crop step already wrote the chosen image to this same path, so it is passed
                // on unchanged.
                val file =
                    File(FileUtils.getCacheFilesDir(application, "cache"), "conver.png")
                saveVideo(file.path)

            }else{



                val file =
                    File(FileUtils.getCacheFilesDir(application, "cache"), "conver.png")
                if (file.exists()) {
                    // Any previous cover is removed first, so a stale image from an earlier crop
                    // or frame is not reused.
                    file.delete()
                }
                // The stored millisecond time is multiplied by 1000 for getVideoFrame; for
                // example, the default 900 ms becomes 900000.
                val video = BitmapUtil.getVideoFrame(
                    mVideoPath,
                    (startVideoThumbnailTime.toFloat() * 1000).toLong()
                )
                // When no frame is returned, nothing is written to the now-deleted path before
                // saveVideo runs.
                if (video != null) {
                    BitmapUtil.saveBitmap(video, file.path, CompressFormat.PNG)
                }
                saveVideo(file.path)
            }


        }
    }

    private fun saveVideo(imagePath: String) {
        AppProgressDialog.showHorizontalDialog(getActivity(), "生成中...")
        // The source is the path stored in the process params in initMedia, not mVideoPath read
        // directly; the progress dialog stays up until one of the callbacks dismisses it.
        FFmpegManage.getInstance().videoModifyCover(
            VideoEditorManage.getInstance().getProcessParams().getOriginalVideoPath(),
            imagePath,
            object : AppResultCallback<Boolean> {

                override fun onSuccess(value: String?) {
                    // On success the output path is scanned into the media store, the success
                    // screen opens with 10 as its extra argument, and this screen closes.
                    FileUtils.scanFile(value, application)
                    VideoEditSuccessActivityVid.start(getActivity(), value!!, 10)
                    ToastUtils.showToast("相册中查看修改后的视频!")
                    AppProgressDialog.onDismiss()
                    finish()
                }

                override fun onProgress(value: Int) {
                    AppProgressDialog.updateProgress(value)
                }

                override fun onError(msg: String?) {
                    // On error the screen stays open, so the user can confirm again.
                    ToastUtils.showToast("修改封面失败!")
                    AppProgressDialog.onDismiss()
                }
            })
    }

    //加载视频缩略帧
    private fun initThumbs() {

        // Each strip cell is a tenth of the screen width, so about ten thumbnails fill the row.
        val cellWidth = AndroidDevices.getScreenWidth(application) / 10
        binding.thumbSelTimeView.setViewWidth(cellWidth)
        val seconds = mMediaFile!!.durationMs / 1000
        mSelCoverAdapter!!.setViewWidth(cellWidth)
        var i = 0
        // Asks for one frame per second of video, but at least 10. For example, a 35 s video
        // requests 35 frames and the step is 35/10 = 3, so frames 0, 3, ..., 33 reach the strip
        // (12 cells). A 6 s video requests 10 frames and shows every one.
        val loadFrameTask = LoadFrameTask(mMediaFile, if (seconds.toInt() > 10) seconds.toInt() else  10, 0, 0, object : LoadFrameTask.OnLoadFrameListener{

            override fun onFrameReady(ptsMs:Long,bitmap: Bitmap?) {
                if (bitmap != null) {
                    // Every frame is kept for recycling, even when it is not added to the strip.
                    imageList.add(bitmap)
                    if (seconds <= 10) {
                        mSelCoverAdapter!!.addData(bitmap)
                        mSelCoverAdapter!!.notifyDataSetChanged()
                    } else {
                        if (i++ % (seconds / 10).toInt()== 0) {
                            mSelCoverAdapter!!.addData(bitmap)
                            mSelCoverAdapter!!.notifyDataSetChanged()
                            if (!isSettingCoverImage) {
                                isSettingCoverImage = true
                            }
                        }
                    }
                }

            }

            override fun onFinish() {
            }
        })
        // The pool executor lets frame decoding run off the main thread.
        loadFrameTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
    inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {


        override fun onVideoPrepare() {
            // Plays muted and pauses after 400 ms, so the preview shows a still near the default
            // 900 ms cover time.
            binding.preview.start()
            binding.preview.seekTo(900)
            binding.preview.setVolume(0.0f, 0.0f)
            handler.postDelayed({
                binding.preview.pause()
            }, 400)
            // The video size is known here, so the preview can be resized; this depends on the
            // container having been measured already.
            updateLayoutParams()
        }

        override fun onVideoStart() {

        }

        override fun onVideoPause() {
        }

        override fun onVideoChanged(videoInfo: VidVideoInfo?) {
        }

        override fun onCompletion(mp: MediaPlayer?) {
        }
    }


    override fun onDestroy() {
        val size = imageList.size
        for (i in 0 until size) {
            imageList[i].recycle()
        }
        mSelCoverAdapter!!.destroy()
        binding.preview.onDestroy()
        super.onDestroy()
    }

    override fun isBlackTitle(): Boolean {

        return true
    }


    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {




        override fun onGlobalLayout() {
            // Removed at once, so the container size is captured only from the first layout pass.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
        }


    }

    private inner class VideoLinearLayoutManager :
        LinearLayoutManager(this@SettingVideoCoverActivity, LinearLayoutManager.HORIZONTAL, false) {
        /**
         * Disables scrolling, so the strip stays fixed and the time is chosen only through
         * thumbSelTimeView.
         */
        override fun canScrollHorizontally(): Boolean {
            return false
        }

    }

    private inner class VideoThumbScrollBorderListener : ThumbnailSelTimeView.OnScrollBorderListener {


        override fun onScrollStateChange() {
            // Any scroll switches back to frame mode, so a later confirm extracts a frame instead
            // of using the cropped image.
            isGallerySelect = false
            val start = binding.thumbSelTimeView.rectLeft
            // rectLeft is treated as a fraction of the duration; for example, 0.25 on a 60000 ms
            // video gives 15000 ms, shown as the selected time and used for seeking.
            startVideoThumbnailTime = start.toFloat() * (mMediaFile!!.durationMs.toFloat())
            binding.selCoverTv.text= "已选封面 " + StringUtils.formatDuration(startVideoThumbnailTime.toInt())
            // If a gallery image was being shown, the video preview is restored before seeking.
            if(binding.preview.visibility==View.GONE){
                binding.previewImage.visibility=View.GONE
                binding.preview.visibility=View.VISIBLE
            }
            binding.preview.seekTo(startVideoThumbnailTime.toInt())
        }

        override fun OnScrollBorder(start: Float, end: Float) {
            System.out.print("")
        }
    }

    inner class BtnClickListener  : View.OnClickListener {
        override fun onClick(v: View?) {
            // Opens a single-image picker; the result comes back in onActivityResult under
            // GALLERY_SELECT_CODE.
            Matisse.from(getActivity())
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .capture(false)
                .captureStrategy(
                    CaptureStrategy(
                        true,
                        "PhotoPicker"
                    )
                )
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.8f)
                .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
                .imageEngine(GlideEngine())
                .forResult(GALLERY_SELECT_CODE)
        }

    }

    override fun onBackClick() {
        // The toolbar back button and the system back key both lead to the same exit dialog.
        showExitVidDialog()
    }

    override fun onBackPressed() {
        showExitVidDialog()
    }

    companion object{

        const val GALLERY_SELECT_CODE = 0
        const val IMAGE_CROP_CODE = 1


        /**
         * Puts the video path under "key1", which initVidViews reads.
         */
        fun start(activity: Activity,path:String){
            val intent = Intent()
            intent.setClass(activity,SettingVideoCoverActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            GALLERY_SELECT_CODE -> {

                if (resultCode == Activity.RESULT_OK) {
                    // Only the first URI is used, matching maxSelectable(1); the image is then
                    // cropped to the video's own pixel size.
                    val result: List<Uri> = Matisse.obtainResult(data)
                    val imgUrl = FileUtils.getPath(application, result[0])
                    cropImageUri(
                        File(imgUrl), mMediaFile!!.videoWidth,
                        mMediaFile!!.videoHeight, IMAGE_CROP_CODE
                    )
                }
            }

            IMAGE_CROP_CODE -> {

                if (resultCode == Activity.RESULT_OK) {
                    // A finished crop switches confirm to gallery mode; the time label resets
                    // because the cover no longer comes from a frame.
                    isGallerySelect=true
                    binding.selCoverTv.text= "已选封面 00:00"
                    val file =
                        File(FileUtils.getCacheFilesDir(application, "cache"), "conver.png")




                    // The no-cache loader is used because every crop overwrites the same
                    // conver.png path, so a cached copy would show the previous image.
                    ImageLoader.displayImageNoCache(binding.previewImage,file.path)
                    binding.previewImage.visibility=View.VISIBLE
                    // The still image replaces the video preview until the time selector is
                    // scrolled again.
                    binding.preview.visibility=View.GONE

                }
            }
        }
    }

    private fun cropImageUri(inputPath: File, width: Int, height: Int, code: Int) {

        val intent = Intent("com.android.camera.action.CROP")

        // On Nougat and later a content URI is passed, because file URIs cannot be handed to other
        // apps there.
        if (AndroidUtil.isNougatOrLater()) {
            intent.setDataAndType(FileUtils.getImageContentUri(inputPath,getActivity()), "image/*")
        } else {
            intent.setDataAndType(Uri.fromFile(inputPath), "image/*")
        }

        intent.putExtra("crop", "true")

        // The crop ratio only approximates the video shape: a 1920x1080 video gets 2:1, and any
        // portrait video gets 1:2, while outputX and outputY request the exact size.
        if (width == height) {
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
        } else {
            if (height > width) {
                intent.putExtra("aspectX", 1)
                intent.putExtra("aspectY", 2)
            } else {
                intent.putExtra("aspectX", 2)
                intent.putExtra("aspectY", 1)
            }
        }

        intent.putExtra("outputX", width)
        intent.putExtra("outputY", height)
        intent.putExtra("scale", true)
        // The crop result goes straight to the shared conver.png, and return-data is false, so the
        // result intent carries no bitmap.
        intent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            Uri.fromFile(File(FileUtils.getCacheFilesDir(application, "cache"), "conver.png"))
        ) // 传入目标文件 
        intent.putExtra("return-data", false) // 输出是文件 
        intent.putExtra("outputFormat", CompressFormat.PNG.toString())
        intent.putExtra("noFaceDetection", true) //人脸识别 

        startActivityForResult(intent, code)
    }
}
