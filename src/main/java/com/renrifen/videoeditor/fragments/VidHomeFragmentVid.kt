/*
 * Presents the home screen's menu of video tools and routes each tap either straight to a feature
 * activity or through a storage-permission check and the system video picker. Four picker
 * launchers share one flow. A picked video is copied on the IO dispatcher into a fixed cache file.
 * Then, on the main thread, the progress dialog is dismissed, the editor singletons are primed
 * where a tool needs it, and the matching activity starts with the copied path. Setup is spread
 * over the base fragment hooks: initVidViews builds the banner and the VIP icon, setVidListener
 * wires the buttons, and onInit adjusts the layout for the ad state.
 */
package com.renrifen.videoeditor.fragments

import android.Manifest
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import cn.bingoogolapple.bgabanner.BGABanner
import com.renrifen.videoeditor.ActivityGroupActivityVid
import com.renrifen.videoeditor.R
import com.renrifen.videoeditor.ShortVideoClearWatermarkActivityVid
import com.renrifen.videoeditor.VideoCompositeActivityVid
import com.renrifen.videoeditor.VideoEditActivity
import com.renrifen.videoeditor.VideoGraffitiActivityVid
import com.renrifen.videoeditor.VideoToTextTabActivity
import com.renrifen.videoeditor.VipTabActivity
import com.renrifen.videoeditor.WatermarkClearActivityVid
import com.renrifen.videoeditor.databinding.ActivityVidHomeBannerItemBinding
import com.renrifen.videoeditor.databinding.FragmentVidHomeBinding
import com.renrifen.videoeditor.viewmodel.VidHomeBaseViewModel
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.garrobex.common.permission.PERMISSION_SDCARD_AUDIO
import com.garrobex.common.permission.PERMISSION_SDCARD_AUDIO_MESSAGE
import com.garrobex.common.permission.PERMISSION_SDCARD_AUDIO_REFUSE_MESSAGE
import com.garrobex.common.permission.PERMISSION_SDCARD_TASK_REFUSE_MESSAGE
import com.garrobex.common.permission.PERMISSION_SDCARD_VIDEO
import com.garrobex.common.permission.PERMISSION_SDCARD_VIDEO_MESSAGE
import com.cydadex.libvid.account.UserManage
import com.cydadex.libvid.base.VidBaseFragment
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.permission.PermissionApply
import com.cydadex.libvid.permission.PermissionsUtils
import com.cydadex.libvid.utils.DisplayUtil
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.cydadex.libvid.utils.ViewUtils
import com.cydadex.vidad.AdVidManage
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.VideoEffectActivityVid
import com.belralix.hd.editor.media.VideoEditerSDK
import com.belralix.hd.editor.media.VideoEditorManage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VidHomeFragmentVid : VidBaseFragment<VidHomeBaseViewModel, FragmentVidHomeBinding>() {
    /**
     * BtnClickListener checks this before any picker-based tool opens. If it is missing, a request
     * for PERMISSION_SDCARD_VIDEO is made instead of launching the picker.
     */
    val permissions = arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which ActivityResult registration requires. The picker returns null when the user closes it
     * without choosing, and then nothing happens. All four launchers write to the same
     * temp_video.mp4 in the cache videos folder, so each pick replaces the previous copy.
     */
    val pickCuSuiyinMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if(uri != null){
            AppProgressDialog.showDialog(requireActivity(),"加载中...")
            // The copy runs on Dispatchers.IO because it streams the whole video. lifecycleScope
            // cancels the coroutine if the fragment's lifecycle is destroyed first.
            lifecycleScope.launch(Dispatchers.IO) {
                val videoPath = File(FileUtils.getCacheFilesDir(requireActivity(),"videos"), "temp_video.mp4")
                FileUtils.copy(requireActivity().application,uri, videoPath!!.path)
                // Dismissing the dialog and starting the activity need the main thread. They run
                // only after the copy call has returned, so the next screen receives the finished
                // file.
                withContext(Dispatchers.Main){
                    AppProgressDialog.onDismiss()
                    WatermarkClearActivityVid.start(requireActivity(),videoPath.path)
                }
            }
        }
    }

    /**
     * This launcher is used only from the audio permission callback of menuGaiShengJiShu, so it
     * opens only after that request reports success.
     */
    val pickJiaYingYueMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if(uri != null){
            AppProgressDialog.showDialog(requireActivity(),"加载中...")
            lifecycleScope.launch(Dispatchers.IO) {
                val videoPath = File(FileUtils.getCacheFilesDir(requireActivity(),"videos"), "temp_video.mp4")
                FileUtils.copy(requireActivity().application,uri, videoPath!!.path)
                withContext(Dispatchers.Main){
                    AppProgressDialog.onDismiss()
                    // The same copied path is stored as both the original and the source video,
                    // and the music-edit flag is set. The SDK also takes the path as its source
                    // and caches thumbnails from it, all before VideoEffectActivityVid starts.
                    // reset() was called on this manager in the click handler before the picker
                    // opened.
                    VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(videoPath.path)
                    VideoEditorManage.getInstance().getProcessParams().setSourceVideoPath(videoPath.path)
                    VideoEditorManage.getInstance().setEditMusic(true)
                    VideoEditerSDK.getInstance().videoSourse = videoPath.path
                    VideoEditerSDK.getInstance().cacheThumbbail(videoPath.path)
                    VideoEffectActivityVid.start(requireActivity(),1)
                }
            }
        }
    }

    val pickCaiJianMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if(uri != null){
            AppProgressDialog.showDialog(requireActivity(),"加载中...")
            lifecycleScope.launch(Dispatchers.IO) {
                val videoPath = File(FileUtils.getCacheFilesDir(requireActivity(),"videos"), "temp_video.mp4")
                FileUtils.copy(requireActivity().application,uri, videoPath!!.path)
                withContext(Dispatchers.Main){
                    AppProgressDialog.onDismiss()
                    // Unlike the music flow, only the two paths are set here. The SDK source and
                    // thumbnail cache are not touched, and the path also goes straight to
                    // VideoEditActivity.
                    VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(videoPath.path)
                    VideoEditorManage.getInstance().getProcessParams().setSourceVideoPath(videoPath.path)
                    VideoEditActivity.start(requireActivity(),videoPath.path)
                }
            }
        }
    }

    val pickTuYaMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if(uri != null){
            AppProgressDialog.showDialog(requireActivity(),"加载中...")
            lifecycleScope.launch(Dispatchers.IO) {
                val videoPath = File(FileUtils.getCacheFilesDir(requireActivity(),"videos"), "temp_video.mp4")
                FileUtils.copy(requireActivity().application,uri, videoPath!!.path)
                withContext(Dispatchers.Main){
                    AppProgressDialog.onDismiss()
                    VideoGraffitiActivityVid.start(requireActivity(),videoPath.path)
                }
            }
        }
    }
    /**
     * With ads on, the menu list gets a 10 dp bottom margin. With ads off, the banner is instead
     * given a fixed height of 160 dp, both converted through DisplayUtil.dip2px. showVidBanner is
     * called in both cases with the ad container.
     */
    override fun onInit() {
        if (AdVidManage.getAdManage().isShowAd) {
            val linearParams = binding.linearMenuList.getLayoutParams() as RelativeLayout.LayoutParams
            linearParams.bottomMargin = DisplayUtil.dip2px(requireActivity().application,10f)
            binding.linearMenuList.setLayoutParams(linearParams)
        } else {
            ViewUtils.setHeight(binding.mBanner,DisplayUtil.dip2px(requireActivity().application,160f))
        }
        showVidBanner(binding.linearAd)
    }

    private fun initBanner(){
        // The banner holds exactly one page built from this single header image. BannerClickItem
        // relies on that page sitting at position 0.
        val integers = arrayOf(R.mipmap.vidhome_header_bg)
        val views = ArrayList<View>()
        val bannerItemBinding = DataBindingUtil.inflate<ActivityVidHomeBannerItemBinding>(LayoutInflater.from(requireActivity().application),
            R.layout.activity_vid_home_banner_item, null, false)
        bannerItemBinding.imagePic.setImageResource(integers[0])
        views.add(bannerItemBinding.root)
        // Auto play is started even though the list holds only the one view.
        binding.mBanner.setData(views);
        binding.mBanner.startAutoPlay();
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vid_home
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initVidViews() {
        setViewModel(VidHomeBaseViewModel())
        initBanner()

        // The VIP icon is only ever made visible here, never hidden. When neither the config
        // enables VIP nor the user is a VIP, it keeps the visibility set in the layout.
        if(AdVidManage.getAdManage().getConfigAd().isOpenVip()
            || UserManage.getInstance().isVipUser){
            binding.imageVip.visibility = View.VISIBLE
        }
    }

    override fun setVidListener() {
        // Each view gets its own BtnClickListener instance, but the listener holds no state and
        // dispatches only on the clicked view's id, so the instances behave alike.
        binding.menuJianJi.setOnClickListener(BtnClickListener())
        binding.menuGaiShengJiShu.setOnClickListener(BtnClickListener())
        binding.menuShiPingHeCheng.setOnClickListener(BtnClickListener())
        binding.imageSetting.setOnClickListener(BtnClickListener())
        binding.menuWenJianKuanLie.setOnClickListener(BtnClickListener())
        binding.menuTianJiaSuiYing.setOnClickListener(BtnClickListener())
        binding.menuWenAnTiQu.setOnClickListener(BtnClickListener())
        binding.imageVip.setOnClickListener(BtnClickListener())
        binding.menuDuanShiPingQuSuiYing.setOnClickListener(BtnClickListener())
        binding.menuQuShiYing.setOnClickListener(BtnClickListener())
        binding.mBanner.setDelegate(BannerClickItem())
    }

    private fun hecheng(){
        // The first file is probed with PLMediaFile for its width and height. These are passed to
        // FFmpegManage.multiVideo together with the second path and an output file in the system
        // videos folder.
        val filePath1 = Environment.getExternalStorageDirectory().toString() + "/123.mp4"
        val plMediaFile1 = PLMediaFile(filePath1)
        val filePath2 = Environment.getExternalStorageDirectory().toString() + "/HVideoEdit/ShortVideo/1604900351064.mp4"
        // The output name is the current time in milliseconds, so runs in different milliseconds
        // write different files.
        val outFile = File(FileUtils.getSystemDir("videos"),"${System.currentTimeMillis()}.mp4")
        FFmpegManage.getInstance().multiVideo(filePath1,plMediaFile1.videoWidth,plMediaFile1.videoHeight,filePath2,outFile.path,object : AppResultCallback<Boolean> {
            override fun onSuccess(value: String) {
                ToastUtils.showToast("成功")
            }

            override fun onError(msg: String) {
                AppProgressDialog.onDismiss()
                ToastUtils.showToast("失败")
            }

            override fun onProgress(value: Int) {
            }

        })
    }

    inner class BtnClickListener : View.OnClickListener{
        override fun onClick(v: View?) {

            // The ids handled first open activities that need no picked video. They return before
            // the editor reset and the permission check, and so never touch the shared editor
            // state.
            when(v!!.id){
                R.id.menuWenJianKuanLie->{
                    ActivityGroupActivityVid.start(requireActivity(),"1")
                    return
                }
                R.id.imageSetting->{
                    ActivityGroupActivityVid.start(requireActivity(),"2")
                    return
                }
                R.id.menuDuanShiPingQuSuiYing->{
                    ShortVideoClearWatermarkActivityVid.start(requireActivity())
                    return
                }
                R.id.menuWenAnTiQu->{
                    VideoToTextTabActivity.start(requireActivity())
                    return
                }

                R.id.menuShiPingHeCheng-> {
                    VideoCompositeActivityVid.start(requireActivity())
                    return
                }
                R.id.imageVip->{
                    VipTabActivity.start(requireActivity())
                    return
                }
                else ->{
                    // Clears the shared editor state before any picker flow. This happens even
                    // when the permission check below then ends the click.
                    VideoEditorManage.getInstance().reset()

                    // When hasPermissions returns false, the permission dialog is shown and the
                    // method returns, so no picker launches on this click. The user has to tap
                    // again after the callback.
                    if (!PermissionsUtils.hasPermissions(requireActivity().getApplication(), permissions)) {
                        PermissionApply.applyPermission(requireActivity(),PERMISSION_SDCARD_VIDEO_MESSAGE,
                            String.format(PERMISSION_SDCARD_TASK_REFUSE_MESSAGE, StringUtils.getAppName(requireActivity().getApplication())),object : AppResultCallback<Boolean> {
                                override fun onSuccess(value: String?) {

                                }

                                override fun onError(msg: String?) {
                                    ToastUtils.showToast("开启失败，请在应用设置中开启")
                                }

                                override fun onProgress(value: Int) {
                                }

                            }, *PERMISSION_SDCARD_VIDEO)
                        return
                    }

                    // Reaching here means the storage permission is held. Only four ids are
                    // handled in this inner when, so any other id given this listener would do
                    // nothing beyond the reset.
                    when(v!!.id){
                        R.id.menuQuShiYing->{
                            pickCuSuiyinMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
                        }
                        R.id.menuJianJi->{
                            pickCaiJianMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
                        }
                        R.id.menuGaiShengJiShu->{
                            // applyPermission is called with the audio permissions on each tap,
                            // and the picker is launched from onSuccess. It therefore opens only
                            // after the request reports success; on error, a toast is shown and
                            // nothing opens.
                            PermissionApply.applyPermission(requireActivity(),PERMISSION_SDCARD_AUDIO_MESSAGE,
                                String.format(PERMISSION_SDCARD_AUDIO_REFUSE_MESSAGE, StringUtils.getAppName(requireActivity().getApplication())),object : AppResultCallback<Boolean> {
                                    override fun onSuccess(value: String?) {
                                        pickJiaYingYueMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
                                    }

                                    override fun onError(msg: String?) {
                                        ToastUtils.showToast("开启失败，请在应用设置中开启")
                                    }

                                    override fun onProgress(value: Int) {
                                    }

                                }, *PERMISSION_SDCARD_AUDIO)
                        }
                        R.id.menuTianJiaSuiYing->{
                            pickTuYaMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
                        }
                    }

                }
            }
        }

    }

    private inner class BannerClickItem : BGABanner.Delegate<View, View>{
        override fun onBannerItemClick(
            banner: BGABanner?,
            itemView: View?,
            model: View?,
            position: Int
        ) {
            // Position 0 is the only banner page. Tapping it replays a click on
            // menuShiPingHeCheng, which opens VideoCompositeActivityVid through BtnClickListener.
            // Any other position falls through without action.
            when(position){
                0->{
                    binding.menuShiPingHeCheng.performClick()
                }
            }
        }

    }

    companion object{

        /**
         * Returns a new instance with no arguments bundle. All setup then happens in the lifecycle
         * hooks.
         */
        fun getNewFragment():VidHomeFragmentVid{
            return VidHomeFragmentVid()
        }
    }
}
