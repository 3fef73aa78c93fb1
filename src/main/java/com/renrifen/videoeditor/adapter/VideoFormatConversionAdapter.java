/*
 * Lists media files, showing a thumbnail, format label, title and size for each. The constructor
 * reads the screen width once, and onCreateViewHolder uses it to fix each row's height.
 * onBindViewHolder fills a row from mData at the given position. Taps are passed to the
 * onItemClickListener inherited from BaseAdapter.
 */
package com.renrifen.videoeditor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.application.VidVeApplicationVid;
import com.renrifen.videoeditor.databinding.VideoFormatConversionItemBinding;
import com.renrifen.videoeditor.model.VidMediaFile;
import com.cydadex.libvid.adapter.BaseAdapter;
import com.cydadex.libvid.adapter.ViewHolder;
import com.cydadex.libvid.image.ImageLoader;
import com.cydadex.libvid.utils.AndroidDevices;
import com.cydadex.libvid.utils.FileUtils;
import com.cydadex.libvid.utils.StringUtils;
import com.cydadex.libvid.utils.ViewUtils;

public class VideoFormatConversionAdapter extends BaseAdapter<VidMediaFile> {

    /**
     * Cached in the constructor so creating each holder does not query the device again.
     */
    private int mScreenWidth = 0;
    public VideoFormatConversionAdapter() {
        mScreenWidth = AndroidDevices.getScreenWidth(VidVeApplicationVid.getApp());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoFormatConversionItemBinding binding = (VideoFormatConversionItemBinding)inflate(parent.getContext(), R.layout.video_format_conversion_item);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);

        // The row height is the screen width divided by 2.5 and truncated; a 1080 px wide screen
        // gives 432 px.
        int itemHeight = (int) (mScreenWidth/2.5);
        ViewUtils.setHeight(binding.layoutItem,itemHeight);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        VideoFormatConversionItemBinding binding = (VideoFormatConversionItemBinding) holder.getBinding();
        final VidMediaFile mMediaFile = mData.get(position);

        // The thumbnail comes from the file's thumb path rather than from the media file itself.
        ImageLoader.bindingLoadImage(binding.img,mMediaFile.getThumbPath());

        // The format label is set only when a display name exists, so parseFormat is never called
        // with an empty name.
        if (!TextUtils.isEmpty(mMediaFile.getDisplayName())){
            binding.textType.setText(FileUtils.parseFormat(mMediaFile.getDisplayName()));
        }
        binding.textTitle.setText(StringUtils.formatString(mMediaFile.getDisplayName()));
        binding.textSize.setText(FileUtils.getFormatSize(mMediaFile.getSize()));

        // The captured position and media file are handed to onItemClick1 when the row is tapped.
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick1(position,mMediaFile);
                }
            }
        });
        binding.executePendingBindings();
    }


}
