/*
 * Shows a finished GIF whose path and edit type arrive as intent extras, and records it in the
 * edit database. start() writes the extras under "key1" and "key2", and initVidViews() reads them
 * back under the same keys. initVidViews() then loads the preview image, shows the formatted file
 * size and calls saveDB(). setVidListener() wires the share and save buttons to one listener that
 * branches on view id.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.Intent
import android.view.View

import com.renrifen.videoeditor.databinding.ActivityVideoToGifSuccessBinding
import com.renrifen.videoeditor.viewmodel.VidWatermarkClearBaseViewModel
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.image.ImageLoader
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.ShareUtil
import com.cydadex.libvid.utils.ToastUtils
import com.belralix.hd.editor.db.VideoEditDBManage
import com.belralix.hd.editor.model.VideoEdit
import com.belralix.hd.editor.model.VideoEditType

import java.io.File

/**
 * Gif 成功
 */
class VideoToGifSuccessActivity :
    MTitleVidBaseActivity<VidWatermarkClearBaseViewModel, ActivityVideoToGifSuccessBinding>() {

    /**
     * Stays null until initVidViews() reads the "key1" extra; every later use depends on that read
     * having happened.
     */
    private var filePath: String? = null
    private var videoType: Int = 0

    companion object {
        /**
         * The extra keys here must match the ones initVidViews() reads, or the screen gets a null
         * path and type 0.
         */
        fun start(activity: Activity, path: String, @VideoEditType videoType: Int) {
            val intent = Intent()
            intent.setClass(activity, VideoToGifSuccessActivity::class.java)
            intent.putExtra("key1", path)
            intent.putExtra("key2", videoType)
            activity.startActivity(intent)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_video_to_gif_success
    }

    override fun initVidViews() {
        setToolBarTitle("GIF详情")
        filePath = intent.getStringExtra("key1")
        videoType = intent.getIntExtra("key2", 0)
        setViewModel(VidWatermarkClearBaseViewModel())
        ImageLoader.displayImage(binding.preview, filePath)
        val file = File(filePath)
        binding.textSize.text = FileUtils.getFormatSize(file.length())
        // Runs on every initVidViews() call, and each call inserts a new record.
        saveDB()
    }

    /**
     *  保存数据库
     */
    private fun saveDB() {
        val edit = VideoEdit()
        edit.duration = 0
        edit.path = filePath
        // The id is the current time in milliseconds as text, so two saves within the same
        // millisecond would share an id.
        edit.fileId = System.currentTimeMillis().toString()
        VideoEditDBManage.getDBManage()
            .insertEditVideo(edit, videoType)
    }

    override fun initVidData() {
    }

    override fun setVidListener() {
        binding.btnShare.setOnClickListener(BtnClickListener())
        binding.btnSaveGallery.setOnClickListener(BtnClickListener())
    }

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v!!.id) {
                R.id.btnSaveGallery -> {
                    // Scans the existing file in place; the toast is shown without checking the
                    // scan result.
                    FileUtils.scanFile(filePath, application)
                    ToastUtils.showToast("已保存到相册!")
                }

                R.id.btnShare -> {
                    ShareUtil.shareGif(activity, File(filePath))
                }
            }
        }
    }

    override fun isBlackTitle() = true

}
