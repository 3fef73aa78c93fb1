/*
 * Shows the device's local videos in a three-column grid, narrows them by a name search or by file
 * extension, lets the user reorder items by long-press drag, and opens a video in
 * VideoDetailActivityVid when it is tapped or picked through the folder button. Videos arrive
 * through the getLocalMedia callback, possibly in several batches. Each batch is appended to
 * mMediaList, the unfiltered source that both filters read from, and its extensions are collected
 * into mVideoFormatList for the format dialog. setVidListener uses the adapter that initVidViews
 * creates, so it depends on initVidViews having run first.
 */
package com.renrifen.videoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;
import com.renrifen.videoeditor.adapter.VideoFormatConversionAdapter;
import com.renrifen.videoeditor.databinding.ActivityVideoFormatConversionBinding;
import com.renrifen.videoeditor.decoration.VidVideoSpaceItemDecoration;
import com.renrifen.videoeditor.media.VidMediaUtils;
import com.renrifen.videoeditor.model.VidMediaFile;
import com.renrifen.videoeditor.viewmodel.VidVideoCompositeBaseViewModel;
import com.cydadex.libvid.base.MTitleVidBaseActivity;
import com.cydadex.libvid.interfaces.EditTextWatcher;
import com.cydadex.libvid.interfaces.OnItemClickListener;
import com.cydadex.libvid.media.MusicVoicePlayer;
import com.cydadex.libvid.utils.DisplayUtil;
import com.cydadex.libvid.utils.FileUtils;
import com.cydadex.libvid.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 视频格式转换
 */
public class VideoFormatConversionActivity extends MTitleVidBaseActivity<VidVideoCompositeBaseViewModel, ActivityVideoFormatConversionBinding> {

