/*
 * Runs the home screen: it sizes the layout depending on whether ads are shown, shows a
 * slide-verification dialog that shows the banner ad once it is passed, and builds an auto-playing
 * banner whose first page acts like the video-composite menu item. A single BtnClickListener type
 * handles every menu tap. Four ids open their screens at once; any other id first resets the
 * shared VideoEditorManage state and then needs storage and video permissions before it is sent
 * on, mostly to MediaSelectActivity with a numeric mode. The binding and activity are dereferenced
 * with !!, so these handlers expect an attached fragment.
 */
package com.renrifen.videoeditor.fragments

import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import cn.bingoogolapple.bgabanner.BGABanner
import com.renrifen.videoeditor.ActivityGroupActivity
import com.renrifen.videoeditor.MediaSelectActivity
import com.renrifen.videoeditor.PayActivity
import com.renrifen.videoeditor.R
import com.renrifen.videoeditor.ShortVideoClearWatermarkActivity
import com.renrifen.videoeditor.VideoCompositeActivity
import com.renrifen.videoeditor.VideoFormatConversionActivity
import com.renrifen.videoeditor.WordToPdfActivity
import com.renrifen.videoeditor.databinding.ActivityHomeBannerItemBinding
import com.renrifen.videoeditor.databinding.FragmentHomeBinding
import com.renrifen.videoeditor.viewmodel.HomeViewModel
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.garrobex.common.permission.PERMISSION_SDCARD_AUDIO
import com.garrobex.common.permission.PERMISSION_SDCARD_AUDIO_MESSAGE
import com.garrobex.common.permission.PERMISSION_SDCARD_AUDIO_REFUSE_MESSAGE
import com.garrobex.common.permission.PERMISSION_SDCARD_TASK_REFUSE_MESSAGE
import com.garrobex.common.permission.PERMISSION_SDCARD_VIDEO
import com.garrobex.common.permission.PERMISSION_SDCARD_VIDEO_MESSAGE
import com.luozm.captcha.dialog.SlideVerifyDialog
import com.cydadex.ad.AdManage
import com.cydadex.library.account.UserManage
import com.cydadex.library.base.BaseFragment
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.permission.PermissionApply
import com.cydadex.library.permission.PermissionsUtils
import com.cydadex.library.utils.DisplayUtil
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.cydadex.library.utils.ViewUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.media.VideoEditorManage
import java.io.File

class HomeFragment: BaseFragment<HomeViewModel, FragmentHomeBinding>() {

  companion object {
    fun getNewFragment(): HomeFragment {
      return HomeFragment()
    }
  }

