/*
 * Keeps a static reference to the app and runs SDK and database setup only once the privacy flag
 * is stored as true. It also watches activity starts so it can show a splash ad when the app
 * returns from the background. onCreate sets mApp first, so veApp works only after that, and
 * boxStore works only after agreeVidPrivacyPolicy has found consent. The lifecycle callbacks share
 * isForegound: stop and save-state refresh it, and each start compares it with the current state
 * to detect a return.
 */
package com.renrifen.videoeditor.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.renrifen.videoeditor.AdLaunchActivityVid
import com.renrifen.videoeditor.LaunchActivity
import com.renrifen.videoeditor.MyObjectBox
import com.renrifen.videoeditor.vip.OrderManage
import com.cydadex.libvid.account.UserManage
import com.cydadex.libvid.application.VidBaseApplication
import com.cydadex.libvid.prefs.PreferenceUtils
import com.cydadex.libvid.utils.DevicesHelper
import com.cydadex.pay.login.LoginService
import com.cydadex.vidad.AdVidManage

import io.objectbox.BoxStore

import tech.oom.idealrecorder.IdealRecorder

class VidVeApplicationVid : VidBaseApplication() {
    private var mBoxStore: BoxStore? = null
    /**
     * Throws if read before initBoxStore has run, which happens only when the privacy preference
     * is true.
     */
    val boxStore: BoxStore
        get() = mBoxStore!!
    private val PRIVACY: String="privacy"
    companion object{
        var mApp: VidVeApplicationVid? = null
        val veApp: VidVeApplicationVid  // 获取单例的application
            get() {
                return mApp!!
            }
    }
    override fun onCreate() {
        super.onCreate()
        mApp = this
        registerActivityLifecycleCallbacks(mVidActivityLifecycleCallbacks);
        agreeVidPrivacyPolicy()
    }

    private var isForegound=true

    /**
     * Does nothing until the privacy preference is true. Each call after that reruns every init
     * step, including building a new BoxStore.
     */
    fun agreeVidPrivacyPolicy(){
        if (PreferenceUtils.getPrefBoolean(this,PRIVACY, false)){
            initHttp()
            copyFont()
            AdVidManage.getAdManage().init(this,UserManage.getInstance().isVipUser)
            initBoxStore()
            IdealRecorder.init(this)
            LoginService.getInstance().registerApp(this)
            UserManage.getInstance().initUserInfo()
            OrderManage.getOrderManage()?.initOrderInfo()
        }
    }

    private fun initBoxStore() {
        mBoxStore = MyObjectBox.builder().androidContext(this).build()
    }


    val mVidActivityLifecycleCallbacks: ActivityLifecycleCallbacks = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            println("")
        }

        override fun onActivityStarted(activity: Activity) {
            val runningForeground = DevicesHelper.isRunningForeground(activity)
            if (!isForegound && runningForeground) {
                // The splash ad starts only on a background-to-foreground change and never for
                // LaunchActivity. It also needs ads to be on, splash enabled in the config, and
                // the app not to have left because of an ad click.
                if (activity !is LaunchActivity&&AdVidManage.getAdManage().isShowAd()&&AdVidManage.getAdManage().getConfigAd().isOpenSplash()&&!AdVidManage.getAdManage().isClickAd()) {
                    AdLaunchActivityVid.start(activity)
                }
            }
            isForegound=runningForeground
            if (runningForeground){
                AdVidManage.getAdManage().setClickAd(false)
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
}
