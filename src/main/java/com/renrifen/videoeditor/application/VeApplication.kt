/*
 * Makes the application reachable through a static reference, watches activity starts and stops to
 * show an ad launch screen when the app comes back from the background, and sets up HTTP, fonts,
 * ads, the ObjectBox store and the recorder only once the privacy flag is stored as true. The
 * lifecycle callbacks share one foreground flag, so stop and save-state events must record the
 * background state before the next start can spot a return.
 */
package com.renrifen.videoeditor.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.renrifen.videoeditor.AdLaunchActivity
import com.renrifen.videoeditor.LaunchActivity
import com.renrifen.videoeditor.MyObjectBox
import com.cydadex.ad.AdManage
import com.cydadex.library.account.UserManage
import com.cydadex.library.application.BaseApplication
import com.cydadex.library.configs.APPConfigs
import com.cydadex.library.prefs.PreferenceUtils
import com.cydadex.library.utils.DevicesHelper
import com.cydadex.okhttp.http.HttpCallBacks
import com.cydadex.okhttp.http.HttpManage
import io.objectbox.BoxStore
import tech.oom.idealrecorder.IdealRecorder

class VeApplication: BaseApplication() {

  companion object {

    /**
     * Assigned in onCreate, so getVeApp throws NullPointerException if it is called before the
     * application is created.
     */
    var mApp: VeApplication? = null

    fun getVeApp(): VeApplication {
      return mApp!!
    }

  }

  private val PRIVACY: String = "privacy"

  private var boxStore: BoxStore? = null
  /**
   * Starts true, so the first activity start after launch never counts as a return from the
   * background.
   */
  private var isForegound: Boolean = true

  val mActivityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
    object : Application.ActivityLifecycleCallbacks {
      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        println("")
      }

      // Example: going to the background runs onActivityStopped, which sets isForegound to false;
      // the next start outside LaunchActivity sees false then true and opens AdLaunchActivity if
      // ads are on and the click flag is clear. Any start while in the foreground clears the click
      // flag, so it skips at most one return.
      override fun onActivityStarted(activity: Activity) {
        val isForeground = DevicesHelper.isRunningForeground(activity)
        //从后台回到前台则显示广告界面
        if (!isForegound && isForeground && activity !is LaunchActivity) {
          if (AdManage.getAdManage().isShowAd() && !AdManage.getAdManage().isClickAd()) {
            //启动app
            AdLaunchActivity.start(activity)
          }
        }
        isForegound = isForeground;
        if (isForeground) {
          AdManage.getAdManage().setClickAd(false)
        }
      }

      override fun onActivityResumed(activity: Activity) {
        println("")
      }

      override fun onActivityPaused(activity: Activity) {
        println("")
      }

      override fun onActivityStopped(activity: Activity) {
        isForegound = DevicesHelper.isRunningForeground(activity)
      }

      override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        isForegound = DevicesHelper.isRunningForeground(activity)
      }

      override fun onActivityDestroyed(activity: Activity) {
        println("")
      }
    }

  override fun onCreate() {
    super.onCreate()

    mApp = this

    registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)

    agreePrivacyPolicy()
  }

  /**
   * Does nothing until the privacy preference is true; each call with it true runs every setup
   * step again.
   */
  fun agreePrivacyPolicy() {
    //用户已同意隐私政策时才初始化各组件
    if (PreferenceUtils.getPrefBoolean(this, PRIVACY, false)) {
      //http初始化
      initHttp()
      //复制字体文件
      copyFont()
      //初始化广告
      AdManage.getAdManage().init(this, UserManage.getInstance().isVipUser())
      //对象缓存
      initBoxStore()
      //录音初始化
      IdealRecorder.init(this)
      initTbs()
    }
  }

  private fun initShortVideo() {
    HttpManage.get()
        .getHttpContent("https://files.example/video_watermark/short_video_parse.txt",
            object : HttpCallBacks<String> {
              // A null or empty body keeps the previous parse URL.
              override fun onSuccess(value: String?) {
                if (!TextUtils.isEmpty(value)) {
                  APPConfigs.PARSE_SHORT_VIDEO_URL = value
                }
              }

              override fun onComplete() {
              }

              override fun onError() {
              }

            })
  }

  private fun initBoxStore() {
    boxStore = MyObjectBox.builder().androidContext(this@VeApplication).build()
  }

  /**
   * Throws NullPointerException until agreePrivacyPolicy has run with consent stored.
   */
  fun getBoxStore(): BoxStore {
    return boxStore!!
  }

  private fun initTbs() {
  }

}
