// Stands in for ijkplayer's IjkMediaPlayer: a player with no picture or sound that keeps state, position and duration (from the system's ffprobe) and calls its listeners.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The position runs with the clock (times the speed) while playing. Listeners are called on the
 * main thread: prepared after prepareAsync has read the file, completion when the end is reached
 * (or playback starts over when looping).
 */
public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mPath;
    private long mDuration;
    private int mWidth;
    private int mHeight;
    private boolean mAutoRotate;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mLooping;
    private float mSpeed = 1f;
    private long mPosition;
    private long mStartedAt;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private final Runnable mEnd = () -> {
        if (mLooping) {
            mPosition = 0;
            mStartedAt = SystemClock.uptimeMillis();
            scheduleEnd();
        } else {
            mPosition = mDuration;
            mPlaying = false;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(this);
            }
        }
    };

    /** Of the options only "mediacodec-auto-rotate" matters here: the size is then the shown one. */
    public void setOption(int category, String name, long value) {
        if (name.equals("mediacodec-auto-rotate")) {
            mAutoRotate = value == 1;
        }
    }

    /** No sound is played. */
    public void setAudioStreamType(int streamType) {
    }

    public void setVolume(float left, float right) {
    }

    /** No picture is drawn. */
    @Override
    public void setSurface(Surface surface) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setDataSource(String path) {
        mPath = path;
    }

    public void prepareAsync() {
        final String path = mPath;
        new Thread(() -> {
            final long[] facts = probe(path);
            mHandler.post(() -> {
                if (mPath == null) {
                    return; // released meanwhile
                }
                if (facts == null) {
                    if (mOnErrorListener != null) {
                        // The onError result is ignored, so a false return never leads to
                        // onCompletion as it does in ijkplayer.
                        mOnErrorListener.onError(this, 1, 0);
                    }
                    return;
                }
                boolean turned = mAutoRotate && facts[3] % 180 != 0;
                mWidth = (int) facts[turned ? 1 : 0];
                mHeight = (int) facts[turned ? 0 : 1];
                mDuration = facts[2];
                mPrepared = true;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(this);
                }
            });
        }, "IjkMediaPlayer").start();
    }

    /** Width, height, duration (ms) and rotation of the file, or null when ffprobe cannot read it. */
    private static long[] probe(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", "stream=width,height:stream_side_data=rotation:format=duration", "-of", "default=nw=1", path).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            long[] facts = new long[4];
            String line;
            while ((line = reader.readLine()) != null) {
                String value = line.substring(line.indexOf('=') + 1);
                if (line.startsWith("width=")) {
                    facts[0] = Long.parseLong(value);
                } else if (line.startsWith("height=")) {
                    facts[1] = Long.parseLong(value);
                } else if (line.startsWith("duration=")) {
                    facts[2] = (long) (Double.parseDouble(value) * 1000);
                } else if (line.startsWith("rotation=")) {
                    facts[3] = Long.parseLong(value);
                }
            }
            return process.waitFor() == 0 ? facts : null;
        } catch (Exception e) {
            return null;
        }
    }

    public void start() {
        if (!mPrepared || mPlaying) {
            return;
        }
        if (mPosition >= mDuration) {
            mPosition = 0;
        }
        mPlaying = true;
        mStartedAt = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    public void pause() {
        if (mPlaying) {
            mPosition = getCurrentPosition();
            mPlaying = false;
            mHandler.removeCallbacks(mEnd);
        }
    }

    public void stop() {
        pause();
        mPosition = 0;
    }

    public void release() {
        stop();
        mPrepared = false;
        mPath = null;
    }

    public void seekTo(long msec) {
        // The new position takes effect at once, whereas ijkplayer seeks asynchronously.
        mPosition = Math.max(0, Math.min(msec, mDuration));
        if (mPlaying) {
            mStartedAt = SystemClock.uptimeMillis();
            scheduleEnd();
        }
    }

    public void setSpeed(float speed) {
        if (mPlaying) {
            mPosition = getCurrentPosition();
            mStartedAt = SystemClock.uptimeMillis();
        }
        mSpeed = speed;
        if (mPlaying) {
            scheduleEnd();
        }
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public long getCurrentPosition() {
        if (!mPlaying) {
            return mPosition;
        }
        return Math.min(mDuration, mPosition + (long) ((SystemClock.uptimeMillis() - mStartedAt) * mSpeed));
    }

    public long getDuration() {
        return mDuration;
    }

    public int getVideoWidth() {
        return mWidth;
    }

    public int getVideoHeight() {
        return mHeight;
    }

    private void scheduleEnd() {
        mHandler.removeCallbacks(mEnd);
        mHandler.postDelayed(mEnd, (long) ((mDuration - mPosition) / mSpeed));
    }
}
