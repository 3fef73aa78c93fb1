/*
 * Lists video clips as rows, each showing a thumbnail, a width x height label and a delete button.
 * Row height is fixed at creation from the screen width. Deleting removes the item, rebinds the
 * rows after it and reports the removed index to OnDelVideoListener, while tapping a row goes to
 * the inherited item click listener.
 */
package com.renrifen.videoeditor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.application.VeApplication;
import com.renrifen.videoeditor.databinding.VideoCompositeItemBinding;
import com.renrifen.videoeditor.model.VideoComposite;
import com.cydadex.library.adapter.BaseAdapter;
import com.cydadex.library.adapter.ViewHolder;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.AndroidDevices;
import com.cydadex.library.utils.ViewUtils;

public class VideoCompositeAdapter extends BaseAdapter<VideoComposite>{
    /**
     * Screen width in pixels, read once at construction and used for every row height.
     */
    private int mScreenWidth = 0;
    private OnDelVideoListener onDelVideoListener=null;
    public VideoCompositeAdapter(){
        mScreenWidth= AndroidDevices.getScreenWidth(VeApplication.getApp());
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        VideoCompositeItemBinding binding = (VideoCompositeItemBinding) inflate(context, R.layout.video_composite_item);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        // Row height is the screen width divided by 2.5, truncated: a 1080 px screen gives 432 px.
        int nH = (int)(mScreenWidth / 2.5D);
        ViewUtils.setHeight(binding.layoutItem,nH);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        VideoCompositeItemBinding binding = (VideoCompositeItemBinding) holder.getBinding();
        final VideoComposite mVideoComposite= mData.get(position);
        ImageLoader.bindingLoadImage(binding.imagePic,mVideoComposite.getUrl());
        binding.textWH.setText(mVideoComposite.getWidth()+"x"+mVideoComposite.getHeight());
        binding.imageDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is looked up at click time instead of using the bound position, since
                // earlier deletions may have shifted this item.
                int index=(int)mData.indexOf(mVideoComposite);
                mData.remove(mVideoComposite);
                notifyItemRemoved(index);
                // Rows after the removed one are rebound so their listeners capture updated
                // positions; with 5 items and index 1 removed, 3 rows from index 1 are refreshed.
                notifyItemRangeChanged(index,mData.size()-index);
                if (onDelVideoListener != null) {
                    // The listener gets the index the item had before removal.
                    onDelVideoListener.del(index);
                }
            }
        });
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    // Uses the position captured at bind time, which the range refresh after a
                    // delete keeps current.
                    onItemClickListener.onItemClick1(position,mVideoComposite);
                }
            }
        });
        binding.executePendingBindings();
    }

    public void setOnDelVideoListener(OnDelVideoListener onDelVideoListener) {
        this.onDelVideoListener = onDelVideoListener;
    }

    public   interface OnDelVideoListener {
        void del(int index);
    }
}
