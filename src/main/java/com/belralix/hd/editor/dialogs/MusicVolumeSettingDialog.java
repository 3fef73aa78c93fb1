/*
 * Shows a volume dialog with two seek bars, the yuan bar and the background bar, and reports their
 * changes to one registered listener. updateProgress takes fractions and scales them by 100 into
 * progress. The listener gets each bar's progressFloat directly. The background callback also
 * sends the checkbox state as its loop flag and only fires for user drags. The yuan callback has
 * no fromUser check. The close image dismisses the dialog.
 */
package com.belralix.hd.editor.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cydadex.libvid.R;
import com.belralix.videoclipeditviewtest.databinding.DialogMusicAudioVolumeSettingBinding;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class MusicVolumeSettingDialog extends Dialog
{
    private Context                       context;

    private OnMusicAudioSettingChangeListener onMusicAudioSettingChangeListener = null;

    /**
     * Takes fractions, so 0.5 becomes progress 50 and 1.0 becomes 100; binding already exists
     * because the constructor calls init.
     */
    public void updateProgress(float yuan , float background){
        binding.mYuanSeekBar.setProgress(yuan * 100);
        binding.mBackgroundSeekBar.setProgress(background * 100);
    }

    public MusicVolumeSettingDialog (Context context){
        super(context , R.style.PublicDialogStyle);
        this.context = context;
        init();
    }

    private DialogMusicAudioVolumeSettingBinding binding = null;

    private void init(){
        // Inflated with a null parent, so the root is attached only through setContentView on the
        // next line.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context) , com.belralix.videoclipeditviewtest.R.layout.dialog_music_audio_volume_setting ,null ,false);
        setContentView(binding.getRoot());
        binding.mBackgroundSeekBar.setOnSeekChangeListener(backSeekBarChangeListener);
        binding.mYuanSeekBar.setOnSeekChangeListener(yuanSeekBarChangeListener);
        binding.imageClose.setOnClickListener(mBtnClickListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Only these fields are cleared; the seek bars keep the listener objects handed to them in
        // init.
        backSeekBarChangeListener   = null;
        yuanSeekBarChangeListener   = null;
    }


    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    OnSeekChangeListener yuanSeekBarChangeListener = new OnSeekChangeListener() {
        @Override
        public void onSeeking(SeekParams seekParams) {
            if(onMusicAudioSettingChangeListener != null){
                onMusicAudioSettingChangeListener.yuanAudioProgress(seekParams.progressFloat);
            }
        }

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

        }
    };

    OnSeekChangeListener backSeekBarChangeListener = new OnSeekChangeListener() {
        @Override
        public void onSeeking(SeekParams seekParams) {
            // Changes the library reports as not coming from the user are dropped, so only drags
            // count as background volume changes.
            if(seekParams.fromUser) {
                if (onMusicAudioSettingChangeListener != null) {
                    onMusicAudioSettingChangeListener.backgroundAudioProgress(
                            seekParams.progressFloat,
                            binding.checkBox.isChecked());
                }
            }
        }

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

        }
    };


    /**
     * Progress values are the seek bars' progressFloat, and isLoop is the checkbox state at the
     * moment of the change.
     */
    public interface OnMusicAudioSettingChangeListener{
        public void yuanAudioProgress(float progress);
        public void backgroundAudioProgress(float progress,boolean isLoop);
    }

    public void setOnMusicAudioSettingChangeListener(OnMusicAudioSettingChangeListener onMusicAudioSettingChangeListener) {
        this.onMusicAudioSettingChangeListener = onMusicAudioSettingChangeListener;
    }
}
