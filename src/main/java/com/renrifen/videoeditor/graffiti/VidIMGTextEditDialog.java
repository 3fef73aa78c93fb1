package com.renrifen.videoeditor.graffiti;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.graffiti.view.VidIMGColorGroup;

/**
 * 文字输入框：输入文字、选择颜色，完成后通过 Callback 返回 VidIMGText
 */
public class VidIMGTextEditDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private Callback mCallback;
    private EditText mEditText;
    private VidIMGColorGroup mColorGroup;

    public VidIMGTextEditDialog(Context context, Callback callback) {
        super(context);
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_text_dialog);
        // onStart uses these views. Dialog runs onCreate before the first onStart.
        mEditText = findViewById(R.id.et_text);
        mColorGroup = findViewById(R.id.cg_colors);
        mColorGroup.setOnCheckedChangeListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_done).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 对话框重复使用，每次打开时清空上次的文字
        mEditText.setText(null);
        // The text colour follows the checked colour from the first show, before any change event
        // fires.
        mEditText.setTextColor(mColorGroup.getCheckColor());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mEditText.setTextColor(mColorGroup.getCheckColor());
    }

    @Override
    public void onClick(View v) {
        // Cancel and Done both dismiss. Only Done with non-empty text calls back.
        if (v.getId() == R.id.tv_done) {
            String text = mEditText.getText().toString();
            // Empty input closes the dialog with no callback.
            if (!TextUtils.isEmpty(text) && mCallback != null) {
                mCallback.onText(new VidIMGText(text, mColorGroup.getCheckColor()));
            }
        }
        dismiss();
    }

    public interface Callback {
        void onText(VidIMGText text);
    }
}