  /**
   * Used only for the hasPermissions check; the request made when the check fails passes
   * PERMISSION_SDCARD_VIDEO instead.
   */
  val permissions = arrayOf(android.Manifest.permission.READ_MEDIA_VIDEO,
      android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

  /**
   * With ads on, the menu list gets a 10dp bottom margin; without ads, the banner is fixed at
   * 160dp. dip2px turns both into pixels for the device density.
   */
  override fun onInit() {
    if (AdManage.getAdManage().isShowAd()) {
      val layoutParams = binding.linearMenuList.layoutParams as RelativeLayout.LayoutParams
      layoutParams.bottomMargin = DisplayUtil.dip2px(activity!!.application, 10f)
      binding.linearMenuList.layoutParams = layoutParams
    } else {
      ViewUtils.setHeight(binding.mBanner, DisplayUtil.dip2px(activity!!.application, 160f));
    }
    SlideVerifyDialog(activity, AdManage.getAdManage().getConfigAd().isVerifyDialog(),
        SlideVerifyListener()).showDialog()
  }


  /**
   * Runs only after the user passes the slide check; showBanner then fills linearAd.
   */
  inner class SlideVerifyListener: SlideVerifyDialog.OnSlideVerifyListener {
    override fun verifyPass() {
      showBanner(binding.linearAd)
    }
  }

  /**
   * Inflates one page per drawable in IMG_ADS, so the single entry gives a one-page banner whose
   * item position is always 0.
   */
  private fun initBanner() {
    val IMG_ADS = arrayOf(R.mipmap.home_header_bg)
    var bindingItem: ActivityHomeBannerItemBinding
    val views: MutableList<View?> = ArrayList()
    for (i in IMG_ADS.indices) {
      bindingItem = DataBindingUtil.inflate(
          LayoutInflater.from(activity!!.application),
          R.layout.activity_home_banner_item, null, false)
      bindingItem.imagePic.setImageResource(IMG_ADS[i])
      views.add(bindingItem.getRoot())
    }
    binding.mBanner!!.setData(views as List<View>)
    binding.mBanner!!.startAutoPlay()
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_home;
  }

  /**
   * Only turns the VIP icon on, and only when it is GONE; a user who stops being VIP keeps the
   * icon until the view is rebuilt.
   */
  override fun onResume() {
    super.onResume()
    //会员用户显示会员图标
    if (UserManage.getInstance().isVipUser()) {
      if (View.GONE == binding.imageVip.visibility) {
        binding.imageVip.visibility = View.VISIBLE
      }
    }
  }

  override fun initViews() {
    viewModel = HomeViewModel()
    //滚动广告
    initBanner()
  }

  override fun setListener() {
    binding.menuJianJi.setOnClickListener(BtnClickListener())
    binding.menuGaiShengJiShu.setOnClickListener(BtnClickListener())
    binding.menuShiPingHeCheng.setOnClickListener(BtnClickListener())
    binding.imageSetting.setOnClickListener(BtnClickListener())
    binding.menuWenJianKuanLie.setOnClickListener(BtnClickListener())
    binding.menuTianJiaSuiYing.setOnClickListener(BtnClickListener())
    binding.imageVip.setOnClickListener(BtnClickListener())
    binding.menuDuanShiPingQuSuiYing.setOnClickListener(BtnClickListener())
    binding.menuQuShiYing.setOnClickListener(BtnClickListener())
    binding.mBanner!!.setDelegate(BannerClickItem())
  }

  private fun hecheng() {
    val path = Environment.getExternalStorageDirectory().toString() + "/123.mp4"
    val file = PLMediaFile(path)
    // The output name comes from the current time in milliseconds, so each run writes a new file
    // in the "videos" system directory instead of overwriting.
    val saveto = File(FileUtils.getSystemDir("videos"),
        System.currentTimeMillis().toString() + ".mp4")
    FFmpegManage.getInstance().multiVideo(path,
        file.videoWidth, file.videoHeight, Environment.getExternalStorageDirectory().toString() + "/HVideoEdit/ShortVideo/1604900351064.mp4", saveto.path,
        object: AppResultCallback<Boolean> {
          override fun onSuccess(value: String) {
            ToastUtils.showToast("成功")
          }

          override fun onError(msg: String) {
            AppProgressDialog.onDismiss()
            ToastUtils.showToast("失败")
          }

          override fun onProgress(value: Int) {}

        })
  }

  /**
   * A tap on page 0 replays a tap on menuShiPingHeCheng, so the banner and that menu item share
   * one handler path.
   */
  private inner class BannerClickItem: BGABanner.Delegate<View?, View?> {
    override fun onBannerItemClick(banner: BGABanner, itemView: View?, model: View?, position: Int) {
      if (position == 0) {
        binding.menuShiPingHeCheng.performClick()
      }
    }
  }

  /**
   * Throws if the clicked view is null, because v!! is used to read its id.
   */
  inner class BtnClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
      val id = v!!.id
      if (id == R.id.menuWenJianKuanLie) {
        ActivityGroupActivity.start(activity!!, "1") //文件夹列表
        return
      } else if (id == R.id.imageSetting) {
        ActivityGroupActivity.start(activity!!, "2")
        return
      } else if (id == R.id.menuDuanShiPingQuSuiYing) {
        ShortVideoClearWatermarkActivity.start(activity!!)
        return
      } else if (id == R.id.menuShiPingHeCheng) {
        VideoCompositeActivity.start(activity!!)
        return
      }
      // Only reached by ids that did not return above, so the editor state is cleared just before
      // a picker or editing screen can be opened.
      VideoEditorManage.getInstance().reset()
      // When hasPermissions returns false, only the video permission request is made and nothing
      // is opened on success. Otherwise the tap is dispatched by view id below.
      if (!PermissionsUtils.hasPermissions(activity!!.application, permissions)) {
        PermissionApply.applyPermission(activity,
            PERMISSION_SDCARD_VIDEO_MESSAGE,
            String.format(PERMISSION_SDCARD_TASK_REFUSE_MESSAGE, StringUtils.getAppName(activity!!.application)),
            object: AppResultCallback<Boolean> {
              override fun onSuccess(value: String?) {}
              override fun onError(msg: String?) {
                ToastUtils.showToast("开启失败，请在应用设置中开启")
              }

              override fun onProgress(value: Int) {}

            }, *PERMISSION_SDCARD_VIDEO)
      } else {
        // Example: a tap on menuJianJi with both permissions granted resets the editor and then
        // calls MediaSelectActivity.start(activity, 2). Ids with no branch here, including
        // menuHePai, do nothing after the reset.
        when (id) {
          R.id.menuXuHua -> MediaSelectActivity.start(activity, 17)
          R.id.menuEditSubtitle -> MediaSelectActivity.start(activity, 16)
          R.id.menuWorkToPdf -> { //文字转PDF
            WordToPdfActivity.start(activity)
          }
          R.id.menuQuShiYing -> MediaSelectActivity.start(activity, 1)
          R.id.menuJianJi -> MediaSelectActivity.start(activity, 2)
          R.id.menuHePai -> {
          }
          R.id.menuGaiSheng -> MediaSelectActivity.start(activity, 4)
          // Asks for audio permission as well, and opens MediaSelectActivity with mode 18 only
          // from its success callback; a refusal shows a toast and opens nothing.
          R.id.menuGaiShengJiShu -> PermissionApply.applyPermission(activity,
              PERMISSION_SDCARD_AUDIO_MESSAGE,
              String.format(PERMISSION_SDCARD_AUDIO_REFUSE_MESSAGE, StringUtils.getAppName(activity!!.application)),
              object: AppResultCallback<Boolean> {
                override fun onSuccess(value: String?) {
                  MediaSelectActivity.start(activity, 18)
                }

                override fun onError(msg: String?) {
                  ToastUtils.showToast("开启失败，请在应用设置中开启")
                }

                override fun onProgress(value: Int) {}

              }, *PERMISSION_SDCARD_AUDIO)
          R.id.menuTianJiaSuiYing -> MediaSelectActivity.start(activity, 6)
          R.id.menuPianDuiCaiJian -> MediaSelectActivity.start(activity, 7)
          R.id.menuChiCunCaiJian -> MediaSelectActivity.start(activity, 8)
          R.id.menuShiPingYaSuo -> MediaSelectActivity.start(activity, 10)
          R.id.menuShiPingZhuanGif -> MediaSelectActivity.start(activity, 11)
          R.id.menuGeShiZhuanHuan -> VideoFormatConversionActivity.start(activity)
          R.id.menuXiuGaiFengMian -> MediaSelectActivity.start(activity, 13)
          R.id.menuShiPingBianShu -> MediaSelectActivity.start(activity, 14)
          R.id.imageVip -> PayActivity.start(activity)
        }
      }
    }
  }

}
