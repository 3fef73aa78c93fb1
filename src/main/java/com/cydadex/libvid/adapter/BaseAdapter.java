/*
 * A generic RecyclerView adapter base that keeps its items in one list and offers ways to append,
 * insert, remove and replace them, plus helpers for image loading and data-binding inflation. Most
 * list-changing methods post the matching RecyclerView change notice. The single-item addData,
 * addDataNoNotify, clear, onDestroy and setData change the list silently, so callers notify after
 * those. View creation and binding come from subclasses overriding the two holder hooks.
 */
package com.cydadex.libvid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydadex.libvid.R;
import com.cydadex.libvid.image.ImageLoader;
import com.cydadex.libvid.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter<M> extends RecyclerView.Adapter<ViewHolder> {

    public List<M> mData = null;
    /**
     * Default image resource, replaced only when the int constructor receives a positive id, so 0
     * or a negative value keeps it.
     */
    private int imageLoadingDefRes = R.mipmap.ic_launcher;
    protected OnItemClickListener onItemClickListener = null;

    public BaseAdapter() {
        this.mData = new ArrayList<>();
    }



    public BaseAdapter(int imageLoadingDefRes) {
        if (imageLoadingDefRes > 0) {
            this.imageLoadingDefRes = imageLoadingDefRes;
        }
        this.mData = new ArrayList<>();
    }

    public M getItem(int position) {
        return this.mData.get(position);
    }

    /**
     * Inserts before the current last item rather than after it. With 4 items the index is 3, so n
     * new items take positions 3 to 3+n-1 and the old last item moves to the end. On an empty list
     * the index of -1 is clamped to 0, and a null list is ignored.
     */
    public void setMoreData(List<M> data) {
        if (data != null) {
            int index = mData.size() - 1;
            if (index <= -1) {
                index = 0;
            }
            this.mData.addAll(index, data);
            // The count passed here is the number of items added.
            notifyItemRangeInserted(index, data.size());
        }
    }

    public void clear() {
        if (this.mData != null) {
            this.mData.clear();
        }
    }

    public void onDestroy() {
        this.mData.clear();
    }

    public void addData(List<M> data) {
        if (this.mData != null) {
            // Example: 3 items plus 2 new gives size 5, so the range starts at 5 - 2 = 3 with a
            // count of 2.
            this.mData.addAll(data);
            // The whole range of added items is reported as inserted.
            notifyItemRangeInserted(this.mData.size() - data.size(), data.size());
        }
    }

    public List<M> getListData() {
        return this.mData;
    }

    /**
     * Appends with no change notice, the same as addDataNoNotify.
     */
    public void addData(M data) {
        if (this.mData != null) {
            this.mData.add(data);
        }
    }

    public void addDataNoNotify(M data) {
        if (this.mData != null) {
            this.mData.add(data);
        }
    }

    public void addData(int positon, M data) {
        if (this.mData != null) {
            this.mData.add(positon, data);
            notifyItemInserted(positon);
        }
    }

    public void addData(int positon, List<M> datas) {
        if (this.mData != null) {
            this.mData.addAll(positon, datas);
            // Reported as an insertion of datas.size() items starting at positon.
            notifyItemRangeInserted(positon, datas.size());
        }
    }

    /**
     * Removes by index and refreshes the whole list rather than one row; an index outside the list
     * throws from the list.
     */
    public void removeData(int positon) {
        if (this.mData != null) {
            this.mData.remove(positon);
            notifyDataSetChanged();
        }

    }

    /**
     * Keeps the caller's list itself as the backing list, so later changes to it show through.
     * Null empties the current list instead, and no notice is sent either way.
     */
    public void setData(List<M> data) {
        if (data != null) {
            this.mData = data;
        } else {
            this.mData.clear();
        }
    }

    public void changeData(int index) {
        notifyItemChanged(index);
    }

    public final void loadImage(ImageView imageView, String url) {
        ImageLoader.displayImage(imageView, url);
    }

    public final void loadImage(ImageView imageView, String url, int defRes) {
        ImageLoader.displayImage(imageView, url, defRes);
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against a container.
     * The overload below passes one but still does not attach to it.
     */
    public final ViewDataBinding inflate(Context context, int layout) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
    }

    public final ViewDataBinding inflate(Context context, ViewGroup container, @LayoutRes int resource) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), resource, container, false);
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
