/*
 * Shows grouped edits as sections: each VideoEditItem in allTagList becomes a header with its
 * creation date and a count, followed by one row per VideoEdit in its getRecordScreenList. setData
 * swaps the whole list and redraws. SectionedRecyclerViewAdapter uses the count methods to lay out
 * headers and items, then calls the create and bind methods for each. Row taps are passed, with
 * section and position, to one optional listener. No section has a footer.
 */
package com.renrifen.videoeditor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.databinding.RecordScreenVideoGroupBinding;
import com.renrifen.videoeditor.databinding.RecordScreenshotChildBinding;
import com.cydadex.libvid.image.ImageLoader;
import com.belralix.hd.editor.model.VideoEdit;
import com.belralix.hd.editor.model.VideoEditItem;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class GifListAdapter extends SectionedRecyclerViewAdapter<GifListAdapter.HeadViewHolder, GifListAdapter.ItemViewHolder, RecyclerView.ViewHolder> {

    public List<VideoEditItem<VideoEdit>> allTagList=new ArrayList<>();

    private OnVideoItemClickListener onItemClickListener = null;

    /**
     * Stores the caller's list by reference, not a copy; a null list would make getSectionCount
     * throw when it calls size().
     */
    public void setData(List<VideoEditItem<VideoEdit>> tagItemList){
        this.allTagList=tagItemList;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // The row count is the size of that group's record list, so groups holding 3 and 2 edits
        // yield 2 headers and 5 item rows.
        return allTagList.get(section).getRecordScreenList().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Footers are off in every section, which is why the footer create and bind methods return
        // null and do nothing.
        return false;
    }

    @Override
    protected HeadViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the layout's root view are not applied
        // when it is inflated.
        RecordScreenVideoGroupBinding groupBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.record_screen_video_group, null ,false);
        HeadViewHolder itemViewHolder = new HeadViewHolder(groupBinding.getRoot());
        // The holder keeps the binding so the bind step can cast it back to the header binding
        // type.
        itemViewHolder.setBinding(groupBinding);
        return itemViewHolder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecordScreenshotChildBinding screenshotChildBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.record_screenshot_child, null ,false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(screenshotChildBinding.getRoot());
        itemViewHolder.setBinding(screenshotChildBinding);
        return itemViewHolder;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeadViewHolder holder, int section) {
        RecordScreenVideoGroupBinding groupBinding= (RecordScreenVideoGroupBinding) holder.getBinding();
        VideoEditItem tagItem = allTagList.get(section);
        groupBinding.textName.setText(tagItem.getCreateDate());
        // Because tagItem is a raw VideoEditItem, the value of getChildFileSize is joined as text
        // in front of the fixed label.
        groupBinding.textFileSize.setText(tagItem.getChildFileSize() + "张GIF");
        // Applies the new text at once, so a recycled header doesn't briefly show the previous
        // group's values.
        groupBinding.executePendingBindings();
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(ItemViewHolder holder, final int section, final int position) {
        final RecordScreenshotChildBinding recordScreenshotChildBinding= (RecordScreenshotChildBinding) holder.getBinding();
        VideoEdit screenshot = allTagList.get(section).getRecordScreenList().get(position);
        // Loads the edit's file path into imagePic through ImageLoader.displayFilletImage, passing
        // the value 5 and a fallback mipmap from the library's resources.
        ImageLoader.displayFilletImage(recordScreenshotChildBinding.imagePic,screenshot.getPath(), 5, com.cydadex.libvid.R.mipmap.defultdang);
        // Listeners are set again on every bind, replacing those from the holder's previous use,
        // and they capture the section and position of this bind.
        recordScreenshotChildBinding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked when the tap happens, so one set after binding still
                // receives clicks.
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(v,section,position);
                }
            }
        });
        recordScreenshotChildBinding.imageMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    // The more icon follows the same pattern but calls onMoreClick instead.
                    onItemClickListener.onMoreClick(v,section,position);
                }
            }
        });
        recordScreenshotChildBinding.executePendingBindings();
    }

    /**
     * The holder only carries its binding; using a separate holder class lets the generic adapter
     * tell headers apart from item rows.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder{

        private ViewDataBinding binding;

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }

        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{

        private ViewDataBinding binding;

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds a single listener, so each call replaces the previous one, and passing null stops the
     * callbacks.
     */
    public void setOnItemClickListener(OnVideoItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * groupPos is the section index into allTagList, and childPos is the index within that group's
     * getRecordScreenList.
     */
    public interface OnVideoItemClickListener {

        /**
         * item被点击事件
         *
         * @param v
         * @param groupPos group的位置
         * @param childPos item的位置
         */
        public void onItemClick(View v, int groupPos, int childPos);

        /**
         * more被点击事件
         *
         * @param v
         * @param groupPos group的位置
         * @param childPos item的位置
         */
        public void onMoreClick(View v, int groupPos, int childPos);
    }
}
