/*
 * Bottom sheet for choosing a start and end time within a span of known length. setVideoDuration
 * must run after construction to set the full range and labels. Moving the range slider converts
 * its percentage positions into times, refreshes the start, end and length labels, limits
 * MusicVoicePlayer playback to that span when isInteriorPlay is set, and reports it through
 * onScroll. The confirm button passes the span to onSelect. Both buttons call onDissmiss and then
 * dismiss the sheet.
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
import com.cydadex.library.media.MusicVoicePlayer;
import com.cydadex.library.utils.StringUtils;
import com.belralix.hd.editor.widget.slider.RangeSlider;

public class MusicClipDialog extends BottomSheetDialog {
    private MusicClipDialog.OnSelectClickListener mOnSelectClickListener = null;
    private DialogMusicClipBinding binding = null;

    ///视频时长
    private int videoDuration = 0;
    /**
     * Selected span; rightTime becomes the full duration in setVideoDuration, and leftTime stays 0
     * until the slider is released.
     */
    private long leftTime = 0, rightTime = 0;
    /**
     * When true, this dialog sets the play range of the shared MusicVoicePlayer itself; the
     * two-argument constructor can switch that off.
     */
    private boolean isInteriorPlay = true;

    public MusicClipDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MusicClipDialog(@NonNull Context context, boolean isInteriorPlay) {
        super(context);
        this.isInteriorPlay = isInteriorPlay;
        init(context);
    }

    public MusicClipDialog(@NonNull Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected MusicClipDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Needs binding, which each constructor creates through init before returning.
     */
    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
        rightTime = videoDuration;
        binding.musicEndTxt.setText(StringUtils.formatDuration((int) videoDuration));
        binding.musicClipTxt.setText(StringUtils.formatDuration((int) videoDuration));
    }

    /**
     * Shared by both buttons: when isInteriorPlay is set the player's range is set to 0, 0 first,
     * and onSelect fires only for btnVideoGet, while onDissmiss and dismiss run on every click.
     */
    private View.OnClickListener mClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isInteriorPlay) {
                MusicVoicePlayer.getInstance().setPlayStartEndTime(0, 0);
            }
            if (mOnSelectClickListener != null) {
                int viewId = view.getId();
                if (viewId == R.id.imageClose) {

                } else if (viewId == R.id.btnVideoGet) {
                    mOnSelectClickListener.onSelect(leftTime, rightTime);
                }
            }
            if (mOnSelectClickListener != null) {
                mOnSelectClickListener.onDissmiss();
            }
            dismiss();
        }
    };

    private void init(Context context) {
        DialogMusicClipBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_music_clip, null, false);
        setContentView(binding.getRoot());
        this.binding = binding;
        // With cancelling off, the back key and outside touches do not close the sheet, which
        // leaves the two buttons to do it.
        setCancelable(false);

        binding.btnVideoGet.setOnClickListener(mClickListner);
        binding.imageCancel.setOnClickListener(mClickListner);

        binding.bgmRangeSlider.setRangeChangeListener(new MusicOnRangeChangeListener());
        // The behaviour is looked up on the parent of the inflated root, which exists only after
        // setContentView has placed it in the sheet.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) binding.getRoot()
                .getParent());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Collapsing on dismiss makes a re-shown sheet start collapsed instead of in the
                // state it was left in.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    public void setOnSelectClickListener(OnSelectClickListener mOnSelectClickListener) {
        this.mOnSelectClickListener = mOnSelectClickListener;
    }

    public interface OnSelectClickListener {
        void onSelect(long startTime, long endTime);

        void onScroll(long startTime, long endTime);

        void onDissmiss();
    }

    private class MusicOnRangeChangeListener implements RangeSlider.OnRangeChangeListener {
        @Override
        public void onKeyDown(int i) {
        }

        @Override
        public void onKeyUp(int i, int i1, int i2) {
            // i1 and i2 are read as percentages of videoDuration, and multiplying before dividing
            // keeps precision: 90000 at 25 gives 22500, not 0. The product is computed in int
            // before widening to long, so it stays correct only while videoDuration times 100 fits
            // in an int.
            leftTime = videoDuration * i1 / 100;
            rightTime = videoDuration * i2 / 100;
            binding.musicStartTxt.setText(StringUtils.formatDuration((int) leftTime));
            binding.musicEndTxt.setText(StringUtils.formatDuration((int) rightTime));
            // Shows the span length, e.g. 22500 to 67500 gives 45000.
            binding.musicClipTxt.setText(StringUtils.formatDuration((int) (rightTime - leftTime)));
            if (isInteriorPlay) {
                MusicVoicePlayer.getInstance()
                        .setPlayStartEndTime((int) leftTime, (int) rightTime);
            }
            if (mOnSelectClickListener != null) {
                mOnSelectClickListener.onScroll(leftTime, rightTime);
            }
        }
    }
}
