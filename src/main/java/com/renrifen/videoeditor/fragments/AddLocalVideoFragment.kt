/*
 * Lets a logged-in user with a valid membership pick a local video, copies it into a cache file
 * and opens LocalExtractHandlerActivity with it. Both the parse button and the add area use
 * mClickListener. It checks login, then checks membership unless the ad config reports isApplyApp,
 * and only then launches the system video picker. The picked video is checked against a
 * five-minute limit, then copied on the IO dispatcher while a progress dialog is shown.
 */
package com.renrifen.videoeditor.fragments

import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.lifecycle.lifecycleScope

import com.renrifen.videoeditor.LocalExtractHandlerActivity
import com.renrifen.videoeditor.LoginActivity
import com.renrifen.videoeditor.R
import com.renrifen.videoeditor.VipTabActivity
import com.renrifen.videoeditor.databinding.FragmentAddLocalVideoBinding
import com.renrifen.videoeditor.media.VidMediaUtils
import com.renrifen.videoeditor.viewmodel.AddLocalVideoViewModel
import com.renrifen.videoeditor.vip.OrderManage
import com.cydadex.libvid.account.UserManage
import com.cydadex.libvid.base.VidBaseFragment
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.ToastUtils
import com.cydadex.vidad.AdVidManage

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class AddLocalVideoFragment : VidBaseFragment<AddLocalVideoViewModel, FragmentAddLocalVideoBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_add_local_video
    }

    override fun initVidViews() {
        setViewModel(AddLocalVideoViewModel())
    }

    override fun setVidListener() {
        binding.btnParse.setOnClickListener(mClickListener)
        binding.layoutAddLocalVideo.setOnClickListener(mClickListener)
    }
    val mClickListener= View.OnClickListener {
        if (UserManage.getInstance().isLogin){
            if (!AdVidManage.getAdManage().getConfigAd().isApplyApp()) {
                // Both !! need OrderManage and its orderData to be set up already, or they throw.
                // A vipMode of 101 shows a toast and opens VipTabActivity with argument 1.
                if (OrderManage.getOrderManage()!!.orderData!!.vipMode == 101) {
                    ToastUtils.showToast("请购买SVIP！")
                    VipTabActivity.start(requireActivity(), 1)
                    return@OnClickListener
                }
                if (OrderManage.getOrderManage()!!.orderData!!.isExpiredVip) {
                    ToastUtils.showToast("SVIP已过期，请重新购买!")
                    VipTabActivity.start(requireActivity(), 1)
                    return@OnClickListener
                }
            }
            pickMedia.launch(PickVisualMediaRequest(PickVisualMedia.VideoOnly))
        }else{
            LoginActivity.start(requireActivity())
            ToastUtils.showToast("请先登录！")
        }
    }
    /**
     * It is registered as a property initialiser so the launcher exists before the fragment
     * starts, as the Activity Result API requires.
     */
    val pickMedia: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(PickVisualMedia()) { uri ->
            if (uri != null) {
                val videoDuration = VidMediaUtils.getVideoDurationFromFile(requireActivity().application, uri)
                // 5 * 60 * 1000 = 300000, so a duration of 301000 is rejected while exactly 300000
                // passes.
                if (videoDuration > 5 * 60 * 1000) {
                    ToastUtils.showToast("暂不支持超过5分钟的视频!")
                    return@registerForActivityResult
                }
                AppProgressDialog.showDialog(requireActivity(),"加载中...")
                requireActivity().lifecycleScope.launch(Dispatchers.IO){
                    // The fixed file name means each pick overwrites the previous cache copy, and
                    // delete clears any old file before the copy.
                    val file = File(FileUtils.getCacheFilesDir(requireActivity().application,"ShortVideo"), "vid_extract_cache.mp4")
                    file.delete()
                    FileUtils.copy(requireActivity().application, uri, file.path)
                    // Both the cached copy and the resolved original path are passed on; a null
                    // path falls back to the cached copy.
                    var path = FileUtils.getPath(requireActivity(), uri)
                    // Dismissing the dialog and starting the next activity happen back on the main
                    // thread.
                    withContext(Dispatchers.Main){
                        AppProgressDialog.onDismiss()
                        LocalExtractHandlerActivity.start(requireActivity(),file.path,path ?: file.path)
                    }
                }
            }
        }


}
