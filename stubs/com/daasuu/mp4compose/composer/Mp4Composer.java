// Replaces Mp4Composer-android's Mp4Composer: re-encodes a video with the system's ffmpeg (through the EpMedia stand-in),
// drawing each filter period's FilterType over its time range.
package com.daasuu.mp4compose.composer;

import com.belralix.egl.GlFilterList;
import com.belralix.egl.GlFilterPeriod;

import java.util.ArrayList;
import java.util.List;

import Jni.FFmpegCmd;
import Jni.VideoUitls;
import VideoHandle.OnEditorListener;

public class Mp4Composer {
    private final String mSrcPath;
    private final String mDestPath;
    private int mFrameRate;
    private Listener mListener;
    private GlFilterList mFilterList;

    public Mp4Composer(String srcPath, String destPath) {
        mSrcPath = srcPath;
        mDestPath = destPath;
    }

    public Mp4Composer frameRate(int frameRate) {
        mFrameRate = frameRate;
        return this;
    }

    public Mp4Composer filterList(GlFilterList filterList) {
        mFilterList = filterList;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        mListener = listener;
        return this;
    }

    /** Listener calls come on a worker thread. */
    public Mp4Composer start() {
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-i", mSrcPath));
        StringBuilder filters = new StringBuilder();
        for (GlFilterPeriod period : mFilterList.getFilterPeriods()) {
            String filter = period.filter.getType().getFfmpegFilter();
            if (filter != null) {
                // e.g. negate=enable='between(t,1.0,2.5)': the filter works from 1 s to 2.5 s only
                filters.append(filters.length() > 0 ? "," : "").append(filter).append(filter.contains("=") ? ":" : "=")
                        .append("enable='between(t,").append(period.startTimeMs / 1000.0).append(",")
                        .append(period.endTimeMs / 1000.0).append(")'");
            }
        }
        if (filters.length() > 0) {
            cmd.addAll(List.of("-vf", filters.toString()));
        }
        if (mFrameRate > 0) {
            cmd.addAll(List.of("-r", String.valueOf(mFrameRate)));
        }
        cmd.add(mDestPath);
        FFmpegCmd.exec(cmd.toArray(new String[0]), VideoUitls.getDuration(mSrcPath), new OnEditorListener() {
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

        /**
         * Never called here, as there is no cancel(), unlike Mp4Composer, which calls it when a
         * job is cancelled.
         */
        void onCanceled();

        void onFailed(Exception exception);
    }
}
