/*
 * Hosts three bottom-navigation tabs as fragments in the container vp. Each fragment is created on
 * its first selection and afterwards hidden or shown, never replaced. initFragment must store the
 * fragment manager before selectFragment runs from initData or from a navigation tap. The activity
 * also asks for notification permission on Tiramisu, needs a second back press to exit, and on
 * resume may schedule a one-time rating dialog. That dialog is gated by the app's shareCount, the
 * "share_state" preference and AdManage.isShowAd, and is cancelled on pause.
 */
package com.renrifen.videoeditor

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrifen.videoeditor.databinding.ActivityMainBinding
import com.renrifen.videoeditor.fragments.HomeFragment
import com.renrifen.videoeditor.fragments.MyFragment
import com.renrifen.videoeditor.fragments.VideoProducationFragment
import com.renrifen.videoeditor.viewmodel.MainViewModel
import com.cydadex.ad.AdManage
import com.cydadex.library.application.BaseApplication
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.permission.PermissionApply
import com.cydadex.library.prefs.PreferenceUtils
import com.cydadex.library.utils.AndroidUtil
import com.cydadex.library.utils.IntentUtils
import com.cydadex.library.utils.ToastUtils

class MainActivity : MTitleBaseActivity<MainViewModel, ActivityMainBinding>() {

    private var mHomeFragment: HomeFragment? = null
    private var mVideoProducationFragment: VideoProducationFragment? = null
    private var mMyFragment: MyFragment? = null
    /**
     * Set in initFragment, then dereferenced with !! in selectFragment.
     */
    private var mFragmentManager: FragmentManager? = null
    /**
     * Holds the time of the last back press that showed the exit hint. It starts at 0, so the
     * first press always shows the hint.
     */
    private var mExitTime: Long = 0
    val RECORD_AUDIO = Manifest.permission.RECORD_AUDIO
    /**
     * The same runnable instance is posted and removed, which lets removeCallbacks cancel a
     * pending prompt.
     */
    private var handler = Handler()
    private var mCommentRunnable = CommentRunnable()

    override fun initStatusBar(statusBarColor: Int, isDarkFont: Boolean) {
        // The arguments are ignored: the bar always gets home_background with isDarkFont false.
        super.initStatusBar(com.cydadex.library.R.color.home_background,false)
    }

    override fun initData() {
        selectFragment(0)
    }

