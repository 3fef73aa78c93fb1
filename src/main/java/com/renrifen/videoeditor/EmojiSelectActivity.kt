/*
 * Shows a grid of sticker resource ids and hands the one the user taps back to the calling page as
 * an activity result. start opens the page with startActivityForResult, and initViews fills the
 * grid from the first list in Utility.stickerResIdList. The click listener puts the chosen id
 * under "key1", sets RESULT_OK and closes the page.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView

import com.renrifen.videoeditor.adapter.StickerGridAdapter
import com.renrifen.videoeditor.databinding.StickerFragmentGalleryBinding
import com.renrifen.videoeditor.viewmodel.VideoGraffitiViewModel
import com.cydadex.library.base.MTitleBaseActivity
import com.belralix.hd.editor.utils.Utility

import kotlin.jvm.JvmStatic

/**
 * 描述: 选择表情，并把所选表情资源返回给调用页面
 */

class EmojiSelectActivity :
    MTitleBaseActivity<VideoGraffitiViewModel, StickerFragmentGalleryBinding>() {
    private var mStickerGridAdapter: StickerGridAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.sticker_fragment_gallery
    }

    override fun initViews() {
        setToolBarTitle("表情选择")
        setViewModel(VideoGraffitiViewModel())
        // Only the list at index 0 of Utility.stickerResIdList is offered; any other sticker list
        // never reaches this grid.
        mStickerGridAdapter = StickerGridAdapter(Utility.stickerResIdList[0])
        binding.gridView.adapter = mStickerGridAdapter
    }

    override fun setListener() {
        binding.gridView.onItemClickListener = VideoListItemClickListener()
    }

    /**
     * Click listener that returns the selected sticker resource id to the calling activity
     * and finishes this activity.
     */
    private inner class VideoListItemClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val intent = Intent()
            // The item is cast to Int, so the adapter's items must be resource ids; leaving with
            // back sets no result here, so the caller gets Android's default RESULT_CANCELED with
            // no data.
            intent.putExtra("key1", mStickerGridAdapter!!.getItem(position) as Int)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initData() {}

    companion object {

        /**
         * Launch this activity for a result with the given request code.
         */
        @JvmStatic
        fun start(context: Activity, requestCode: Int) {
            // The caller must check the same requestCode in its onActivityResult to tell this
            // result apart from others.
            context.startActivityForResult(
                Intent(context, EmojiSelectActivity::class.java),
                requestCode
            )
        }
    }


}
