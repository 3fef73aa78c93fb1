/*
 * Backs a RecyclerView list of music entries in which the selected row expands into a horizontally
 * scrollable waveform for choosing a clip start point. Selection is kept in mSelectIndex and each
 * row's scroll offset in mScrollX, which setData sizes to the list; clicking a row updates both
 * and rebinds every row. A scroll offset becomes a millisecond offset as offset / waveform width ×
 * track duration and is reported through OnMusicSeek when scrolling stops. notifySelectPosition
 * stores a start time that is turned back into an offset the next time that row binds as selected.
 * Download helpers track items in progress and draw a row's progress ring.
 */
package com.renrifen.videoeditor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.model.MusicEntity;
import com.renrifen.videoeditor.music.EffectBody;
import com.renrifen.videoeditor.widget.CircleProgressBar;
import com.renrifen.videoeditor.widget.MusicHorizontalScrollView;
import com.renrifen.videoeditor.widget.MusicWaveView;
import com.cydadex.library.utils.StringUtils;
import com.belralix.hd.editor.model.MusicFileBean;

import java.util.ArrayList;
import java.util.List;

public class OnlineMusicAdapter extends RecyclerView.Adapter {

    /**
     * When true, the selected row keeps its name and singer but hides the waveform and time
     * labels, so no start point can be chosen.
     */
    public void setEditMusic(boolean editMusic) {
        isEditVideoMusic = editMusic;
    }

    private final static int VIEW_TYPE_NO = 0;//无音乐
    private final static int VIEW_TYPE_LOCAL = 1; //本地
    private final static int VIEW_TYPE_REMOTE = 2;//远程
    private final static int VIEW_TYPE_DOWNLOADING = 3; //下载中

    /**
     * Backing rows; setData replaces the contents of this list rather than the list object.
     */
    private List<EffectBody<MusicEntity>> dataList = new ArrayList<>();
    private OnMusicSeek onMusicSeek;
    /**
     * Horizontal scroll offset in pixels for each row, indexed by adapter position; null until the
     * first setData, which allocates it with every entry zero.
     */
    private int[] mScrollX;
    /**
     * Length in milliseconds of the clip window shown on the waveform, also added to the start
     * time to get the end label; 10000 by default.
     */
    private int mStreamDuration = 10 * 1000;
    private boolean isEditVideoMusic = false;
    /**
     * Together with mCachePosition, holds a start time in milliseconds and the row it belongs to,
     * restored on that row's next selected bind; mCachePosition is set back to -1 once used.
     */
    private int mCacheStartTime;
    private int mCachePosition;

    /**
     * -1 means no row is selected; set on row click and cleared by notifySelectPosition.
     */
    private int mSelectIndex = -1;
    /**
     * Items whose download has started and not yet completed, used to skip a repeated start.
     */
    private ArrayList<MusicFileBean> mLoadingMusic;

    public OnlineMusicAdapter() {
        mLoadingMusic = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout; only binding tells them apart.
        switch (viewType) {
            case VIEW_TYPE_NO:
            case VIEW_TYPE_LOCAL:
            case VIEW_TYPE_REMOTE:
            case VIEW_TYPE_DOWNLOADING:
                return new MusicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.local_music_item, parent, false));
            default:
                return new MusicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.local_music_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        MusicViewHolder viewHolder = (MusicViewHolder) holder;
        // Fills name and singer first; the branches below then set visibility and selection state,
        // because a recycled holder keeps whatever a previous row set.
        viewHolder.updateData(position,dataList.get(position));
        // getItemViewType returns VIEW_TYPE_LOCAL for every position, so only the local branch
        // below runs.
        final int itemViewType = getItemViewType(position);

