/*
 * Collects up to nine video clips in a three-column grid and merges them into one MP4. The user
 * can reorder clips by long-press dragging, trim a clip by tapping it, and preview the sequence.
 * The system multi-picker feeds clips into the adapter after each clip's display width and height
 * is read. The adapter's list is the one place that holds clip order, so preview and merge both
 * copy paths from it in index order. A tap stores the clip's position before opening the clip
 * screen, and onActivityResult writes the returned path back to that position. Merging sizes its
 * output from the first clip, shows a progress dialog, and on success opens the result screen and
 * finishes.
 */
package com.renrifen.videoeditor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.videoeditor.adapter.VidVideoCompositeAdapter;
import com.renrifen.videoeditor.databinding.ActivityVidVideoCompositeBinding;
import com.renrifen.videoeditor.decoration.VidVideoSpaceItemDecoration;
import com.renrifen.videoeditor.model.VidVideoComposite;
import com.renrifen.videoeditor.model.VidVideoCompositeItem;
import com.renrifen.videoeditor.viewmodel.VidVideoCompositeBaseViewModel;
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage;
import com.cydadex.libvid.application.VidBaseApplication;
import com.cydadex.libvid.base.MTitleVidBaseActivity;
import com.cydadex.libvid.configs.EmptyConfig;
import com.cydadex.libvid.dialogs.AppProgressDialog;
import com.cydadex.libvid.interfaces.AppResultCallback;
import com.cydadex.libvid.interfaces.OnItemClickListener;
import com.cydadex.libvid.interfaces.VideoAppResultCallback;
import com.cydadex.libvid.utils.DisplayUtil;
import com.cydadex.libvid.utils.FileUtils;
import com.cydadex.libvid.utils.ToastUtils;
import com.cydadex.vidad.AdVidManage;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The generic arguments bind the view model and the generated binding for
 * activity_vid_video_composite; every view access casts getBinding() to that binding type.
 */
public class VideoCompositeActivityVid extends MTitleVidBaseActivity<VidVideoCompositeBaseViewModel, ActivityVidVideoCompositeBinding> {

    private VidVideoCompositeAdapter vidVideoCompositeAdapter;
    private final static int REQUEST_CODE_CHOOSE = 3;
    /**
     * Request code handed to the clip screen; onActivityResult matches it, with RESULT_OK, before
     * taking a trimmed path.
     */
    private final int VIDEO_CLIP_CODE = 4;

    /**
     * Uses an explicit intent with no extras, so the screen always opens with an empty clip list.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, VideoCompositeActivityVid.class);
        activity.startActivity(intent);
    }


    @Override
    public int systemBarStatusThemeColor() {
        return com.cydadex.libvid.R.color.video_edit_bg;
    }

    @Override
    public void initVidData() {
        showSuspensionBanner();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vid_video_composite;
    }

    String permissions[] = new String[]{

            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void initVidViews() {
        setToolBarTitle("视频拼接");
        setViewModel(new VidVideoCompositeBaseViewModel());

        // Three columns; because this is a GridLayoutManager, getMovementFlags takes its grid
        // branch and allows dragging in all four directions.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        ((ActivityVidVideoCompositeBinding) getBinding()).mEmptyRecyclerView.setLayoutManager(mGridLayoutManager);
        ((ActivityVidVideoCompositeBinding) getBinding()).mEmptyRecyclerView.addItemDecoration(new VidVideoSpaceItemDecoration(DisplayUtil.dip2px(getActivity().getApplication(), 20.0F)));
        vidVideoCompositeAdapter = new VidVideoCompositeAdapter();
        ((ActivityVidVideoCompositeBinding) getBinding()).mEmptyRecyclerView.setAdapter(vidVideoCompositeAdapter);
        ((ActivityVidVideoCompositeBinding) getBinding()).mEmptyRecyclerView.setSelected(true);
        ((ActivityVidVideoCompositeBinding) getBinding()).mEmptyLayout.showHint(EmptyConfig.createNewInstance("请添加视频", R.mipmap.empty_data));


    }


    @Override
    protected void setVidListener() {
        // Reads vidVideoCompositeAdapter, so the adapter built in initVidViews must already exist.
        initItemTouchHelper();

        vidVideoCompositeAdapter.setOnDelVideoListener(onDelVideoListener);
        vidVideoCompositeAdapter.setOnItemClickListener(onItemClickListener);

    }

    /**
     * Drag bookkeeping written by clearView: where the dragged item came to rest, and a flag
     * raised when that differs from currentPagePosition.
     */
    private int currentPagePosition = -1;
    private int currentPageNewPosition = -1;
    private boolean newOrder = false;

    private ItemTouchHelper itemTouchHelper = null;

