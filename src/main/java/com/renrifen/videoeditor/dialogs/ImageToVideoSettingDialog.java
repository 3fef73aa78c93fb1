/*
 * Shows an image-to-video settings dialog whose layout is inflated through data binding. The radio
 * group turns the checked button into an interval of 1, 2 or 3 and passes it to the registered
 * OnSettingChangeListener. The close image dismisses the dialog. setOnSettingChangeListener must
 * be called before the user checks a button, because the checked-change handler calls the listener
 * without testing it for null.
 */
package com.renrifen.videoeditor.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.databinding.ActivityVidImageToVideoSettingBinding;

public class ImageToVideoSettingDialog extends Dialog {
    private OnSettingChangeListener onMusicAudioSettingChangeListener = null;
    private Context context;
    private ActivityVidImageToVideoSettingBinding binding = null;
    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.linearSelectAnim) {
            } else if (i == R.id.imageClose) {
                dismiss();
            }
        }
    };

    /**
     * Maps each radio button id to a whole-number interval; a check on any other id is ignored.
     */
    RadioGroup.OnCheckedChangeListener mCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.btnOne) {
                onMusicAudioSettingChangeListener.interval(1);
            } else if (checkedId == R.id.btnTwo) {
                onMusicAudioSettingChangeListener.interval(2);
            } else if (checkedId == R.id.btnThree) {
                onMusicAudioSettingChangeListener.interval(3);
            }
        }
    };

    public ImageToVideoSettingDialog(Context context) {
        // Takes its style from the library module's resources, while the layout in init comes from
        // this module.
        super(context, com.cydadex.libvid.R.style.PublicDialogStyle);
        this.context = context;
        init();
    }

    private void init() {
        // Inflated with no parent and attached later by setContentView, so the binding exists
        // before any listener is wired.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_vid_image_to_video_setting, null, false);
        setContentView(binding.getRoot());

        // init runs inside the constructor, so these handlers are in place before a caller can
        // show the dialog.
        binding.mRadioGroup.setOnCheckedChangeListener(mCheckedChangeListener);
        binding.linearSelectAnim.setOnClickListener(mBtnClickListener);
        binding.imageClose.setOnClickListener(mBtnClickListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears only the dialog's own field after dismissing; the radio group keeps the listener
        // instance it was given in init.
        mCheckedChangeListener = null;
    }

    public void setOnSettingChangeListener(OnSettingChangeListener onMusicAudioSettingChangeListener) {
        this.onMusicAudioSettingChangeListener = onMusicAudioSettingChangeListener;
    }

    /**
     * interval receives 1, 2 or 3, chosen by which radio button is checked.
     */
    public interface OnSettingChangeListener {
        /**
         * 选择动画
         */
        void selectAdim();

        /**
         * 图片时间参数
         */
        void interval(int interval);
    }
}
