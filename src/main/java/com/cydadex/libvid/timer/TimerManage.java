/*
 * Wraps one android.os.CountDownTimer behind a shared instance and forwards its ticks and its
 * finish to a listener. start() does not stop a timer already held in mCountDownTimer, and
 * cancel() returns this so it can be chained first, as in get().cancel().start(...). onDestroy()
 * only clears the shared instance, so a timer that was not cancelled keeps running.
 */
package com.cydadex.libvid.timer;

import android.os.CountDownTimer;

public class TimerManage {

    static private TimerManage mTimerManage;
    private CountDownTimer mCountDownTimer;

    public TimerManage(){
        mCountDownTimer = null;
    }

    static public TimerManage get(){
        if (mTimerManage == null) mTimerManage = new TimerManage();
        return mTimerManage;
    }

    public void onDestroy(){
        mTimerManage = null;
    }

    public TimerManage cancel(){
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        return this;
    }

    /**
     * millis is the total run time and countDownInterval the tick spacing, both in milliseconds;
     * with a null listener the timer runs with no effect. CountDownTimer delivers its callbacks
     * through a Handler, so this must be called on a thread that has a Looper.
     */
    public void start(final long millis, long countDownInterval, final OnCountDownTimerListener onCountDownTimerListener){
        mCountDownTimer = new CountDownTimer(millis, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (onCountDownTimerListener != null)
                    onCountDownTimerListener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (onCountDownTimerListener != null)
                    onCountDownTimerListener.onFinish();
            }
        };

        mCountDownTimer.start();
    }

    public interface OnCountDownTimerListener {

        void onTick(long millisUntilFinished);

        void onFinish();
    }

}
