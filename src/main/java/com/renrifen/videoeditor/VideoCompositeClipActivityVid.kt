/*
 * A clip screen that returns its output to the caller instead of moving on to another screen.
 * start opens it for a result, passing the source path under "key1", and initVidViews relabels the
 * first right toolbar view as "确定". When editing is confirmed, startClip runs the FFmpeg job into
 * a cache file and sends that path back under "key1" with RESULT_OK.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.Intent
import android.widget.TextView

import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.ToastUtils

import java.io.File

class VideoCompositeClipActivityVid : VideoEditClipActivityVid() {

    companion object {
        fun start(activity: Activity, path: String, requectCode: Int) {
            val intent = Intent()
            intent.setClass(activity, VideoCompositeClipActivityVid::class.java)
                    .putExtra("key1", path)
            activity.startActivityForResult(intent, requectCode)
        }
    }

    override fun initVidViews() {
        super.initVidViews()
        // The force-unwrap requires the first right toolbar view to contain a textContent view.
        val view = getRightView(0).findViewById<TextView>(com.cydadex.libvid.R.id.textContent)!!
        view.text = "确定"
    }

    override fun startClip(isEditor: Boolean) {
        // When not editing, the screen closes without calling setResult, so the caller receives
        // RESULT_CANCELED and no path.
        if (!isEditor) {
            finish()
            return
        }
        val targetFile = File(FileUtils.getCacheFilesDir(application, "cache"), "${System.currentTimeMillis()}.mp4")
        AppProgressDialog.showHorizontalDialog(activity, "视频裁剪中...")
        FFmpegManage.getInstance().execute(targetFile.getPath(), object : AppResultCallback<Boolean?> {
            override fun onSuccess(path: String?) {
                AppProgressDialog.onDismiss()
                val intent = Intent()
                intent.putExtra("key1", path)
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onProgress(progress: Int) {
                AppProgressDialog.updateProgress(progress)
            }

            // On failure the screen stays open with no result set, so the user can retry.
            override fun onError(message: String?) {
                AppProgressDialog.onDismiss()
                ToastUtils.showToast("裁剪失败!")
            }
        })
    }
}
