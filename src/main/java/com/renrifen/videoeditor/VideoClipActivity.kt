/*
 * Reuses VideoEditActivity's editing screen for plain clipping: after the parent builds its views,
 * the crop view and the clip-selection row are hidden. start() passes the path under the same
 * "key1" extra.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.Intent
import android.view.View

class VideoClipActivity : VideoEditActivity() {
    override fun initVidViews() {
        super.initVidViews()
        binding.run {
            cropVideoView.visibility = View.GONE
            linearSelectClip.visibility = View.GONE
        }
    }

    companion object {
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, VideoClipActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }
}
