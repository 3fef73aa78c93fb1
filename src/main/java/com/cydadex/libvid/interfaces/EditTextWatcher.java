package com.cydadex.libvid.interfaces;

import android.text.TextWatcher;

/**
 * 输入框文字变化监听，只需实现 afterTextChanged
 */
public abstract class EditTextWatcher implements TextWatcher {

    /**
     * Left empty so subclasses override only afterTextChanged, which stays abstract.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
