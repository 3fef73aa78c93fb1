/*
 * Shows a menu of production categories under a banner. onInit places the banner in linearAd, and
 * setVidListener gives each of six menu tiles its own OnBtnClickListener. A click reads the tile's
 * label and opens ProductionListActivityVid with that label and a number chosen by the tile's id.
 * The view model is created in initVidViews and is not read anywhere else in this fragment.
 */
package com.renrifen.videoeditor.fragments

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renrifen.videoeditor.ProductionListActivityVid
import com.renrifen.videoeditor.R
import com.renrifen.videoeditor.databinding.FragmentVidVideoProducationBinding
import com.renrifen.videoeditor.viewmodel.VidVideoProducationBaseViewModel
import com.cydadex.libvid.base.VidBaseFragment

class VidVideoProducationFragmentVid :
        VidBaseFragment<VidVideoProducationBaseViewModel, FragmentVidVideoProducationBinding>() {

    companion object {
        fun getNewFragment(): VidVideoProducationFragmentVid {
            return VidVideoProducationFragmentVid()
        }
    }

    override fun onInit() {
        showVidBanner(binding.linearAd)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vid_video_producation
    }

    override fun initVidViews() {
        viewModel = VidVideoProducationBaseViewModel()
    }

    override fun setVidListener() {
        binding.linearMenu1.setOnClickListener(OnBtnClickListener())
        binding.linearMenu2.setOnClickListener(OnBtnClickListener())
        binding.linearMenu5.setOnClickListener(OnBtnClickListener())
        binding.linearMenu6.setOnClickListener(OnBtnClickListener())
        binding.linearMenu12.setOnClickListener(OnBtnClickListener())
        binding.linearMenuCaChu.setOnClickListener(OnBtnClickListener())
    }


    /**
     * Holds no state, so giving each tile a separate instance behaves the same as sharing one.
     */
    private inner class OnBtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // The cast requires every registered view to be a FrameLayout. The label comes from
            // its second child (index 1) only when that child is a TextView; otherwise the title
            // stays empty.
            var linearLayout = v as FrameLayout
            var child = linearLayout.getChildAt(1)
            var title = ""
            if (child is TextView) {
                title = child.text.toString()
            }
            // Each tile id maps to a fixed number. For example, a click on linearMenu5 whose
            // second child reads X starts ProductionListActivityVid with 4 and X. An id that is
            // not listed does nothing.
            when (linearLayout.id) {
                R.id.linearMenuCaChu -> {
                    // activity!! throws if the fragment is no longer attached to an activity when
                    // the click arrives.
                    ProductionListActivityVid.start(activity!!, 0, title)
                }
                R.id.linearMenu1 -> {
                    ProductionListActivityVid.start(activity!!, 13, title)
                }
                R.id.linearMenu2 -> {
                    ProductionListActivityVid.start(activity!!,1,title)
                }
                R.id.linearMenu5 -> {
                    ProductionListActivityVid.start(activity!!, 4,title)
                }

                R.id.linearMenu6 -> {
                    ProductionListActivityVid.start(activity!!, 5, title)
                }
                R.id.linearMenu12 -> {
                    ProductionListActivityVid.start(activity!!, 6,title)
                }
            }
        }

    }
}
