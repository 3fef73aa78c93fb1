/*
 * Lets the user collect up to nine videos from the Matisse picker, reorder them by dragging in a
 * three-column grid, swap a clip for an edited copy, preview the sequence and merge it with FFmpeg
 * into one mp4. The adapter's list is the shared state: its order after drags is the order handed
 * to preview and merge, and its first item sets the output size. setListener uses the adapter that
 * initViews creates, so initViews must run first. Picker and clip-editor results come back through
 * onActivityResult, keyed by request code, and update that same list.
 */
package com.renrifen.videoeditor;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.renrifen.videoeditor.adapter.VideoCompositeAdapter;
import com.renrifen.videoeditor.databinding.ActivityVideoCompositeBinding;
import com.renrifen.videoeditor.decoration.VideoSpaceItemDecoration;
import com.renrifen.videoeditor.model.VideoComposite;
import com.renrifen.videoeditor.model.VideoCompositeItem;
import com.renrifen.videoeditor.viewmodel.VideoCompositeViewModel;
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage;
import com.cydadex.ad.AdManage;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.configs.EmptyConfig;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.interfaces.AppResultCallback;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.cydadex.library.interfaces.VideoAppResultCallback;
import com.cydadex.library.permission.PermissionCheck;
import com.cydadex.library.permission.PermissionsUtils;
import com.cydadex.library.utils.DisplayUtil;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.utils.ToastUtils;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoCompositeActivity extends
        MTitleBaseActivity<VideoCompositeViewModel, ActivityVideoCompositeBinding> {
    /**
     * Request code for the Matisse picker; onActivityResult matches it to read the chosen videos.
     */
    private static final int REQUEST_CODE_CHOOSE = 3;
    /**
     * Permissions that must all be held before the picker opens; the same array is passed to
     * XXPermissions when asking for them.
     */
    String[] permissions = new String[]{
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Opens this screen with an explicit intent on the given activity and passes no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, VideoCompositeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // showSuspensionBanner is the only data setup here; the clip list starts empty and is
        // filled from picker results.
        showSuspensionBanner();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_composite;
    }

    private VideoCompositeAdapter videoCompositeAdapter;

    @Override
    protected void initViews() {

        // Sets up the grid of clips: three columns with a 20dp gap converted to pixels, a fresh
        // adapter, and an empty-state hint that stays visible until clips are added.
        setToolBarTitle("视频拼接");
        setViewModel(new VideoCompositeViewModel());
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(getActivity(), 3);
        getBinding().mEmptyRecyclerView.setLayoutManager(gridLayoutManager);
        getBinding().mEmptyRecyclerView.addItemDecoration(new VideoSpaceItemDecoration(DisplayUtil.dip2px(getActivity().getApplication(), 20f)));
        videoCompositeAdapter = new VideoCompositeAdapter();
        getBinding().mEmptyRecyclerView.setAdapter(videoCompositeAdapter);
        getBinding().mEmptyRecyclerView.setSelected(true);
        getBinding().mEmptyLayout.showHint(EmptyConfig.createNewInstance("请添加视频", R.mipmap.empty_data));

    }


    /**
     * currentPagePosition is compared with the drop position in clearView to set newOrder; it is
     * assigned only here.
     */
    private int currentPagePosition = -1;
    private int currentPageNewPosition = -1;
    private boolean newOrder = false;

    /**
     * Created and attached in initItemTouchHelper, which setListener calls.
     */
    private ItemTouchHelper itemTouchHelper = null;

    /**
     * Builds the drag handler that reorders clips in place inside the adapter's list, so the order
     * shown in the grid is the order that preview and merge later read.
     */
    private void initItemTouchHelper() {
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView,
                                        RecyclerView.ViewHolder viewHolder) {
                // A grid can move a cell in all four directions, while a single-column list only
                // moves up and down.
                final int dragFlags;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                // A swipe flag of zero means no swipe direction is allowed, so a clip cannot be
                // removed by swiping even though swiping is enabled.
                final int swipeFlags = 0;
                Log.w("ItemTouchHelper","{getMovementFlags}dragFlags="+(dragFlags)+";swipeFlags="+swipeFlags);
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            // Moves the dragged item one slot at a time with adjacent swaps, so the items in
            // between shift by one. For example, dragging from 0 to 2 swaps (0,1) then (1,2): the
            // list A,B,C becomes B,C,A.
            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder source,
                                  RecyclerView.ViewHolder target) {
                //得到当拖拽的viewHolder的Position
                int fromPosition = source.getAdapterPosition();
                //拿到当前拖拽到的item的viewHolder
                int toPosition = target.getAdapterPosition();
                Log.w("ItemTouchHelper","{onMove}fromPosition="+(fromPosition)+";toPosition="+toPosition);
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(videoCompositeAdapter.getListData(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(videoCompositeAdapter.getListData(), i, i - 1);
                    }
                }
                // Only the move is animated here; the full rebind happens in clearView when the
                // drag ends.
                videoCompositeAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                Log.w("ItemTouchHelper","{onSelectedChanged}actionState="+(actionState));
                //判断选中
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // While a drag is active the cell is marked pressed and given a black
                    // background; clearView undoes both.
                    viewHolder.itemView.setPressed(true);
                    viewHolder.itemView.setBackgroundColor(Color.parseColor("#000000"));
                }
                super.onSelectedChanged(viewHolder, actionState);
            }


            // Runs when the drag ends: it resets the pressed state, records where the cell landed,
            // sets its background to grey and rebinds every cell so positions shown in the grid
            // match the reordered list.
            @Override
            public void clearView(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                Log.w("ItemTouchHelper","{clearView}viewHolder.getAdapterPosition="+(viewHolder.getAdapterPosition()));
                viewHolder.itemView.setPressed(false);
                currentPageNewPosition = viewHolder.getAdapterPosition();
                if (currentPagePosition != currentPageNewPosition) {
                    newOrder = true;
                }
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#c5c5c5"));
                videoCompositeAdapter.notifyDataSetChanged();
            }
        });
        // Attaching binds the long-press drag to the clip grid; without it none of the callbacks
        // above fire.
        itemTouchHelper.attachToRecyclerView(getBinding().mEmptyRecyclerView);


    }

    @Override
    protected void setListener() {
        // Relies on videoCompositeAdapter from initViews; called earlier, it would hit a null
        // adapter.
        initItemTouchHelper();
        videoCompositeAdapter.setOnDelVideoListener(onDelVideoListener);
        videoCompositeAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Receives the position of a clip whose delete control was tapped; its body does nothing.
     */
    VideoCompositeAdapter.OnDelVideoListener onDelVideoListener = new VideoCompositeAdapter.OnDelVideoListener() {
        @Override
        public void del(int position) {

        }
    };
    /**
     * Opens the clip editor for the tapped clip and remembers its position, so the result in
     * onActivityResult replaces the path of that same item.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick1(int position, Object data) {
            mItemClickPosition = position;
            VideoComposite videoComposite = (VideoComposite) data;
            VideoCompositeClipActivity.Companion.start(getActivity(), videoComposite.getUrl(), VIDEO_CLIP_CODE);

        }
    };

    /**
     * Index of the clip last sent to the editor; it is only valid while that editor result is
     * pending.
     */
    private int mItemClickPosition = 0;
    /**
     * Request code for the clip editor result, which carries the new path under the key "key1".
     */
    private final int VIDEO_CLIP_CODE = 4;

    /**
     * Opens the picker for as many videos as still fit under nine. With four clips already listed,
     * maxNumber is 5; with nine it is 0 and only a toast is shown.
     */
    private void selectAddVideo() {
        int maxNumber = 9 - videoCompositeAdapter.getItemCount();
        if (maxNumber > 0) {
            Matisse.from(getActivity())
                    .choose(MimeType.ofVideo())
                    .showSingleMediaType(true)
                    .capture(false)
                    .captureStrategy(new CaptureStrategy(true, "PhotoPicker"))
                    .countable(true)
                    .maxSelectable(maxNumber)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.8f)
                    .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
                    .imageEngine(new GlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE);
        } else {
            ToastUtils.showToast("最多选择9个视频");
        }
    }

    /**
     * Click handler for the add, preview and merge buttons, chosen by view id.
     */
    public void onBtnClick(View view) {
        int id = view.getId();
        if (id == R.id.btnAdd) {//添加
            // A true value (every permission held) leads straight to the picker in the else branch
            // further down.
            boolean ret = PermissionsUtils.hasPermissions(getApplication(), permissions);
            // When some permission is missing, one of two dialogs is shown depending on
            // PermissionValidation for READ_MEDIA_VIDEO: a dialog pointing to the system settings,
            // or an explanation whose confirm button asks for the permissions.
            if (!ret) {
                if (PermissionCheck.PermissionValidation(getActivity(), Manifest.permission.READ_MEDIA_VIDEO)) {
                    PermissionCheck.PermissionRefuseDilaog(getActivity(), "禁止" + StringUtils.getAppName(getApplication()) +
                            "的【存储权限】后将会出现视频无法编辑保存的问题，是否前往设置中开启【存储权限】");
                } else {
                    AlertDialog dialog =
                            new AlertDialog.Builder(getActivity()).create();
                    dialog.setMessage("添加合成的视频需要开启文件权限,请开启文件存储权限！");
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定"
                            , new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The picker opens only when every requested permission is
                                    // granted; a partial grant only shows a toast.
                                    XXPermissions.with(getActivity())
                                            .permission(permissions)
                                            .request(new OnPermissionCallback() {

                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    if (all) {
                                                        selectAddVideo();
                                                    } else {
                                                        ToastUtils.showToast("开启失败，请在应用设置中开启");
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {
                                                    // A denial is recorded for READ_MEDIA_VIDEO through
                                                    // PermissionCheck before the failure toast.
                                                    PermissionCheck.markingPermissionApply(getApplication(), Manifest.permission.READ_MEDIA_VIDEO);
                                                    ToastUtils.showToast("开启失败!");
                                                }
                                            });
                                }
                            });
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消"
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    dialog.show();
                    // Returns once the dialog is shown; the picker opens later from the permission
                    // callback, not from this click.
                    return;
                }
            } else {
                selectAddVideo();
            }
        } else if (id == R.id.btnPreview) {
            // Preview and merge both require at least two clips; with zero or one they only show a
            // toast.
            if (videoCompositeAdapter.getListData().size() >= 2) {
                previewVideo();
            } else {
                ToastUtils.showToast("请添加2个及以上视频");
            }
        } else if (id == R.id.btnComposite) {
            if (videoCompositeAdapter.getListData().size() >= 2) {
                // When the ad manager says an ad should be shown, showLookAdDialog runs instead of
                // starting the merge directly.
                boolean isShow = AdManage.getAdManage().isShowAd();
                if (isShow) {
                    showLookAdDialog();
                } else {
                    startComposite();
                }
            } else {
                ToastUtils.showToast("请添加2个及以上视频");
            }
        }
    }

    /**
     * Passes the clip paths, in the current grid order, to the preview screen inside one
     * VideoCompositeItem.
     */
    private void previewVideo() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < videoCompositeAdapter.getListData().size(); i++) {
            list.add(videoCompositeAdapter.getItem(i).getUrl());
        }
        VideoCompositeItem item = new VideoCompositeItem();
        item.setVideoCompositeList(list);
        VideoCompositePreviewActivity.Companion.start(getActivity(), item);
    }

    /**
     * Merges every clip in grid order into one new mp4, with a progress dialog that follows the
     * FFmpeg progress callbacks.
     */
    private void startComposite() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < videoCompositeAdapter.getListData().size(); i++) {
            list.add(videoCompositeAdapter.getItem(i).getUrl());
        }

        AppProgressDialog.showHorizontalDialog(getActivity(), "合成中...");
        // The first clip's width and height, already swapped for rotated clips when it was read,
        // set the size of the merged output.
        VideoComposite videoComposite = videoCompositeAdapter.getItem(0);
        // The output name is the current time in milliseconds, written to the "videos" directory
        // from FileUtils.getSystemDir.
        File outFile = new File(FileUtils.getSystemDir("videos"), System.currentTimeMillis() + ".mp4");
        FFmpegManage.getInstance().mergeVideo(list,videoComposite.getWidth(), videoComposite.getHeight(), outFile.getPath(),new AppResultCallback<Boolean>() {
            @Override
            public void onSuccess(String url) {
                // On success the result screen opens with the merged file's path and the code 6,
                // the dialog closes and this screen finishes; on error the dialog closes and the
                // list stays as it was.
                VideoEditSuccessActivity.Companion.start(getActivity(), url, 6);
                AppProgressDialog.onDismiss();
                finish();
            }

            @Override
            public void onProgress(int progress) {
                AppProgressDialog.updateProgress(progress);
            }

            @Override
            public void onError(String message) {
                AppProgressDialog.onDismiss();
                ToastUtils.showToast("保存失败!");

            }
        });
    }

    /**
     * Mutable state for one clip to be scaled: its path, its list position, its media file info
     * and whether scaling has finished.
     */
    private static class VideoItem {
        public boolean isScaleVideoComplete = false;
        public String url = null;
        public int position = 0;
        public PLMediaFile mediaFile = null;

    }

    /**
     * Brings one clip to a target width, height, frame rate and bit rate, reporting the resulting
     * path through the given callback.
     */
    private static class ScaleVideo {
        private int width;
        private int height;
        private int frameRate;
        private int bitRate;
        private AppResultCallback appResultCallback;
        private VideoItem mVideoItem;

        public ScaleVideo(VideoItem videoItem, int width, int height, int frameRate, int bitRate, AppResultCallback appResultCallback) {
            this.mVideoItem = videoItem;
            this.frameRate = frameRate;
            this.bitRate = bitRate;
            this.width = width;
            this.height = height;
            this.appResultCallback = appResultCallback;
        }

        /**
         * If the clip already matches all four targets, it is marked complete and its own path is
         * reported without any transcoding. Otherwise FFmpeg scales it into the cache directory.
         */
        public void run() {
            if ((mVideoItem.mediaFile.getVideoWidth() == width) && (mVideoItem.mediaFile.getVideoHeight() == height)
                    && (mVideoItem.mediaFile.getVideoBitrate() == bitRate) &&
                    (mVideoItem.mediaFile.getVideoFrameRate() == frameRate)) {
                mVideoItem.isScaleVideoComplete = true;
                appResultCallback.onSuccess(mVideoItem.url);
                return;
            }
            // The name comes from numeric addition before the ".mp4" text is joined, since a long
            // plus an int stays a number: a time of 1000 ms and position 2 give "1002.mp4".
            File outFile = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "cache"), System.currentTimeMillis() + mVideoItem.position + ".mp4");

            // The media duration in milliseconds is cast to int before it is passed to scaleVideo.
            FFmpegManage.getInstance().scaleVideo(mVideoItem.url, (int) mVideoItem.mediaFile.getDurationMs(), width, height, frameRate, bitRate, outFile.getPath(), new VideoAppResultCallback<Boolean>() {
                @Override
                public void onSuccess(String url) {
                    // On success the item's path is replaced with the scaled file, so later reads
                    // of the item use the new copy.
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


    @Override
    public boolean isBlackTitle() {
        return true;
    }


    /**
     * Handles three results: videos from the picker, an edited clip from the clip editor, and
     * request code 107, which starts the merge.
     */
    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            try {
                // Each selected Uri is resolved to a file path and its width, height and rotation
                // are read; a missing width or height makes Integer.valueOf throw, which the catch
                // below handles.
                List<Uri> mResults = Matisse.obtainResult(data);
                for (int i = 0; i < mResults.size(); i++) {
                    VideoComposite videoComposite = new VideoComposite();
                    String path = FileUtils.getPath(getApplication(), mResults.get(i));
                    videoComposite.setUrl(path);

                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                    // Metadata is read through a file descriptor built from the resolved path; a
                    // path that cannot be opened throws, which the catch below reports after
                    // refreshing the clips added before it.
                    retr.setDataSource(new FileInputStream(path).getFD());
                    String rotation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    int rotationInt = rotation == null ? 0 : Integer.parseInt(rotation);
                    Log.i("Test", "Rotation = " + rotationInt);
                    // A clip stored at 90 or 270 degrees plays in the other orientation, so width and
                    // height are swapped; a 1920x1080 clip with rotation 90 is stored as 1080 wide
                    // and 1920 high. Other angles, such as 180, keep the stored order.
                    if (rotationInt == 90 || rotationInt == 270) {
                        videoComposite.setWidth(Integer.valueOf(height));
                        videoComposite.setHeight(Integer.valueOf(width));
                    } else {
                        videoComposite.setWidth(Integer.valueOf(width));
                        videoComposite.setHeight(Integer.valueOf(height));
                    }
                    // Items are added without a notify; one notifyDataSetChanged after the loop
                    // redraws the grid once for the whole batch.
                    videoCompositeAdapter.addDataNoNotify(videoComposite);
                    retr.release();
                }
                getBinding().mEmptyLayout.hideHint();
                videoCompositeAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                // Clips added before the failure stay in the list, so the hint is hidden only if
                // at least one clip exists.
                Log.e("VideoComposite", "read video failed", e);
                if (videoCompositeAdapter.getItemCount() > 0) {
                    getBinding().mEmptyLayout.hideHint();
                }
                videoCompositeAdapter.notifyDataSetChanged();
                ToastUtils.showToast("视频读取失败");
            }

        } else if (requestCode == VIDEO_CLIP_CODE && resultCode == RESULT_OK) {
            // Only the stored path of the clicked clip changes; its width and height stay as they
            // were first read.
            String videoPath = data.getExtras().getString("key1");
            videoCompositeAdapter.getItem(mItemClickPosition).setUrl(videoPath);
            videoCompositeAdapter.notifyDataSetChanged();
        } else if (requestCode == 107 && resultCode == RESULT_OK) {
            // The merge starts here without checking the clip count again.
            startComposite();
        }
    }

}