    private void initItemTouchHelper() {
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            /**
             * 设置拖动或者是滑动的方向,或者其他布局样式
             * 上下左右拖拽:UP/DOWN/LEFT/RIGHT
             * START和END则对应上面的方向
             * 上下左右滑动:START/END/LEFT/RIGHT
             * 如果是GridLayoutManager的时候，START/END不能用，只能用UP/DOWN/LEFT/RIGHT
             */
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // swipeFlags stays 0, so makeMovementFlags enables dragging only.
                int dragFlags = 0;
                int swipeFlags = 0;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    //如果是Grid样式的
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    //LinearLayout样式的
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                Log.w("ItemTouchHelper", "{getMovementFlags}dragFlags=" + dragFlags + ";swipeFlags=" + swipeFlags);
                return makeMovementFlags(dragFlags, swipeFlags);
            }


            /**
             * 拖拽的时候，会回调的函数
             * 在这里进行UI的刷新和数据源的更改，就是换个位置
             */
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Moves the item by adjacent swaps so every item in between shifts one slot, which
                // matches what notifyItemMoved animates. For example, moving 0 to 2 in [A,B,C]
                // gives [B,A,C] and then [B,C,A]. Returning true tells the helper the move was
                // applied, so it keeps tracking the drag.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                Log.w("ItemTouchHelper", "{onMove}fromPosition=" + fromPosition + ";toPosition=" + toPosition);

                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(vidVideoCompositeAdapter.getListData(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(vidVideoCompositeAdapter.getListData(), i, i - 1);
                    }
                }
                vidVideoCompositeAdapter.notifyItemMoved(fromPosition, toPosition);

