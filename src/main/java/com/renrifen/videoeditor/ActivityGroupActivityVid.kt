/*
 * Hosts one of two screens, chosen by the type string that start passes under the "key1" extra.
 * During setup it reads the type and sets the toolbar title. It then adds the matching fragment to
 * the group container: "1" gives VidVideoProducationFragmentVid and "2" gives MyVidFragmentVid.
 * Any other type leaves the title unset and commits an empty transaction.
 */
package com.renrifen.videoeditor

import android.content.Context
import android.content.Intent
import com.renrifen.videoeditor.databinding.ActivityVidGroupFragmentBinding
import com.renrifen.videoeditor.fragments.MyVidFragmentVid
import com.renrifen.videoeditor.fragments.VidVideoProducationFragmentVid
import com.renrifen.videoeditor.viewmodel.VidMyBaseViewModel
import com.cydadex.libvid.base.MTitleVidBaseActivity
import kotlin.jvm.JvmStatic

class ActivityGroupActivityVid : MTitleVidBaseActivity<VidMyBaseViewModel, ActivityVidGroupFragmentBinding>() {

    private var activityType = "1"

    companion object {
        @JvmStatic
        fun start(context: Context, type: String) {
            // The type travels as a string extra that initVidViews reads back under the same key.
            val intent = Intent(context, ActivityGroupActivityVid::class.java)
                .putExtra("key1", type)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_vid_group_fragment

    override fun initVidViews() {
        setViewModel(VidMyBaseViewModel())
        // A missing key yields the default, which matches neither type, and the !! throws if the
        // intent carries no extras at all.
        activityType = intent.extras!!.getString("key1", "")
        if (activityType == "1") {
            setToolBarTitle("文件管理")
        } else if (activityType == "2") {
            setToolBarTitle("设置")
        }
        initFragment()
    }

    override fun initVidData() {

    }

    override fun setVidListener() {

    }


    private fun initFragment() {
        // Adds the fragment unless one was already restored into the container after a
        // configuration change.
        if (supportFragmentManager.findFragmentById(R.id.layoutFragmentGroup) != null) return
        val ft = supportFragmentManager.beginTransaction()
        if (activityType == "1") {
            ft.add(R.id.layoutFragmentGroup, VidVideoProducationFragmentVid.getNewFragment())
        } else if (activityType == "2") {
            ft.add(R.id.layoutFragmentGroup, MyVidFragmentVid.getNewFragment())
        }

        ft.commit()
    }

}
