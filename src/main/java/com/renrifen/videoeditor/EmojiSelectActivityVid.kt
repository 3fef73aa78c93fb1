/*
 * Shows a grid of stickers and returns the one the user taps to the activity that started it for a
 * result. initVidViews fills the grid from the first sticker list in Utility, and setVidListener
 * attaches the click handler. A tap puts the item into the result under "key1" with RESULT_OK and
 * closes the screen. The caller gets it in onActivityResult with the request code given to start.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.renrifen.videoeditor.adapter.VidStickerGridAdapter
import com.renrifen.videoeditor.databinding.StickerFragmentGalleryBinding
import com.renrifen.videoeditor.viewmodel.VidVideoGraffitiBaseViewModel
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.belralix.hd.editor.utils.Utility
import kotlin.jvm.JvmStatic

class EmojiSelectActivityVid : MTitleVidBaseActivity<VidVideoGraffitiBaseViewModel, StickerFragmentGalleryBinding>() {

    private var mVidStickerGridAdapter: VidStickerGridAdapter? = null

    companion object {
        @JvmStatic
        fun start(context: Activity, requestCode: Int) {
            val intent = Intent(context, EmojiSelectActivityVid::class.java)
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutId(): Int = R.layout.sticker_fragment_gallery

    override fun initVidViews() {
        setToolBarTitle("表情选择")
        setViewModel(VidVideoGraffitiBaseViewModel())

        // Only the first sticker group is offered.
        this.mVidStickerGridAdapter = VidStickerGridAdapter(Utility.stickerResIdList[0])
        getBinding().gridView.adapter = this.mVidStickerGridAdapter
    }

    override fun setVidListener() {
        getBinding().gridView.setOnItemClickListener(VideoListItemClickListener())
    }

    override fun initVidData() {

    }

    /**
     * Inner, so it can reach the adapter and call setResult and finish on the activity.
     */
    private inner class VideoListItemClickListener : AdapterView.OnItemClickListener {

        override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            val intent = Intent()
            // The cast requires the adapter's items to be Ints, and the !! relies on initVidViews
            // having set the adapter before any click.
            intent.putExtra("key1", mVidStickerGridAdapter!!.getItem(position) as Int)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