    /**
     * Starts this screen from the given activity with an explicit intent that carries no extras.
     */
    public static void start(Activity mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, VideoFormatConversionActivity.class);
        mContext.startActivity(intent);
    }

    private VideoFormatConversionAdapter mVideoFormatConversionAdapter;
    /**
     * Holds distinct extensions in first-seen order, filled by filterFormat. onBtnClick puts "全部"
     * at index 0, so dialog index 0 means no filter.
     */
    private List<String> mVideoFormatList = new ArrayList<>();

    private final int FILE_SELECT_CODE = 1;
    private int currentPagePosition = -1;
    private int currentPageNewPosition = -1;
    /**
     * Set to true by clearView when a drag ends at a position other than currentPagePosition;
     * nothing shown here resets it.
     */
    private boolean newOrder = false;//是否有重排操作

    @Override
    public boolean isBlackTitle() {
        return true;
    }

    /**
     * Stays true until the first non-null batch arrives, so the first batch replaces the adapter
     * data and later batches are appended.
     */
    private boolean isUpdateList = true;

    @Override
    public void initVidData() {
        getLocalMedia();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_format_conversion;
    }

    @Override
    protected void initVidViews() {
        MusicVoicePlayer.getInstance();
        setToolBarTitle("视频格式转换");
        addRigthText("文件夹");
        setViewModel(new VidVideoCompositeBaseViewModel());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        getBinding().mEmptyRecyclerView.setLayoutManager(manager);
        // Item spacing is 20dp, converted to pixels for the current screen density.
        getBinding().mEmptyRecyclerView.addItemDecoration(new VidVideoSpaceItemDecoration(DisplayUtil.dip2px(getActivity().getApplication(), 20.0F)));
        mVideoFormatConversionAdapter = new VideoFormatConversionAdapter();
        getBinding().mEmptyRecyclerView.setAdapter(mVideoFormatConversionAdapter);
        getBinding().mEmptyRecyclerView.setSelected(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored before data is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == FILE_SELECT_CODE) {
            // The picker is opened in single-select mode, so only the first selected file is used.
            ArrayList<EssFile> listData = data.getParcelableArrayListExtra("extra_result_selection");
            String absolutePath = listData.get(0).getAbsolutePath();
            // The upper-cased extension from FileUtils.parseFormat is searched as a substring of
            // this dot-joined list, so any extension contained in it passes. For example, "mp4"
            // becomes "MP4", which is found, and the path goes to the detail screen.
            String dataExt = ".AVI.WMV.MPEG.MP4.MOV.MKV.FLV.F4V.M4V.RMVB.RM.3GP.DAT.TS.MTS.VOB";
            String format = FileUtils.parseFormat(absolutePath);
            if (dataExt.indexOf(format.toUpperCase()) > -1) {
                VideoDetailActivityVid.start(getActivity(), absolutePath);
            } else {
                ToastUtils.showToast("请选择视频文件");
            }
        }
    }

    private ItemTouchHelper itemTouchHelper = null;

    private void initItemTouchHelper() {
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = 0;
                // A grid allows dragging in all four directions, while other layouts allow only
                // vertical drags. The swipe flags are always 0, so items never swipe away even
                // though isItemViewSwipeEnabled returns true.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                Log.w("ItemTouchHelper", "{getMovementFlags}dragFlags=" + dragFlags + ";swipeFlags=" + 0);
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                Log.w("ItemTouchHelper", "{onMove}fromPosition=" + fromPosition + ";toPosition=" + toPosition);
                // Moves the item by swapping neighbours one step at a time. For example, moving
                // from 1 to 4 swaps (1,2), (2,3), (3,4), so the dragged item ends at 4 and the old
                // items 2 to 4 each shift back one.
                if (fromPosition < toPosition) {
                    //分别把中间所有的item的位置重新交换
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mVideoFormatConversionAdapter.getListData(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mVideoFormatConversionAdapter.getListData(), i, i - 1);
                    }
                }
                // notifyItemMoved keeps the drag animation running, and returning true tells
                // ItemTouchHelper the move was accepted, so onMove keeps firing as the item passes
                // other positions.
                mVideoFormatConversionAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                //是否可拖拽
                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                //是否可滑动
                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                Log.w("ItemTouchHelper", "{onSelectedChanged}actionState=" + actionState);
                // Only the start of a drag darkens the lifted item. Idle and other states pass
                // straight to the superclass.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    //拖拽的时候背景
                    viewHolder.itemView.setPressed(true);
                    viewHolder.itemView.setBackgroundColor(Color.parseColor("#000000"));
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                Log.w("ItemTouchHelper", "{clearView}viewHolder.getAdapterPosition=" + viewHolder.getAdapterPosition());
                //恢复样式
                viewHolder.itemView.setPressed(false);
                // This is the position where the dragged item was dropped, after all the swaps
                // done in onMove.
                currentPageNewPosition = viewHolder.getAdapterPosition();
                if (currentPagePosition != currentPageNewPosition) {
                    //位置变了,标记为已重排
                    newOrder = true;
                }
                // Resets the background to a fixed light grey and rebinds every item, so the grid
                // reflects the reordered list.
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#c5c5c5"));
                mVideoFormatConversionAdapter.notifyDataSetChanged();
            }
        });
        itemTouchHelper.attachToRecyclerView(getBinding().mEmptyRecyclerView);
    }

    @Override
    protected void setVidListener() {
        // The helper attaches to the grid and reads the adapter list, so the views from
        // initVidViews must already exist.
        initItemTouchHelper();
        // Right view 0 is the "文件夹" text added in initVidViews and opens the file picker.
        getRightView(0).setOnClickListener(mRightClickListener);
        mVideoFormatConversionAdapter.setOnItemClickListener(onItemClickListener);

        getBinding().searchContent.addTextChangedListener(mEditTextWatcher);


    }

    private List<VidMediaFile> mMediaList = new ArrayList<>();

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick1(int position, Object ele) {
            // The adapter passes the tapped VidMediaFile as ele, and its path opens the detail
            // screen.
            VidMediaFile mediaFile = (VidMediaFile) ele;
            VideoDetailActivityVid.start(getActivity(), mediaFile.getPath());
        }
    };

    EditTextWatcher mEditTextWatcher = new EditTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Always filters from the full mMediaList, not the currently shown list, so deleting
            // characters widens the results again. The match is a case-sensitive substring of the
            // display name, entries with empty names are skipped, and empty text restores
            // everything.
            String searchText = s.toString();
            if (TextUtils.isEmpty(searchText)) {
                mVideoFormatConversionAdapter.setData(mMediaList);
                mVideoFormatConversionAdapter.notifyDataSetChanged();
            } else {
                List<VidMediaFile> filterAll = new ArrayList<>();
                for (VidMediaFile mediaFile : mMediaList) {
                    String name = mediaFile.getDisplayName();
                    if (TextUtils.isEmpty(name)) continue;
                    if (name.contains(searchText)) {
                        filterAll.add(mediaFile);
                    }
                }
                mVideoFormatConversionAdapter.setData(filterAll);
                mVideoFormatConversionAdapter.notifyDataSetChanged();
            }
        }
    };

    private View.OnClickListener mRightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the picker's browser in single-select mode. Its result comes back to
            // onActivityResult under FILE_SELECT_CODE.
            FilePicker.from(VideoFormatConversionActivity.this)
                    .chooseForBrowser()
                    .isSingle()
                    .requestCode(FILE_SELECT_CODE)
                    .start();
        }
    };

    /**
     * Adds each new extension parsed from display names, so repeated formats across batches appear
     * only once in the dialog.
     */
    private synchronized void filterFormat(List<VidMediaFile> mediaList) {
        if (mediaList == null) return;
        for (VidMediaFile mediaFile : mediaList) {
            String name = mediaFile.getDisplayName();
            String format = FileUtils.parseFormat(name);
            if (!mVideoFormatList.contains(format)) {
                mVideoFormatList.add(format);
            }
        }
    }

    private void getLocalMedia() {
        VidMediaUtils.getLocalMedia(getApplicationContext(), 1, new VidMediaUtils.LocalMediaCallback() {
            @Override
            public void onLocalMediaFileUpdate(List<VidMediaFile> mediaList) {
                // The callback's thread is not guaranteed, so updates to the adapter and lists are
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaList != null) {
                            // mMediaList keeps every batch whatever filter is showing, so later
                            // searches and format filters cover all videos loaded so far.
                            mMediaList.addAll(mediaList);
                            if (isUpdateList) {
                                isUpdateList = false;
                                mVideoFormatConversionAdapter.setData(mediaList);
                            } else {
                                mVideoFormatConversionAdapter.addData(mediaList);
                            }
                            mVideoFormatConversionAdapter.notifyDataSetChanged();
                            // Extensions are gathered after the list update, so the format dialog
                            // only offers formats from videos already loaded.
                            filterFormat(mediaList);
                        }
                    }
                });
            }
        });
    }

    public void onBtnClick(View view) {
        // This handler serves only btnAdd; clicks from any other view are ignored.
        if (view.getId() != R.id.btnAdd) return;
        // "全部" is inserted only once, at index 0, so dialog indices line up with mVideoFormatList
        // and index 0 shows everything.
        if (!mVideoFormatList.contains("全部")) {
            mVideoFormatList.add(0, "全部");
        }
        String[] formatList = new String[mVideoFormatList.size()];
        for (int i = 0; i < mVideoFormatList.size(); i++) {
            formatList[i] = mVideoFormatList.get(i);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("格式筛选");
        builder.setItems(formatList, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which != 0) {
                    // The chosen extension is matched with endsWith against the display name from
                    // the full mMediaList, case-sensitively. For example, choosing "mp4" keeps
                    // "a.mp4" but not "b.MP4".
                    String format = mVideoFormatList.get(which);
                    List<VidMediaFile> filterAll = new ArrayList<>();
                    for (VidMediaFile mediaFile : mMediaList) {
                        String name = mediaFile.getDisplayName();
                        if (TextUtils.isEmpty(name)) continue;
                        if (name.endsWith(format)) {
                            filterAll.add(mediaFile);
                        }
                    }
                    mVideoFormatConversionAdapter.setData(filterAll);
                } else {
                    mVideoFormatConversionAdapter.setData(mMediaList);
                }
                // Both branches replace the adapter data, so one full rebind here refreshes the
                // grid.
                mVideoFormatConversionAdapter.notifyDataSetChanged();
            }
        });
        builder.show();
    }
}
