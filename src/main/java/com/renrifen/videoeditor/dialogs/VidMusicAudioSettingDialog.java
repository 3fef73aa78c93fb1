/*
 * A dialog with two seek bars, the yuan bar and the background bar, which report their values to a
 * caller-set listener only when a drag ends. updateProgress pushes fractional values into the bars
 * by scaling them by 100. The close image dismisses the dialog. init runs in the constructor to
 * inflate the layout and wire the bars and button, so updateProgress can be called as soon as the
 * dialog exists.
 */
package com.renrifen.videoeditor.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.renrifen.videoeditor.databinding.DialogMusicAudioSettingBinding;
import com.cydadex.libvid.R;

public class VidMusicAudioSettingDialog extends Dialog {
    private VidMusicAudioSettingDialog.OnMusicAudioSettingChangeListener onMusicAudioSettingChangeListener = null;
    private DialogMusicAudioSettingBinding binding = null;
    private Context context;
    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VidMusicAudioSettingDialog.this.dismiss();
        }
    };

    /**
     * Inputs are fractions: 0.75 becomes progress 75, and the cast truncates, so 0.999 becomes 99.
     */
    public void updateProgress(float yuan, float backage) {
        binding.mYuanSeekBar.setProgress((int) (yuan * 100));
        binding.mBackgroundSeekBar.setProgress((int) (backage * 100));
    }

    public VidMusicAudioSettingDialog(@NonNull Context context) {
        super(context, R.style.PublicDialogStyle);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because setContentView supplies the container; the binding must
        // exist before updateProgress or any listener touches the bars.
        binding = DataBindingUtil.inflate(inflater, com.renrifen.videoeditor.R.layout.dialog_music_audio_setting, null, false);
        setContentView(binding.getRoot());
        binding.mBackgroundSeekBar.setOnSeekBarChangeListener(backSeekBarChangeListener);
        binding.mYuanSeekBar.setOnSeekBarChangeListener(yuanSeekBarChangeListener);
        binding.imageClose.setOnClickListener(mBtnClickListener);
    }
    @Override
    public void dismiss() {
        super.dismiss();
        backSeekBarChangeListener = null;
        yuanSeekBarChangeListener = null;
    }
    /**
     * Both touch-stop callbacks read this field when a drag ends, so a listener set or replaced
     * after construction still takes effect, and null simply suppresses reporting.
     */
    public void setOnMusicAudioSettingChangeListener(VidMusicAudioSettingDialog.OnMusicAudioSettingChangeListener onMusicAudioSettingChangeListener) {
        this.onMusicAudioSettingChangeListener = onMusicAudioSettingChangeListener;
    }
    SeekBar.OnSeekBarChangeListener yuanSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        // Only the final value of each drag is reported, as the raw integer progress rather than
        // the fraction updateProgress accepts.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (onMusicAudioSettingChangeListener != null)
                onMusicAudioSettingChangeListener.yuanAudioProgress(seekBar.getProgress());
        }
    };
    SeekBar.OnSeekBarChangeListener backSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (onMusicAudioSettingChangeListener != null)
                onMusicAudioSettingChangeListener.backgroundAudioProgress(seekBar.getProgress());
        }
    };

    /**
     * Progress set through updateProgress is not echoed here, because only a drag ending triggers
     * these calls.
     */
    public interface OnMusicAudioSettingChangeListener {
        void yuanAudioProgress(int progress);

        void backgroundAudioProgress(int progress);
    }
}
