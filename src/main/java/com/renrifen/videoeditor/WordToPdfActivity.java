/*
 * Lists office and PDF documents found on external storage in a three-column grid, and opens a
 * tapped one in WordPreviewActivity. initVidViews starts MyThread, which walks the storage tree
 * with doSearch and posts each matching file to handler as message 1. After the walk it posts
 * message 2, which builds the distinct format list used by the dialog in onBtnClick. mMediaList
 * keeps every entry found and feeds both the name search in mEditTextWatcher and the format
 * filter, each of which swaps a filtered list into the adapter. onDestroy stops the scan and drops
 * the handler so the thread stops posting.
 */
package com.renrifen.videoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;
import com.renrifen.videoeditor.adapter.WordToPdfAdapter;
import com.renrifen.videoeditor.databinding.ActivityWordToPdfBinding;
import com.renrifen.videoeditor.decoration.VidVideoSpaceItemDecoration;
import com.renrifen.videoeditor.media.PDFUtil;
import com.renrifen.videoeditor.model.PDFSelectedEntity;
import com.renrifen.videoeditor.viewmodel.VidVideoCompositeBaseViewModel;
import com.cydadex.libvid.base.MTitleVidBaseActivity;
import com.cydadex.libvid.interfaces.EditTextWatcher;
import com.cydadex.libvid.interfaces.OnItemClickListener;
import com.cydadex.libvid.utils.DisplayUtil;
import com.cydadex.libvid.utils.FileUtils;
import com.cydadex.libvid.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WordToPdfActivity extends MTitleVidBaseActivity<VidVideoCompositeBaseViewModel, ActivityWordToPdfBinding> {
    private WordToPdfAdapter mWordToPdfAdapter;
    /**
     * Distinct format strings taken from file names once the scan ends; onBtnClick puts "全部" at
     * index 0, so dialog item indices line up with this list.
     */
    private List<String> mVideoFormatList = new ArrayList<String>();
    /**
     * Request code passed to the file picker and matched in onActivityResult.
     */
    private final int FILE_SELECT_CODE = 1;//文件选择

    private int currentPagePosition = -1;
    /**
     * Set in clearView to the adapter position where a dragged item was dropped.
     */
    private int currentPageNewPosition = -1;//当前最新的位置
    /**
     * Turns true when a drop position differs from currentPagePosition, and nothing shown here
     * resets it.
     */
    private boolean newOrder = false;//顺序是否有变动

    /**
     * Cleared in onDestroy; doSearch checks it before each directory entry, and MyThread checks it
     * before posting message 2, so the scan stops early once the screen is gone.
     */
    private boolean isUpdateList = true;

    /**
     * Static launcher that starts this screen from the given activity with an explicit intent.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, WordToPdfActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_to_pdf;
    }

    @Override
    protected void initVidViews() {
        setToolBarTitle("文档查看");
        setViewModel(new VidVideoCompositeBaseViewModel());
        // Three columns per row; getMovementFlags checks for this GridLayoutManager to allow
        // dragging in all four directions.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        getBinding().mEmptyRecyclerView.setLayoutManager(layoutManager);
        // Item spacing is 20 dp, converted to pixels for the current screen density.
        getBinding().mEmptyRecyclerView.addItemDecoration(new VidVideoSpaceItemDecoration(DisplayUtil.dip2px(getActivity().getApplication(), 20)));
        mWordToPdfAdapter = new WordToPdfAdapter();
        getBinding().mEmptyRecyclerView.setAdapter(mWordToPdfAdapter);
        getBinding().mEmptyRecyclerView.setSelected(true);
        // The scan starts at the external storage root with a trailing slash and runs off the main
        // thread, because it walks the whole tree recursively.
        new MyThread(Environment.getExternalStorageDirectory().getPath() + "/").start();
    }

    @Override
    protected void setVidListener() {
        // The touch helper must attach after the adapter and layout manager from initVidViews are
        // in place, since it reads the layout manager type on each drag.
        initItemTouchHelper();
        mWordToPdfAdapter.setOnItemClickListener(onItemClickListener);
        getBinding().searchContent.addTextChangedListener(mEditTextWatcher);
    }

    @Override
    public void initVidData() {

    }

    @Override
    public boolean isBlackTitle() {
        return true;
    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick1(int position, Object data) {
            // The item data is assumed to be a PDFSelectedEntity; its path is handed to the
            // preview screen.
            PDFSelectedEntity model = (PDFSelectedEntity) data;
            WordPreviewActivity.start(getActivity(), model.getPath());
        }
    };

    EditTextWatcher mEditTextWatcher = new EditTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit and rebuilds the shown list from mMediaList, so earlier search
            // results never narrow later ones.
            String text = s.toString();
            boolean isEmpty = TextUtils.isEmpty(text);
            if (isEmpty) {
                // Empty text restores the full unfiltered result list.
                mWordToPdfAdapter.setData(mMediaList);
                mWordToPdfAdapter.notifyDataSetChanged();
            } else {
                List<PDFSelectedEntity> list = new ArrayList<>();
                for (PDFSelectedEntity data : mMediaList) {
                    String name = data.getName();
                    // Entries with no name can never match and are skipped.
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    // Case-sensitive substring match, so "Report" does not match "report.docx".
                    if (name.contains(text)) {
                        list.add(data);
                    }
                }
                mWordToPdfAdapter.setData(list);
                mWordToPdfAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Opens the file picker for a single file from any folder; the choice comes back to
     * onActivityResult under FILE_SELECT_CODE.
     */
    private View.OnClickListener mRightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //选择所有文件,但需要调用方去区分文件类型,只显示doc pdf图片等文档文件.
            FilePicker.from(WordToPdfActivity.this)
                    .chooseForBrowser()
                    .isSingle()
                    .requestCode(FILE_SELECT_CODE)
                    .start();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled or failed pick returns without reading data.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case FILE_SELECT_CODE://从sd卡中选择文件,显示文档内容
                // The picker returns its selection as a parcelable list under this key; single
                // mode means only index 0 is used.
                ArrayList<EssFile> filePathList = data.getParcelableArrayListExtra("extra_result_selection");
                EssFile essFile = filePathList.get(0);
                String essFileAbsolutePath = essFile.getAbsolutePath();
                String fileFormat = FileUtils.parseFormat(essFileAbsolutePath);
                // The check is a substring search in one concatenated string. Any extension that
                // is a substring of it passes, for example "DOC" inside ".DOCX" or ".PPT" inside
                // ".PPTX". ".XLS" and ".PPT" without the X are still matched through that
                // overlap.
                if (".PDF.PPTX.DOCX.XLSX.DOC".indexOf(fileFormat.toUpperCase()) > -1) {
                    WordPreviewActivity.start(getActivity(), essFileAbsolutePath);
                } else {
                    // Any file whose format is not found in the accepted string only gets a toast
                    // and is not opened.
                    ToastUtils.showToast("请选择文档文件");
                }
                break;
        }
    }

    /**
     * Created in initItemTouchHelper and bound to the grid, which enables long-press drag.
     */
    private ItemTouchHelper itemTouchHelper = null;

    //------------------------------------------------------------高级拖拽api使用，拖动和滑动效果--------------------------------------------
    private void initItemTouchHelper() {
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags;
                int swipeFlags;//设置侧滑调整
                // A grid can drag in four directions; any other layout manager only up and down.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    // No swipe direction is set, so items are never swiped away even though
                    // isItemViewSwipeEnabled returns true, and onSwiped stays empty.
                    swipeFlags = 0;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;//listview,只能有上下拖动.
                    swipeFlags = 0;
                }
                //当拖动的时候的标志，当滑动的时候的标志
                Log.w("ItemTouchHelper", "{getMovementFlags}dragFlags=" + dragFlags + ";swipeFlags=" + swipeFlags);
                return makeMovementFlags(dragFlags, swipeFlags);//这里控制拖动
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //拖动的时候来交换顺序
                int fromPosition = viewHolder.getAdapterPosition();
                // Both positions come from the adapter, so they index the adapter's current list,
                // which may be a filtered one.
                int toPosition = target.getAdapterPosition();
                Log.w("ItemTouchHelper", "{onMove}fromPosition=" + fromPosition + ";toPosition=" + toPosition);
                // Moves the item one step at a time with adjacent swaps so the items in between
                // shift by one. Example: from 1 to 4 swaps (1,2), (2,3), (3,4); the dragged item
                // ends at 4 and old items 2 to 4 move to 1 to 3.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mWordToPdfAdapter.getListData(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mWordToPdfAdapter.getListData(), i, i - 1);
                    }
                }
                // Only the moved item is animated here; the full refresh is left to clearView when
                // the drag ends.
                mWordToPdfAdapter.notifyItemMoved(fromPosition, toPosition);
                // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking
                // the new position while the drag continues.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                //是不是可长按拖拽
                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                //是不是可滑动
                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                Log.w("ItemTouchHelper", "{onSelectedChanged}actionState=" + actionState);
                // Only the drag state darkens the item; clearView sets the gray background back
                // when the drag ends.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder.itemView.setPressed(true);
                    viewHolder.itemView.setBackgroundColor(Color.parseColor("#000000"));
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                Log.w("ItemTouchHelper", "{clearView}viewHolder.getAdapterPosition=" + viewHolder.getAdapterPosition());
                viewHolder.itemView.setPressed(false);
                // The final adapter position after the drop; it is compared with
                // currentPagePosition to flag a changed order.
                currentPageNewPosition = viewHolder.getAdapterPosition();
                if (currentPagePosition != currentPageNewPosition) {
                    newOrder = true;
                }
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#c5c5c5"));
                // Rebinds every item after the drop, since onMove only told the adapter about
                // single moves.
                mWordToPdfAdapter.notifyDataSetChanged();
            }
        });
        itemTouchHelper.attachToRecyclerView(getBinding().mEmptyRecyclerView);
    }

    //------------------------------------------------------------筛选数据--------------------------------------------
    private synchronized void filterFormat(List<PDFSelectedEntity> mData) {
        if (mData == null) {
            return;
        }
        for (PDFSelectedEntity map : mData) {
            String name = map.getName();
            String fileFormat = FileUtils.parseFormat(name);
            if (!mVideoFormatList.contains(fileFormat)) {
                mVideoFormatList.add(fileFormat);
            }
        }
    }

    /**
     * Every entry found by the scan, in the order doSearch found it; both filters read from it.
     */
    private List<PDFSelectedEntity> mMediaList = new ArrayList<>();
    // 查找的线程
    public class MyThread extends Thread {
        private String filePath;

        public MyThread(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public void run() {
            // Scan first; message 2 is sent only after doSearch has returned and posted every
            // message 1, so the handler handles them all before building the format list.
            super.run();
            try {
                // 启动查找
                doSearch(filePath);
                if (isUpdateList) {
                    // Message 2 is delayed 500 ms after the scan returns; the sleep is the only
                    // source of the InterruptedException caught below.
                    Thread.sleep(500);
                    // The handler is read once into a local and null-checked, because onDestroy
                    // may set the field to null from the main thread during the scan.
                    Handler h = handler;
                    if (h != null) {
                        h.sendEmptyMessage(2);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查找指定文件
     *
     * @param filePath 文件目录
     */
    private void doSearch(String filePath) {
        // Depth-first recursive walk; a missing path or a plain file ends this call with nothing
        // found.
        File dirFile = new File(filePath);
        // 如果目录不可用，退出
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            return;
        }
        File[] files = dirFile.listFiles();
        // 目录无法读取时跳过
        if (files == null) {
            return;
        }
        // 如果找到文件则发送给界面
        for (File currentFile : files) {
            // Each recursion level checks the flag, so after onDestroy every pending level stops
            // at its next entry.
            if (!isUpdateList) {
                break;
            }
            // 如果是目录，则查找目录下文件
            if (currentFile.isDirectory()) {
                doSearch(currentFile.getPath());
            } else { // 如果是文件，则比较文件名
                String name = currentFile.getName();
                // Lowercasing makes the extension check case-insensitive, so "A.PDF" matches
                // ".pdf".
                String lowerName = name.toLowerCase();
                if (lowerName.endsWith(".ppt") || lowerName.endsWith(".pptx") || lowerName.endsWith(".docx") || lowerName.endsWith(".xls") || lowerName.endsWith(".doc") || lowerName.endsWith(".pdf") || lowerName.endsWith(".xlsx")) {
                    PDFSelectedEntity fileInfoFromFile = PDFUtil.getFileInfoFromFile(currentFile);
                    Handler h = handler;
                    if (h != null) {
                        // One message per file sends it to the main thread, where the list and
                        // adapter are changed.
                        Message message = new Message();
                        message.what = 1;
                        message.obj = fileInfoFromFile;
                        h.sendMessage(message);
                    }
                }
            }
        }
    }

    /**
     * Built during activity construction on the main thread, so its messages are handled there;
     * message 1 adds one found file and message 2 builds the format list.
     */
    volatile Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 1) {
                PDFSelectedEntity obj = (PDFSelectedEntity) msg.obj;
                mMediaList.add(obj);
                // The entry goes into both the full list and the adapter's current list, and the
                // whole grid is refreshed.
                mWordToPdfAdapter.addData(obj);
                mWordToPdfAdapter.notifyDataSetChanged();
            } else if (what == 2) {
                filterFormat(mWordToPdfAdapter.getListData());
            }
        }
    };

    /**
     * Only btnAdd is handled: it shows a format dialog built from mVideoFormatList.
     */
    public void onBtnClick(View v) {
        int id = v.getId();
        if (id == R.id.btnAdd) {
            boolean exists = mVideoFormatList.contains("全部");
            // "全部" is put at the front once, so the dialog's index 0 always means show all.
            if (!exists) {
                mVideoFormatList.add(0, "全部");
            }
            String[] formatArr = new String[mVideoFormatList.size()];
            for (int i = 0; i < mVideoFormatList.size(); i++) {
                formatArr[i] = mVideoFormatList.get(i);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("格式筛选");
            builder.setItems(formatArr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (which == 0) {
                        mWordToPdfAdapter.setData(mMediaList);
                    } else {
                        // which is an index into formatArr, copied in order from mVideoFormatList,
                        // so the same index gives the chosen format.
                        String format = mVideoFormatList.get(which);
                        List<PDFSelectedEntity> list = new ArrayList<>();
                        for (PDFSelectedEntity data : mMediaList) {
                            String name = data.getName();
                            if (TextUtils.isEmpty(name)) {
                                continue;
                            }
                            // Suffix match on the raw name is case-sensitive.
                            if (name.endsWith(format)) {
                                list.add(data);
                            }
                        }
                        mWordToPdfAdapter.setData(list);
                    }
                    mWordToPdfAdapter.notifyDataSetChanged();
                }
            });
            builder.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the scan loop and the message 2 post; pending messages are removed and the field
        // is nulled so later posts from the thread are skipped.
        isUpdateList = false;
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
