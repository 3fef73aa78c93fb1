/*
 * Drives background-music clips, one MediaPlayer per MusicInfo, with mPlayerList and mInfoList
 * kept in the same order. setDataSource releases the old players and builds new, empty ones. Audio
 * is loaded only in seekTo: for the editor's position, it starts and seeks or pauses each clip,
 * depending on whether the position lies in that clip's startTime–endTime window. Each MusicInfo's
 * isPlayer flag records that its player was started for the current window. play, start,
 * setLooping and isPlaying act only on the first player.
 */
package com.belralix.hd.editor.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.belralix.hd.editor.model.MusicInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BgMediaPlayerWrapper implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    /**
     * Set only after release and prepare succeed; while false, seekTo releases all players and
     * returns.
     */
    private boolean isMediaPrepareComplete = false;
    /**
     * Entry i belongs to mInfoList entry i; pause and seekTo read both lists by the same index.
     */
    private List<MediaPlayer> mPlayerList = new ArrayList<>();
    private List<MusicInfo> mInfoList = new ArrayList<>();
    private MediaPlayer mCurMediaPlayer;

    public void setDataSource(List<MusicInfo> infoList) {
        // Cleared first, so a thrown exception, which is caught here, leaves seekTo idle.
        isMediaPrepareComplete = false;
        mInfoList = infoList;
        try {
            release();
            prepare();
            isMediaPrepareComplete = true;
        } catch (Exception e) {

        }

    }

    public List<MusicInfo> getVideoInfo() {
        return mInfoList;
    }

    /**
     * Players get no data source here; seekTo loads each one when its window is entered. Clearing
     * isPlayer makes every clip start as not playing.
     */
    public void prepare() throws IOException {
        for (int i = 0; i < mInfoList.size(); i++) {
            MusicInfo info = mInfoList.get(i);
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The listener is bound to this clip, so a finished player clears only its own flag.
            mediaPlayer.setOnCompletionListener(new BgMusicCompletionListener(info));
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            info.isPlayer = false;
            mPlayerList.add(mediaPlayer);
            if (i == 0) {
                mCurMediaPlayer = mediaPlayer;
            }
        }
    }
    public void play() {
        if (mCurMediaPlayer != null) {
            mCurMediaPlayer.start();
        }
    }

    public void start() {
        if (mCurMediaPlayer != null) {
            mCurMediaPlayer.start();
        }
    }

    public void setLooping(boolean looping) {
        if (mCurMediaPlayer != null) {
            mCurMediaPlayer.setLooping(looping);
        }
    }

    /**
     * Clearing the flag makes the next seekTo inside the window reload and restart the clip.
     */
    public synchronized void pause() {
        if (mCurMediaPlayer != null) {
            for (int i = 0; i < mPlayerList.size(); i++) {
                MusicInfo info = mInfoList.get(i);
                MediaPlayer mediaPlayer = mPlayerList.get(i);
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    info.isPlayer = false;
                    Log.i("BgMediaPlayer", "暂停>>>");
                }

            }
        }

    }


    private static class BgMusicCompletionListener implements MediaPlayer.OnCompletionListener {

        private MusicInfo mMusicInfo;

        public BgMusicCompletionListener(MusicInfo info) {
            mMusicInfo = info;
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mMusicInfo.isPlayer = false;
        }

    }

    public void removeMedia(int index) {
        if (index <= mPlayerList.size() - 1) {
            MediaPlayer mediaPlayer = mPlayerList.get(index);
            mPlayerList.remove(mediaPlayer);
            mediaPlayer.release();
        }
    }

    /**
     * Example: startTime 2000, duration 5000 and currentPosition 3500 give targetPosition 1500, so
     * the clip loads and plays from 1500 ms. At 7500 the target of 5500 exceeds the duration and
     * nothing plays. isPlayer still stays true, so the clip is skipped until the position leaves
     * its window.
     */
    public synchronized void seekTo(int currentPosition) {
        if (mInfoList.size() <= 0 || !isMediaPrepareComplete) {
            release();
            return;
        }
        for (int i = 0; i < mInfoList.size(); i++) {
            MusicInfo info = mInfoList.get(i);
            long startTime = info.startTime;
            long endTime = info.endTime;
            MediaPlayer mediaPlayer = mPlayerList.get(i);
            if (currentPosition >= startTime && currentPosition <= endTime) {
                //播放
                if (!info.isPlayer) {
                    info.isPlayer = true;
                    long duration = info.duration;

                    long targetPosition = currentPosition - startTime;
                    if (targetPosition <= duration) {
                        try {
                            // reset allows a new data source each time the window is entered;
                            // prepare blocks until loading ends.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(info.path);
                            mediaPlayer.prepare();

                        } catch (Exception e) {
                            info.isPlayer = false;
                            Log.e("BgMediaPlayer", "加载失败<" + i + ">" + "名称:" + info.name, e);
                            continue;
                        }
                        // start() runs only after loading succeeded; a failed load skips this clip.
                        mediaPlayer.start();
                        mediaPlayer.seekTo((int) targetPosition);
                        mediaPlayer.setVolume(info.bgmVolume, info.bgmVolume);
                        Log.i("BgMediaPlayer", "播放<" + i + ">" + "时间:" + startTime + ">" + "名称:" + info.name);
                    } else {
                        Log.i("BgMediaPlayer", "不播放<" + i + ">" + "时间:" + startTime + ">" + "名称:" + info.name);
                    }
                } else {

                    // A volume change during playback is applied once, then the flag is cleared.
                    if (info.isChangeBgmVolume) {
                        info.isChangeBgmVolume = false;
                        mediaPlayer.setVolume(info.bgmVolume, info.bgmVolume);
                    }
                }
            } else {
                if (info.isPlayer) {
                    info.isPlayer = false;
                    mediaPlayer.pause();
                    Log.i("BgMediaPlayer", "暂停<" + i + ">" + "时间:" + endTime + ">" + "名称:" + info.name);
                }


            }
        }
    }

    public boolean isPlaying() {
        if (mCurMediaPlayer != null) {
            return mCurMediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * The list is cleared so released players are never reused; with an empty list nothing
     * changes.
     */
    public void release() {
        if (mPlayerList != null && mPlayerList.size() > 0) {
            for (int i = 0; i < mPlayerList.size(); i++) {
                mPlayerList.get(i).release();
            }
            mPlayerList.clear();
            mCurMediaPlayer = null;
        }
    }

    /**
     * Returning false reports the error as unhandled, so Android then calls the per-clip
     * completion listener, which clears isPlayer.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

    }
}
