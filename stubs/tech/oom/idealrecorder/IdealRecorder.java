// Stands in for IdealRecorder's microphone recorder: a plain device that hears silence, hands its 16-bit PCM to the listener at the configured rate and writes the WAV file asked for.
package tech.oom.idealrecorder;

import android.content.Context;
import android.media.AudioFormat;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One recording at a time, on a worker thread that makes a 40 ms buffer every 40 ms; the listener
 * is called on the main thread. stop() returns once the WAV file is complete.
 */
public class IdealRecorder {
    private static IdealRecorder sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RecordConfig mConfig;
    private String mFilePath;
    private StatusListener mListener;
    private int mMaxRecordTime = Integer.MAX_VALUE;
    private int mVolumeInterval = 200;
    private volatile boolean mRecording;
    private Thread mThread;

    /** The stand-in device needs nothing from the application. */
    public static void init(Context context) {
    }

    public static IdealRecorder getInstance() {
        if (sInstance == null) {
            sInstance = new IdealRecorder();
        }
        return sInstance;
    }

    public IdealRecorder setRecordFilePath(String path) {
        mFilePath = path;
        return this;
    }

    public IdealRecorder setRecordConfig(RecordConfig config) {
        mConfig = config;
        return this;
    }

    /** Milliseconds after which the recording stops by itself. */
    public IdealRecorder setMaxRecordTime(int maxRecordTime) {
        mMaxRecordTime = maxRecordTime;
        return this;
    }

    /** Milliseconds between two onVoiceVolume calls. */
    public IdealRecorder setVolumeInterval(int volumeInterval) {
        mVolumeInterval = volumeInterval;
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener listener) {
        mListener = listener;
        return this;
    }

    public boolean start() {
        if (mRecording) {
            return false;
        }
        mRecording = true;
        final RecordConfig config = mConfig;
        final String path = mFilePath;
        final StatusListener listener = mListener;
        mThread = new Thread(() -> record(config, path, listener), "IdealRecorder");
        mThread.start();
        return true;
    }

    public void stop() {
        mRecording = false;
        if (mThread != null) {
            try {
                mThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mThread = null;
        }
    }

    private void record(RecordConfig config, final String path, final StatusListener listener) {
        // Only channelConfig and sampleRate are read here. audioSource and audioFormat are
        // ignored, so the data is 16-bit PCM whatever encoding is asked for, unlike the real
        // recorder, which records with both.
        int channels = config.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int samples = config.sampleRate / 25 * channels;
        post(listener, () -> listener.onStartRecording());
        boolean saved;
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            file.setLength(0);
            file.write(new byte[44]);
            long started = System.currentTimeMillis();
            long lastVolume = started;
            long dataBytes = 0;
            for (long buffers = 1; mRecording && System.currentTimeMillis() - started < mMaxRecordTime; buffers++) {
                final short[] data = new short[samples]; // what a silent room sounds like
                ByteBuffer bytes = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
                bytes.asShortBuffer().put(data);
                file.write(bytes.array());
                dataBytes += samples * 2;
                post(listener, () -> listener.onRecordData(data, data.length));
                if (System.currentTimeMillis() - lastVolume >= mVolumeInterval) {
                    lastVolume = System.currentTimeMillis();
                    double sum = 0;
                    for (short sample : data) {
                        sum += (double) sample * sample;
                    }
                    final int volume = sum == 0 ? 0 : (int) (10 * Math.log10(sum / samples));
                    post(listener, () -> listener.onVoiceVolume(volume));
                }
                long wait = started + buffers * 40 - System.currentTimeMillis();
                if (wait > 0) {
                    Thread.sleep(wait);
                }
            }
            ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            header.put("RIFF".getBytes()).putInt((int) (36 + dataBytes)).put("WAVEfmt ".getBytes()).putInt(16)
                    .putShort((short) 1).putShort((short) channels).putInt(config.sampleRate)
                    .putInt(config.sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16)
                    .put("data".getBytes()).putInt((int) dataBytes);
            file.seek(0);
            file.write(header.array());
            saved = true;
        } catch (IOException | InterruptedException e) {
            saved = false;
        }
        mRecording = false;
        final boolean success = saved;
        post(listener, () -> {
            if (success) {
                listener.onFileSaveSuccess(path);
            } else {
                listener.onFileSaveFailed(path);
            }
            listener.onStopRecording();
        });
    }

    private void post(StatusListener listener, Runnable call) {
        if (listener != null) {
            mHandler.post(call);
        }
    }

    /** Audio source, sample rate (Hz), channel config and encoding (16-bit PCM) as in AudioRecord. */
    public static class RecordConfig {
        final int audioSource;
        final int sampleRate;
        final int channelConfig;
        final int audioFormat;

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }
}
