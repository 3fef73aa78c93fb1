/*
 * Shows a three-column grid of the images whose addresses arrive as a JSON array string in the
 * launching intent, and saves all of them to device storage when the save button is pressed.
 * initVidViews reads the extra and creates the adapter, and initVidData depends on both, turning
 * the string into the adapter's list. Saving runs in a background coroutine that loads each
 * address with Glide, one image at a time, and writes it as a JPEG. It then switches to the main
 * thread to close the progress dialog and report the result.
 */
package com.renrifen.videoeditor

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.renrifen.videoeditor.adapter.ShortImageParseAdapter
import com.renrifen.videoeditor.databinding.ActivityShortImageParseBinding
import com.renrifen.videoeditor.viewmodel.ShortImageParseViewModel
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.decoration.GridSpacingItemDecoration
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.utils.BitmapUtil
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.IntentUtils
import com.cydadex.libvid.utils.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class ShortImageParseActivityVid : MTitleVidBaseActivity<ShortImageParseViewModel, ActivityShortImageParseBinding>() {


    lateinit var adapter: ShortImageParseAdapter

    companion object {
        @JvmStatic
        fun start(context: Context, imageJsonArray: String) {
            val intent = Intent(context, ShortImageParseActivityVid::class.java)
                .putExtra("imageJsonArray", imageJsonArray)
            context.startActivity(intent)
        }
    }


    /**
     * Set from the intent in initVidViews and parsed in initVidData.
     */
    private var imageJsonArray: String? = null

    override fun initVidData() {
        val list: ArrayList<String> = ArrayList()
        // The string must be a JSON array, or the constructor throws. For example,
        // ["a.jpg","b.jpg"] gives a list of two addresses in the same order.
        val jsonArray = JSONArray(imageJsonArray)
        for (index in 0 until jsonArray.length()) {
            list.add(jsonArray.getString(index))
        }
        // Replaces the adapter's whole list and then redraws every cell.
        adapter.mData = list
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int = R.layout.activity_short_image_parse

    override fun initVidViews() {
        imageJsonArray = intent.getStringExtra("imageJsonArray")
        setViewModel(ShortImageParseViewModel())
        setToolBarTitle("图片")
        // The span count of 3 matches the first argument of the spacing decoration, so spacing
        // lines up with the columns.
        val gridLayoutManager = GridLayoutManager(application, 3)
        binding.mListView.addItemDecoration(GridSpacingItemDecoration(3, 10, true))
        binding.mListView.layoutManager = gridLayoutManager
        adapter = ShortImageParseAdapter()
        binding.mListView.adapter = adapter
    }

    override fun setVidListener() {
        binding.btnSave.setOnClickListener {
            AppProgressDialog.showDialog(this,"保存中...")
            // The IO dispatcher is used because each save blocks its thread until Glide has loaded
            // the bitmap.
            lifecycleScope.launch(Dispatchers.IO) {
                // save() returns once its image is loaded and written; an image that can't be
                // loaded stops the loop and the save is reported as failed.
                val saved = try {
                    // Images are saved strictly in list order. The 100 ms pause after each one
                    // means the next file gets a later millisecond timestamp, so one file never
                    // overwrites another.
                    adapter.mData.forEach {
                        SaveImageGallery(it, application).save()
                        delay(100)
                    }
                    true
                } catch (e: Exception) {
                    false
                }
                // A fixed pause before the result is shown.
                delay(500)
                // The dialog and toast calls touch views, so they run on the main thread.
                withContext(Dispatchers.Main){
                    AppProgressDialog.onDismiss()
                    if (!saved) {
                        ToastUtils.showToast("保存失败!")
                        // This returns only from the withContext block, so no success dialog is
                        // shown after a failure.
                        return@withContext
                    }
                    ToastUtils.showToast("已保存到相册中!")
                    val msgAlert = AlertDialog.Builder(this@ShortImageParseActivityVid)
                    msgAlert.setTitle("保存成功")
                    // The dialog can't be dismissed by tapping outside it, so the user must pick a
                    // button. Both buttons finish the activity.
                    msgAlert.setCancelable(false)
                    msgAlert.setMessage("是否打开相册查看？")
                        .setNegativeButton("取消") { dialog, which -> finish() }
                        .setPositiveButton("查看") { dialog, which ->
                            IntentUtils.openGallery(this@ShortImageParseActivityVid)
                            finish()
                        }
                    msgAlert.show()
                }
            }
        }
    }


    /**
     * A nested class, not inner, so it holds no reference to the activity. It receives the
     * application context.
     */
    class SaveImageGallery(
        var path: String,
        var context: Context
    ) {

        /**
         * Waits for the image, so it must not run on the main thread; throws if it can't be loaded.
         */
        fun save() {
            // submit().get() blocks until the bitmap is ready and throws if loading fails.
            val resource = Glide.with(context)
                .asBitmap()
                .load(path)
                .submit()
                .get()
            // The name is the current time in milliseconds; the images are saved one after another.
            val file = File(
                FileUtils.getSystemDir("ShortVideo"),
                System.currentTimeMillis().toString() + ".jpg"
            )
            BitmapUtil.saveBitmap(resource, file.path, Bitmap.CompressFormat.JPEG)
            FileUtils.scanFile(file.path, context)
        }

    }


}