                return true;
            }

            /**
             * 滑动时回调，不做处理
             */
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            /**
             * 当用户将这个View从UI中拖拽或者滑动出去的时候,如果要恢复，就需要在这里重置效果
             */
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Runs when the drag ends. It records the item's final adapter position, replaces
                // the black drag highlight with gray, and rebinds all cells.
                super.clearView(recyclerView, viewHolder);
                Log.w("ItemTouchHelper", "{clearView}viewHolder.getAdapterPosition=" + viewHolder.getAdapterPosition());
                viewHolder.itemView.setPressed(false);
                currentPageNewPosition = viewHolder.getAdapterPosition();
                if (currentPagePosition != currentPageNewPosition) {
                    newOrder = true;
                }
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#c5c5c5"));
                vidVideoCompositeAdapter.notifyDataSetChanged();
                return;
            }

            /**
             * 支持长按拖拽
             */
            @Override
            public boolean isLongPressDragEnabled() {
                // A long press starts the drag directly; no drag handle is needed.
                return true;
            }

            /**
             * 支持滑动
             */
            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            /**
             * 当长按选中item的时候（拖拽开始的时候）调用
             * 在这里改变背景色
             */
            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                Log.w("ItemTouchHelper", "{onSelectedChanged}actionState=" + actionState);
                // Only the drag state touches the view. When the helper returns to idle it passes
                // a null viewHolder, so the view code has to stay inside this branch.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder.itemView.setPressed(true);
                    viewHolder.itemView.setBackgroundColor(Color.parseColor("#000000"));
                }
                super.onSelectedChanged(viewHolder, actionState);
            }
        });
        // The touch callbacks do nothing until the helper is attached to the grid.
        itemTouchHelper.attachToRecyclerView(((ActivityVidVideoCompositeBinding) getBinding()).mEmptyRecyclerView);
    }


    VidVideoCompositeAdapter.OnDelVideoListener onDelVideoListener = new VidVideoCompositeAdapter.OnDelVideoListener() {
        @Override
        public void del(int count) {
        }
    };

    /**
     * Index of the clip sent to the clip screen; onActivityResult writes the returned path to the
     * item at this index.
     */
    private int mItemClickPosition = 0;
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick1(int position, Object obj) {
            mItemClickPosition = position;
            VidVideoComposite vidVideoBeans = (VidVideoComposite) obj;
            // Passes the clip's path together with VIDEO_CLIP_CODE so the result comes back to
            // onActivityResult.
            VideoCompositeClipActivityVid.Companion.start(getActivity(), vidVideoBeans.getUrl(), VIDEO_CLIP_CODE);
        }
    };

    private void selectAddVideo() {
        // Free slots under the nine-clip cap, for example seven clips leave 2. At zero or fewer
        // the picker is not opened.
        int maxLen = 9 - vidVideoCompositeAdapter.getItemCount();
        if (maxLen <= 0) {
            ToastUtils.showToast("最多选择9个视频");
            return;
        }
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE)
                .build());
    }

    /**
     * Dispatches by view id among the add, preview and merge buttons; preview and merge both need
     * at least two clips.
     */
    public void onBtnClick(View v) {
        int i = v.getId();
        if (i == R.id.btnAdd) {
            selectAddVideo();
        } else if (i == R.id.btnPreview) {
            if (vidVideoCompositeAdapter.getListData().size() >= 2) {
                previewVideo();
            } else {
                ToastUtils.showToast("请添加2个及以上视频");
            }
        } else if (i == R.id.btnComposite) {
            if (vidVideoCompositeAdapter.getListData().size() >= 2) {
                // The ad dialog is shown only when ads are on and the reward ad is configured
                // open; otherwise the merge starts at once.
                if (AdVidManage.getAdManage().isShowAd() && AdVidManage.getAdManage().getConfigAd().isOpenReward()) {
                    showVidLookAdDialog();
                } else {
                    startComposite();
                }
            } else {
                ToastUtils.showToast("请添加2个及以上视频");
            }
        }
    }

    private void previewVideo() {
        // Copies paths in current adapter order, so the preview follows any drag reordering.
        List<String> videoList = new ArrayList<>();
        for (int i = 0; i < vidVideoCompositeAdapter.getListData().size(); i++) {
            videoList.add(vidVideoCompositeAdapter.getItem(i).getUrl());
        }
        VidVideoCompositeItem vidVideoCompositeItem = new VidVideoCompositeItem();
        vidVideoCompositeItem.setVideoCompositeList(videoList);
        VideoCompositePreviewActivityVid.Companion.start(getActivity(), vidVideoCompositeItem);
    }

    /**
     * Registered as a field initializer, which satisfies the rule that registerForActivityResult
     * runs before the activity starts. A single pick returns at most nine items.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia =
            registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(9), uris -> {
                if (!uris.isEmpty()) {
                    try {
                        // The loop stops at remain, so the list never goes past nine. For example,
                        // with six clips and five picked, three are added and the cap toast
                        // follows.
                        int remain = 9 - vidVideoCompositeAdapter.getListData().size();
                        boolean failed = false;
                        for (int i = 0; i < uris.size() && i < remain; i++) {
                            // Each clip has its own try, so one bad clip is skipped and flagged
                            // while the rest are still added. A missing width or height makes
                            // Integer.valueOf throw, which lands here.
                            try {
                            VidVideoComposite vidVideoBeans = new VidVideoComposite();
                            // Turns the content URI into a file path, because the metadata is read
                            // through a FileInputStream descriptor.
                            String video = FileUtils.getPath(getApplication(), uris.get(i));
                            vidVideoBeans.setUrl(video);
                            MediaMetadataRetriever retr = new MediaMetadataRetriever(); // 解析每一个选择 的视频
                            retr.setDataSource(new FileInputStream(video).getFD());
                            String rotationStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                            String widthStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);

                            String heightStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

                            // A clip with no rotation tag counts as rotation 0.
                            int rotation = rotationStr == null ? 0 : Integer.parseInt(rotationStr);
                            Log.i("Test", "Rotation = " + rotation);
                            // A rotation of 90 or 270 stores width and height swapped, so the bean holds
                            // the size the clip is shown at. For example, a 1920x1080 stream
                            // tagged 90 is stored as width 1080 and height 1920. Any other value,
                            // including 0, keeps the raw stream size.
                            if (rotation == 90 || rotation == 270) {
                                vidVideoBeans.setWidth(Integer.valueOf(heightStr));
                                vidVideoBeans.setHeight(Integer.valueOf(widthStr));
                            } else {
                                vidVideoBeans.setWidth(Integer.valueOf(widthStr));
                                vidVideoBeans.setHeight(Integer.valueOf(heightStr));
                            }
                            // Added without a notify; the single notifyDataSetChanged after the
                            // loop refreshes the grid once for the whole batch.
                            vidVideoCompositeAdapter.addDataNoNotify(vidVideoBeans);
                            retr.release();
                            } catch (Exception e) {
                                Log.e("VideoComposite", "read clip failed", e);
                                failed = true;
                            }
                        }
                        ((ActivityVidVideoCompositeBinding) getBinding()).mEmptyLayout.hideHint();
                        vidVideoCompositeAdapter.notifyDataSetChanged();
                        // When both apply, the read-failure toast takes the place of the cap
                        // toast.
                        if (failed) {
                            ToastUtils.showToast("部分视频无法读取");
                        } else if (uris.size() > remain) {
                            ToastUtils.showToast("最多选择9个视频");
                        }
                    } catch (Exception e) {
                        // Catches any error outside the per-clip handling and only logs it; clips
                        // already added stay in the list.
                        Log.e("VideoComposite", "add clips failed", e);
                    }
                }
            });

    /**
     * Re-encodes a clip to a target size, frame rate and bit rate. If the media file already
     * matches all four, the callback gets the original url with no encoding.
     */
    private static class ScaleVideo {
        private VideoItem mVideoItem;

        private int frameRate;
        private int bitRate;
        private int width;
        private int height;
        private AppResultCallback appResultCallback;

        public ScaleVideo(VideoItem videoItem, int width, int height, int frameRate, int bitRate, AppResultCallback appResultCallback) {
            this.mVideoItem = videoItem;
            this.frameRate = frameRate;
            this.bitRate = bitRate;
            this.width = width;
            this.height = height;
            this.appResultCallback = appResultCallback;

        }

        public void run() {
            if (mVideoItem.mediaFile.getVideoWidth() == width && mVideoItem.mediaFile.getVideoHeight() == height && mVideoItem.mediaFile.getVideoBitrate() == bitRate && mVideoItem.mediaFile.getVideoFrameRate() == frameRate) {
                mVideoItem.isScaleVideoComplete = true;
                appResultCallback.onSuccess(mVideoItem.url);
            } else {
                // The long millis and the int position are added as numbers before ".mp4" is
                // appended, for example 1000 plus 3 gives "1003.mp4".
                File file2 = new File(FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "cache"), System.currentTimeMillis() + mVideoItem.position + ".mp4");
                // The duration in milliseconds is cast from long to int for the scaling call.
                FFmpegManage.getInstance().scaleVideo(mVideoItem.url, (int) mVideoItem.mediaFile.getDurationMs(), width, height, frameRate, bitRate, file2.getPath(), new VideoAppResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(String url) {
                        // On success the item's url is repointed at the scaled file, so later
                        // readers of the item see the new path.
                        mVideoItem.isScaleVideoComplete = true;
                        mVideoItem.url = url;
                        appResultCallback.onSuccess(url);
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onError(String message) {
                        appResultCallback.onError(message);
                    }

                    @Override
                    public void onTime(int time) {

                    }
                });
            }
        }
    }


    /**
     * Mutable holder shared with ScaleVideo, which sets the completion flag and url when scaling
     * succeeds.
     */
    private static class VideoItem {
        public boolean isScaleVideoComplete = false;
        public String url = null;
        public int position = 0;
        public PLMediaFile mediaFile = null;
    }

    /**
     * Collects paths in adapter order and sizes the output to the first clip's stored width and
     * height. Those are rotation-adjusted in the picker callback. getItem(0) means at least one
     * clip must be present.
     */
    private void startComposite() {
        List<String> videoList = new ArrayList<>();
        for (int i = 0; i < vidVideoCompositeAdapter.getListData().size(); i++) {
            videoList.add(vidVideoCompositeAdapter.getItem(i).getUrl());
        }
        AppProgressDialog.showHorizontalDialog(getActivity(), "合成中...");
        VidVideoComposite vidVideoCompositeBeans = vidVideoCompositeAdapter.getItem(0);
        // The output goes to the system "videos" directory, named by the current time in
        // milliseconds.
        File file2 = new File(FileUtils.getSystemDir("videos"), System.currentTimeMillis() + ".mp4");
        FFmpegManage.getInstance().mergeVideo(videoList, vidVideoCompositeBeans.getWidth(), vidVideoCompositeBeans.getHeight(), file2.getPath(), new AppResultCallback<Boolean>() {
            @Override
            public void onSuccess(String path) {
                // Dismisses the dialog and finishes after opening the result screen, so going back
                // does not return to the clip list.
                VideoEditSuccessActivityVid.Companion.start(getActivity(), path, 6);
                AppProgressDialog.onDismiss();
                finish();
            }

            @Override
            public void onProgress(int progress) {
                // Forwards merge progress to the horizontal dialog.
                AppProgressDialog.updateProgress(progress);
            }

            @Override
            public void onError(String error) {
                // On error the dialog closes but the clip list stays, so the user can retry.
                AppProgressDialog.onDismiss();
                ToastUtils.showToast("保存失败!");
            }

        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VIDEO_CLIP_CODE && resultCode == RESULT_OK) {
            // The clip screen returns its path under "key1". Only the url is replaced; the width
            // and height read at pick time are kept.
            Bundle bundle = data.getExtras();
            String url = bundle.getString("key1");
            vidVideoCompositeAdapter.getItem(mItemClickPosition).setUrl(url);
            vidVideoCompositeAdapter.notifyDataSetChanged();
        } else if (requestCode == 107 && resultCode == RESULT_OK) {
            startComposite();
        }
    }

    @Override
    public boolean isBlackTitle() {
        return true;
    }

    @Override
    public boolean isLightThemeIcon() {
        return true;
    }
}
