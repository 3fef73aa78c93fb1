/*
 * Shows VIP and SVIP payment pages as two tabs and opens on the tab given by the "tabPosition"
 * extra. Only the fragment of the current tab has its pay listener registered: addListener clears
 * every PayManage listener and then registers the chosen fragment, first after a short delay at
 * startup and again on each tab selection.
 */
package com.renrifen.videoeditor

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renrifen.videoeditor.databinding.ActivityVipTabBinding
import com.renrifen.videoeditor.viewmodel.VideoToTextTabViewModel
import com.cydadex.libvid.adapter.TabPageTwoAdapter
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.pay.manage.PayManage

class VipTabActivity : MTitleVidBaseActivity<VideoToTextTabViewModel, ActivityVipTabBinding>() {

    private val fragments: MutableList<Fragment> = ArrayList()

    private val tabTexts = mutableListOf("VIP", "SVIP")

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_tab
    }

    companion object {
        @JvmStatic
        fun start(context: Context, tabPosition: Int = 0) {
            val intent = Intent(context, VipTabActivity::class.java)
            intent.putExtra("tabPosition", tabPosition)
            context.startActivity(intent)
        }
    }

    override fun initVidViews() {
        val position = intent.getIntExtra("tabPosition", 0)
        setViewModel(VideoToTextTabViewModel())
        setToolBarTitle("VIP")
        fragments.add(PayActivityVid())
        fragments.add(SVipPayActivityVid())

        val adapter = TabPageTwoAdapter(this, fragments)
        binding.mViewPager.adapter = adapter
        // With two pages, a limit of 2 keeps both fragments alive instead of recreating them on
        // swipe.
        binding.mViewPager.offscreenPageLimit = 2
        TabLayoutMediator(binding.tabLayout, binding.mViewPager) { tab, position ->
            tab.text = tabTexts[position]
        }.attach()
        binding.mViewPager.currentItem = position
        // The starting tab gets its listener here after a 100 ms delay; later switches go through
        // onTabSelected.
        binding.mViewPager.postDelayed({ addListener(position) }, 100)
    }

    /**
     * Clears all PayManage listeners, then registers only the fragment at the given position; any
     * position other than 0 or 1 leaves none registered.
     */
    private fun addListener(position: Int) {
        PayManage.getPayManage().removeAllListener()
        when (position) {
            0 -> (fragments[0] as PayActivityVid).addPayListener()

            1 -> (fragments[1] as SVipPayActivityVid).addPayListener()
        }
    }

    override fun setVidListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                addListener(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tab listeners are removed on destroy so a late selection cannot call addListener.
        binding.tabLayout.clearOnTabSelectedListeners()
    }

    override fun initVidData() {

    }

}
