/*
 * Builds a settings-style screen that shows the app version and routes taps on five rows to
 * rating, two agreement pages, private settings, or the system settings page for this app.
 * initViews attaches a fresh MyViewModel and fills the version label, and setListener gives each
 * row its own BtnClickListener, which dispatches on the tapped view's id. Handlers use activity!!,
 * so they throw if the fragment has no activity.
 */
package com.renrifen.videoeditor.fragments

import android.annotation.SuppressLint
import android.view.View
import com.renrifen.videoeditor.PrivateSettingActivity
import com.renrifen.videoeditor.R
import com.renrifen.videoeditor.databinding.FragmentMyBinding
import com.renrifen.videoeditor.viewmodel.MyViewModel
import com.cydadex.library.base.BaseFragment
import com.cydadex.library.prefs.PreferenceUtils
import com.cydadex.library.utils.IntentUtils
import com.cydadex.library.utils.StringUtils
import com.eldaren.privacyagreement.AreementActivity

class MyFragment : BaseFragment<MyViewModel, FragmentMyBinding>() {

    companion object{
        fun getNewFragment(): MyFragment {
            return MyFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        setViewModel(MyViewModel())
        // The label is "v" plus the version name, so version name 1.2.0 shows as "v1.2.0".
        binding.textVersion.text = "v"+StringUtils.getAppVersionName(activity!!.application)
    }

    override fun setListener() {
        binding.linearRating.setOnClickListener(BtnClickListener())
        binding.linearYingSiXieYi.setOnClickListener(BtnClickListener())
        binding.linearFuWuXieYi.setOnClickListener(BtnClickListener())
        binding.linearPrivateSetting.setOnClickListener(BtnClickListener())
        binding.linearPermissionSetting.setOnClickListener(BtnClickListener())
    }

    private inner class BtnClickListener : View.OnClickListener{
        override fun onClick(v: View?) {
            // Throws on a null view; ids other than the five rows fall through every branch and do
            // nothing.
            val id = v!!.id
            if (id == R.id.linearRating){
                IntentUtils.goAppShop(activity,activity!!.packageName,"")
                // Besides opening the store page, a rating tap stores true under the share_state
                // preference.
                PreferenceUtils.setPrefBoolean(activity!!.application,"share_state",true)
            }else if (id == R.id.linearYingSiXieYi){
                AreementActivity.start(activity,0)
            }else if (id == R.id.linearFuWuXieYi){
                // The two agreement rows differ only in the integer passed, 0 or 1.
                AreementActivity.start(activity,1)
            }else if (id == R.id.linearPrivateSetting){
                PrivateSettingActivity.start(activity)
            }else if (id == R.id.linearPermissionSetting){
                IntentUtils.toSelfSetting(activity!!.application)
            }
        }

    }
}
