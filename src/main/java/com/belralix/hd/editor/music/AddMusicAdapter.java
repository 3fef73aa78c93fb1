/*
 * Recycler adapter that lists dubbing clips from a list of MusicInfo and can append one footer
 * view after them. getItemCount adds one slot when a footer is set, getItemViewType marks that
 * last slot as the footer, and onCreateVH and onBindVH use the type to wrap the footer unchanged
 * or to inflate and fill a normal row. One selected position is tracked, and only that row shows
 * the tint image.
 */
package com.belralix.hd.editor.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralix.hd.editor.adapter.BaseRecyclerAdapter;
import com.belralix.hd.editor.model.MusicInfo;
import com.belralix.videoclipeditviewtest.R;

import java.util.List;

public class AddMusicAdapter extends BaseRecyclerAdapter<AddMusicAdapter.AddPasterViewHolder> {
    public final static int TYPE_FOOTER = 0;
    public final static int TYPE_NORMAL = 1;
    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    private int mCurrentSelectedPos = -1;
    private View mFooterView;

    private List<MusicInfo> mBubbleInfoList;
    /**
     * 0 means no cover icon was set, and the tint image keeps its layout image.
     */
    private int mCoverIcon;

    /**
     * The caller's list is kept by reference, so later changes to it show up once the adapter is
     * notified.
     */
    public AddMusicAdapter(List<MusicInfo> paster_list, Context context) {
        this.mBubbleInfoList = paster_list;
    }

    public void setFooterView(View view) {
        this.mFooterView = view;
        // Once the footer is stored getItemCount already counts it, so getItemCount() - 1 is the
        // footer slot, e.g. 3 clips give count 4 and an insert at position 3.
        notifyItemInserted(getItemCount() - 1);
    }


    /**
     * Stores the selection without notifying, so rows already shown keep their old tint until they
     * are bound again.
     */
    public void setCurrentSelected(int currentSelectedPos) {
        this.mCurrentSelectedPos = currentSelectedPos;
    }

    public int getCurrentSelectedPos() {
        return mCurrentSelectedPos;
    }

    /**
     * Refreshes both the previously selected row and the new one so the tint moves in a single
     * step.
     */
    public void setCurrentSelectedPos(int currentSelectedPos) {
        int oldSelectedPos = mCurrentSelectedPos;
        mCurrentSelectedPos = currentSelectedPos;
        notifyItemChanged(oldSelectedPos);
        notifyItemChanged(mCurrentSelectedPos);
    }

    @Override
    public int getItemViewType(int position) {
        if (mFooterView == null) {
            return TYPE_NORMAL;
        }
        // The footer always takes the last slot, after every clip in the list.
        if (position == getItemCount() - 1) {
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindVH(AddPasterViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_FOOTER) {
            // The footer has no MusicInfo behind it, and its position equals the list size, so
            // calling get on the list here would throw.
            return;
        }
        // Labels are numbered from 1, so position 0 shows "配音1".
        holder.tvAddPasterText.setText("配音" + (position + 1));
        MusicInfo info = mBubbleInfoList.get(position);
        holder.ivAddPaster.setText(info.name);
        if (mCoverIcon != 0) {
            holder.ivAddPasterTint.setImageResource(mCoverIcon);
        }
        // Visibility is set in both branches because recycled holders keep the state of the row
        // they showed before.
        if (mCurrentSelectedPos == position) {
            holder.ivAddPasterTint
                    .setVisibility(View.VISIBLE);
        } else {
            holder.ivAddPasterTint.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public AddPasterViewHolder onCreateVH(ViewGroup parent, int viewType) {
        AddPasterViewHolder holder;
        // The same footer view is reused for every footer holder instead of inflating a layout.
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            holder = new AddPasterViewHolder(mFooterView);
            return holder;
        }
        holder = new AddPasterViewHolder(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.item_add_paster, parent,
                        false));

        return holder;
    }

    @Override
    public int getItemCount() {
        if (mFooterView != null) {
            return mBubbleInfoList.size() + 1;
        }
        return mBubbleInfoList.size();
    }

    public void setCoverIconResouce(int resouceId) {
        this.mCoverIcon = resouceId;
    }

    public class AddPasterViewHolder extends RecyclerView.ViewHolder {
        TextView ivAddPaster;
        TextView tvAddPasterText;
        ImageView ivAddPasterTint;

        public AddPasterViewHolder(View itemView) {
            super(itemView);
            // The footer view has none of the clip row's child views, so the lookups are skipped
            // and its fields stay null.
            if (itemView == mFooterView) {
                return;
            }
            ivAddPaster = itemView
                    .findViewById(R.id.add_paster_text);
            ivAddPasterTint = itemView
                    .findViewById(R.id.add_paster_tint);
            tvAddPasterText = itemView.findViewById(R.id.add_paster_tv_name);
        }
    }

}
