/*
 * Shows the saved media items of one type, read from VideoEditDBManage, as a sectioned
 * single-column list. From that list the user can open, share, edit, delete, play, scan into the
 * gallery or set as a ring each item. start puts the type and title into the intent. initVidViews
 * reads them and builds the adapter and layout, initVidData queries the database into mVideoList,
 * and setVidListener wires refresh and item clicks. Click callbacks index mVideoList by section
 * and position, so it must stay in step with what the adapter shows. Type 11 switches menus,
 * sharing and playback to the music variants, and every other type uses the video ones.
 */
package com.renrifen.videoeditor

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renrifen.videoeditor.adapter.VidVideoEditListAdapter
import com.renrifen.videoeditor.databinding.ActivityVidProductionListBinding
import com.renrifen.videoeditor.tinkle.VidTinkleControl
import com.renrifen.videoeditor.viewmodel.VidVideoProducationBaseViewModel
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.configs.EmptyConfig
import com.cydadex.libvid.utils.AndroidUtil
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.IntentUtils
import com.cydadex.libvid.utils.ShareUtil
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.belralix.hd.editor.db.VideoEditDBManage
import com.belralix.hd.editor.model.VideoEdit
import com.belralix.hd.editor.model.VideoEditItem
import com.belralix.hd.editor.model.VideoEditType
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup
import java.io.File

