/*
 * A LinearLayout that inflates a toggle label, an elapsed-time label and a wave view, and records
 * microphone audio to a timestamped WAV file in the cache "audio" directory through the
 * IdealRecorder singleton. A click on the label starts recording. The recorder's status listener
 * then starts a one-second ticker that counts and shows elapsed time, and it feeds sampled PCM
 * values to the wave view. A second click stops recording, but only after at least 3 seconds have
 * been counted, and it hands the file path to OnRecordInterface.onStop. Detaching the view stops
 * an active recording and cancels the ticker.
 */
package com.renrifen.videoeditor.music.recode;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.widget.WaveView;
import com.cydadex.libvid.utils.FileUtils;
import com.cydadex.libvid.utils.StringUtils;
import com.cydadex.libvid.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

public class RecordAudioView extends LinearLayout {

    private TextView tvStartRecording;
    private TextView tvRecordTime;
    private WaveView waveView;
    /**
     * Optional; while it is null, start and stop happen without notifying anyone.
     */
    private OnRecordInterface mOnRecordInterface = null;
    /**
     * Replaced on every start, so onStop always receives the path of the most recent recording.
     */
    private String mAudioRecordPath = null;

    /**
     * A shared singleton, so the path, config and listener set in record() overwrite any earlier
     * settings on it.
     */
    private IdealRecorder idealRecorder;
    private IdealRecorder.RecordConfig recordConfig;


    public RecordAudioView(Context context) {
        super(context);
        init();
    }

    public RecordAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.record_audio, null, false);
        addView(view);
        tvStartRecording = view.findViewById(R.id.tv_start_recording);
        tvRecordTime = view.findViewById(R.id.tv_record_time);
        waveView = view.findViewById(R.id.wave_view);
        tvStartRecording.setOnClickListener(mBtnClickListener);

        idealRecorder = IdealRecorder.getInstance();
        // Built once and reused for every recording: mono 16-bit PCM at 48000 Hz from the
        // microphone.
        recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC,
                48000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    private void readyRecord() {
        record();
    }

    private void stopRecord() {
        idealRecorder.stop();
    }

    private void record() {
        // The file name is the current epoch milliseconds plus ".wav", so each start writes a new
        // file.
        mAudioRecordPath = new File(FileUtils.getCacheFilesDir(getContext(), "audio"),
                System.currentTimeMillis() + ".wav").getPath();
        idealRecorder.setRecordFilePath(mAudioRecordPath);
        // Setting the maximum time to Integer.MAX_VALUE means only a user click, an error or
        // detaching ends the recording.
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(Integer.MAX_VALUE).setVolumeInterval(200);
        // The listener must be attached before start() so that the start callback reaches this
        // view.
        idealRecorder.setStatusListener(statusListener);
        idealRecorder.start();
    }

    private StatusListener statusListener = new StatusListener() {
        /**
         * 录音开始回调
         */
        @Override
        public void onStartRecording() {
            // The ticker starts only once the recorder confirms it has started, so the 3-second
            // minimum counts actual recording time.
            countDownTimer();
            changeRed();
            waveView.setVisibility(VISIBLE);
            tvRecordTime.setVisibility(VISIBLE);
        }

        /**
         * 录音错误回调
         */
        @Override
        public void onRecordError(int code, String msg) {
            // Resets the toggle so the next click starts a new recording, and stops the ticker.
            isRecord = false;
            tvStartRecording.setText("开始录音");
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }

        /**
         * 录音数据回调，每隔60个数据取一个绘制波形
         *
         * @param data 录音数据
         * @param size 录音数据的个数
         */
        @Override
        public void onRecordData(short[] data, int size) {
            // Takes every 60th sample; for example, size 960 adds the samples at indices 0, 60, …,
            // 900, which is 16 points.
            for (int i = 0; i < size; i += 60) {
                waveView.addData(data[i]);
            }
        }

        /**
         * 录音音量回调
         *
         * @param volume 录音音量
         */
        @Override
        public void onVoiceVolume(int volume) {

        }

        /**
         * 录音文件保存失败回调
         *
         * @param filePath 文件路径
         */
        @Override
        public void onFileSaveFailed(String filePath) {
            ToastUtils.showToast("文件保存失败");
        }

        /**
         * 录音文件保存成功回调
         *
         * @param filePath 文件路径
         */
        @Override
        public void onFileSaveSuccess(String filePath) {
            System.out.println("");
        }

        /**
         * 录音结束回调
         */
        @Override
        public void onStopRecording() {
            waveView.setVisibility(GONE);
            // Integer division drops the remainder (7000 ms gives 7). The counter is then cleared
            // so the next recording counts from zero.
            seconds = (int) (currentMilliseconds / 1000);
            currentMilliseconds = 0;
            // mDisposable is set by the interval started in onStartRecording; stopping without
            // that callback having fired finds no ticker here.
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }

        }
    };

    /**
     * Click toggle: true from a start click until a stop click, a recorder error or detaching.
     */
    private boolean isRecord = false;
    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_start_recording) {
                if (isRecord) {
                    // The counter grows in 1000 ms steps, so stopping needs at least three ticks;
                    // an earlier click leaves the recording running.
                    if (currentMilliseconds < 3 * 1000) {
                        ToastUtils.showToast("录音时间不得少于3秒");
                        return;
                    }
                    isRecord = false;
                    stopRecord();
                    tvStartRecording.setText("开始录音");
                    if (mOnRecordInterface != null) {
                        mOnRecordInterface.onStop(mAudioRecordPath);
                    }
                } else {
                    // The flag and label change straight away, before the recorder's start
                    // callback fires.
                    readyRecord();
                    isRecord = true;
                    tvStartRecording.setText("停止录音");
                    if (mOnRecordInterface != null) {
                        mOnRecordInterface.onRecordStart();
                    }
                }
            }
        }
    };

    private Disposable mDisposable;
    private long currentMilliseconds = 0;
    private int seconds = 0;

    private void countDownTimer() {
        // The first tick comes 1 s after subscribing and then one every second; observing on the
        // main thread lets onNext update the TextView.
        Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that a stop, an error or detaching can cancel the ticker.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // For example, the third tick brings the total to 3000 ms, which is the
                        // least a stop click accepts.
                        currentMilliseconds = currentMilliseconds + 1000;
                        String time = StringUtils.getFormatHMS(currentMilliseconds);
                        tvRecordTime.setText(time);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Clears only the label; the millisecond counter is left as it is.
     */
    public void reset() {
        tvRecordTime.setText("00:00:00");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops an unfinished recording when the view leaves the window; OnRecordInterface is not
        // notified in this case.
        if (isRecord) {
            isRecord = false;
            stopRecord();
            tvStartRecording.setText("开始录音");
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    private void changeRed() {
    }

    public void setOnRecordInterface(OnRecordInterface onRecordInterface) {
        this.mOnRecordInterface = onRecordInterface;
    }

    /**
     * onRecordStart fires right after a start is requested, and onStop receives the file path
     * right after a stop is requested.
     */
    public interface OnRecordInterface {
        void onStop(String filePath);

        void onRecordStart();
    }

}
