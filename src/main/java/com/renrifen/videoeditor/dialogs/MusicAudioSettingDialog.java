/*
 * Dialog with two seek bars, yuan and background, each reporting its own level. updateProgress
 * turns 0–1 float levels into whole-number seek bar positions. When the user lifts a finger from a
 * bar, that bar's progress is passed to the registered listener's matching method. Any click on
 * the close image dismisses the dialog.
 */
package com.renrifen.videoeditor.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.renrifen.videoeditor.databinding.DialogMusicAudioSettingBinding;
import com.cydadex.library.R;

public class MusicAudioSettingDialog extends Dialog {

    private OnMusicAudioSettingChangeListener onMusicAudioSettingChangeListener = null;
    private Context context;
    private DialogMusicAudioSettingBinding binding = null;
    /**
     * Only the close image uses this listener, so every click it receives dismisses.
     */
    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    /**
     * Reports only in onStopTrackingTouch, so the listener gets one value per drag gesture instead
     * of one per progress step.
     */
    SeekBar.OnSeekBarChangeListener yuanSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The null test lets the dialog be shown and dragged before any listener is set.
            if (null != onMusicAudioSettingChangeListener) {
                onMusicAudioSettingChangeListener.yuanAudioProgress(seekBar.getProgress());
            }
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
            if (null != onMusicAudioSettingChangeListener) {
                onMusicAudioSettingChangeListener.backgroundAudioProgress(seekBar.getProgress());
            }
        }
    };

    public MusicAudioSettingDialog(Context context) {
        // Here R is the library's resource class, so the style comes from there; init names the
        // app's layout through its fully qualified R.
        super(context, R.style.PublicDialogStyle);
        this.context = context;
        init();
    }

    public void updateProgress(final float yuan, final float audio) {
        // Scales by 100 and truncates, e.g. 0.5 gives 50 and 0.999 gives 99. setProgress does not
        // call onStopTrackingTouch, so these updates do not reach the listener.
        binding.mYuanSeekBar.setProgress((int) (yuan * 100));
        binding.mBackgroundSeekBar.setProgress((int) (audio * 100));
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), com.renrifen.videoeditor.R.layout.dialog_music_audio_setting, null, false);
        setContentView(binding.getRoot());

        binding.mBackgroundSeekBar.setOnSeekBarChangeListener(backSeekBarChangeListener);
        binding.mYuanSeekBar.setOnSeekBarChangeListener(yuanSeekBarChangeListener);
        binding.imageClose.setOnClickListener(mBtnClickListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the dialog's fields only; the seek bars keep the listener instances attached in
        // init.
        backSeekBarChangeListener = null;
        yuanSeekBarChangeListener = null;
    }

    public void setOnMusicAudioSettingChangeListener(OnMusicAudioSettingChangeListener onMusicAudioSettingChangeListener) {
        this.onMusicAudioSettingChangeListener = onMusicAudioSettingChangeListener;
    }

    public interface OnMusicAudioSettingChangeListener {
        void yuanAudioProgress(int progress);

        void backgroundAudioProgress(int progress);
    }
}
