package com.renrifen.videoeditor

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * Reuses the whole edit flow of VideoEditActivity and differs only by hiding the position
 * selector.
 */
class VideoSizeClipActivity : VideoEditActivity() {

    companion object {
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, VideoSizeClipActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }

    override fun initVidViews() {
        super.initVidViews()
        // Runs after super.initVidViews() so the base setup is done before the selector is hidden.
        binding.linearSelectPosition.visibility = View.GONE
    }
}
