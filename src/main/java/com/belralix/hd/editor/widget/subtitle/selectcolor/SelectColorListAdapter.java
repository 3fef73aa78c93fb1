/*
 * Shows each ColorModel's packed color field as a swatch and passes taps to the adapter's
 * item-click listener. Every row is created at 20×30 dp. The corner radii depend on position, so
 * the two ends of the list are drawn differently from the inner swatches. The r, g, b fields are
 * not read here.
 */
package com.belralix.hd.editor.widget.subtitle.selectcolor;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.libvid.adapter.BaseAdapter;
import com.cydadex.libvid.adapter.ViewHolder;
import com.cydadex.libvid.utils.DisplayUtil;
import com.cydadex.libvid.utils.ViewUtils;
import com.belralix.videoclipeditviewtest.R;
import com.belralix.videoclipeditviewtest.databinding.ItemSelectColorBinding;

public class SelectColorListAdapter extends BaseAdapter<ColorModel> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSelectColorBinding mBinding = (ItemSelectColorBinding) inflate(parent.getContext(), parent, R.layout.item_select_color);
        // The holder keeps the binding so onBindViewHolder can get the typed views back.
        ViewHolder viewHolder = new ViewHolder(mBinding.getRoot(), false);
        viewHolder.setBinding(mBinding);
        // The size is set once at creation and stays the same for every swatch this holder later
        // binds.
        ViewUtils.setWidth(mBinding.linearItem,DisplayUtil.dip2px(parent.getContext(),20));
        ViewUtils.setHeight(mBinding.linearItem,DisplayUtil.dip2px(parent.getContext(),30));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.i("TextColor", "onBindViewHolder：" + position);
        int bgColor = mData.get(position).color;
        ItemSelectColorBinding binding = (ItemSelectColorBinding) holder.getBinding();
        // Position 0 is tested first, so a list with one item gets the first-item radii.
        if(position == 0){
            // Radius 15 sits in the first two and last two of the eight values; inner items use 1
            // everywhere.
            binding.idItemColorView.setImageDrawable(getShapeDrawable(bgColor,new float[]{15.0f,15.0f,1.0f,1.0f,1.0f,1.0f,15.0f,15.0f},false));
        }else if(position == getItemCount() - 1){
            // The last item moves radius 15 to the middle four values, the opposite ends of
            // position 0.
            binding.idItemColorView.setImageDrawable(getShapeDrawable(bgColor,new float[]{1.0f,1.0f,15.0f,15.0f,15.0f,15.0f,1.0f,1.0f},false));
        }else{
            binding.idItemColorView.setImageDrawable(getShapeDrawable(bgColor,new float[]{1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f},false));
        }
        // The listener captures the bound position and reads mData at that index when tapped.
        binding.linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != onItemClickListener){
                    onItemClickListener.onItemClick1(position,mData.get(position));
                }
            }
        });
        // Applies the binding changes now instead of on the next frame, so a reused row never
        // shows its old swatch.
        binding.executePendingBindings();
    }

    /**
     * isStroke picks an oval with a 3-wide red outline; otherwise it picks a rectangle with the
     * given eight radii. Every call in this adapter passes false.
     */
    private Drawable getShapeDrawable(int color,float[] radius,boolean isStroke){
        if(isStroke) {
            return ShapeFactory.getOvalStokenBackground(color, 3, Color.RED);
        }else{
            return ShapeFactory.getRectConnerBackground(color,radius);
        }
    }

}
