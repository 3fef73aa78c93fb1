package com.renrifen.videoeditor

import android.content.Context
import android.content.Intent

import com.renrifen.videoeditor.databinding.ActivityGroupFragmentBinding
import com.renrifen.videoeditor.fragments.MyFragment
import com.renrifen.videoeditor.fragments.VideoProducationFragment
import com.cydadex.library.base.MTitleBaseActivity

import kotlin.jvm.JvmStatic

/**
 * 描述:项目中一些fragment绑定到单独的页面
 */
class ActivityGroupActivity :
    MTitleBaseActivity<VideoEditClipViewModel, ActivityGroupFragmentBinding>() {

    //默认是显示我的作品
    private var activityType = "1"

    override fun getLayoutId(): Int {
        return R.layout.activity_group_fragment
    }

    /**
     * Navigate into the fragment specified by type "1" (file manager) or "2" (settings) based on the intent extra "key1".
     */
    override fun initViews() {
        setViewModel(VideoEditClipViewModel())
        // Requires the "key1" extra; a launch without extras throws here. A missing key yields "",
        // which matches neither branch, so no title is set and no fragment is added.
        activityType = intent.extras!!.getString("key1", "")
        if (activityType.equals("1")) {
            setToolBarTitle("文件管理")
        } else if (activityType.equals("2")) {
            setToolBarTitle("设置")
        }
        initFragment()
    }

    private fun initFragment() {
        val fm = supportFragmentManager
        if (fm.findFragmentById(R.id.layoutFragmentGroup) != null) return
        val transaction = fm.beginTransaction()
        if (activityType.equals("1")) {
            // Both branches pass the companion's newFragment, and add() runs only when the
            // container holds no fragment yet.
            transaction.add(R.id.layoutFragmentGroup, VideoProducationFragment.newFragment)
        } else if (activityType.equals("2")) {
            transaction.add(R.id.layoutFragmentGroup, MyFragment.newFragment)
        }
        transaction.commit()
    }

    override fun setListener() {}

    override fun initData() {}

    companion object {
        /**
         * Launch this activity with the given fragment key, where type is "1" for the file manager or "2" for settings.
         */
        @JvmStatic
        fun start(context: Context, type: String) {
            val intent = Intent(context, ActivityGroupActivity::class.java)
                .putExtra("key1", type)
            context.startActivity(intent)
        }
    }
}
