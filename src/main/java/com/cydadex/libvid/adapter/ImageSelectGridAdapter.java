/*
 * Backs an image picker grid whose list holds image strings plus an optional sentinel entry that
 * draws as the add cell. New images go to the front, and the add cell is dropped once the list
 * exceeds the maximum. The add cell is put back at the end after any delete, and each change
 * refreshes the whole grid. Clicks on the add cell go to OnAddImageListener; clicks on an image go
 * to OnItemClickImageListener with its grid position.
 */
package com.cydadex.libvid.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.cydadex.libvid.R;
import com.cydadex.libvid.databinding.ImageSelectGridItemBinding;
import com.cydadex.libvid.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectGridAdapter extends ListBaseAdapter<String> {

    /**
     * The limit is compared against the list size including the add cell, and addUrl checks it on
     * each call, so set it before adding images.
     */
    private int mMaxNum = 9;
    private boolean mShowText = true;
    private boolean isDel = true;

    private final String ADD_ICON_STRING = "icon";
    private OnAddImageListener mOnAddImageListener = null;
    private OnItemClickImageListener mOnItemClickImageListener = null;
    private int addResourseId = R.mipmap.photo_add;

    /**
     * With isAdd false the list starts without the add cell, but deleting an image still appends
     * one.
     */
    public ImageSelectGridAdapter(boolean isAdd) {
        if (isAdd) {
            addIcon();
        }
    }



    public void setDel(boolean del) {
        isDel = del;
    }

    public void setShowText(boolean showText) {
        mShowText = showText;
    }

    public void setAddResourseId(int resourseId) {
        this.addResourseId = resourseId;
    }


    /**
     * The images without the add cell, as a copy, so the grid keeps that cell.
     */
    public List<String> getImages() {
        List<String> images = new ArrayList<>(getListData());
        images.remove(ADD_ICON_STRING);
        return images;
    }

    /**
     * Removes by value, so with duplicate strings only the first equal entry goes.
     */
    private void removeImage(String data) {
        mListData.remove(data);
    }


    private void removeAddIcon() {
        if (mListData.contains(ADD_ICON_STRING)) {
            mListData.remove(ADD_ICON_STRING);
        }
    }

    /**
     * Example with the default 9 and the add cell present: after 8 images the size is 9, not over
     * the limit. The 9th makes 10, so the add cell is removed, leaving 9 images. Without the add
     * cell, a 10th image stays because there is nothing to remove.
     */
    public void addUrl(String url) {
        mListData.add(0, url);
        if (mListData.size() > mMaxNum) {
            removeAddIcon();
        }
        notifyDataSetChanged();
    }

    private void addIcon() {
        mListData.add(ADD_ICON_STRING);
    }

    public void setMaxNum(int maxNum) {
        mMaxNum = maxNum;
    }


    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        return inflate(parent.getContext(), R.layout.image_select_grid_item).getRoot();
    }

    public interface OnAddImageListener {
        void addImage();
    }

    public interface OnItemClickImageListener {
        void onItemClick(View view, int position);
    }

    @Override
    protected void bindView(View convertView, final int position, final String data) {
        final ImageSelectGridItemBinding binding = DataBindingUtil.bind(convertView);

        if (data.equals(ADD_ICON_STRING)) {
            ImageLoader.displayImage(binding.imagePic, addResourseId);
            if (mShowText) {
                binding.textHint.setVisibility(View.VISIBLE);
            }
            binding.imageDel.setVisibility(View.GONE);
        } else {
            imageLoad(binding.imagePic, data);
            binding.textHint.setVisibility(View.INVISIBLE);
            binding.imageDel.setVisibility(isDel ? View.VISIBLE : View.GONE);
        }
        // position is captured when the cell is bound; the full refresh after each change rebinds
        // every cell, so it stays current.
        binding.imagePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.equals(ADD_ICON_STRING)) {
                    if (mOnAddImageListener != null) {
                        mOnAddImageListener.addImage();
                    }
                } else {
                    if (mOnItemClickImageListener != null) {
                        mOnItemClickImageListener.onItemClick(view, position);
                    }
                }
            }
        });
        binding.imageDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeImage(data);
                if (!mListData.contains(ADD_ICON_STRING)) {
                    addIcon();
                }
                notifyDataSetChanged();
            }
        });
        binding.executePendingBindings();
    }


    public void setOnAddImageListener(OnAddImageListener onAddImageListener) {
        this.mOnAddImageListener = onAddImageListener;
    }


    public void setOnItemClickImageListener(OnItemClickImageListener onItemClickImageListener) {
        this.mOnItemClickImageListener = onItemClickImageListener;
    }
}
