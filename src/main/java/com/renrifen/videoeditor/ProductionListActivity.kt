/*
 * Lists the saved items of a single type as a sectioned grid and lets the user share, play, scan,
 * edit, delete or set as ringtone each file. start passes the type and title as extras, initViews
 * reads them and builds the adapter, and initData fills it from the VideoEditDBManage query.
 * Because the adapter is a lateinit created in initViews, initData and setListener depend on
 * initViews having run first. Item callbacks resolve a section and position into a VideoEdit
 * through mVideoList and act on the file at its path.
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
import com.renrifen.videoeditor.adapter.VideoEditListAdapter
import com.renrifen.videoeditor.databinding.ActivityProductionListBinding
import com.renrifen.videoeditor.tinkle.TinkleControl
import com.renrifen.videoeditor.viewmodel.VideoProducationViewModel
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.configs.EmptyConfig
import com.cydadex.library.utils.AndroidUtil
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.IntentUtils
import com.cydadex.library.utils.ShareUtil
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.belralix.hd.editor.db.VideoEditDBManage
import com.belralix.hd.editor.model.VideoEdit
import com.belralix.hd.editor.model.VideoEditItem
import com.belralix.hd.editor.model.VideoEditType
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup
import java.io.File

class ProductionListActivity :
    MTitleBaseActivity<VideoProducationViewModel, ActivityProductionListBinding>() {

    /**
     * Created in initViews with the current videoType; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRecordScreenVideoAdapter: VideoEditListAdapter
    /**
     * Replaced with a fresh instance each time a ringtone slot is chosen, and released in
     * onDestroy.
     */
    var tinkleControl: TinkleControl? = null
    /**
     * Stays 0 until initViews reads the "key1" extra; 11 selects the music branches for share,
     * play and edit, and other values take the video branches.
     */
    var videoType: Int = 0
    /**
     * The index of the entry picked from this array is passed unchanged to setSystemTinkle, so its
     * order must match what TinkleControl expects.
     */
    private val mediaSuperItem = arrayOf("来电铃声", "短信铃声", "闹钟铃声")
    /**
     * Sections hold their files in recordScreenList, and callbacks index it as
     * mVideoList[section].recordScreenList[position], so it must stay the same list the adapter
     * was given.
     */
    var mVideoList: List<VideoEditItem<VideoEdit>> = ArrayList()

    companion object {
        /**
         * 跳转作品列表
         */
        @JvmStatic
        fun start(context: Context, @VideoEditType videoType: Int, title: String) {
            // Only the extras "key1" and "key2" are passed; initViews reads them back under the
            // same keys.
            val intent = Intent(context, ProductionListActivity::class.java)
                .putExtra("key1", videoType)
                .putExtra("key2", title)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // Runs on first load and again on every swipe refresh, replacing the whole list with a new
        // query for videoType.
        mVideoList = VideoEditDBManage.getDBManage().queryVideoList(videoType)
        // On an empty result the adapter is cleared and the empty hint is shown.
        if (mVideoList != null && mVideoList.size > 0) {
            mRecordScreenVideoAdapter.setData(mVideoList)
            mRecordScreenVideoAdapter.notifyDataSetChanged()
        } else {
            mRecordScreenVideoAdapter.setData(mVideoList)
            mRecordScreenVideoAdapter.notifyDataSetChanged()
            binding.mEmptyLayout.showHint(EmptyConfig.createNewInstance("什么都没有哟", R.mipmap.empty_data))
        }
        // Clears the spinner started by a pull-to-refresh, since onRefresh routes here.
        binding.mSwipeRefreshLayout.isRefreshing = false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_production_list
    }

    override fun initViews() {
        val title = intent.getStringExtra("key2")
        // An Intent with no "key1" extra yields type 0, which takes every video branch.
        videoType = intent.getIntExtra("key1", 0)
        binding.mSwipeRefreshLayout.setColorSchemeColors(
            StringUtils.getColorValue(com.belralix.videoclipeditviewtest.R.color.color_e2be1b),
            StringUtils.getColorValue(com.belralix.videoclipeditviewtest.R.color.color_fd5294),
        )
        setViewModel(VideoProducationViewModel())
        setToolBarTitle(title)
        // A span count of 1 means each header and each item fills a full row.
        var gridLayoutManager = GridLayoutManager(application, 1)
        mRecordScreenVideoAdapter = VideoEditListAdapter(videoType)
        // The lookup asks the sectioned adapter which positions are headers so their span size is
        // set correctly.
        val spanSizeLookup = SectionedSpanSizeLookup(mRecordScreenVideoAdapter, gridLayoutManager)
        gridLayoutManager?.spanSizeLookup = spanSizeLookup
        binding.mListView.layoutManager = gridLayoutManager
        binding.mListView.adapter = mRecordScreenVideoAdapter

    }

    override fun setListener() {
        // Each pull reruns initData, which reloads from the database and clears the refreshing
        // state.
        binding.mSwipeRefreshLayout.setOnRefreshListener(VideoSwipeRefreshLayout())
        mRecordScreenVideoAdapter.setOnItemClickListener(VideoItemClickListener())

    }

    private inner class VideoSwipeRefreshLayout : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            initData()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the ringtone helper, which holds the activity as its context.
        tinkleControl = null
    }

    inner class VideoItemClickListener : VideoEditListAdapter.OnVideoItemClickListener {
        override fun onShare(view: View, section: Int, position: Int) {
            // Throws IndexOutOfBoundsException if the adapter reports a section or position that
            // is no longer in mVideoList.
            val videoEdit: VideoEdit =
                mVideoList[section].recordScreenList.get(position)
            val file = File(videoEdit.path)
            // Checks the file on disk, since the database row can outlive the file.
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


        override fun onMoreClick(view: View, section: Int, position: Int) {
            val videoEdit: VideoEdit = mVideoList[section].recordScreenList.get(position)
            val file = File(videoEdit.path)
            // the third argument is passed as the popup gravity
            val popupMenu =
                PopupMenu(activity, view, com.cydadex.library.R.style.PopupMenuStyle)
            if (videoType == 11) {
                // The two menu resources may hold different item ids; the when below handles every
                // id it knows and ignores the rest.
                activity.menuInflater.inflate(R.menu.audio_item_menu, popupMenu.getMenu())
            } else {
                activity.menuInflater.inflate(R.menu.record_screen_item_menu, popupMenu.getMenu())
            }
            popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
                when (menuItem.itemId) {
                    R.id.settingMusic -> {
                        // The path is passed to the ringtone helper without checking that the file
                        // exists.
                        settingRing(videoEdit)
                    }

                    R.id.play -> {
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

                    R.id.saveGallery -> {
                        if (file.exists()) {
                            // Asks the media scanner to index the path; no copy is made, so the
                            // toast follows the scan request.
                            FileUtils.scanFile(file.path, application)
                            ToastUtils.showToast("已保存")
                        } else {
                            ToastUtils.showToast("文件不存在")
                        }
                    }


                    R.id.edit -> {
                        if (file.exists()) {
                            if (videoType == 11) {
                                ToastUtils.showToast("音频文件不能编辑")
                            } else {
                                VideoGraffitiActivity.start(activity, file.path)
                            }
                        } else {
                            ToastUtils.showToast("文件不存在")
                        }
                    }

                    R.id.delete -> {
                        // Nothing is removed until the positive button is pressed.
                        val alertDialog =
                            AlertDialog.Builder(activity).create()
                        alertDialog.setMessage("确定删除？")
                        alertDialog.setButton(
                            AlertDialog.BUTTON_POSITIVE,
                            "删除"
                        ) { dialog: DialogInterface?, which: Int ->
                            var fileSize =
                                mVideoList.get(section).childFileSize
                            fileSize--

                            VideoEditDBManage.getDBManage().delete(videoEdit.fileId)
                            // remove matches by equality, so the row leaves both the database and
                            // the in-memory list; the adapter is then refreshed before the file
                            // itself is deleted.
                            mVideoList.get(section).recordScreenList.remove(videoEdit)
                            mVideoList.get(section).childFileSize = fileSize
                            mRecordScreenVideoAdapter.notifyDataSetChanged()
                            FileUtils.deleteFile(videoEdit.path)
                            ToastUtils.showToast("已删除")
                        }
                        alertDialog.setButton(
                            AlertDialog.BUTTON_NEGATIVE,
                            "取消"
                        ) { dialog: DialogInterface?, which: Int -> }
                        alertDialog.show()
                    }

                    R.id.share -> {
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
                }
                // Returning false marks the click as not consumed by this listener.
                false
            }
            popupMenu.show()
        }

        override fun onItemClick(view: View, section: Int, position: Int) {
            val videoEdit: VideoEdit = mVideoList[section].recordScreenList.get(position)
            // Unlike the menu play action, a tap opens the result screen, passing 11 or 12
            // according to videoType.
            val sourceFile = File(videoEdit.path)//来源路径
            if (sourceFile.exists()) {
                if (videoType == 11) {
                    VideoEditSuccessActivity.start(
                        activity,
                        sourceFile.path,
                        11
                    )
                } else {
                    val outFile = File(FileUtils.getSystemDir("videos"), "edit_video.mp4")
                    VideoEditSuccessActivity.start(
                        activity,
                        sourceFile.path,
                        12
                    )
                }
            } else {
                ToastUtils.showToast("文件不存在")
            }
        }

        fun settingRing(videoEdit: VideoEdit) {
            // From Android 6.0, changing ringtones needs the user to grant WRITE_SETTINGS on a
            // system screen. This branch only opens that screen and returns, so the user has to
            // choose the action again after granting.
            if (AndroidUtil.isMarshMallowOrLater() && !Settings.System.canWrite(activity)) {
                val alertDialog = AlertDialog.Builder(activity).create()
                alertDialog.setMessage("单次授权，开启后只用于铃声设置!")
                alertDialog.setTitle("请开启系统设置权限")
                alertDialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    "开启"
                ) { dialog: DialogInterface?, which: Int ->
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    intent.setData(Uri.parse("package:" + activity.packageName))
                    // Needed when the context in use is not an activity; from an activity the flag
                    // starts the settings screen in a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                alertDialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE,
                    "取消"
                ) { dialog: DialogInterface?, which: Int -> }
                alertDialog.show()
                return
            }
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("设置铃声")
            builder.setItems(
                mediaSuperItem
            ) { dialog, which ->
                tinkleControl = null
                // A new controller is built for each choice, so the field always holds the helper
                // that handled the most recent choice.
                tinkleControl = TinkleControl(activity)
                tinkleControl!!.setSystemTinkle(videoEdit.path, which)
            }
            builder.setNegativeButton(
                "取消"
            ) { dialog, which -> }
            builder.show()
        }
    }

}
