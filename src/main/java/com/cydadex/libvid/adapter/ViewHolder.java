package com.cydadex.libvid.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 持有列表项布局绑定的ViewHolder
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Stays null until setBinding is called.
     */
    private ViewDataBinding binding;

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Passing false keeps this holder out of RecyclerView's recycling until it is set back to
     * true.
     */
    public ViewHolder(View itemView, boolean isRecyclable) {
        super(itemView);
        setIsRecyclable(isRecyclable);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }
}
