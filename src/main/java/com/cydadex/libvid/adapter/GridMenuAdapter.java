/*
 * Binds each GridMenu entry to a grid cell. newView inflates a fresh cell only when
 * ListBaseAdapter.getView has no view to reuse, and bindView fills the title, top icon and
 * optional hint on every call.
 */
package com.cydadex.libvid.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.cydadex.libvid.R;
import com.cydadex.libvid.databinding.GridMenuItemBinding;
import com.cydadex.libvid.entity.GridMenu;

public class GridMenuAdapter extends ListBaseAdapter<GridMenu> {


    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        return inflate(parent.getContext(), R.layout.grid_menu_item).getRoot();
    }

    @Override
    protected void bindView(View convertView, int position, GridMenu data) {
        // bind returns the binding already attached to a recycled root, so the hint's visibility
        // is set in both branches; otherwise a reused cell would keep the previous item's state.
        GridMenuItemBinding binding = DataBindingUtil.bind(convertView);
        binding.textTitle.setText(data.getTitle());
        binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, data.getResId(), 0, 0);
        if (data.isShowHint()) {
            binding.textHint.setText(data.getHint());
            binding.textHint.setVisibility(View.VISIBLE);
        } else {
            binding.textHint.setVisibility(View.GONE);
        }
        binding.executePendingBindings();
    }


}
