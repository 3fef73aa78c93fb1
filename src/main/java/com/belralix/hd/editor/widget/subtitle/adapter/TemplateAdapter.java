/*
 * Renders each TemplateItem as a bold preview text with its own colour, stroke and shadow, in a
 * list backed by the inherited mData. onBindViewHolder styles each row, sets its background and
 * margins by position, and forwards taps to the inherited onItemClickListener with the row
 * position and item. setSelectedIndex stores the chosen index in mSelectedIndex and redraws the
 * list.
 */
package com.belralix.hd.editor.widget.subtitle.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydadex.libvid.adapter.BaseAdapter;
import com.cydadex.libvid.adapter.ViewHolder;
import com.cydadex.libvid.utils.DisplayUtil;
import com.belralix.videoclipeditviewtest.R;
import com.belralix.videoclipeditviewtest.databinding.CaptureTemplateItemLayoutBinding;

public class TemplateAdapter extends BaseAdapter<TemplateAdapter.TemplateItem> {
    private Context mContext;
    private int mSelectedIndex = 0;
    private TemplateItem mItemLastSelected;

    public TemplateAdapter(Context context) {
        mContext = context;
    }

    public void setItemLastSelected(TemplateItem item) {
        mItemLastSelected = item;
    }

    /**
     * notifyDataSetChanged rebinds every row, not just the old and new selection.
     */
    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        notifyDataSetChanged();
    }

    /**
     * Style values for one preview; the defaults give a shadow of radius 2 offset 2 downward,
     * which initData overrides on every template.
     */
    public static class TemplateItem {
        public int textColor;
        public float strokeWidth = 0F;
        public int strokeColor = 0;
        public float shadowRadius = 2;
        public float shadowDx = 0;
        public float shadowDy = 2;
        public int shadowColor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        CaptureTemplateItemLayoutBinding binding = (CaptureTemplateItemLayoutBinding) inflate(parent.getContext(), R.layout.capture_template_item_layout);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), false);
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CaptureTemplateItemLayoutBinding binding = (CaptureTemplateItemLayoutBinding) holder.getBinding();
        // Only the first row gets the white rounded background.
        if (position == 0){
            binding.captureTemplateItemText.setBackgroundResource(com.belralix.videoclipeditviewtest.R.drawable.bg_white_corner_view);
        } else {
            binding.captureTemplateItemText.setBackgroundResource(com.belralix.videoclipeditviewtest.R.drawable.bg_corner_view);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.captureTemplateItemRoot.getLayoutParams();
        // Every row gets a 13 dp left margin; only the last also gets 13 dp on the right, so the
        // list ends with the same gap it starts with.
        if (position == mData.size() - 1) {
            params.leftMargin = DisplayUtil.dip2px(mContext, 13.0F);
            params.rightMargin = DisplayUtil.dip2px(mContext, 13.0F);
        } else {
            params.leftMargin = DisplayUtil.dip2px(mContext, 13.0F);
            params.rightMargin = DisplayUtil.dip2px(mContext, 0F);
        }
        binding.captureTemplateItemRoot.setLayoutParams(params);
        final TemplateItem item = mData.get(position);
        if (item != null) {
            // The pending item is compared with equals, which TemplateItem does not override, so
            // only the same instance matches. Each non-matching row bound first resets
            // mSelectedIndex to -1. The match consumes the pending item, so later rows leave the
            // index alone.
            if (mItemLastSelected != null) {
                mSelectedIndex = -1;
                if (mItemLastSelected.equals(item)) {
                    mSelectedIndex = position;
                    mItemLastSelected = null;
                }
            }
            binding.captureTemplateItemText.setTextColor(item.textColor);
            binding.captureTemplateItemText.setShadowLayer(item.shadowRadius, item.shadowDx, item.shadowDy, item.shadowColor);
            binding.captureTemplateItemText.setStrokeWidth(item.strokeWidth);
            binding.captureTemplateItemText.setStrokeColor(item.strokeColor);
            binding.captureTemplateItemText.setTypeface(Typeface.DEFAULT_BOLD);
            // The listener captures the position from bind time.
            binding.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick1(position, item);
                    }
                }
            });
            // Applies the pending binding changes now rather than on the next frame.
            binding.executePendingBindings();
        }
    }
}
