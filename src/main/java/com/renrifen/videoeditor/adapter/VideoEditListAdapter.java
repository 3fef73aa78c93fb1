/*
 * Shows recorded videos in a RecyclerView grouped into sections, with one header per VideoEditItem
 * and one row per VideoEdit in its getRecordScreenList. The sectioned base adapter sizes the list
 * through getSectionCount and getItemCountForSection, then calls the create and bind methods for
 * headers and rows. allTagList is the data shared by all of these, and setData swaps it and
 * redraws everything. Taps on a row and its buttons go, with the section and position, to an
 * optional OnVideoItemClickListener.
 */
package com.renrifen.videoeditor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.databinding.RecordScreenVideoChildBinding;
import com.renrifen.videoeditor.databinding.RecordScreenVideoGroupBinding;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.StringUtils;
import com.belralix.hd.editor.model.VideoEdit;
import com.belralix.hd.editor.model.VideoEditItem;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The footer type parameter is the plain RecyclerView.ViewHolder because no section here has a
 * footer.
 */
public class VideoEditListAdapter extends SectionedRecyclerViewAdapter<VideoEditListAdapter.HeadViewHolder, VideoEditListAdapter.ItemViewHolder, RecyclerView.ViewHolder> {

    /**
     * The outer list holds the sections and each getRecordScreenList holds the rows; for example,
     * two items with 3 and 2 recordings give 2 headers and 5 rows. The field is public, so
     * replacing it directly skips the refresh that setData performs.
     */
    public List<VideoEditItem<VideoEdit>> allTagList = new ArrayList<>();

    /**
     * Stays null until setOnItemClickListener is called; every click handler checks it at click
     * time.
     */
    private OnVideoItemClickListener onItemClickListener = null;

    /**
     * Used only in onBindItemViewHolder, where the value 11 selects the fixed cover over a loaded
     * thumbnail.
     */
    private int videoType;
    public VideoEditListAdapter(int videoType) {
        this.videoType = videoType;
    }

    /**
     * Keeps the given list reference and redraws all sections; it must not be null, because
     * getSectionCount calls size on it.
     */
    public void setData(List<VideoEditItem<VideoEdit>> newData) {
        allTagList = newData;
        notifyDataSetChanged();

    }

    @Override
    protected int getSectionCount() {
        return allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A section whose getRecordScreenList is empty shows its header with no rows under it.
        return allTagList.get(section).getRecordScreenList().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Footers are turned off for every section, which is why the footer create and bind
        // methods do no work.
        return false;
    }

    @Override
    protected HeadViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // The binding is stored on the holder so the bind step can cast it back instead of looking
        // up views again.
        RecordScreenVideoGroupBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.record_screen_video_group, null, false);
        HeadViewHolder headViewHolder = new HeadViewHolder(binding.getRoot());
        headViewHolder.setBinding(binding);
        return headViewHolder;
    }

    @Override
    protected ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecordScreenVideoChildBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.record_screen_video_child, null, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(binding.getRoot());
        itemViewHolder.setBinding(binding);
        return itemViewHolder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeadViewHolder holder, int section) {
        // This cast matches the binding type that onCreateSectionHeaderViewHolder stores.
        RecordScreenVideoGroupBinding binding = (RecordScreenVideoGroupBinding) holder.getBinding();
        VideoEditItem item = allTagList.get(section);
        binding.textName.setText(item.getCreateDate());
        // The header shows the section's child count from getChildFileSize followed by a fixed
        // text label.
        binding.textFileSize.setText(item.getChildFileSize() + "个视频");
        // Applies the pending binding changes at once, so a recycled header shows the new values
        // before it is drawn.
        binding.executePendingBindings();
    }

    @Override
    protected void onBindItemViewHolder(ItemViewHolder holder, final int section, final int position) {
        RecordScreenVideoChildBinding binding = (RecordScreenVideoChildBinding) holder.getBinding();
        // The section picks the VideoEditItem and the position picks the row inside its
        // getRecordScreenList.
        VideoEdit item = allTagList.get(section).getRecordScreenList().get(position);
        // audio items show a fixed cover instead of a thumbnail
        if (videoType == 11) {
            binding.imagePic.setImageResource(R.mipmap.music_cover);
        } else {
            // Other types load a thumbnail from the item's file path, with the library's default
            // image as the placeholder.
            ImageLoader.displayImage(binding.imagePic, item.getPath(), com.cydadex.library.R.mipmap.defultdang);
        }
        // The raw byte size is turned into readable text by FileUtils.getFormatSize and shown
        // after a fixed label.
        binding.textFileSize.setText("大小: " + FileUtils.getFormatSize(item.getFileSize()));
        binding.textName.setText(item.getName());
        binding.textDuration.setText(StringUtils.videoFormatDuration(item.getDuration()));

        // All three handlers capture section and position at bind time, so a click reports the
        // indices the row had when it was last bound.
        binding.imageMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMoreClick(v, section, position);
                }
            }
        });

        binding.imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onShare(v, section, position);
                }
            }
        });

        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, section, position);
                }
            }
        });
        binding.executePendingBindings();
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }


    /**
     * Can be called before or after rows are bound, since the handlers read the field only when
     * clicked.
     */
    public void setOnItemClickListener(OnVideoItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each callback receives the clicked view plus the section and position, which the caller can
     * use to find the VideoEdit in allTagList.
     */
    public interface OnVideoItemClickListener {
        void onItemClick(View view, final int section, final int position);

        void onMoreClick(View view, final int section, final int position);

        void onShare(View view, final int section, final int position);
    }

    /**
     * Holds the header binding as a generic ViewDataBinding, so onBindSectionHeaderViewHolder has
     * to cast it.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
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

    /**
     * Holds the row binding as a generic ViewDataBinding, so onBindItemViewHolder has to cast it.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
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

}
