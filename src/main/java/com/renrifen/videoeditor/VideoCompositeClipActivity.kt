/*
 * Clips a video and returns the result to the caller instead of opening another screen. It
 * relabels the right title action, and its startClip override does one of two things. If isEditor
 * is false, it finishes with no result. Otherwise it runs FFmpegManage.execute into a cache file
 * under a progress dialog, and on success returns the callback's path with RESULT_OK. On failure
 * it shows a toast and keeps the screen open.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.ToastUtils
import java.io.File

/**
 * 裁剪视频并将结果返回给调用方
 */
class VideoCompositeClipActivity : VideoEditClipActivity() {

    override fun initViews() {
        super.initViews()
        getRightView(0).findViewById<TextView>(com.cydadex.library.R.id.textContent).text = "确定"
    }

    override fun startClip(isEditor: Boolean) {
        if (!isEditor) finish()
        else {
            //配置输出到指定的文件路径
            val targetFile = File(FileUtils.getCacheFilesDir(this.application, "cache"),
                    "${System.currentTimeMillis()}.mp4")
            AppProgressDialog.showHorizontalDialog(getActivity(), "视频裁剪中...")
            FFmpegManage.getInstance().execute(targetFile.path,
                    object : AppResultCallback<Boolean>() {
                        override fun onSuccess(value: String) {
                            AppProgressDialog.onDismiss()
                            val intent = Intent()
                            // Returns the value given to onSuccess rather than targetFile's path,
                            // under "key1", the key used for the input path.
                            intent.putExtra("key1", value)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }

                        override fun onProgress(value: Int) {
                            AppProgressDialog.updateProgress(value)
                        }

                        override fun onError(msg: String?) {
                            AppProgressDialog.onDismiss()
                            ToastUtils.showToast("裁剪失败!")
                        }
                    })
        }
    }


    companion object {
        /**
         * Starts this screen for a result; the caller gets requectCode back along with the result
         * intent.
         */
        fun start(activity: Activity, path: String, requectCode: Int) {
            val intent = Intent()
            intent.setClass(activity, VideoCompositeClipActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivityForResult(intent, requectCode)
        }
    }
}
