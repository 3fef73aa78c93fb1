/*
 * Hosts three fragments in the R.id.vp container and switches among them from the bottom
 * navigation. It also schedules a one-time rating prompt after resume. selectFragment creates each
 * fragment lazily on its first selection and adds it once; after that it only hides and shows
 * fragments, so each one keeps its state. mFragmentManager is set in initVidViews and must exist
 * before initVidData calls selectFragment(0). The back key closes the activity only on a second
 * press within 2000 ms. The prompt is posted in onResume, cancelled in onPause, and suppressed
 * afterwards through shareCount and the share_state preference.
 */
package com.renrifen.videoeditor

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
import com.renrifen.videoeditor.fragments.MyVidFragmentVid
import com.renrifen.videoeditor.fragments.VidHomeFragmentVid
import com.renrifen.videoeditor.fragments.VidVideoProducationFragmentVid
import com.renrifen.videoeditor.viewmodel.VidMainBaseViewModel
import com.cydadex.libvid.application.VidBaseApplication
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.prefs.PreferenceUtils
import com.cydadex.libvid.utils.IntentUtils
import com.cydadex.libvid.utils.ToastUtils
import com.cydadex.vidad.AdVidManage

class MainActivityVid : MTitleVidBaseActivity<VidMainBaseViewModel, ActivityMainBinding>() {

    companion object {
        /**
         * CLEAR_TASK with NEW_TASK discards the existing task and makes this activity its root, so
         * back from here leaves the app.
         */
        fun start(activity: Activity) {
            var intent = Intent()
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setClass(activity, MainActivityVid::class.java)
            activity.startActivity(intent)
        }
    }

    private var mExitTime: Long = 0

    /**
     * The passed arguments are ignored; the status bar always uses home_background with isDarkFont
     * false.
     */
    override fun initStatusBar(statusBarColor: Int, isDarkFont: Boolean) {
        super.initStatusBar(com.cydadex.libvid.R.color.home_background, false)
    }

