package com.belralix.hd.editor.media;

import com.daasuu.epf.GlPlayerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays the preview player of VideoEditerSDK and tells the registered listeners about play state
 * changes and preview progress.
 */
public class PlayerManagerKit implements GlPlayerView.TXVideoPreviewListener {

    private static PlayerManagerKit sInstance;

    /**
     * Copy-on-write so a listener may remove itself while being called.
     */
    private final List<OnPreviewListener> mOnPreviewListenerList = new CopyOnWriteArrayList<>();
    private final List<OnPlayStateListener> mOnPlayStateListenerList = new CopyOnWriteArrayList<>();

    /**
     * Created on first use without locking, so all calls must come from one thread.
     */
    public static PlayerManagerKit getInstance() {
        if (sInstance == null) {
            sInstance = new PlayerManagerKit();
        }
        return sInstance;
    }

    private PlayerManagerKit() {
    }

    /**
     * This and the other player calls do nothing when VideoEditerSDK has no player yet, and then
     * no listener hears anything.
     */
    public void startPlay() {
        GlPlayerView editer = VideoEditerSDK.getInstance().getEditer();
        if (editer == null) {
            return;
        }
        editer.start();
        // Listeners hear of the change only after the player was told.
        for (OnPlayStateListener listener : mOnPlayStateListenerList) {
            listener.onPlayStateStart();
        }
    }

    public void resumePlay() {
        GlPlayerView editer = VideoEditerSDK.getInstance().getEditer();
        if (editer == null) {
            return;
        }
        editer.resumePlay();
        for (OnPlayStateListener listener : mOnPlayStateListenerList) {
            listener.onPlayStateResume();
        }
    }

    public void pausePlay() {
        GlPlayerView editer = VideoEditerSDK.getInstance().getEditer();
        if (editer == null) {
            return;
        }
        editer.pausePlay();
        for (OnPlayStateListener listener : mOnPlayStateListenerList) {
            listener.onPlayStatePause();
        }
    }

    /**
     * Stops at the current position; resumePlay goes on from there.
     */
    public void stopPlay() {
        GlPlayerView editer = VideoEditerSDK.getInstance().getEditer();
        if (editer == null) {
            return;
        }
        // The same player call as pausePlay; only the listener callback differs.
        editer.pausePlay();
        for (OnPlayStateListener listener : mOnPlayStateListenerList) {
            listener.onPlayStateStop();
        }
    }

    /**
     * Shows the frame at timeMs, pausing first if playing. Preview listeners get the time with
     * true, as opposed to the false of playback progress.
     */
    public void previewAtTime(long timeMs) {
        GlPlayerView editer = VideoEditerSDK.getInstance().getEditer();
        if (editer == null) {
            return;
        }
        if (editer.isPlaying()) {
            // Goes through pausePlay, not the player directly, so play state listeners hear the
            // pause.
            pausePlay();
        }
        editer.seekTo(timeMs);
        for (OnPreviewListener listener : mOnPreviewListenerList) {
            listener.onPreviewProgress((int) timeMs, true);
        }
    }

    public boolean isPlaying() {
        GlPlayerView editer = VideoEditerSDK.getInstance().getEditer();
        return editer != null && editer.isPlaying();
    }

    public long getCurrentTime() {
        GlPlayerView editer = VideoEditerSDK.getInstance().getEditer();
        // 0 when there is no player.
        return editer == null ? 0 : editer.getCurrentPosition();
    }

    public void release() {
        GlPlayerView editer = VideoEditerSDK.getInstance().getEditer();
        if (editer != null) {
            // Listeners stay registered after the release.
            editer.release();
        }
    }

    public void addOnPreviewLitener(OnPreviewListener listener) {
        // A listener added twice is called twice; a remove takes off one of them.
        mOnPreviewListenerList.add(listener);
    }

    public void removeOnPreviewListener(OnPreviewListener listener) {
        mOnPreviewListenerList.remove(listener);
    }

    public void removeAllPreviewListener() {
        mOnPreviewListenerList.clear();
    }

    public void addOnPlayStateLitener(OnPlayStateListener listener) {
        mOnPlayStateListenerList.add(listener);
    }

    public void removeOnPlayStateListener(OnPlayStateListener listener) {
        mOnPlayStateListenerList.remove(listener);
    }

    public void removeAllPlayStateListener() {
        mOnPlayStateListenerList.clear();
    }

    @Override
    public void onPreviewFinished() {
        for (OnPreviewListener listener : mOnPreviewListenerList) {
            listener.onPreviewFinish();
        }
    }

    @Override
    public void onPreviewProgress(int time) {
        for (OnPreviewListener listener : mOnPreviewListenerList) {
            listener.onPreviewProgress(time, false);
        }
    }

    @Override
    public void onPrepared() {
        for (OnPreviewListener listener : mOnPreviewListenerList) {
            listener.onPrepared();
        }
    }

    public interface OnPlayStateListener {
        void onPlayStateStart();

        void onPlayStateResume();

        void onPlayStatePause();

        void onPlayStateStop();
    }

    public interface OnPreviewListener {
        /**
         * isPreviewAtTime is true for a previewAtTime call and false for playback progress.
         */
        void onPreviewProgress(int time, boolean isPreviewAtTime);

        void onPreviewFinish();

        void onPrepared();
    }
}
