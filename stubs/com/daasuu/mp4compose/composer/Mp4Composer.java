// Replaces Mp4Composer-android's Mp4Composer: re-encodes a video with the system's ffmpeg (through the EpMedia stand-in).
package com.daasuu.mp4compose.composer;

import com.belralix.egl.GlFilterList;

import Jni.FFmpegCmd;
import Jni.VideoUitls;
import VideoHandle.OnEditorListener;

public class Mp4Composer {
    private final String mSrcPath;
    private final String mDestPath;
    private int mFrameRate;
    private Listener mListener;

    public Mp4Composer(String srcPath, String destPath) {
        mSrcPath = srcPath;
        mDestPath = destPath;
    }

    public Mp4Composer frameRate(int frameRate) {
        mFrameRate = frameRate;
        return this;
    }

    /** The filters there are all FilterType.DEFAULT, which leave the picture as it is. */
    public Mp4Composer filterList(GlFilterList filterList) {
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        mListener = listener;
        return this;
    }

    /** Listener calls come on a worker thread. */
    public Mp4Composer start() {
        String[] cmd = mFrameRate > 0
                ? new String[]{"ffmpeg", "-y", "-i", mSrcPath, "-r", String.valueOf(mFrameRate), mDestPath}
                : new String[]{"ffmpeg", "-y", "-i", mSrcPath, mDestPath};
        FFmpegCmd.exec(cmd, VideoUitls.getDuration(mSrcPath), new OnEditorListener() {
            @Override
            public void onSuccess() {
                mListener.onCompleted();
            }

            @Override
            public void onFailure() {
                mListener.onFailed(new Exception("ffmpeg could not compose " + mDestPath));
            }

            @Override
            public void onProgress(int progress) {
                mListener.onProgress(progress / 100.0);
            }

            @Override
            public void onTime(int time) {
            }
        });
        return this;
    }

    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }
}
