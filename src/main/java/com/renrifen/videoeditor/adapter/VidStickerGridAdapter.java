package com.renrifen.videoeditor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renrifen.videoeditor.R;

/**
 * 表情网格，每一项是一个贴纸图片的资源id
 */
public class VidStickerGridAdapter extends BaseAdapter {

    /**
     * The array is kept as passed in, not copied, so changes to it show after the grid next
     * redraws.
     */
    private int[] mResIds;

    public VidStickerGridAdapter(int[] resIds) {
        mResIds = resIds;
    }

    @Override
    public int getCount() {
        // An empty array gives an empty grid; a null array fails here on the first count.
        return mResIds.length;
    }

    @Override
    public Object getItem(int position) {
        // The resource id comes back boxed as an Integer.
        return mResIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; only a missing one is inflated, unattached, since the
        // grid adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_grid_item, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.img);
        imageView.setImageResource(mResIds[position]);
        return convertView;
    }
}