    override fun initViews() {
        setTitleVisibility(View.GONE)
        setViewModel(MainViewModel())
        initFragment()
        if (AndroidUtil.IsTIRAMISU()) {
            // Every callback is empty, so the result of the request has no effect.
            PermissionApply.applyPermissionNoHint(this, object : AppResultCallback<Boolean> {
                override fun onSuccess(b: Boolean) {}
                override fun onProgress(progress: Int) {}
                override fun onError(msg: String?) {}
            }, Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun setListener() {
        binding.navigation.setOnNavigationItemSelectedListener(MyNavigationItemSelectedListener())
    }

    private inner class MyNavigationItemSelectedListener :
        BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean { //底部菜单切换事件
            // An unknown menu id leaves index at 0 and opens the home tab. Returning true marks
            // the tapped item as selected.
            var index = 0
            when (item.itemId) {
                R.id.menuHome -> index = 0
                R.id.menuZiZuo -> index = 1
                R.id.menuMy -> index = 2
            }
            selectFragment(index)
            return true
        }
    }

    private fun initFragment() {
        mFragmentManager = supportFragmentManager
    }

    /**
     * Fragments not yet created were never added, so they are skipped.
     */
    private fun hideAllFragment(fragmentTransaction: FragmentTransaction) {
        if (mHomeFragment != null) {
            fragmentTransaction.hide(mHomeFragment!!)
        }
        if (mVideoProducationFragment != null) {
            fragmentTransaction.hide(mVideoProducationFragment!!)
        }
        if (mMyFragment != null) {
            fragmentTransaction.hide(mMyFragment!!)
        }
    }

    /**
     * Hiding, adding or showing, and commit all happen in one transaction. Example: on a first tap
     * on tab 1, home is hidden and the production fragment is created and added to vp. On a later
     * tap on tab 0, production is hidden and home is shown. An index outside 0..2 only hides all
     * tabs.
     */
    private fun selectFragment(index: Int) {
        val fragmentTransaction = mFragmentManager!!.beginTransaction()
        hideAllFragment(fragmentTransaction)
        when (index) {
            0 -> {
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.getNewFragment()
                    fragmentTransaction.add(R.id.vp, mHomeFragment!!)
                } else {
                    fragmentTransaction.show(mHomeFragment!!)
                }
            }
            1 -> {
                if (mVideoProducationFragment == null) {
                    mVideoProducationFragment = VideoProducationFragment.getNewFragment()
                    fragmentTransaction.add(R.id.vp, mVideoProducationFragment!!)
                } else {
                    fragmentTransaction.show(mVideoProducationFragment!!)
                }
            }
            2 -> if (mMyFragment == null) {
                mMyFragment = MyFragment.getNewFragment()
                fragmentTransaction.add(R.id.vp, mMyFragment!!)
            } else {
                fragmentTransaction.show(mMyFragment!!)
            }
        }
        fragmentTransaction.commit()
    }

    // Back must be pressed twice within two seconds to exit
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Example: with mExitTime 0, a press at 10000 ms gives a difference over 2000, so
                // the toast shows and mExitTime becomes 10000. A press at 11500 gives 1500, so the
                // activity finishes. Back is consumed either way.
                if (System.currentTimeMillis() - mExitTime > 2 * 1000) {
                    ToastUtils.showToast("再按一次退出程序")
                    mExitTime = System.currentTimeMillis()
                } else {
                    finish()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        val shareCount = BaseApplication.getApp().shareCount
        // The prompt is scheduled only when shareCount is exactly 1 and "share_state" has not been
        // stored as true.
        if (shareCount == 1 && !PreferenceUtils.getPrefBoolean(
                this,
                "share_state",
                false
            )
        ) {
            // Removing first keeps repeated resumes from queueing the prompt twice.
            handler.removeCallbacks(mCommentRunnable)
            if (AdManage.getAdManage().isShowAd) {
                handler.postDelayed(mCommentRunnable, 2500)
            }
        }
    }

    override fun onPause() {
        // Cancels a prompt that has not shown yet, so it cannot appear after the activity pauses.
        handler.removeCallbacks(mCommentRunnable)
        super.onPause()
    }

    inner class CommentRunnable : Runnable {
        override fun run() {
            // Setting shareCount to 2 before showing the dialog means later resumes no longer pass
            // the == 1 check.
            BaseApplication.getApp().setShareCount(2)
            val alertDialog = AlertDialog.Builder(this@MainActivity).create()
            alertDialog.setCancelable(false)
            alertDialog.setMessage("请给我们一个5星好评吧!犒劳我们几个月的熬夜 ≧◇≦")
            alertDialog.setButton(
                DialogInterface.BUTTON_POSITIVE, "去评价"
            ) { dialogInterface, i ->
                IntentUtils.goAppShop(
                    this@MainActivity,
                    packageName, ""
                )
                // Both buttons store "share_state" as true, which stops the prompt from being
                // scheduled on any later resume that reads it.
                PreferenceUtils.setPrefBoolean(
                    application,
                    "share_state", true
                )
            }
            alertDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE, "算了"
            ) { dialogInterface, i ->
                PreferenceUtils.setPrefBoolean(
                    application,
                    "share_state", true
                )
            }
            alertDialog.show()
        }
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent()
            // CLEAR_TASK needs NEW_TASK. Together they clear the current task, so MainActivity
            // starts as its root.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setClass(activity, MainActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
