/*
 * An abstract list-style adapter that holds items in a list and splits view work into two steps.
 * newView is called only when no recycled view is passed in, and bindView is called for every row.
 * None of the list-changing methods notify the view, so callers call notifyDataSetChanged
 * afterwards.
 */
package com.cydadex.libvid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.libvid.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBaseAdapter<M> extends android.widget.BaseAdapter {

    protected List<M> mListData = new ArrayList<M>();

    /**
     * Scans from the end, so with duplicates it returns the last matching index, or -1 when none
     * match. equals is called on data, so a null argument throws.
     */
    public int findPosition(M data) {
        int size = getCount();
        for (int i = size; i > 0; i--) {
            if (data.equals(getItem(i - 1))) return (i - 1);
        }
        return -1;
    }


    public List<M> getListData() {
        return mListData;
    }

    public void add(M data) {
        mListData.add(data);
    }

    public void addData(List<M> data) {
        mListData.addAll(data);
    }

    public void addData(int position, List<M> data) {
        mListData.addAll(position, data);
    }

    public void set(int position, M data) {
        mListData.set(position, data);
    }

    /**
     * Adopts the caller's list itself rather than copying it; null clears the current list.
     */
    public void setData(List<M> data) {
        if (data != null) {
            mListData = data;
        } else {
            mListData.clear();
        }
    }

    public void add(int position, M data) {
        mListData.add(position, data);
    }


    public void remove(int index) {
        mListData.remove(index);
    }

    public void removeAll() {
        mListData.clear();
    }

    public void clear() {
        mListData.clear();
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public M getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = newView(position, convertView, parent);
        }
        bindView(convertView, position, mListData.get(position));
        return convertView;
    }


    protected abstract View newView(int position, View convertView, ViewGroup parent);

    protected abstract void bindView(View convertView, int position, M data);

    public final void imageLoad(ImageView imageView, String url) {
        ImageLoader.displayImage(imageView, url);
    }

    public void onDestroy() {
        mListData.clear();
    }

    public final ViewDataBinding inflate(Context context, int layout) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
    }


}
