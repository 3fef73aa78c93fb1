/*
 * A bottom sheet for choosing a start and end time within a duration, using a range slider whose
 * two thumbs are percentages of the value given to setVideoDuration. Each thumb release converts
 * those percentages into times, refreshes the start, end and length labels, optionally limits the
 * shared MusicVoicePlayer to that window and reports it through onScroll. The confirm button
 * reports the final window through onSelect; both buttons call onDissmiss and close the sheet.
 * setVideoDuration should come before the slider is moved, since the duration starts at zero and
 * every computed time would then be zero.
 */
package com.renrifen.videoeditor.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.databinding.DialogMusicClipBinding;
import com.cydadex.libvid.media.MusicVoicePlayer;
import com.cydadex.libvid.utils.StringUtils;
import com.belralix.hd.editor.widget.slider.RangeSlider;

/**
 * 音乐裁剪弹窗
 */

public class VidMusicClipDialog extends BottomSheetDialog {
    private OnSelectClickListener mOnSelectClickListener = null;
    private DialogMusicClipBinding binding = null;
    private int videoDuration = 0;
    private long leftTime = 0;
    private long rightTime = 0;
    /**
     * Decides whether this dialog sets MusicVoicePlayer's play window; only the two-argument
     * constructor can make it false, the others keep true.
     */
    private boolean isInteriorPlay = true;//内置播放器

    public VidMusicClipDialog(@NonNull Context context, boolean isInteriorPlay) {
        super(context);
        this.isInteriorPlay = isInteriorPlay;
        init(context);
    }

    public VidMusicClipDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public VidMusicClipDialog(@NonNull Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected VidMusicClipDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Also resets the end of the window to the full duration, so confirming without touching the
     * slider selects 0 to videoDuration; the start time is left as it was.
     */
    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
        rightTime = videoDuration;
        binding.musicEndTxt.setText(StringUtils.formatDuration(videoDuration));
        binding.musicClipTxt.setText(StringUtils.formatDuration(videoDuration));
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_music_clip, null, false);
        setContentView(binding.getRoot());
        // Back presses and outside taps cannot close the sheet, so closing goes through the two
        // buttons, which also call onDissmiss.
        setCancelable(false);
        binding.btnVideoGet.setOnClickListener(mClickListner);
        binding.imageCancel.setOnClickListener(mClickListner);
        binding.bgmRangeSlider.setRangeChangeListener(new MusicOnRangeChangeListener());
        // The behaviour is taken from the container that setContentView placed the layout in, so
        // this has to run after setContentView.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(((View) binding.getRoot().getParent()));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    private View.OnClickListener mClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both buttons clear the play window with 0, 0 before the listener hears anything.
            if (isInteriorPlay)
                MusicVoicePlayer.getInstance().setPlayStartEndTime(0, 0);
            if (mOnSelectClickListener != null) {
                // the cancel button only closes: onDissmiss and dismiss below
                if (v.getId() == R.id.btnVideoGet) {
                        mOnSelectClickListener.onSelect(leftTime, rightTime);
                }
            }
            // Runs for confirm and cancel alike, after onSelect when confirming.
            if (mOnSelectClickListener != null)
                mOnSelectClickListener.onDissmiss();
            dismiss();
        }
    };


    public void setOnSelectClickListener(OnSelectClickListener mOnSelectClickListener) {
        this.mOnSelectClickListener = mOnSelectClickListener;
    }

    public interface OnSelectClickListener {
        void onSelect(long leftTime, long rightTime);

        void onScroll(long leftTime, long rightTime);

        void onDissmiss();
    }

    private class MusicOnRangeChangeListener implements RangeSlider.OnRangeChangeListener {

        @Override
        public void onKeyDown(int index) {

        }

        @Override
        public void onKeyUp(int index, int left, int right) {
            // Thumbs are percentages: with videoDuration 60000, left 25 and right 50 give 15000
            // and 30000 and a clip length label of 15000; the integer division truncates.
            leftTime = videoDuration * left / 100;
            rightTime = videoDuration * right / 100;
            binding.musicStartTxt.setText(StringUtils.formatDuration((int) leftTime));
            binding.musicEndTxt.setText(StringUtils.formatDuration((int) rightTime));
            binding.musicClipTxt.setText(StringUtils.formatDuration((int) (rightTime - leftTime)));
            if (isInteriorPlay)
                MusicVoicePlayer.getInstance().setPlayStartEndTime((int) leftTime, (int) rightTime);
            if (mOnSelectClickListener != null)
                mOnSelectClickListener.onScroll(leftTime, rightTime);
        }

    }
}