class ProductionListActivityVid : MTitleVidBaseActivity<VidVideoProducationBaseViewModel,ActivityVidProductionListBinding>(){
    private var mRecordScreenVideoAdapter: VidVideoEditListAdapter? = null
    private var vidTinkleControl: VidTinkleControl? = null
    /**
     * Order matters: settingRing passes the tapped index (0, 1 or 2) to setVidSystemTinkle, so
     * reordering these labels changes which ring each choice sets.
     */
    private val mediaSuperItem = arrayOf("来电铃声", "短信铃声", "闹钟铃声")
    /**
     * Read from extra "key1" in initVidViews, defaulting to 0; the value 11 selects the audio menu
     * and the music share and play paths.
     */
    private var videoType:Int = 0
    /**
     * Replaced on every initVidData; item callbacks read it as
     * mVideoList[section].recordScreenList[position], and delete edits it in place.
     */
    var mVideoList:List<VideoEditItem<VideoEdit>> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_vid_production_list
    }

    override fun initVidViews() {
        // Extras written by start: "key2" is the toolbar title, and "key1" is the type passed both
        // to the adapter and to queryVideoList.
        var title = intent.getStringExtra("key2")
        videoType = intent.getIntExtra("key1",0)
        binding.mSwipeRefreshLayout.setColorSchemeColors(StringUtils.getColorValue(com.belralix.videoclipeditviewtest.R.color.color_e2be1b), StringUtils.getColorValue(com.belralix.videoclipeditviewtest.R.color.color_fd5294))
        setViewModel(VidVideoProducationBaseViewModel())
        setToolBarTitle(title)
        // A grid of one span gives one cell per row; SectionedSpanSizeLookup is handed the adapter
        // so it can size the section rows.
        val layoutManager = GridLayoutManager(application, 1)
        mRecordScreenVideoAdapter = VidVideoEditListAdapter(videoType)
        layoutManager.spanSizeLookup = SectionedSpanSizeLookup(mRecordScreenVideoAdapter, layoutManager)
        binding.mListView.layoutManager = layoutManager
        binding.mListView.adapter = mRecordScreenVideoAdapter
        showBanner(binding.linearContentMore)
    }

    /**
     * Also called by the swipe-refresh listener, so a pull reloads the whole list from the
     * database; both branches end by stopping the refresh spinner.
     */
    override fun initVidData() {
        mVideoList = VideoEditDBManage.getDBManage().queryVideoList(videoType)
        // When the query returns empty, the adapter is cleared and the empty hint is added.
        if (mVideoList != null && mVideoList!!.size > 0) {
            mRecordScreenVideoAdapter!!.setData(mVideoList)
            mRecordScreenVideoAdapter!!.notifyDataSetChanged()
        }else{
            mRecordScreenVideoAdapter!!.setData(mVideoList)
            mRecordScreenVideoAdapter!!.notifyDataSetChanged()
            binding.mEmptyLayout.showHint(EmptyConfig.createNewInstance("什么都没有哟",R.mipmap.empty_data))
        }
        binding.mSwipeRefreshLayout.isRefreshing = false
    }

    override fun setVidListener() {
        binding.mSwipeRefreshLayout.setOnRefreshListener(VideoSwipeRefreshLayout())
        // Both listeners reach mRecordScreenVideoAdapter through !!, so this throws if
        // initVidViews has not created it first.
        mRecordScreenVideoAdapter!!.setOnItemClickListener(VideoItemClickListener())
    }
    override fun onDestroy() {
        super.onDestroy()
        // Drops the last VidTinkleControl built in settingRing, which was constructed with this
        // activity.
        vidTinkleControl = null
    }

    private inner class VideoSwipeRefreshLayout : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            initVidData()
        }

    }





    private inner class VideoItemClickListener : VidVideoEditListAdapter.OnVideoItemClickListener {

        override fun onItemClick(view: View?, section: Int, position: Int) {
            // section and position index straight into mVideoList, so an index outside the loaded
            // list throws here.
            var videoEdit = mVideoList[section].recordScreenList[position]
            var file = File(videoEdit.path)
            if (file.exists()) {
                if (videoType == 11){
                    // Type 11 is forwarded as 11, and every other type is forwarded as 12.
                    VideoEditSuccessActivityVid.start(activity,file.path, 11)
                }else {
                    VideoEditSuccessActivityVid.start(activity,file.path, 12)
                }
            } else {
                ToastUtils.showToast("文件不存在")
            }

        }

        override fun onShare(view: View?, section: Int, position: Int) {
            var videoEdit = mVideoList[section].recordScreenList[position]
            var file = File(videoEdit.path)
            if (file.exists()) {
                if (videoType == 11){
                    ShareUtil.shareMusic(activity, file)
                }else {
                    ShareUtil.shareVideo(activity, file)
                }
            } else {
                ToastUtils.showToast("文件不存在")
            }
        }

        override fun onMoreClick(view: View?, section: Int, position: Int) {
            var videoEdit = mVideoList[section].recordScreenList[position]
            var file = File(videoEdit.path)
            // file is captured once when the menu opens, but each action checks its existence
            // again at the moment it is chosen.
            val popup = PopupMenu(activity, view, com.cydadex.libvid.R.style.PopupMenuStyle)
            if (videoType == 11) {
                activity.menuInflater.inflate(R.menu.audio_item_menu, popup.menu)
            } else {
                activity.menuInflater.inflate(R.menu.record_screen_item_menu, popup.menu)
            }
            popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem?): Boolean {
                    when (item!!.itemId) {
                        R.id.edit     -> {
                            if (file.exists()) {
                                if (videoType == 11) {
                                    ToastUtils.showToast("音频文件不能编辑")
                                } else {
                                    VideoGraffitiActivityVid.start(activity, file.path)
                                }
                            } else {
                                ToastUtils.showToast("文件不存在")
                            }
                        }
                        R.id.delete   -> {
                            val dialog = AlertDialog.Builder(activity).create()
                            dialog.setMessage("确定删除？")
                            // Deletion order: the database row by fileId, then the in-memory item
                            // and the section's childFileSize, then a full adapter refresh, and
                            // last the file on disk; this branch does not check whether the file
                            // exists.
                            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "删除") { dialog, which ->
                                var fileNum: Int = mVideoList[section].childFileSize
                                VideoEditDBManage.getDBManage()
                                    .delete(videoEdit.fileId)
                                mVideoList[section].recordScreenList.remove(videoEdit)
                                mVideoList[section].childFileSize = fileNum - 1
                                mRecordScreenVideoAdapter!!.notifyDataSetChanged()
                                FileUtils.deleteFile(videoEdit.path)
                                ToastUtils.showToast("已删除")
                            }
                            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { dialog, which -> }
                            dialog.show()
                        }
                        R.id.settingMusic     -> {
                                settingRing(videoEdit)
                        }
                        R.id.share    -> {
                            if (file.exists()) {
                                if (videoType == 11) {
                                    ShareUtil.shareMusic(activity, file)
                                } else {
                                    ShareUtil.shareVideo(activity, file)
                                }
                            } else {
                                ToastUtils.showToast("文件不存在")
                            }
                        }
                        R.id.saveGallery -> {
                            if (file.exists()) {
                                // Only hands the existing path to FileUtils.scanFile; no copy of
                                // the file is made in this code.
                                FileUtils.scanFile(file.path, application)
                                ToastUtils.showToast("已保存")
                            } else {
                                ToastUtils.showToast("文件不存在")
                            }
                        }
                        R.id.play     -> {
                            if (file.exists()) {
                                if (videoType == 11) {
                                    IntentUtils.playMusic(application, file.path)
                                } else {
                                    IntentUtils.playVideo(activity, file.path)
                                }
                            } else {
                                ToastUtils.showToast("文件不存在")
                            }
                        }
                    }
                    return false
                }
            })
            popup.show()
        }

        /**
         * 设置铃声 可设置来电铃声、短信铃声、闹钟铃声
         *
         */
        private fun settingRing(videoEdit: VideoEdit) {
            // On Marshmallow and later, setting a ring first needs the system write-settings
            // grant. Without it, the user is sent to the grant screen and the method returns, so
            // the ring list appears only on a later tap once the grant is on.
            if (AndroidUtil.isMarshMallowOrLater()) { //6.0才用动态权限
                val hasPermission = Settings.System.canWrite(activity)
                if (!hasPermission) {
                    val dialog = AlertDialog.Builder(activity).create()
                    dialog.setMessage("单次授权，开启后只用于铃声设置!")
                    dialog.setTitle("请开启系统设置权限")
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "开启") { dialogInterface, i ->
                        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                        // The package: URI opens the grant page for this app rather than the
                        // general settings list.
                        intent.data = Uri.parse("package:" + activity.packageName)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { dialog, which -> }
                    dialog.show()
                    return
                }
            }
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("设置铃声")
            // which is the index of the tapped label in mediaSuperItem; each pick builds a new
            // VidTinkleControl that replaces any earlier one.
            builder.setItems(mediaSuperItem) { dialog, which ->
                vidTinkleControl = null
                vidTinkleControl =
                    VidTinkleControl(
                        activity
                    )
                vidTinkleControl!!.setVidSystemTinkle(videoEdit.path, which)
            }
            builder.setNegativeButton("取消") { dialog, which -> }
            builder.show()
        }
    }


    companion object {
        @JvmStatic
        fun start(context: Context, @VideoEditType videoType: Int, title: String) {

            var intent = Intent(context, ProductionListActivityVid::class.java).putExtra("key1",videoType).putExtra("key2",title)
            context.startActivity(intent)
        }
    }
}
