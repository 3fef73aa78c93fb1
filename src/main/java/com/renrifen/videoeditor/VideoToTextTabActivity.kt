/*
 * Hosts two extraction pages in a ViewPager2 tab layout, one for links and one for local video,
 * with tab titles set by TabLayoutMediator from a parallel title list; the toolbar's right text
 * opens the recognition history.
 */
package com.renrifen.videoeditor

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.renrifen.videoeditor.databinding.ActivityVideoToTextTabBinding
import com.renrifen.videoeditor.fragments.AddLocalVideoFragment
import com.renrifen.videoeditor.fragments.LikeExtractFragment
import com.renrifen.videoeditor.viewmodel.VideoToTextTabViewModel
import com.cydadex.libvid.adapter.TabPageTwoAdapter
import com.cydadex.libvid.base.MTitleVidBaseActivity

class VideoToTextTabActivity :
    MTitleVidBaseActivity<VideoToTextTabViewModel, ActivityVideoToTextTabBinding>() {

    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Titles are matched by index to the fragments list, so both lists must stay in the same order
     * and length.
     */
    private val tabTexts = mutableListOf("链接提文案", "视频提文案")

    override fun getLayoutId(): Int {
        return R.layout.activity_video_to_text_tab
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, VideoToTextTabActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initVidViews() {
        setViewModel(VideoToTextTabViewModel())
        setToolBarTitle("文案提取")
        addRigthText("历史记录")
        fragments.add(LikeExtractFragment.getNewFragment())
        fragments.add(AddLocalVideoFragment())

        val adapter = TabPageTwoAdapter(this, fragments)
        binding.mViewPager.adapter = adapter
        // The mediator is attached after the adapter is set, building one tab per page and
        // labelling it by position.
        TabLayoutMediator(binding.tabLayout, binding.mViewPager) { tab, position ->
            tab.text = tabTexts[position]
        }.attach()
    }

    override fun setVidListener() {
        // Right view 0 is the text added in initVidViews, so that method must run before this
        // listener is set.
        getRightView(0).setOnClickListener { RecognizeHistoryActivity.start(this) }
    }

    override fun initVidData() {

    }
}
