/*
 * Background task that grabs evenly spaced frames from a media file at a fixed size and hands each
 * one to a listener on the UI thread, then signals the end. doInBackground publishes every result,
 * even a null one, and onProgressUpdate turns each frame into a bitmap plus its timestamp.
 */
package com.belralix.hd.editor.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

public class LoadFrameTask extends AsyncTask<Void, PLVideoFrame, String> {

    private int mFrameLoaded;
    private int mFrameCount;
    private int mFrameWidth;
    private int mFrameHeight;
    private PLMediaFile mMediaFile;

    private OnLoadFrameListener mOnLoadFrameListener;

    public LoadFrameTask(PLMediaFile mediaFile, int frameCount, int frameWidth, int frameHeight, final OnLoadFrameListener onLoadFrameListener) {
        mMediaFile = mediaFile;
        mFrameCount = frameCount;
        mFrameWidth = frameWidth;
        mFrameHeight = frameHeight;
        mOnLoadFrameListener = onLoadFrameListener;
    }

    @Override
    protected String doInBackground(Void... params) {
        // Stops early if cancelled, and AsyncTask then skips onPostExecute, so onFinish is not
        // called.
        while (!isCancelled() && mFrameLoaded < mFrameCount) {
            // Each sample time is index divided by count, times the duration. With 4 frames over
            // 8000 ms the times are 0, 2000, 4000 and 6000 ms, so the final moment is never
            // sampled.
            PLVideoFrame frame = mMediaFile.getVideoFrameByTime((long) ((mFrameLoaded++) * 1.0f / mFrameCount * mMediaFile.getDurationMs()), true, mFrameWidth, mFrameHeight);
            publishProgress(frame);
        }
        mFrameLoaded = 0;
        return "";
    }

    @Override
    protected void onPostExecute(String s) {
        if (mOnLoadFrameListener != null) {
            mOnLoadFrameListener.onFinish();
        }
    }

    @Override
    protected void onProgressUpdate(PLVideoFrame... values) {
        super.onProgressUpdate(values);
        PLVideoFrame frame = values[0];
        if (mOnLoadFrameListener != null) {
            // A failed grab arrives as timestamp 0 with a null bitmap, so listeners must accept
            // null.
            if (frame == null) {
                // on frame load failed
                mOnLoadFrameListener.onFrameReady(0, null);
            } else {
                mOnLoadFrameListener.onFrameReady(frame.getTimestampMs(), frame.toBitmap());
            }
        }
    }


    public interface OnLoadFrameListener {
        void onFrameReady(long timestampMs, Bitmap frame);

        void onFinish();
    }
}
