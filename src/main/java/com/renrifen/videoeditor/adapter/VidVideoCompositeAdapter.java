/*
 * Shows video composite entries as rows, each sized from the screen width, with an image, a
 * width-by-height label, a delete icon and a row click. Rows are read from the inherited mData
 * list. A delete tap removes the entry from that list, updates the RecyclerView and then reports
 * the removed index to the OnDelVideoListener, so that listener must be set before any delete tap.
 */
package com.renrifen.videoeditor.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.application.VidVeApplicationVid;
import com.renrifen.videoeditor.databinding.VideoCompositeItemBinding;
import com.renrifen.videoeditor.model.VidVideoComposite;
import com.cydadex.libvid.adapter.BaseAdapter;
import com.cydadex.libvid.adapter.ViewHolder;
import com.cydadex.libvid.image.ImageLoader;
import com.cydadex.libvid.utils.AndroidDevices;
import com.cydadex.libvid.utils.ViewUtils;

public class VidVideoCompositeAdapter extends BaseAdapter<VidVideoComposite> {

    private int mScreenWidth = 0;

    public VidVideoCompositeAdapter() {
        // Screen width is read once here, so every row height computed later uses the width at
        // construction time.
        mScreenWidth = AndroidDevices.getScreenWidth(VidVeApplicationVid.getApp());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final VideoCompositeItemBinding binding = (VideoCompositeItemBinding) inflate(parent.getContext(), R.layout.video_composite_item);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        // Row height is the screen width divided by 2.5, e.g. 1080 px wide gives (int)(1080 / 2.5)
        // = 432 px.
        int height = (int) (mScreenWidth / 2.5);
        ViewUtils.setHeight(binding.layoutItem, height);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final VideoCompositeItemBinding binding = (VideoCompositeItemBinding) holder.getBinding();
        final VidVideoComposite mVidVideoComposite = mData.get(position);

        ImageLoader.bindingLoadImage(binding.imagePic, mVidVideoComposite.getUrl());
        binding.textWH.setText(mVidVideoComposite.getWidth() + "x" + mVidVideoComposite.getHeight());

        binding.imageDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up again at tap time instead of using position, because
                // earlier deletions may have shifted this entry.
                int delIndex = mData.indexOf(mVidVideoComposite);
                mData.remove(mVidVideoComposite);
                notifyItemRemoved(delIndex);
                // Rows after the removed one are rebound so their captured positions match the
                // list, e.g. with 5 entries and delIndex 1, 4 remain and rows 1 to 3 are
                // refreshed.
                notifyItemRangeChanged(delIndex, mData.size() - delIndex);
                onDelVideoListener.del(delIndex);
            }
        });

        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position, mVidVideoComposite);
                }
            }
        });

        binding.executePendingBindings();
    }

    private OnDelVideoListener onDelVideoListener = null;

    public void setOnDelVideoListener(OnDelVideoListener onDelVideoListener) {
        this.onDelVideoListener = onDelVideoListener;
    }

    public interface OnDelVideoListener {
        void del(int delIndex);
    }
}
