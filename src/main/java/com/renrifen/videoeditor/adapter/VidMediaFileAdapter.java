package com.renrifen.videoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.model.VidMediaFile;
import com.cydadex.libvid.image.ImageLoader;
import com.cydadex.libvid.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地媒体列表；mode 0 为可选择的网格，mode 1 为已选择的横条
 */
public class VidMediaFileAdapter extends RecyclerView.Adapter<VidMediaFileAdapter.MediaViewHolder> {

    private Context mContext;
    private int mMode;
    private List<VidMediaFile> mMediaFiles = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public VidMediaFileAdapter(Context context, int mode) {
        mContext = context;
        mMode = mode;
    }

    public VidMediaFileAdapter(Context context, int mode, List<VidMediaFile> mediaFiles) {
        this(context, mode);
        // The given items are added to the adapter's own list, so later changes to the caller's
        // list do not show here.
        mMediaFiles.addAll(mediaFiles);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public List<VidMediaFile> getMediaFiles() {
        // Returns the live list; changes made through it need a matching notify call.
        return mMediaFiles;
    }

    public void addMediaFile(VidMediaFile mediaFile) {
        mMediaFiles.add(mediaFile);
        notifyItemInserted(mMediaFiles.size() - 1);
    }

    public void addMediaFiles(List<VidMediaFile> mediaFiles) {
        int start = mMediaFiles.size();
        mMediaFiles.addAll(mediaFiles);
        // The range starts at the old size. An empty list notifies zero items.
        notifyItemRangeInserted(start, mediaFiles.size());
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_media_file, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        final VidMediaFile mediaFile = mMediaFiles.get(position);
        ImageLoader.displayImageNoAnim(holder.img, mediaFile.getThumbPath());
        // 只有视频显示时长
        if (mediaFile.getType() == 0) {
            holder.textDuration.setVisibility(View.VISIBLE);
            // The duration is cast to int before formatting.
            holder.textDuration.setText(StringUtils.formatDuration((int) mediaFile.getDuration()));
        } else {
            holder.textDuration.setVisibility(View.GONE);
        }
        // The listener is set on every bind and captures this position's item, so a recycled view
        // reports the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only mode 0, the selectable grid, forwards clicks; the mode 1 strip ignores
                // them.
                if (mMode == 0 && mOnItemClickListener != null) {
                    mOnItemClickListener.onMediaItemClicked(mediaFile, mediaFile.getType());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMediaFiles.size();
    }

    static class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView textDuration;

        MediaViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            textDuration = itemView.findViewById(R.id.textDuration);
        }
    }

    public interface OnItemClickListener {
        void onMediaItemClicked(VidMediaFile mediaFile, int selectType);
    }
}
