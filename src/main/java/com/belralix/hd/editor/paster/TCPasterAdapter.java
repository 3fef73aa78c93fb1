package com.belralix.hd.editor.paster;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralix.hd.editor.adapter.BaseRecyclerAdapter;
import com.belralix.videoclipeditviewtest.R;

import java.util.List;

/**
 * The paster panel's list: each bundled paster by its picture, the local image entry by "+" and
 * its name.
 */
public class TCPasterAdapter extends BaseRecyclerAdapter<TCPasterAdapter.PasterViewHolder> {
    /**
     * The list is held, not copied. Changes to it show only after the adapter is notified.
     */
    private final List<TCPasterInfo> mPasterInfoList;

    public TCPasterAdapter(List<TCPasterInfo> pasterInfoList) {
        mPasterInfoList = pasterInfoList;
    }

    @Override
    public int getItemCount() {
        return mPasterInfoList.size();
    }

    @Override
    public PasterViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new PasterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_paster, parent, false));
    }

    @Override
    public void onBindVH(PasterViewHolder holder, int position) {
        TCPasterInfo info = mPasterInfoList.get(position);
        // A drawable id above 0 marks a bundled paster. The local image entry carries 0 and shows
        // "+". Both branches set the image and the text, because a reused holder would otherwise
        // keep the picture or "+" from an earlier position.
        if (info.getIconResourse() > 0) {
            holder.ivPaster.setImageResource(info.getIconResourse());
            holder.tvText.setText("");
        } else {
            holder.ivPaster.setImageDrawable(null);
            holder.tvText.setText("+");
        }
        holder.tvName.setText(info.getName());
    }

    public static class PasterViewHolder extends RecyclerView.ViewHolder {
        TextView tvText;
        TextView tvName;
        ImageView ivPaster;

        public PasterViewHolder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.add_paster_text);
            tvName = itemView.findViewById(R.id.add_paster_tv_name);
            ivPaster = itemView.findViewById(R.id.add_paster_tint);
        }
    }
}
