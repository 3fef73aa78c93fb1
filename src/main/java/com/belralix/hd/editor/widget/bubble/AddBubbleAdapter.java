package com.belralix.hd.editor.widget.bubble;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralix.hd.editor.adapter.BaseRecyclerAdapter;
import com.belralix.hd.editor.widget.subtitle.SubtitleText;
import com.belralix.videoclipeditviewtest.R;

import java.util.List;

/**
 * Lists the subtitles, with the footer view as one extra row after the last one.
 */
public class AddBubbleAdapter extends BaseRecyclerAdapter<AddBubbleAdapter.AddBubbleViewHolder> {
    /**
     * The footer row is type 0 and subtitle rows are type 1.
     */
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_NORMAL = 1;

    private final List<SubtitleText> mSubtitleList;
    private View mFooterView;
    private int mCoverIcon;
    /**
     * -1 means no subtitle is selected.
     */
    private int mCurrentSelectedPos = -1;

    public AddBubbleAdapter(List<SubtitleText> subtitleList, Context context) {
        // The list is kept, not copied. context is not used.
        mSubtitleList = subtitleList;
    }

    public void setFooterView(View view) {
        mFooterView = view;
        // Once set, the footer is always the last row.
        notifyItemInserted(getItemCount() - 1);
    }

    public void setCoverIconResouce(int resouceId) {
        mCoverIcon = resouceId;
    }

    /**
     * Both the old and the new row are redrawn so that only one row shows the tint.
     */
    public void setCurrentSelectedPos(int currentSelectedPos) {
        int oldSelectedPos = mCurrentSelectedPos;
        mCurrentSelectedPos = currentSelectedPos;
        notifyItemChanged(oldSelectedPos);
        notifyItemChanged(mCurrentSelectedPos);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at the last position; every position before it indexes mSubtitleList
        // directly.
        if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return mFooterView != null ? mSubtitleList.size() + 1 : mSubtitleList.size();
    }

    @Override
    public AddBubbleViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // Every footer holder wraps the same mFooterView.
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new AddBubbleViewHolder(mFooterView);
        }
        return new AddBubbleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_paster, parent, false));
    }

    @Override
    public void onBindVH(AddBubbleViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        // Names are 1-based: row 0 shows 1.
        holder.tvName.setText("字幕" + (position + 1));
        holder.tvText.setText(mSubtitleList.get(position).text);
        // 0 means no cover icon was set, and the layout's own image is kept.
        if (mCoverIcon != 0) {
            holder.ivTint.setImageResource(mCoverIcon);
        }
        holder.ivTint.setVisibility(mCurrentSelectedPos == position ? View.VISIBLE : View.GONE);
    }

    public class AddBubbleViewHolder extends RecyclerView.ViewHolder {
        TextView tvText;
        TextView tvName;
        ImageView ivTint;

        public AddBubbleViewHolder(View itemView) {
            super(itemView);
            // The footer's own views are left alone; it is never bound.
            if (itemView == mFooterView) {
                return;
            }
            tvText = itemView.findViewById(R.id.add_paster_text);
            tvName = itemView.findViewById(R.id.add_paster_tv_name);
            ivTint = itemView.findViewById(R.id.add_paster_tint);
        }
    }
}