    override fun systemBarStatusThemeColor(): Int = com.cydadex.libvid.R.color.home_background
    override fun settingViewCompatSystemBar() {}
    override fun isLightThemeIcon(): Boolean = true
    override fun initVidData() {
        selectFragment(0)
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initVidViews() {
        setTitleVisibility(View.GONE)
        viewModel = VidMainBaseViewModel()
        initFragment()
    }

    override fun setVidListener() {
        binding.navigation.setOnNavigationItemSelectedListener(MyNavigationItemSelectedListener())
    }

    /**
     * This is assigned in initFragment. Any selectFragment call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFragmentManager: FragmentManager
    /**
     * Each of these fields is null until its tab is first selected; non-null means the fragment
     * has already been added to R.id.vp.
     */
    private var mVidHomeFragment: VidHomeFragmentVid? = null
    private var mVidVideoProducationFragment: VidVideoProducationFragmentVid? = null
    private var mMyVidFragment: MyVidFragmentVid? = null
    private fun initFragment() {
        mFragmentManager = supportFragmentManager
    }

    /**
     * Only fragments that exist are hidden. selectFragment calls this before its add or show, so
     * at most one fragment is visible after the commit.
     */
    private fun hideAllFragment(fragmentTransaction: FragmentTransaction) {
        if (mVidHomeFragment != null) {
            fragmentTransaction.hide(mVidHomeFragment!!)
        }
        if (mVidVideoProducationFragment != null) {
            fragmentTransaction.hide(mVidVideoProducationFragment!!)
        }
        if (mMyVidFragment != null) {
            fragmentTransaction.hide(mMyVidFragment!!)
        }
    }

    /**
     * Example: the first call with 1 hides the home fragment, creates the production fragment and
     * adds it. A later call with 1 only shows that same instance. A position outside 0..2 hides
     * everything and leaves the container blank.
     */
    private fun selectFragment(position: Int) {
        var tempId = position
        val fragmentTransaction = mFragmentManager.beginTransaction()
        hideAllFragment(fragmentTransaction)
        when (tempId) {
            0 -> {
                if (mVidHomeFragment == null) {
                    mVidHomeFragment = VidHomeFragmentVid.getNewFragment()
                    fragmentTransaction.add(R.id.vp, mVidHomeFragment!!)
                } else {
                    fragmentTransaction.show(mVidHomeFragment!!)
                }
            }

            1 -> {
                if (mVidVideoProducationFragment == null) {
                    mVidVideoProducationFragment = VidVideoProducationFragmentVid.getNewFragment()
                    fragmentTransaction.add(R.id.vp, mVidVideoProducationFragment!!)
                } else {
                    fragmentTransaction.show(mVidVideoProducationFragment!!)
                }
            }

            2 -> {
                if (mMyVidFragment == null) {
                    mMyVidFragment = MyVidFragmentVid.getNewFragment()
                    fragmentTransaction.add(R.id.vp, mMyVidFragment!!)
                } else {
                    fragmentTransaction.show(mMyVidFragment!!)
                }
            }
        }
        fragmentTransaction.commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: mExitTime starts at 0, so the first press always passes the check, shows
            // the toast and records the time. A second press 1500 ms later finishes the activity.
            // A press 2500 ms later shows the toast again instead.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.showToast("再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else {
                finish()
            }
            // Returning true consumes the back key, so the default handling that would finish the
            // activity does not run.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private inner class MyNavigationItemSelectedListener :
        BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            val id = item.itemId
            val position: Int
            // Unknown ids fall back to position 0. Returning true lets the bottom navigation mark
            // the item as selected.
            position = when (id) {
                R.id.menuHome -> 0
                R.id.menuZiZuo -> 1
                R.id.menuMy -> 2
                else -> 0
            }
            selectFragment(position)
            return true
        }
    }

     /**
      * The no-argument Handler binds to the looper of the constructing thread, here the main
      * thread, so the runnable can build and show the dialog.
      */
     private  var handler= Handler()
    /**
     * A single instance is kept so that removeCallbacks can find and cancel the exact pending
     * post.
     */
    private var mCommentRunnable: CommentRunnable=CommentRunnable()
    inner class CommentRunnable : Runnable {
        override fun run() {
            // Setting shareCount to 2 before showing the dialog makes the onResume check
            // (shareCount==1) fail from then on, so the prompt is not scheduled again.
            VidBaseApplication.getApp().shareCount = 2
            val builder = AlertDialog.Builder(this@MainActivityVid).create()
            // With cancelling disabled, only the two buttons can dismiss the dialog.
            builder.setCancelable(false)
            builder.setMessage("请给我们一个5星好评吧!犒劳我们几个月的熬夜 ≧◇≦")
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
            builder.setButton(-1,"去评价", object : DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface, which: Int) {
                    IntentUtils.goAppShop(
                        this@MainActivityVid, packageName, ""
                    )
                    // Both buttons store share_state true, so onResume never schedules the prompt
                    // again, even across launches.
                    PreferenceUtils.setPrefBoolean(application, "share_state", true)
                }

            })
            builder.setButton(-2,"算了", object : DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface, which: Int) {
                    PreferenceUtils.setPrefBoolean(application, "share_state",true)
                }
            })
            builder.show()
        }
    }
    override fun onResume() {
        super.onResume()
        if (VidBaseApplication.getApp().shareCount==1&&
            !PreferenceUtils.getPrefBoolean(this@MainActivityVid, "share_state", false)){
            // Removing any earlier post first keeps repeated resumes from queuing more than one
            // prompt.
            handler.removeCallbacks(mCommentRunnable)
            if(AdVidManage.getAdManage().isShowAd)
                handler.postDelayed(mCommentRunnable,2500)
        }
    }

    override fun onPause() {
        // Cancelling here stops the prompt from appearing after the activity has left the
        // foreground within the 2500 ms delay.
        handler.removeCallbacks(mCommentRunnable)
        super.onPause()
    }

}
