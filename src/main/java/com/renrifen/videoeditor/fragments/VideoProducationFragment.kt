/*
 * Shows a banner and a menu of five entries, each opening ProductionListActivity with a type
 * number and the entry's label. initViews attaches the view model, onInit places the banner in
 * linearAd, and setListener gives each menu entry its own OnBtnClickListener. The listener reads
 * the label from the tapped layout, then maps the layout id to the number passed on.
 */
package com.renrifen.videoeditor.fragments

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renrifen.videoeditor.ProductionListActivity
import com.renrifen.videoeditor.R
import com.renrifen.videoeditor.databinding.FragmentVideoProducationBinding
import com.renrifen.videoeditor.viewmodel.VideoProducationViewModel
import com.cydadex.library.base.BaseFragment

class VideoProducationFragment : BaseFragment<VideoProducationViewModel, FragmentVideoProducationBinding>(){
    companion object{
        fun getNewFragment(): VideoProducationFragment {
            return VideoProducationFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_producation
    }

    override fun initViews() {
        setViewModel(VideoProducationViewModel())
    }

    override fun onInit() {
        showBanner(binding.linearAd)
    }
    override fun setListener() {
        binding.linearMenu1.setOnClickListener(OnBtnClickListener())
        binding.linearMenu2.setOnClickListener(OnBtnClickListener())
        binding.linearMenu5.setOnClickListener(OnBtnClickListener())
        binding.linearMenu6.setOnClickListener(OnBtnClickListener())
        binding.linearMenu12.setOnClickListener(OnBtnClickListener())
    }

    private inner class OnBtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Each menu entry must be a FrameLayout, or this cast throws.
            val layout = v as FrameLayout
            var title = ""
            // The label is taken from the second child; if that child is missing or not a
            // TextView, the title stays empty.
            val child = layout.getChildAt(1)
            if (child is TextView){
                title = child.text.toString()
            }
            // the number selects the production list type to open
            when (layout.id){
                // For example, linearMenu1 passes 13, while linearMenu2 passes 1; any other id
                // opens nothing.
                R.id.linearMenu1->{
                    ProductionListActivity.start(activity!!,13,title)
                }
                R.id.linearMenu2->{
                    ProductionListActivity.start(activity!!,1,title)
                }
                R.id.linearMenu5->{
                    ProductionListActivity.start(activity!!,4,title)
                }
                R.id.linearMenu6->{
                    ProductionListActivity.start(activity!!,5,title)
                }
                R.id.linearMenu12->{
                    ProductionListActivity.start(activity!!,6,title)
                }

            }
        }

    }
}
