/*
 * Lists music entries in a RecyclerView where the selected row expands into a horizontally
 * scrollable waveform for choosing where a fixed-length excerpt starts. Each row's scroll offset
 * in pixels lives in mScrollX, sized by setData, and is converted to milliseconds in proportion to
 * the waveform width and the track duration. Row taps move mSelectIndex and refresh the list,
 * while scroll stops and selections go out through OnMusicSeek. notifySelectPosition caches a
 * start time that becomes a scroll offset when that row is next bound as selected, and the
 * download methods keep loading flags and a progress bar per row.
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

import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.model.VidMusicEntity;
import com.renrifen.videoeditor.music.EffectBody;
import com.renrifen.videoeditor.widget.CircleProgressBar;
import com.renrifen.videoeditor.widget.MusicHorizontalScrollView;
import com.renrifen.videoeditor.widget.MusicWaveView;
import com.cydadex.libvid.utils.StringUtils;
import com.belralix.hd.editor.model.MusicFileBean;

import java.util.ArrayList;
import java.util.List;

public class VidOnlineMusicAdapter extends RecyclerView.Adapter {
    /**
     * Rows in adapter order; setData replaces the contents of this list rather than the list
     * object itself.
     */
    private List<EffectBody<VidMusicEntity>> dataList = new ArrayList<>();

    /**
     * Length in milliseconds of the excerpt being chosen, 10 s by default; setDurationTxt adds it
     * to the start time to get the end label, and the waveform receives it as its display time.
     */
    private int mStreamDuration = 10 * 1000;
    /**
     * Per-position horizontal scroll offsets in pixels, created by setData with one zeroed slot
     * per row; it stays null until setData runs, so setData must come before any bind or row tap.
     */
    private int[] mScrollX;

    /**
     * Row kinds that getItemViewType reports and onBindViewHolder switches on.
     */
    private static final int VIEW_TYPE_NO = 0;
    private static final int VIEW_TYPE_LOCAL = 1;
    private static final int VIEW_TYPE_REMOTE = 2;
    private static final int VIEW_TYPE_DOWNLOADING = 3;

    private OnMusicSeek onMusicSeek;
    /**
     * When true, the selected row keeps its highlight and icon but hides the waveform and time
     * labels.
     */
    private boolean isEditVideoMusic = false;
    /**
     * Position of the highlighted row, or -1 for none; row taps set it and notifySelectPosition
     * clears it.
     */
    private int mSelectIndex = -1;

    /**
     * Start time in milliseconds and row index passed to notifySelectPosition; they are used once,
     * when that row is next bound as the selected one.
     */
    private int mCacheStartTime;
    private int mCachePosition;
    /**
     * Download entries currently marked as loading; the contains() check in notifyDownloadingStart
     * keeps an entry from being added twice.
     */
    private ArrayList<MusicFileBean> mLoadingMusic = new ArrayList<>();

    public void setEditMusic(boolean isEditVideoMusic) {
        this.isEditVideoMusic = isEditVideoMusic;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type shares one row layout; onBindViewHolder decides which parts of it are
        // visible.
        return new MusicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.local_music_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A final copy so the scroll listener and posted runnables below capture this row's
        // position.
        final int finalPosition = position;

        final MusicViewHolder musicHolder = (MusicViewHolder) holder;

        final int viewType = getItemViewType(position);
        // Fills the name and the singer with a leading dash first; for the selected row the local
        // branch below overwrites both, dropping the dash.
        musicHolder.updateData(finalPosition, dataList.get(position));
        VidMusicEntity musicEntity = this.dataList.get(position).getData();
        switch (viewType) {
            case VIEW_TYPE_NO:
                musicHolder.musicName.setText("无音乐");
                musicHolder.mLocalIcon.setVisibility(View.GONE);
                musicHolder.musicSinger.setVisibility(View.GONE);
                musicHolder.musicInfoLayout.setVisibility(View.GONE);
                musicHolder.scrollBar.setScrollViewListener(null);
                if (mSelectIndex == 0) {
                    musicHolder.musicName.setSelected(true);
                    musicHolder.musicSinger.setSelected(true);
                } else {
                    musicHolder.musicName.setSelected(false);
                    musicHolder.musicSinger.setSelected(false);
                }
                break;
            case VIEW_TYPE_LOCAL:
                musicHolder.downloadProgress.setVisibility(View.GONE);
                // Only the selected row shows the icon and highlight and, unless isEditVideoMusic
                // is set, the waveform with its start and end times.
                if (finalPosition == mSelectIndex) {
                    musicHolder.mLocalIcon.setVisibility(View.VISIBLE);
                    musicHolder.musicName.setSelected(true);
                    musicHolder.musicSinger.setSelected(true);

                    musicHolder.musicName.setText(musicEntity.getRingName());
                    if (musicEntity.getSingerName() == null || musicEntity.getSingerName().isEmpty()) {
                        musicHolder.musicSinger.setVisibility(View.GONE);
                    } else {
                        musicHolder.musicSinger.setVisibility(View.VISIBLE);
                        musicHolder.musicSinger.setText(musicEntity.getSingerName());
                    }

                    // Track length, treated as milliseconds like mStreamDuration; it scales scroll
                    // offsets to times and back.
                    final int duration = Integer.valueOf(musicEntity.getDuration());
                    if (!isEditVideoMusic) {
                        musicHolder.musicInfoLayout.setVisibility(View.VISIBLE);
                        musicHolder.musicWave.setDisplayTime(mStreamDuration);
                        musicHolder.musicWave.setTotalTime(duration);
                        musicHolder.musicWave.layout();
                        musicHolder.musicWave.setVisibility(View.VISIBLE);
                        // Installed again on every bind so the callbacks capture this row's
                        // position and duration rather than those of an earlier row shown by the
                        // same holder.
                        musicHolder.scrollBar.setScrollViewListener(new MusicHorizontalScrollView.ScrollViewListener() {
                            @Override
                            public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                                // The bounds check covers a listener that fires after setData has
                                // replaced mScrollX with a shorter array.
                                if (finalPosition < mScrollX.length) {
                                    mScrollX[finalPosition] = x;
                                    setDurationTxt(musicHolder, x, duration);
                                }

                            }

                            @Override
                            public void onScrollStop() {
                                if (onMusicSeek != null) {
                                    if (finalPosition < mScrollX.length) {
                                        // Converts the pixel offset to milliseconds as offset /
                                        // waveform width * duration, e.g. 150 px of a 600 px
                                        // waveform on a 120000 ms track reports 30000.
                                        onMusicSeek.onSeekStop((int) ((float) mScrollX[finalPosition] / musicHolder.musicWave.getMusicLayoutWidth() * duration));
                                    }
                                }
                            }
                        });
                        // Restores the row's saved offset unless this row is the one
                        // notifySelectPosition cached a start time for, with a non-zero duration
                        // and a position other than 0; the zero-duration case is kept out of the
                        // division in the else branch.
                        if (finalPosition == 0 || mCachePosition != finalPosition || duration == 0) {
                            if (mScrollX.length > finalPosition && mScrollX[finalPosition] != 0) {
                                // Posted so the scroll runs after the row has been laid out with
                                // its new waveform width; a zero offset needs no width and is
                                // applied at once.
                                musicHolder.scrollBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        musicHolder.scrollBar.scrollTo(mScrollX[finalPosition], 0);
                                    }
                                });
                            } else {
                                musicHolder.scrollBar.scrollTo(0, 0);
                            }

                        } else {
                            // Turns the cached start time into pixels, e.g. 30000 ms on a 120000
                            // ms track with a 600 px waveform gives 150; the long cast keeps the
                            // product from overflowing int.
                            mScrollX[finalPosition] = (int) ((long) mCacheStartTime * musicHolder.musicWave.getMusicLayoutWidth() / duration);
                            // Clearing the cached position makes later binds use the saved offset
                            // in mScrollX instead of applying the cached time again.
                            mCachePosition = -1;
                            musicHolder.scrollBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (finalPosition < mScrollX.length) {
                                        musicHolder.scrollBar.scrollTo(mScrollX[finalPosition], 0);
                                    }
                                }
                            });
                        }
                    } else {
                        musicHolder.musicInfoLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Unselected rows collapse and drop their scroll listener, so a recycled
                    // holder no longer writes offsets for its former position.
                    musicHolder.mLocalIcon.setVisibility(View.GONE);
                    musicHolder.musicInfoLayout.setVisibility(View.GONE);
                    musicHolder.scrollBar.setScrollViewListener(null);
                    musicHolder.musicName.setSelected(false);
                    musicHolder.musicSinger.setSelected(false);
                }
                break;
            case VIEW_TYPE_REMOTE:
                musicHolder.mLocalIcon.setVisibility(View.GONE);
                musicHolder.downloadProgress.setVisibility(View.GONE);
                musicHolder.musicInfoLayout.setVisibility(View.GONE);
                musicHolder.scrollBar.setScrollViewListener(null);
                musicHolder.musicName.setSelected(false);
                musicHolder.musicSinger.setSelected(false);
                if (mSelectIndex == finalPosition) {
                    musicHolder.musicName.setSelected(true);
                    musicHolder.musicSinger.setSelected(true);

                } else {
                    musicHolder.musicName.setSelected(false);
                    musicHolder.musicSinger.setSelected(false);
                }
                break;
            // Shows the circular progress bar in place of the local icon; updateProcess fills in
            // its value.
            case VIEW_TYPE_DOWNLOADING:
                musicHolder.mLocalIcon.setVisibility(View.GONE);
                musicHolder.downloadProgress.setVisibility(View.VISIBLE);
                musicHolder.musicInfoLayout.setVisibility(View.GONE);
                musicHolder.scrollBar.setScrollViewListener(null);
                musicHolder.musicName.setSelected(false);
                musicHolder.musicSinger.setSelected(false);
                if (mSelectIndex == finalPosition) {
                    musicHolder.musicName.setSelected(true);
                    musicHolder.musicSinger.setSelected(true);

                } else {
                    musicHolder.musicName.setSelected(false);
                    musicHolder.musicSinger.setSelected(false);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Replaces all rows and resets every saved scroll offset to zero by allocating a fresh array
     * of the new size; no change notification is sent from here.
     */
    public void setData(ArrayList<EffectBody<VidMusicEntity>> list) {
        dataList.clear();
        dataList.addAll(list);
        mScrollX = new int[dataList.size()];
    }


    /**
     * Marks the entry as loading only the first time its data is seen; a repeat call for data
     * already in mLoadingMusic changes nothing.
     */
    public void notifyDownloadingStart(EffectBody<MusicFileBean> vidMusicEntity) {
        if (!mLoadingMusic.contains(vidMusicEntity.getData())) {
            mLoadingMusic.add(vidMusicEntity.getData());
            vidMusicEntity.setLoading(true);
        }
    }

    /**
     * Flags the row as local and no longer loading, removes it from mLoadingMusic, asks the
     * RecyclerView to rebind that position, and resets the progress bar to 0 when a holder is
     * given.
     */
    public synchronized void notifyDownloadingComplete(MusicViewHolder holder, EffectBody<VidMusicEntity> body, int position) {
        body.setLocal(true);
        body.setLoading(false);
        mLoadingMusic.remove(body.getData());
        this.notifyItemChanged(position);
        if (holder != null) {
            if (holder.downloadProgress != null) {
                holder.downloadProgress.setProgress(0);
            }
        }
    }

    /**
     * Applies the progress only when the holder still shows the given position, since a recycled
     * holder may by now display another row.
     */
    public void updateProcess(MusicViewHolder holder, int progress, int position) {
        if (holder != null) {
            if (holder.mPosition == position) {
                holder.mLocalIcon.setVisibility(View.GONE);
                holder.downloadProgress.setVisibility(View.VISIBLE);
                holder.downloadProgress.setProgress(progress);
            }
        }
    }

    /**
     * Caches a start time for a row, clears the selection and refreshes every row; with
     * mSelectIndex at -1 no row expands until one is tapped, and when the cached row is tapped its
     * bind scrolls the waveform to the cached time.
     */
    public void notifySelectPosition(int startTime, int position) {
        mCacheStartTime = startTime;
        mCachePosition = position;
        mSelectIndex = -1;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_LOCAL;
    }


    /**
     * Holds one row's views plus the position and entry it was last bound to; its click handlers
     * read those fields, so they act on whatever row the holder currently shows.
     */
    public class MusicViewHolder extends RecyclerView.ViewHolder {

        public TextView musicName;
        public TextView musicSinger;
        public MusicHorizontalScrollView scrollBar;
        public TextView musicStartTxt;
        public TextView musicEndTxt;
        public LinearLayout musicNameLayout;
        public LinearLayout musicInfoLayout;
        public RelativeLayout layoutMusicWave;
        public MusicWaveView musicWave;
        public ImageView mLocalIcon;
        private CircleProgressBar downloadProgress;
        public LinearLayout linearSelect;
        private int mPosition;
        private EffectBody<VidMusicEntity> mData;

        /**
         * Records the position and entry used by the click handlers and updateProcess, then fills
         * in the text.
         */
        public void updateData(int position, EffectBody<VidMusicEntity> data) {
            this.mData = data;
            this.mPosition = position;

            VidMusicEntity musicEntity = this.mData.getData();
            musicName.setText(musicEntity.getRingName());
            if (musicEntity.getSingerName() == null || musicEntity.getSingerName().isEmpty()) {
                musicSinger.setVisibility(View.GONE);
            } else {
                musicSinger.setVisibility(View.VISIBLE);
                musicSinger.setText("- " + musicEntity.getSingerName());
            }
        }

        public MusicViewHolder(View itemView) {
            super(itemView);
            linearSelect = (LinearLayout) itemView.findViewById(R.id.linearSelect);

            layoutMusicWave = (RelativeLayout) itemView.findViewById(R.id.layoutMusicWave);
            musicName = (TextView) itemView.findViewById(R.id.aliyun_music_name);
            musicSinger = (TextView) itemView.findViewById(R.id.aliyun_music_artist);
            musicWave = (MusicWaveView) itemView.findViewById(R.id.aliyun_wave_view);
            musicInfoLayout = (LinearLayout) itemView.findViewById(R.id.aliyun_music_info_layout);
            musicNameLayout = (LinearLayout) itemView.findViewById(R.id.aliyun_music_name_layout);
            scrollBar = (MusicHorizontalScrollView) itemView
                    .findViewById(R.id.aliyun_scroll_bar);
            musicStartTxt = (TextView) itemView
                    .findViewById(R.id.aliyun_music_start_txt);
            musicEndTxt = (TextView) itemView.findViewById(R.id.aliyun_music_end_txt);
            mLocalIcon = (ImageView) itemView.findViewById(R.id.alivc_record_local_iv);
            mLocalIcon.setColorFilter(StringUtils.getColorValue(com.cydadex.libvid.R.color.theme_color));
            downloadProgress = (CircleProgressBar) itemView.findViewById(R.id.download_progress);
            downloadProgress.isFilled(true);
            // Starts the labels at 00:00 and the excerpt length, e.g. 00:10 with the default 10 s.
            setDurationTxt(this, 0, 0);

            // The inner select area reports the row's music through the single-argument
            // onSelectMusic and leaves mSelectIndex unchanged.
            linearSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMusicSeek != null) {
                        onMusicSeek.onSelectMusic(mData.getData());
                    }
                }
            });

            // Tapping a row that is not selected notifies the listener, makes it the selection,
            // zeroes its saved offset so the waveform opens at the start unless a cached start
            // time applies, and refreshes the list; tapping the selected row does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectIndex != mPosition) {
                        if (onMusicSeek != null) {
                            onMusicSeek.onSelectMusic(mPosition, mData);
                        }
                        mSelectIndex = mPosition;
                        if (mSelectIndex < mScrollX.length) {
                            mScrollX[mSelectIndex] = 0;
                            notifyDataSetChanged();
                        }

                    }
                }
            });
        }
    }


    /**
     * Writes the mm:ss labels for an excerpt starting at scroll offset x, e.g. 150 px of a 600 px
     * waveform on a 200000 ms track gives a start of 50000 ms and, with a 10 s excerpt, an end of
     * 60000 ms, shown as 00:50 and 01:00; minutes are not capped at 59, and with x = 0 the start
     * stays 0 even for a zero width, since the NaN from 0/0 casts to 0.
     */
    private void setDurationTxt(final MusicViewHolder holder, int x, final int duration) {
        int start = (int) ((float) x / holder.musicWave.getMusicLayoutWidth() * duration);
        int end = start + mStreamDuration;
        int startTime = start / 1000;
        int endTime = end / 1000;
        int min = startTime / 60;
        int second = startTime % 60;

        int emin = endTime / 60;
        int esecond = endTime % 60;
        holder.musicStartTxt.setText(String.format("%1$02d:%2$02d", min, second));
        holder.musicEndTxt.setText(String.format("%1$02d:%2$02d", emin, esecond));
    }


    /**
     * Takes effect on the next bind or label update; labels already shown keep their old end time.
     */
    public void setStreamDuration(int streamDuration) {
        mStreamDuration = streamDuration;
    }

    public void setOnMusicSeekListener(OnMusicSeek onMusicSeekListener) {
        onMusicSeek = onMusicSeekListener;
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    /**
     * Callbacks to the screen hosting the list: onSeekStop receives the chosen start in
     * milliseconds, the position-taking onSelectMusic fires when a tap changes the selection, and
     * the entity-only one fires when a row's select area is tapped.
     */
    public interface OnMusicSeek {
        void onSeekStop(long time);

        void onSelectMusic(VidMusicEntity musicPath);

        void onSelectMusic(int position, EffectBody<VidMusicEntity> musicPath);

    }
}
