/*
 * Plays video through a custom texture renderer and reports playback to the registered preview
 * listeners. When the player is prepared, onPrepared notifies each listener and starts a polling
 * loop on uiHandler. The loop reads the position every 40 ms while playing and every 50 ms
 * otherwise, and forwards it as progress. startPlayFromTime seeks to a start position, sets an end
 * bound and resumes playback. When polling finds the position at or past that bound, it pauses and
 * reports the preview as finished. release clears the handler's pending callbacks, which ends the
 * loop.
 */
package com.daasuu.epf

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import com.belralix.egl.MPlayerView
import com.belralix.library.player.mp.TextureSurfaceRenderer2
import java.util.concurrent.CopyOnWriteArrayList

class GlPlayerView : MPlayerView {

    /**
     * Bound to the looper of the thread that constructs the view, so every poll and listener call
     * runs on that thread.
     */
    var uiHandler = Handler()

    interface TXVideoPreviewListener {
        fun onPreviewFinished()

        fun onPreviewProgress(time: Int)

        fun onPrepared()
    }

    private val mPlayListenerList = CopyOnWriteArrayList<TXVideoPreviewListener>()

    private var startTime: Long = 0
    /**
     * Zero or less means there is no end bound, so polling never pauses playback on its own.
     */
    private var endTime: Long = 0

    fun setProgressListener(function: (Long) -> Unit) {

    }

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun getVideoRender(surface: SurfaceTexture, width: Int, height: Int): TextureSurfaceRenderer2 {
        var textureSurfaceRenderer: TextureSurfaceRenderer2
        textureSurfaceRenderer = VideoTextureSurfaceRenderer2(context)
        textureSurfaceRenderer.setUpSurfaceTexture(surface, width, height)
        return textureSurfaceRenderer
    }

    override fun onPrepared(mp: MediaPlayer) {
        super.onPrepared(mp)
        Log.i("PlayerManageKit", "视频高宽>>>" + mp.videoWidth + ">" + mp.videoHeight)
        // Posted rather than called directly, so the first check runs on the handler's thread
        // after this callback returns.
        this.uiHandler.post { checkPlayProgress() }
        for (i in mPlayListenerList.indices) {
            mPlayListenerList[i].onPrepared()
        }
    }


    // Polls the playback position and reports it to the listeners while the view is alive
    private fun checkPlayProgress() {
        if (notDestroyed) {
            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                currentPostion = mMediaPlayer!!.currentPosition.toLong()
                // Example: with endTime 5000 and position 5020, playback pauses and listeners get
                // finished, and this same tick still reports progress 5020.
                if (endTime > 0 && currentPostion >= endTime) {
                    pausePlay()
                    for (i in mPlayListenerList.indices) {
                        mPlayListenerList[i].onPreviewFinished()
                    }
                }
                val time = currentPostion
                for (i in mPlayListenerList.indices) {
                    mPlayListenerList[i].onPreviewProgress(time.toInt())
                }
                // Each tick schedules the next one, so the loop runs until notDestroyed turns
                // false, and a paused player is still polled every 50 ms.
                this.uiHandler.postDelayed({ checkPlayProgress() }, 40)
            } else {
                this.uiHandler.postDelayed({ checkPlayProgress() }, 50)
            }
        }
    }

    fun startPlayFromTime(start: Long, end: Long) {
        startTime = start
        endTime = end
        seekTo(start)
        resumePlay()
    }

    fun removeTXVideoPreviewListener(mTXVideoPreviewListener: TXVideoPreviewListener) {
        mPlayListenerList.remove(mTXVideoPreviewListener)
    }

    /**
     * Adding the same listener twice makes it notified twice, and one remove call drops only one
     * occurrence.
     */
    fun setTXVideoPreviewListener(mTXVideoPreviewListener: TXVideoPreviewListener) {
        mPlayListenerList.add(mTXVideoPreviewListener)
    }

    override fun release() {
        super.release()
        // Runs after super.release so that no queued poll survives the player.
        uiHandler.removeCallbacksAndMessages(null)
    }
}
