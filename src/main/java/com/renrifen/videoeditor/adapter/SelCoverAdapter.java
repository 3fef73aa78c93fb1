/*
 * Shows a list of Bitmaps as cover thumbnails, one image per row, with an optional fixed image
 * width.
 */
package com.renrifen.videoeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.databinding.SelCoverItemBinding;
import com.cydadex.libvid.adapter.BaseAdapter;
import com.cydadex.libvid.adapter.ViewHolder;
import com.cydadex.libvid.utils.ViewUtils;

public class SelCoverAdapter extends BaseAdapter<Bitmap> {
    /**
     * 0 keeps the width from the row layout; any positive value overrides it.
     */
    private int viewWidth = 0;

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        SelCoverItemBinding binding = (SelCoverItemBinding) inflate(context, R.layout.sel_cover_item);
        ViewHolder holder = new ViewHolder(binding.getRoot(),false);
        holder.setBinding(binding);
        // The width is applied when a holder is created, so setViewWidth affects only holders
        // created after the call.
        if(viewWidth>0) {
            ViewUtils.setWidth(binding.selCoverIv, viewWidth);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SelCoverItemBinding binding = (SelCoverItemBinding) holder.getBinding();
        binding.selCoverIv.setImageBitmap(mData.get(position));
        binding.executePendingBindings();
    }

    /**
     * Recycles every bitmap not yet recycled, then empties the list; no notify call is made here.
     */
    public void destroy() {
        if (mData != null) {
            for (Bitmap bmp : mData) {
                if (!bmp.isRecycled()) {
                    bmp.recycle();
                }
            }
            mData.clear();
        }
    }
}