        MusicEntity bean = dataList.get(position).getData();
        switch (itemViewType) {
            case VIEW_TYPE_NO:
                viewHolder.musicName.setText("无音乐");
                viewHolder.mLocalIcon.setVisibility(View.GONE);
                viewHolder.musicSinger.setVisibility(View.GONE);
                viewHolder.musicInfoLayout.setVisibility(View.GONE);
                viewHolder.scrollBar.setScrollViewListener(null);
                if (mSelectIndex == 0) {
                    viewHolder.musicName.setSelected(true);
                    viewHolder.musicSinger.setSelected(true);
                } else {
                    viewHolder.musicName.setSelected(false);
                    viewHolder.musicSinger.setSelected(false);
                }
                break;
            case VIEW_TYPE_DOWNLOADING:
                viewHolder.mLocalIcon.setVisibility(View.GONE);
                viewHolder.downloadProgress.setVisibility(View.VISIBLE);
                viewHolder.musicInfoLayout.setVisibility(View.GONE);
                viewHolder.scrollBar.setScrollViewListener(null);
                viewHolder.musicName.setSelected(false);
                viewHolder.musicSinger.setSelected(false);
                if (mSelectIndex == position) {
                    viewHolder.musicName.setSelected(true);
                    viewHolder.musicSinger.setSelected(true);
                } else {
                    viewHolder.musicName.setSelected(false);
                    viewHolder.musicSinger.setSelected(false);
                }
                break;
            case VIEW_TYPE_LOCAL:
                viewHolder.downloadProgress.setVisibility(View.GONE);
                // Only the selected row expands; every other local row collapses and drops its
                // scroll listener, so scrolling a recycled view cannot write into another row's
                // offset.
                if (position == mSelectIndex) {
                    viewHolder.mLocalIcon.setVisibility(View.VISIBLE);
                    viewHolder.musicName.setSelected(true);
                    viewHolder.musicSinger.setSelected(true);
                    viewHolder.musicName.setText(bean.getRingName());
                    if (bean.getSingerName() == null || bean.getSingerName().isEmpty()) {
                        viewHolder.musicSinger.setVisibility(View.GONE);
                    } else {
                        viewHolder.musicSinger.setVisibility(View.VISIBLE);
                        // Unlike updateData, the selected row shows the singer without the leading
                        // dash.
                        viewHolder.musicSinger.setText(bean.getSingerName());
                    }
                    final int duration = Integer.valueOf(bean.getDuration());
                    if (!isEditVideoMusic) {
                        viewHolder.musicInfoLayout.setVisibility(View.VISIBLE);
                        // The waveform is given the clip window and the full track length, and
                        // layout() is called before getMusicLayoutWidth is read further down in
                        // this bind.
                        viewHolder.musicWave.setDisplayTime(mStreamDuration);
                        viewHolder.musicWave.setTotalTime(duration);
                        viewHolder.musicWave.layout();
                        viewHolder.musicWave.setVisibility(View.VISIBLE);
                        viewHolder.scrollBar.setScrollViewListener(new MusicHorizontalScrollView.ScrollViewListener() {
                            @Override
                            public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx,
                                    int oldy) {
                                // The listener reads the mScrollX field each time it fires, and
                                // setData may have swapped in a shorter array since this bind,
                                // hence the bound check.
                                if (position < mScrollX.length) {
                                    //缓存当前scrollX值
                                    mScrollX[position] = x;
                                    setDurationTxt(((MusicViewHolder) holder), x, duration);
                                }
                            }

                            @Override
                            public void onScrollStop() {
                                if (onMusicSeek != null) {
                                    if (position < mScrollX.length) {
                                        // Converts the cached pixel offset to milliseconds: offset
                                        // 150 on a 600 px waveform of a 240000 ms track reports
                                        // 150 / 600 × 240000 = 60000.
                                        onMusicSeek.onSeekStop((int)(mScrollX[position] / (float) ((MusicViewHolder) holder).musicWave.getMusicLayoutWidth() * duration));
                                    }
                                }
                            }
                        });
                        //刚进来的时候滚动到上一次缓存的起始位置
                        if (position != 0 && mCachePosition == position && duration != 0) {
                            // Inverse of the seek conversion, done in long so start × width cannot
                            // overflow int: start 60000, width 600 and duration 240000 give 150
                            // px. Row 0 and zero-length tracks never take this path, and clearing
                            // mCachePosition makes the restore happen only once.
                            mScrollX[position] = (int) ((long) mCacheStartTime * viewHolder.musicWave.getMusicLayoutWidth() / duration);
                            mCachePosition = -1;
                            // The scroll is queued on the view so it runs after this bind returns;
                            // the offset is read again at that point, behind the same bound check.
                            viewHolder.scrollBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (position < mScrollX.length) {
                                        ((MusicViewHolder) holder).scrollBar.scrollTo(mScrollX[position], 0);
                                    }
                                }
                            });
                        } else {
                            //将记录的mScrollX 赋给scrollBar
                            if (mScrollX.length > position && mScrollX[position] != 0) {
                                // Reapplies the offset this row had before it was rebound, for
                                // example after notifyDataSetChanged.
                                viewHolder.scrollBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((MusicViewHolder) holder).scrollBar.scrollTo(mScrollX[position], 0);
                                    }
                                });
                            } else {
                                // A zero or missing offset resets the scroll at once, clearing any
                                // offset left on a recycled holder.
                                viewHolder.scrollBar.scrollTo(0, 0);
                            }
                        }

                    } else {
                        viewHolder.musicInfoLayout.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.mLocalIcon.setVisibility(View.GONE);
                    viewHolder.musicInfoLayout.setVisibility(View.GONE);
                    viewHolder.scrollBar.setScrollViewListener(null);
                    viewHolder.musicName.setSelected(false);
                    viewHolder.musicSinger.setSelected(false);
                }
                break;
            case VIEW_TYPE_REMOTE:
                viewHolder.mLocalIcon.setVisibility(View.GONE);
                viewHolder.downloadProgress.setVisibility(View.GONE);
                viewHolder.musicInfoLayout.setVisibility(View.GONE);
                viewHolder.scrollBar.setScrollViewListener(null);
                viewHolder.musicName.setSelected(false);
                viewHolder.musicSinger.setSelected(false);
                if (mSelectIndex == position) {
                    viewHolder.musicName.setSelected(true);
                    viewHolder.musicSinger.setSelected(true);
                } else {
                    viewHolder.musicName.setSelected(false);
                    viewHolder.musicSinger.setSelected(false);
                }
                break;
        }
    }


    /**
     * 所有条目统一按本地音乐类型显示
     */
    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_LOCAL;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Copies the given list into dataList and allocates a new all-zero scroll array of the same
     * length; no notify call is made here, so the view changes only when the caller notifies.
     */
    public void setData(ArrayList<EffectBody<MusicEntity>> list) {
        dataList.clear();
        dataList.addAll(list);
        mScrollX = new int[dataList.size()];
    }

    public void notifyDownloadingStart(EffectBody<MusicFileBean> musicBean) {
        //判断是否重复下载
        if (!mLoadingMusic.contains(musicBean.getData())) {
            // Equality comes from MusicFileBean.equals, so two distinct objects that compare equal
            // count as one download.
            mLoadingMusic.add(musicBean.getData());
            musicBean.setLoading(true);
        }

    }

    /**
     * Synchronized on the adapter. Flags the entry as local and no longer loading, removes it from
     * the loading list and rebinds the row, then zeroes the progress ring so a reused holder
     * starts from empty.
     */
    synchronized public void notifyDownloadingComplete(MusicViewHolder holder, EffectBody<MusicEntity> musicBean, int position) {
        musicBean.setLocal(true);
        musicBean.setLoading(false);
        mLoadingMusic.remove(musicBean.getData());
        notifyItemChanged(position);
        if (holder != null&&holder.downloadProgress!=null) {
            holder.downloadProgress.setProgress(0); //重置下载状态为0
        }
    }

    public void updateProcess(MusicViewHolder holder, int progress, int position) {
        // Holders are recycled, so progress is drawn only if this holder is still bound to the
        // downloading position; otherwise the update is dropped.
        if (holder != null&&holder.mPosition==position) {
            holder.mLocalIcon.setVisibility(View.GONE);
            holder.downloadProgress.setVisibility(View.VISIBLE);
            holder.downloadProgress.setProgress(progress);
        }
    }

    /**
     * Stores a start time to restore for a row, clears the selection and rebinds all rows; the
     * stored start takes effect when that row next binds as selected, for example after the user
     * clicks it.
     */
    public void notifySelectPosition(int startTime, int cachePosition) {
        mCacheStartTime = startTime;
        mCachePosition = cachePosition;
        mSelectIndex = -1;
        notifyDataSetChanged();
    }

    private void setDurationTxt(MusicViewHolder holder, int scrollX, int duration) {
        // Uses the same pixel-to-millisecond conversion as the seek, and the end label adds the
        // clip window. A start of 65000 ms shows 01:05 and, with the default 10000 ms window, the
        // end of 75000 ms shows 01:15; minutes above 99 print with more digits.
        int startTime = (int)(scrollX / (float)holder.musicWave.getMusicLayoutWidth() * duration);
        int endTime = startTime + mStreamDuration;
        holder.musicStartTxt.setText(String.format("%1$02d:%2$02d", startTime / 1000 / 60, startTime / 1000 % 60));
        holder.musicEndTxt.setText(String.format("%1$02d:%2$02d", endTime / 1000 / 60, endTime / 1000 % 60));

    }

    public void setStreamDuration(int mStreamDuration) {
        this.mStreamDuration = mStreamDuration;
    }

    public void setOnMusicSeekListener(OnMusicSeek onMusicSeek) {
        this.onMusicSeek = onMusicSeek;
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    /**
     * Row holder whose mData and mPosition are refreshed by updateData on every bind, so the click
     * listeners set once in the constructor act on the row currently shown.
     */
    public class MusicViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout linearSelect;
        public TextView musicName;
        public TextView musicSinger;
        public MusicWaveView musicWave;
        public TextView musicStartTxt;
        public TextView musicEndTxt;
        public MusicHorizontalScrollView scrollBar;
        public LinearLayout musicInfoLayout;
        public LinearLayout musicNameLayout;
        public RelativeLayout layoutMusicWave;
        private EffectBody<MusicEntity> mData;
        private int mPosition;
        public ImageView mLocalIcon;
        private CircleProgressBar downloadProgress;

        public void updateData(int position,EffectBody<MusicEntity> data){
            mData = data;
            mPosition = position;
            MusicEntity bean = mData.getData();
            musicName.setText(bean.getRingName());
            if (bean.getSingerName() == null || bean.getSingerName().isEmpty()) {
                musicSinger.setVisibility(View.GONE);
            } else {
                musicSinger.setVisibility(View.VISIBLE);
                musicSinger.setText("- " + bean.getSingerName());
            }
        }

        public MusicViewHolder(@NonNull View itemView) {
            super(itemView);
            linearSelect = itemView.findViewById(R.id.linearSelect);
            layoutMusicWave = (RelativeLayout) itemView.findViewById(R.id.layoutMusicWave);
            musicName = (TextView) itemView.findViewById(R.id.aliyun_music_name);
            musicSinger = (TextView) itemView.findViewById(R.id.aliyun_music_artist);
            musicWave = (MusicWaveView) itemView.findViewById(R.id.aliyun_wave_view);
            musicInfoLayout = (LinearLayout) itemView.findViewById(R.id.aliyun_music_info_layout);
            musicNameLayout = (LinearLayout) itemView.findViewById(R.id.aliyun_music_name_layout);
            scrollBar = (MusicHorizontalScrollView) itemView.findViewById(R.id.aliyun_scroll_bar);
            musicStartTxt = (TextView) itemView.findViewById(R.id.aliyun_music_start_txt);
            musicEndTxt = (TextView) itemView.findViewById(R.id.aliyun_music_end_txt);
            mLocalIcon = (ImageView) itemView.findViewById(R.id.alivc_record_local_iv);
            mLocalIcon.setColorFilter(StringUtils.getColorValue(com.cydadex.library.R.color.theme_color));
            downloadProgress = (CircleProgressBar) itemView.findViewById(R.id.download_progress);
            downloadProgress.isFilled(true);
            // Sets the time labels with a start of 0, so the end label shows mStreamDuration as it
            // is when the holder is created.
            setDurationTxt(this, 0, 0);
            linearSelect.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Tapping the select area reports the entry itself and leaves the selected row
                    // unchanged.
                    if(onMusicSeek!=null){
                        onMusicSeek.onSelectMusic(mData.getData());
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果选中的是当前已选中的item，不要更新
                    if (mSelectIndex != mPosition) {
                        if (onMusicSeek != null) {
                            onMusicSeek.onSelectMusic(mPosition,mData);
                        }
                        // Selecting a new row zeroes its scroll offset and rebinds every row, so
                        // the old selection collapses and the new one expands from the start,
                        // unless a start cached by notifySelectPosition applies to it.
                        mSelectIndex = mPosition;
                        //重置滚动起点
                        if (mSelectIndex < mScrollX.length) {
                            mScrollX[mSelectIndex] = 0;
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    public interface OnMusicSeek {
        /**
         * Receives the chosen start in milliseconds, computed from the scroll offset when
         * scrolling stops.
         */
        void onSeekStop(long position);

        void onSelectMusic(int position,EffectBody<MusicEntity> data);

        void onSelectMusic(MusicEntity musicEntity);
    }
}
