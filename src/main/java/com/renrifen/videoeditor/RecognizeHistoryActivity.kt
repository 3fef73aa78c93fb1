/*
 * Shows a history screen: a toolbar with a fixed title over a single RecognizeHistoryFragment
 * hosted in R.id.layoutFragmentGroup. All setup happens in initVidViews, which sets the view
 * model, the title and the fragment. The data and listener hooks are left empty.
 */
package com.renrifen.videoeditor

import android.content.Context
import android.content.Intent
import com.renrifen.videoeditor.databinding.ActivityRecognizeHistoryGroupBinding
import com.renrifen.videoeditor.fragments.RecognizeHistoryFragment
import com.renrifen.videoeditor.viewmodel.RecognizeHistoryGroupViewModel
import com.cydadex.libvid.base.MTitleVidBaseActivity

class RecognizeHistoryActivity : MTitleVidBaseActivity<RecognizeHistoryGroupViewModel,ActivityRecognizeHistoryGroupBinding>(){
    override fun getLayoutId(): Int {
        return R.layout.activity_recognize_history_group
    }

    override fun initVidViews() {
        setViewModel(RecognizeHistoryGroupViewModel())
        setToolBarTitle("历史记录")
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentById(R.id.layoutFragmentGroup) == null) {
            val transaction = fragmentManager.beginTransaction()
            // Added only when the container is empty, so a fragment restored by the
            // fragment manager after recreation is kept as the only one.
            transaction.add(R.id.layoutFragmentGroup, RecognizeHistoryFragment())
            transaction.commit()
        }
    }

    override fun initVidData() {
    }

    override fun setVidListener() {
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context,RecognizeHistoryActivity::class.java))
        }
    }
}
