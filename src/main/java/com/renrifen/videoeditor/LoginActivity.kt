/*
 * Shows a login screen without a title bar, with one shared click listener that is registered in
 * setVidListener and dispatches on view id. The linearWeiXinLogin control calls
 * viewModel.loginWeixin only when mCheckBox is checked. A progress dialog stays up until either
 * callback dismisses it. The two text controls open AreementActivityVid with 0 or 1. The listener
 * relies on viewModel already having been assigned in initVidViews before any click arrives.
 */
package com.renrifen.videoeditor

import android.content.Context
import android.content.Intent
import android.view.View
import com.renrifen.videoeditor.databinding.ActivityLoginBinding
import com.renrifen.videoeditor.viewmodel.LoginViewModel
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.interfaces.CommonResultCallback
import com.cydadex.libvid.utils.ToastUtils
import com.eldaren.privacyagreement.AreementActivityVid

/**
 * 登录页
 */
class LoginActivity : MTitleVidBaseActivity<LoginViewModel, ActivityLoginBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // CLEAR_TOP finishes any activities stacked above an existing LoginActivity in the
            // task. FLAG_ACTIVITY_NEW_TASK is not set, so callers should pass an Activity context.
            var intent = Intent(context, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initVidViews() {
        viewModel = LoginViewModel()
    }

    override fun setVidListener() {
        binding.imageBack.setOnClickListener(mClickListener)
        binding.linearWeiXinLogin.setOnClickListener(mClickListener)
        binding.textYingsi.setOnClickListener(mClickListener)
        binding.textYongyuxieyi.setOnClickListener(mClickListener)
    }

    override fun initVidData() {}

    override fun isCreateTitle(): Boolean = false

    val mClickListener = object : View.OnClickListener {
        override fun onClick(p0: View?) {
            when (p0?.id) {
                R.id.imageBack -> finish()
                R.id.linearWeiXinLogin -> {
                    // Login is gated on the checkbox. When it is unchecked, only a toast appears
                    // and no request is made.
                    if (binding.mCheckBox.isChecked) {
                        AppProgressDialog.showDialog(this@LoginActivity, "登录中...")
                        viewModel.loginWeixin(application, object : CommonResultCallback<Boolean> {
                            // On success the dialog is dismissed, a toast is shown and the screen
                            // closes. The Boolean value itself is ignored.
                            override fun onSuccess(value: Boolean?) {
                                AppProgressDialog.onDismiss()
                                ToastUtils.showToast("登录成功！")
                                finish()
                            }
                            // On error only the dialog is dismissed. msg is not shown, and the
                            // screen stays open for another attempt.
                            override fun onError(msg: String?) {
                               AppProgressDialog.onDismiss()
                            }
                        })
                    } else {
                        ToastUtils.showToast("请勾选阅读《用户协议》和《隐私政策》")
                    }
                }
                R.id.textYingsi -> {
                    AreementActivityVid.start(this@LoginActivity, 0)
                }
                R.id.textYongyuxieyi -> {
                    AreementActivityVid.start(this@LoginActivity, 1)
                }
            }
        }
    }

}
