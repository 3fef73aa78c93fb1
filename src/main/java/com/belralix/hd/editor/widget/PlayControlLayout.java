package com.belralix.hd.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydadex.libvid.utils.StringUtils;
import com.belralix.hd.editor.media.PlayerManagerKit;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.videoclipeditviewtest.R;

/**
 * Play/pause button and current time of the preview player.
 */
public class PlayControlLayout extends RelativeLayout implements IPlayControlLayout, View.OnClickListener,
        PlayerManagerKit.OnPlayStateListener, PlayerManagerKit.OnPreviewListener {
    private ImageView mIvPlay;
    private TextView mTvCurrent;
    /**
     * Shown while paused, as the button then plays.
     */
    private int mPlayIcon = R.mipmap.ic_play_normal;
    /**
     * Shown while playing, as the button then pauses.
     */
    private int mPauseIcon = R.mipmap.ic_pause_normal;

    public PlayControlLayout(Context context) {
        this(context, null);
    }

    public PlayControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.play_control_view, this);
        mIvPlay = findViewById(R.id.iv_play);
        mTvCurrent = findViewById(R.id.tv_current);
        mIvPlay.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listeners are held only while attached, and each add here is paired with the remove in
        // onDetachedFromWindow.
        PlayerManagerKit.getInstance().addOnPlayStateLitener(this);
        PlayerManagerKit.getInstance().addOnPreviewLitener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PlayerManagerKit.getInstance().removeOnPlayStateListener(this);
        PlayerManagerKit.getInstance().removeOnPreviewListener(this);
    }

    /**
     * Brings the button and time in line with the player when a panel is shown.
     */
    public void updateUIByFragment(int type) {
        syncWithPlayer();
    }

    private void syncWithPlayer() {
        // Reads the player's state instead of trusting the last callback, since callbacks are
        // missed while detached.
        mIvPlay.setImageResource(PlayerManagerKit.getInstance().isPlaying() ? mPauseIcon : mPlayIcon);
        showTime(PlayerManagerKit.getInstance().getCurrentTime());
    }

    /**
     * Shows "current/total". Both values are in ms and are cast to int before formatting.
     */
    private void showTime(long timeMs) {
        mTvCurrent.setText(StringUtils.videoFormatDuration((int) timeMs) + "/"
                + StringUtils.videoFormatDuration((int) VideoEditerSDK.getInstance().getVideoDuration()));
    }

    @Override
    public void onClick(View v) {
        // Toggles on the player's state, not on the icon currently shown.
        if (PlayerManagerKit.getInstance().isPlaying()) {
            PlayerManagerKit.getInstance().pausePlay();
        } else {
            PlayerManagerKit.getInstance().resumePlay();
        }
    }

    @Override
    public void setPlayIconResource(int resid) {
        // Takes effect at the next state change or sync; the icon on screen is not swapped here.
        mPlayIcon = resid;
    }

    @Override
    public void setPauseIconResource(int resid) {
        // Takes effect at the next state change or sync; the icon on screen is not swapped here.
        mPauseIcon = resid;
    }

    @Override
    public void setCurrentTimeTextColor(int color) {
        mTvCurrent.setTextColor(color);
    }

    /**
     * size is in sp.
     */
    @Override
    public void setCurrentTimeTextSize(int size) {
        mTvCurrent.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public void onPlayStateStart() {
        mIvPlay.setImageResource(mPauseIcon);
    }

    @Override
    public void onPlayStateResume() {
        mIvPlay.setImageResource(mPauseIcon);
    }

    @Override
    public void onPlayStatePause() {
        mIvPlay.setImageResource(mPlayIcon);
    }

    @Override
    public void onPlayStateStop() {
        mIvPlay.setImageResource(mPlayIcon);
    }

    @Override
    public void onPreviewProgress(int time, boolean isPreviewAtTime) {
        // Every progress updates the time, previewAtTime included.
        showTime(time);
    }

    @Override
    public void onPreviewFinish() {
        // Reaching the end shows the play icon, as after a pause.
        mIvPlay.setImageResource(mPlayIcon);
    }

    /**
     * The player may have started on its own once prepared.
     */
    @Override
    public void onPrepared() {
        syncWithPlayer();
    }
}
