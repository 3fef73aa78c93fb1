/*
 * Shows one type of saved GIF record as a sectioned three-column grid, read from
 * VideoEditDBManage, with a hint when there are none. start() packs the type and title into the
 * intent, initVidViews reads them back and wires the grid to a GifListAdapter, initVidData loads
 * the rows, and setVidListener hooks up pull-to-refresh and item clicks. The adapter is created in
 * initVidViews, and initVidData and setVidListener dereference it with !!, so it must exist before
 * they run. Tapping an item opens its file, and the more button offers delete, share or gallery
 * scan, all working on the shared mVideoList.
 */
package com.renrifen.videoeditor

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renrifen.videoeditor.adapter.GifListAdapter
import com.renrifen.videoeditor.databinding.ActivityVidProductionListBinding
import com.renrifen.videoeditor.viewmodel.VidVideoProducationBaseViewModel
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.configs.EmptyConfig
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.OpenFileUtil
import com.cydadex.libvid.utils.ShareUtil
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.belralix.hd.editor.db.VideoEditDBManage
import com.belralix.hd.editor.model.VideoEdit
import com.belralix.hd.editor.model.VideoEditItem
import com.belralix.hd.editor.model.VideoEditType
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup

import java.io.File

class GifListActivity : MTitleVidBaseActivity<VidVideoProducationBaseViewModel, ActivityVidProductionListBinding>() {
    /**
     * Read from extra "key1" and passed to queryVideoList on every load and refresh; it defaults
     * to 0 when the extra is missing.
     */
    private var videoType = 0
    var mGifListAdapter: GifListAdapter? = null
    /**
     * Each load replaces this list. The adapter's section argument indexes it, and the position
     * argument indexes that section's recordScreenList, so click handlers always read the latest
     * load.
     */
    var mVideoList : MutableList<VideoEditItem<VideoEdit>> = ArrayList()
    override fun getLayoutId(): Int = R.layout.activity_vid_production_list

    override fun initVidViews() {
        val title = intent.getStringExtra("key2")
        videoType = intent.getIntExtra("key1", 0)
        binding.mSwipeRefreshLayout.setColorSchemeColors(
            StringUtils.getColorValue(com.belralix.videoclipeditviewtest.R.color.color_e2be1b),
            StringUtils.getColorValue(com.belralix.videoclipeditviewtest.R.color.color_fd5294)
        )
        setViewModel(VidVideoProducationBaseViewModel())
        setToolBarTitle(title)
        val layoutManager = GridLayoutManager(application, 3)
        mGifListAdapter = GifListAdapter()
        // The lookup gets both the adapter and the manager, so span sizes follow the adapter's
        // sectioned positions inside the 3-span grid.
        layoutManager.spanSizeLookup = SectionedSpanSizeLookup(mGifListAdapter, layoutManager)
        binding.mListView.layoutManager = layoutManager
        binding.mListView.adapter = mGifListAdapter
    }

    override fun initVidData() {
        mVideoList = VideoEditDBManage.getDBManage().queryVideoList(videoType)
        // When the result is empty the adapter is not handed the empty list; only the empty hint
        // is shown.
        if(mVideoList != null && mVideoList.size>0){
            mGifListAdapter!!.setData(mVideoList)
            mGifListAdapter!!.notifyDataSetChanged()
        }else{
            binding.mEmptyLayout.showHint(EmptyConfig.createNewInstance("什么都没有哟",R.mipmap.empty_data))
        }
        // Resetting the spinner here also ends a pull-to-refresh, because onRefresh calls straight
        // into initVidData.
        binding.mSwipeRefreshLayout.isRefreshing = false
    }

    override fun setVidListener() {
        binding.mSwipeRefreshLayout.setOnRefreshListener(VideoSwipeRefreshLayout())
        mGifListAdapter!!.setOnItemClickListener(VideoItemClickListener())
    }

    private inner class VideoSwipeRefreshLayout : SwipeRefreshLayout.OnRefreshListener{
        override fun onRefresh() {
            initVidData()
        }
    }

    inner class VideoItemClickListener : GifListAdapter.OnVideoItemClickListener{
        override fun onMoreClick(view: View?, section: Int, position: Int) {
            // The File is built once, when the menu opens. Share and save check exists() at click
            // time, so a file removed in the meantime gets the not-found toast.
            val editDate = mVideoList[section].recordScreenList.get(position) as VideoEdit
            var file = File(editDate.path)
            val menu = PopupMenu(activity, view)
            val inflate = activity.menuInflater
            inflate.inflate(R.menu.gif_more_menu, menu.menu)
            menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener{
                override fun onMenuItemClick(item: MenuItem?): Boolean {
                    when(item!!.itemId){
                        R.id.delete->{
                            // The count is read before the item is removed and written back
                            // afterwards, so a section holding 3 items ends with childFileSize 2.
                            // The steps run in order: DB row, in-memory list, grid refresh, then
                            // the file on disk.
                            val childFileSize = mVideoList[section].childFileSize - 1
                            VideoEditDBManage.getDBManage().delete(editDate.fileId)
                            mVideoList[section].recordScreenList.remove(editDate)
                            mVideoList[section].childFileSize = childFileSize
                            mGifListAdapter!!.notifyDataSetChanged()
                            FileUtils.deleteFile(editDate.path)
                            ToastUtils.showToast("已删除")
                        }
                        R.id.share->{
                            if(file.exists()){
                                ShareUtil.shareGif(activity, file)
                            } else {
                                ToastUtils.showToast("GIF不存在")
                            }
                        }
                        R.id.saveGallery->{
                            if (file.exists()) {
                                // This runs only when the file still exists, and the saved toast
                                // follows whatever FileUtils.scanFile does with the path.
                                FileUtils.scanFile(file.path, application)
                                ToastUtils.showToast("已保存")
                            } else {
                                ToastUtils.showToast("文件不存在")
                            }
                        }
                    }
                    // Every menu item, handled or not, returns false.
                    return false
                }
            })
            menu.show()
        }

        override fun onItemClick(view: View?, section: Int, position: Int) {
            val editDate = mVideoList[section].recordScreenList.get(position) as VideoEdit
            val file = File(editDate.path)
            if (file.exists()) {
                OpenFileUtil.openFile(activity, file)
            } else {
                ToastUtils.showToast("GIF不存在")
            }
        }
    }

    companion object{
        @JvmStatic
        fun start(context: Context, @VideoEditType videoType:Int,title: String) {
            val intent = Intent(context, GifListActivity::class.java)
                .putExtra("key1", videoType)
                .putExtra("key2", title)
            context.startActivity(intent)
        }
    }

}
