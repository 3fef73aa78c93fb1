/*
 * Shows video entries grouped into sections through a sectioned RecyclerView adapter. Each
 * VideoEditItem in allTagList becomes one header, and each VideoEdit in its getRecordScreenList
 * becomes one child row. Headers show the item's creation date and child count, and rows show a
 * thumbnail, formatted size, name and duration. Taps on a row, its share icon or its more icon are
 * forwarded to the OnVideoItemClickListener with the section and in-section position. Sections
 * have no footers, and the whole list is replaced through setData.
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
import com.cydadex.libvid.image.ImageLoader;
import com.cydadex.libvid.utils.FileUtils;
import com.cydadex.libvid.utils.StringUtils;
import com.belralix.hd.editor.model.VideoEdit;
import com.belralix.hd.editor.model.VideoEditItem;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class VidVideoEditListAdapter extends SectionedRecyclerViewAdapter<VidVideoEditListAdapter.HeadViewHolder,
        VidVideoEditListAdapter.ItemViewHolder, RecyclerView.ViewHolder> {

    /**
     * Public, and replaced by reference in setData, so the caller's list is the one read on every
     * bind. It must not be null, because the section count reads its size.
     */
    public List<VideoEditItem<VideoEdit>> allTagList = new ArrayList<>();

    /**
     * videoType is only compared with 11 in onBindItemViewHolder, to choose between a fixed cover
     * image and a thumbnail loaded from the file path.
     */
    public VidVideoEditListAdapter(int videoType) {
        this.videoType = videoType;
    }

    private int videoType;

    public void setData(List<VideoEditItem<VideoEdit>> allTagList) {
        this.allTagList = allTagList;
        // A full refresh is used because the whole list, and so every section boundary, may
        // change.
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // The child count per section comes from getRecordScreenList, not from the
        // getChildFileSize value shown in the header.
        return allTagList.get(section).getRecordScreenList().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Returning false means footers are not requested, which is why the footer create and bind
        // methods do nothing.
        return false;
    }

    @Override
    protected HeadViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent. The holder keeps the binding so the bind methods can cast it
        // back to the header binding type.
        final RecordScreenVideoGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.record_screen_video_group, null, false);
        HeadViewHolder headViewHolder = new HeadViewHolder(binding.getRoot());
        headViewHolder.setBinding(binding);
        return headViewHolder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        final RecordScreenVideoChildBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.record_screen_video_child, null, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(binding.getRoot());
        itemViewHolder.setBinding(binding);
        return itemViewHolder;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeadViewHolder holder, int section) {
        final RecordScreenVideoGroupBinding binding = (RecordScreenVideoGroupBinding) holder.getBinding();
        VideoEditItem<VideoEdit> item = allTagList.get(section);
        binding.textName.setText(item.getCreateDate());
        // The child count is followed by a fixed Chinese label.
        binding.textFileSize.setText(item.getChildFileSize() + "个视频");
        binding.executePendingBindings();
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(ItemViewHolder holder, final int section, final int position) {
        final RecordScreenVideoChildBinding binding = (RecordScreenVideoChildBinding) holder.getBinding();

        final VideoEdit videoEdit = allTagList.get(section).getRecordScreenList().get(position);

        String imgpath = videoEdit.getPath();
        // Type 11 skips image loading and shows the bundled cover. Other types load a thumbnail
        // from the path, with a default placeholder.
        if (videoType == 11) {
            binding.imagePic.setImageResource(R.mipmap.vidmusic_cover);
        } else {
            ImageLoader.displayImage(binding.imagePic, imgpath, com.cydadex.libvid.R.mipmap.defultdang);
        }

        binding.textFileSize.setText("大小: " + FileUtils.getFormatSize(videoEdit.getFileSize()));
        binding.textName.setText(videoEdit.getName());
        binding.textDuration.setText(StringUtils.videoFormatDuration(videoEdit.getDuration()));

        // Each listener captures the section and position from this bind call and does nothing
        // when no listener is set.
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

    private OnVideoItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnVideoItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnVideoItemClickListener {
        void onItemClick(View view, int section, int pos);

        void onShare(View view, int section, int pos);

        void onMoreClick(View view, int section, int pos);
    }

    /**
     * Holders store the inflated ViewDataBinding so the bind methods can retrieve and cast it.
     * ItemViewHolder uses the same getter and setter pattern.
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
