/*
 * Lets the user add, edit, place and delete text subtitles over a video. It keeps three sequences
 * in step by index: the SubtitleText list shown in the horizontal RecyclerView, the
 * DragSubtitleLayout views in the floating layer group, and the range sliders in group 2 of the
 * timeline controller. New text comes from TextEditDialog and gets a default time window after the
 * last subtitle, plus a view and a slider; moving a slider rewrites the view's times and seeks the
 * preview. Confirming copies each view's position, size and times into the TCTextViewInfoManager
 * singleton, which onActivityCreated reads back to rebuild views and sliders. The footer's inner
 * layout starts another activity after caching the units in the manager's BatchSubtitle, and a
 * RESULT_OK rebuilds everything from that batch.
 */
package com.belralix.hd.editor.widget.bubble;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.epf.GlPlayerView;
import com.cydadex.libvid.utils.ToastUtils;
import com.belralix.hd.editor.adapter.BaseRecyclerAdapter;
import com.belralix.hd.editor.dialogs.TextEditDialog;
import com.belralix.hd.editor.fragment.motion.VideoEditBaseFragment;
import com.belralix.hd.editor.media.PlayerManagerKit;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.belralix.hd.editor.utils.TimelineViewUtil;
import com.belralix.hd.editor.widget.TimeLineView;
import com.belralix.hd.editor.widget.bubble.bubbleview.BubbleViewFactory;
import com.belralix.hd.editor.widget.floatlayer.BubbleFloatLayerViewGroup;
import com.belralix.hd.editor.widget.subtitle.DragSubtitleLayout;
import com.belralix.hd.editor.widget.subtitle.SubTitleUnit;
import com.belralix.hd.editor.widget.subtitle.SubtitleText;
import com.belralix.hd.editor.widget.timeline.RangeSliderViewContainer;
import com.belralix.hd.editor.widget.timeline.VideoProgressController;
import com.belralix.videoclipeditviewtest.R;

import java.util.ArrayList;
import java.util.List;

public class TCTextFragment extends VideoEditBaseFragment implements BaseRecyclerAdapter.OnItemClickListener, BubbleFloatLayerViewGroup.OnItemClickListener, View.OnClickListener, PlayerManagerKit.OnPlayStateListener, PlayerManagerKit.OnPreviewListener {

    private final String TAG = "TCBubbleSubtitleFragment";
    /**
     * Request code given to startActivityForResult for the footer's list activity and matched in
     * onActivityResult.
     */
    private final int LIST_ADD_SUBTITLE = 0;

    /**
     * Index i here must match operation view i in mTCBubbleViewGroup and slider i in group 2,
     * because selection, deletion and rebuilding address all three by the same index.
     */
    private List<SubtitleText> mAddBubbleInfoList;//气泡信息列表
    /**
     * Index of the selected subtitle, or -1 when none is selected; onItemClick reads the old value
     * to close that slider's edit state before it stores the new one.
     */
    private int mCurrentSelectedPos = -1;


    private int mCoverIcon;
    private GlPlayerView mTXVideoEditer;
    private VideoProgressController mVideoProgressController;
    private long mDuration;

    private BubbleFloatLayerViewGroup mTCBubbleViewGroup;
    private RecyclerView mRecycleBubble;
    private AddBubbleAdapter mAddBubbleAdapter;
    private ImageView mImageDel;
    private ImageView imageCenter;
    private int mPasterTextSize;
    private int mPasterTextColor;
    private boolean mIsEditWordAgain = false;
    /**
     * The view whose text is being edited again; it is set when a view reports its edit action and
     * read by onTextEditCallback when isEdit is true.
     */
    private DragSubtitleLayout mItemDragSubtitleLayout = null;
    private View mFootView;
    private int mAddIcon = R.drawable.ic_edit_add_selector;
    private int mDeleteIcon = R.mipmap.ic_word_del_normal;

    private TextEditDialog mTextEditDialog = null;


    private RangeSliderViewContainer.OnDurationChangeListener mOnDurationChangeListener;
    /**
     * Both bounds are recomputed by updateDefaultTime just before a new subtitle is created.
     */
    private long mDefaultWordStartTime;//默认的word展示的起始时间
    private long mDefaultWordEndTime;//默认的word展示的结束时间

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers for play-state and preview callbacks; onPreviewProgress uses the preview one
        // to move the floating layers along with playback.
        PlayerManagerKit.getInstance().addOnPlayStateLitener(this);
        PlayerManagerKit.getInstance().addOnPreviewLitener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the play-state and preview listeners added in onCreate.
        PlayerManagerKit.getInstance().removeOnPlayStateListener(this);
        PlayerManagerKit.getInstance().removeOnPreviewListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On a successful return from the activity started by the footer, all lists are rebuilt
        // from the manager's BatchSubtitle.
        if (requestCode == LIST_ADD_SUBTITLE) {
            if (resultCode == Activity.RESULT_OK) {
                reloadList();
            }
        }
    }

    @Override
    public void confim() {
        // Confirming stores the current subtitles in TCTextViewInfoManager so that
        // recoverFromManager can rebuild them later.
        super.confim();
        saveIntoManager();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bubble_subtitle, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: initView creates the list and adapter that later steps fill, and the
        // duration listener must exist before onActivityCreated attaches it to rebuilt sliders.
        initView(view);
        initData();
        initRangeDurationChangeListener();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The progress controller comes from the shared timeline view, and it must be set before
        // recoverFromManager adds sliders to it.
        TimeLineView timeLineView = TimelineViewUtil.getInstance().getTimeLineView();
        if (timeLineView != null) {
            mVideoProgressController = timeLineView.getVideoProgressController();
            timeLineView.setVideoProgressSeekListener(videoProgressSeekListener);
        }
        recoverFromManager();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding removes the overlay views and hides the group 2 sliders. Showing again restores
        // only the sliders; the overlay group becomes visible again when a subtitle is selected,
        // added or rebuilt.
        if (hidden) {
            mTCBubbleViewGroup.setVisibility(View.GONE);
            mVideoProgressController.showAllRangeSliderView(2, false);
        } else {
            mVideoProgressController.showAllRangeSliderView(2, true);
        }

    }

    private void initData() {
        mTXVideoEditer = VideoEditerSDK.getInstance().getEditer();

        // Length of the trimmed range, used to clamp default subtitle times and passed as the full
        // length to every slider.
        mDuration = VideoEditerSDK.getInstance().getCutterEndTime()- VideoEditerSDK.getInstance().getCutterStartTime();
    }

    private void initView(View view) {
        // Footer view appended after the last list item; onItemClick treats a position equal to
        // the list size as this footer, while its inner layout has its own handler in onClick.
        View res = LayoutInflater.from(view.getContext()).inflate(R.layout.item_add, null);
        TextView imgv = res.findViewById(R.id.add_paster_image);
        RelativeLayout layoutListAddSubtitle = res.findViewById(R.id.layoutListAddSubtitle);
        layoutListAddSubtitle.setVisibility(View.VISIBLE);
        mFootView = res;

        imageCenter = view.findViewById(R.id.imageCenter);

        mAddBubbleInfoList = new ArrayList<>();
        mRecycleBubble = (RecyclerView) view.findViewById(R.id.bubble_rv_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecycleBubble.setLayoutManager(linearLayoutManager);
        mAddBubbleAdapter = new AddBubbleAdapter(mAddBubbleInfoList, getActivity());
        mAddBubbleAdapter.setCoverIconResouce(mCoverIcon);
        mAddBubbleAdapter.setOnItemClickListener(this);
        mRecycleBubble.setAdapter(mAddBubbleAdapter);
        mAddBubbleAdapter.setFooterView(mFootView);
        // The layer group is looked up on the activity rather than on this fragment's view, so
        // onHiddenChanged hides it explicitly.
        mTCBubbleViewGroup = (BubbleFloatLayerViewGroup) getActivity().findViewById(R.id.bubble_text_container);
        mTCBubbleViewGroup.setOnItemClickListener(this);
        mTCBubbleViewGroup.enableChildSingleClick(false);
        mTCBubbleViewGroup.enableDoubleChildClick(true);
        mImageDel = (ImageView) view.findViewById(R.id.iv_bubble_del);
        mImageDel.setOnClickListener(this);

        imageCenter.setOnClickListener(this);
        layoutListAddSubtitle.setOnClickListener(this);
    }

    private void initRangeDurationChangeListener() {
        mOnDurationChangeListener = new RangeSliderViewContainer.OnDurationChangeListener() {
            @Override
            public void onDurationChange(long startTime, long endTime) {
                //展示时间变化时，同步更新mTCBubbleViewGroup里选中控件的展示时间
                DragSubtitleLayout layerOperationView = mTCBubbleViewGroup.getSelectedLayerOperationView();
                // The preview seeks to the new start if the start changed, otherwise to the new
                // end if that changed. For example, a view at 2000–4000 that receives 2000–5000
                // seeks to 5000 before its window is rewritten.
                if (layerOperationView != null) {
                    if (layerOperationView.getStartTime() != startTime) {
                        PlayerManagerKit.getInstance().previewAtTime(startTime);
                    } else if (layerOperationView.getEndTime() != endTime) {
                        PlayerManagerKit.getInstance().previewAtTime(endTime);
                    }
                    layerOperationView.setStartToEndTime(startTime, endTime);
                }
                addSubtitlesIntoVideo();
            }
        };
    }

    private void updateDefaultTime() {
        int childCount = mTCBubbleViewGroup != null ? mTCBubbleViewGroup.getChildCount() : 0;
        long lastEndTime = 0;
        // The new window begins after the end time of the last view in the group. With no
        // subtitles, lastEndTime stays 0 and the window is 1000–3000.
        if (mAddBubbleInfoList.size() > 0) {
            List<DragSubtitleLayout> floatLayerViewList = mTCBubbleViewGroup.getFloatLayerViewList();
            DragSubtitleLayout dragSubtitleLayout = floatLayerViewList.get(childCount - 1);
            lastEndTime = dragSubtitleLayout.getEndTime();
        }
        mDefaultWordStartTime = lastEndTime + 1000;
        mDefaultWordEndTime = lastEndTime + 3000;

        //若later大于总时间，则前置提前
        if (mDefaultWordStartTime > mDuration) {
            // With a duration of 10000 and a last end of 9500, the start 10500 overshoots, so the
            // window becomes 8000–10000. With a last end of 7500, only the end 10500 overshoots,
            // and the check below gives 8500–10000.
            mDefaultWordStartTime = mDuration - 2000;
            mDefaultWordEndTime = mDuration;
            return;
        }

        if (mDefaultWordEndTime > mDuration) {
            mDefaultWordEndTime = mDuration;
            return;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        //点击item事件
        if (position == mAddBubbleInfoList.size()) {
            clickBtnAdd();
        } else {
            mTCBubbleViewGroup.setVisibility(View.VISIBLE);
            mImageDel.setVisibility(View.VISIBLE);
            mAddBubbleAdapter.setCurrentSelectedPos(position);
            mTCBubbleViewGroup.selectOperationView(position);

            // mCurrentSelectedPos still holds the previous selection here, so that slider leaves
            // edit mode before the new one enters it; the field is updated only at the end.
            RangeSliderViewContainer currentSlider = mVideoProgressController.getRangeSliderView(2, mCurrentSelectedPos);
            if (currentSlider != null) {
                currentSlider.setEditComplete();
            }

            RangeSliderViewContainer rangeSliderView = mVideoProgressController.getRangeSliderView(2, position);
            if (rangeSliderView != null) {
                rangeSliderView.showEdit();
                // The slider's start time drives both the timeline cursor and the player preview.
                mVideoProgressController.setCurrentTimeMs(rangeSliderView.getStartTimeUs());
                //同时编辑器上的时间跟着变化
                PlayerManagerKit.getInstance().previewAtTime(rangeSliderView.getStartTimeUs());
            }

            PlayerManagerKit.getInstance().pausePlay();

            mCurrentSelectedPos = position;
        }
    }


    private void clickBtnAdd() {
        mTCBubbleViewGroup.setVisibility(View.VISIBLE);
        mImageDel.setVisibility(View.VISIBLE);

        PlayerManagerKit.getInstance().pausePlay();

        // Any earlier dialog reference is dropped and a new dialog is built. The callback is
        // attached after show, and both dialog paths send their results to onTextEditCallback.
        if (mTextEditDialog != null) {
            mTextEditDialog = null;
        }
        mTextEditDialog = new TextEditDialog(getActivity());
        mTextEditDialog.show();
        mTextEditDialog.setOnTextEditCallback(onTextEditCallback);
    }

    /**
     * Opens the dialog prefilled with an existing subtitle; the callback then relies on isEdit
     * from the dialog and updates mItemDragSubtitleLayout.
     */
    private void showInputDialog(SubtitleText subtitleText) {
        mTextEditDialog = new TextEditDialog(getActivity());
        mTextEditDialog.setText(subtitleText);
        mTextEditDialog.show();
        mTextEditDialog.setOnTextEditCallback(onTextEditCallback);
    }

    TimeLineView.VideoProgressSeekListener videoProgressSeekListener = new TimeLineView.VideoProgressSeekListener() {
        @Override
        public void onVideoProgressSeek(long touchUs) {
            // The layer group takes an int time, so the seek position is narrowed for it, while
            // the preview gets the full value.
            mTCBubbleViewGroup.updateFloatLayerView((int) touchUs);
            PlayerManagerKit.getInstance().previewAtTime(touchUs);
        }

        @Override
        public void onVideoProgressSeekFinish(long currentTimeUs) {
        }

    };

    TextEditDialog.OnTextEditCallback onTextEditCallback = new TextEditDialog.OnTextEditCallback() {
        @Override
        public void onText(SubtitleText subtitleText, boolean isEdit) {
            mTextEditDialog = null;

            // An edit updates the existing view's unit in place and refreshes the view;
            // mItemDragSubtitleLayout must already have been set by onSubtitleClickDelete. The
            // list and the sliders are not touched in this case.
            if (isEdit) {
                SubTitleUnit subTitleUnit = mItemDragSubtitleLayout.getSubTitleUnit();
                subTitleUnit.line = subtitleText.text;
                subTitleUnit.subtitleText = subtitleText;
                subTitleUnit.textSize = subtitleText.textSize;
                subTitleUnit.textColor = subtitleText.color;

                subTitleUnit.chineseTypeface = subtitleText.typeface;
                subTitleUnit.chineseShadowColor = subtitleText.shadowColor;

                subTitleUnit.isBold = subtitleText.isBold;

                mItemDragSubtitleLayout.refresh();
                return;
            }

            // Any result that is not an edit becomes a new subtitle.
            createBubbleView(subtitleText);
        }
    };

    /**
     * Builds a fresh SubTitleUnit from the dialog's SubtitleText, copying the same fields as the
     * edit path in onTextEditCallback, and hands it to the view.
     */
    private void setSubbleText(SubtitleText subtitleText, DragSubtitleLayout dragSubtitleLayout) {

        SubTitleUnit subTitleUnit = new SubTitleUnit();
        subTitleUnit.line = subtitleText.text;
        subTitleUnit.subtitleText = subtitleText;
        subTitleUnit.textSize = subtitleText.textSize;
        subTitleUnit.textColor = subtitleText.color;

        subTitleUnit.chineseTypeface = subtitleText.typeface;
        subTitleUnit.chineseShadowColor = subtitleText.shadowColor;

        subTitleUnit.isBold = subtitleText.isBold;

        dragSubtitleLayout.setSubtitleUnit(subTitleUnit, false);
        dragSubtitleLayout.requestLayout();
    }

    private void createBubbleView(SubtitleText subtitleText) {
        // Default times come first because both the view and its slider use them. The view joins
        // the group and the text joins the list before selection, which keeps the indexes aligned.
        updateDefaultTime();
        DragSubtitleLayout dragSubtitleLayout = createDefaultBubbleView(mDefaultWordStartTime, mDefaultWordEndTime);
        mTCBubbleViewGroup.addOperationView(dragSubtitleLayout);

        mAddBubbleInfoList.add(subtitleText);
        // The new subtitle is last, so its index is size - 1, and it becomes the selection in both
        // the adapter and mCurrentSelectedPos.
        int currentSelectedPos = mAddBubbleInfoList.size() - 1;
        mAddBubbleAdapter.setCurrentSelectedPos(currentSelectedPos);
        mAddBubbleAdapter.notifyDataSetChanged();

        setSubbleText(subtitleText, dragSubtitleLayout);

        //前一个选中的结束编辑状态
        mVideoProgressController.editCompleteRangeSliderView(2);
        RangeSliderViewContainer rangeSliderView = new RangeSliderViewContainer(getActivity());
        // The slider takes a start and a length rather than an end. For example, 6000–8000 becomes
        // start 6000 and length 2000, bounded by mDuration.
        rangeSliderView.init(mVideoProgressController, mDefaultWordStartTime,
                mDefaultWordEndTime - mDefaultWordStartTime, mDuration);
        rangeSliderView.setDurationChangeListener(mOnDurationChangeListener);

        mVideoProgressController.addRangeSliderView(2, rangeSliderView);
        //将时间调整到新字幕的起始时间
        mVideoProgressController.setCurrentTimeMs(mDefaultWordStartTime);
        mCurrentSelectedPos = currentSelectedPos;

    }

    /**
     * Every subtitle view, whether new or rebuilt, is created here, so each one gets the same
     * edit-click listener and its time window.
     */
    public DragSubtitleLayout createDefaultBubbleView(long startTimeMs, long endTimeMs) {

        DragSubtitleLayout dragSubtitleLayout = BubbleViewFactory.newOperationView(getActivity());
        dragSubtitleLayout.setOnDragItemClickListener(onDragItemClickListener);

        dragSubtitleLayout.setStartToEndTime(startTimeMs, endTimeMs);

        return dragSubtitleLayout;
    }

    DragSubtitleLayout.OnDragItemClickListener onDragItemClickListener = new DragSubtitleLayout.OnDragItemClickListener() {
        @Override
        public void onDragItemClick(boolean isEdit, DragSubtitleLayout lastSelectedLayerOperationView) {

        }

        @Override
        public void onSubtitleClickDelete(DragSubtitleLayout lastSelectedLayerOperationView, SubTitleUnit subTitleUnit) {
            mItemDragSubtitleLayout = lastSelectedLayerOperationView;
            showInputDialog(subTitleUnit.subtitleText);
        }
    };

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Dispatches three cases: delete the selected subtitle, center the selected view's text,
        // or open the list activity from the footer layout.
        if (viewId == R.id.iv_bubble_del) {
            deleteBubble();
        } else if (viewId == R.id.imageCenter) {
            DragSubtitleLayout layerOperationView = mTCBubbleViewGroup.getSelectedLayerOperationView();
            if (layerOperationView != null) {
                layerOperationView.textCenter();
            } else {
                ToastUtils.showToast("请在左下角选择一段字幕编辑!");
            }
        } else if (R.id.layoutListAddSubtitle == viewId) {
            // The current views' units are written into the batch subtitle before leaving, and
            // reloadList rebuilds from that same object when RESULT_OK comes back.
            saveToCache();

            Intent intent = new Intent();
            intent.setClassName(getActivity(), "com.renrifen.videoeditor.ListAddTextActivityVid");
            intent.putExtra("key1", VideoEditorManage.getInstance().getProcessParams().getSourceVideoPath());
            startActivityForResult(intent, LIST_ADD_SUBTITLE);
        }

    }

    /**
     * Clears the manager first so that it holds exactly the current views in group order. It then
     * records each view's text position, time window and measured size into that view's unit.
     */
    private void saveIntoManager() {
        TCTextViewInfoManager instance = TCTextViewInfoManager.getInstance();
        instance.clear();
        for (int i = 0; i < mTCBubbleViewGroup.getChildCount(); i++) {
            DragSubtitleLayout bubbleViewInfo = mTCBubbleViewGroup.getOperationView(i);
            SubTitleUnit subTitleUnit = bubbleViewInfo.getSubTitleUnit();
            subTitleUnit.x = bubbleViewInfo.getTextLeft();
            subTitleUnit.y = bubbleViewInfo.getTextTop();
            subTitleUnit.startTime = bubbleViewInfo.getStartTime();
            subTitleUnit.endTime = bubbleViewInfo.getEndTime();

            subTitleUnit.viewWidth = bubbleViewInfo.getWidth();
            subTitleUnit.viewHeight = bubbleViewInfo.getHeight();

            instance.add(subTitleUnit);
        }
    }

    /**
     * Does the same capture as saveIntoManager, but the units go into the BatchSubtitle's list and
     * the manager's flat list is left alone.
     */
    private void saveToCache() {
        List<SubTitleUnit> list = new ArrayList<>();
        for (int i = 0; i < mTCBubbleViewGroup.getChildCount(); i++) {
            DragSubtitleLayout bubbleViewInfo = mTCBubbleViewGroup.getOperationView(i);
            SubTitleUnit item = bubbleViewInfo.getSubTitleUnit();
            item.x = bubbleViewInfo.getTextLeft();
            item.y = bubbleViewInfo.getTextTop();
            item.startTime = bubbleViewInfo.getStartTime();
            item.endTime = bubbleViewInfo.getEndTime();

            item.viewWidth = bubbleViewInfo.getWidth();
            item.viewHeight = bubbleViewInfo.getHeight();

            list.add(item);

            Log.i(DragSubtitleLayout.class.getSimpleName(), "saveToCache: leftPercent：" + item.leftPercent + ">topPercent：" + item.topPercent);
        }

        TCTextViewInfoManager.getInstance().getBatchSubtitle().setSubtitleList(list);
    }

    private void reloadList() {
        BatchSubtitle batchSubtitle = TCTextViewInfoManager.getInstance().getBatchSubtitle();
        // An empty batch leaves the current subtitles as they are. Otherwise all three parallel
        // sequences are cleared and rebuilt from the batch in order.
        if (batchSubtitle.getSubtitleList().size() > 0) {
            mTCBubbleViewGroup.setVisibility(View.VISIBLE);
            mTCBubbleViewGroup.removeAllOperationView();
            mAddBubbleInfoList.clear();
            mVideoProgressController.removeAllSilderView(2);
            for (int i = 0; i < batchSubtitle.getSubtitleList().size(); i++) {
                final SubTitleUnit subTitleUnit = (SubTitleUnit) batchSubtitle.getSubtitleList().get(i);
                DragSubtitleLayout bubbleView = createDefaultBubbleView(subTitleUnit.startTime, subTitleUnit.endTime);

                mTCBubbleViewGroup.addOperationView(bubbleView);

                // Multiplying by 1280 and dividing by 1280 again cancel out, so topPercent equals
                // the batch's mSubtitleY over its videoHeight as that expression evaluates. The
                // same value goes to every unit.
                float topValue = batchSubtitle.mSubtitleY / batchSubtitle.videoHeight * 1280;
                subTitleUnit.topPercent = topValue / 1280;
                System.out.println("" + topValue);

                // The unit is applied only after layout, once the view has a size.
                bubbleView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener(subTitleUnit, bubbleView));

                long mStartPos = subTitleUnit.startTime;
                long curDuration = subTitleUnit.endTime - subTitleUnit.startTime;
                RangeSliderViewContainer rangeSliderView = new RangeSliderViewContainer(getActivity());
                rangeSliderView.init(mVideoProgressController, mStartPos, curDuration, mDuration);
                rangeSliderView.setDurationChangeListener(mOnDurationChangeListener);
                // Rebuilt sliders start outside edit mode, and mCurrentSelectedPos is reset to -1
                // afterwards, so nothing is selected after a rebuild.
                rangeSliderView.setEditComplete();
                mVideoProgressController.addRangeSliderView(2, rangeSliderView);

                mAddBubbleInfoList.add(subTitleUnit.subtitleText);
            }
            mCurrentSelectedPos = -1;
            mAddBubbleAdapter.notifyDataSetChanged();
        }

    }

    /**
     * One-shot layout callback that applies a saved unit to its view after the view has been laid
     * out. It removes itself first so that later layout passes do not call it again.
     */
    private static class OnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private SubTitleUnit info;
        private DragSubtitleLayout view;

        public OnGlobalLayoutListener(SubTitleUnit info, DragSubtitleLayout view) {
            this.info = info;
            this.view = view;
        }

        @Override
        public void onGlobalLayout() {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            view.setSubtitleUnit(info, false);
            view.requestLayout();

        }
    }


    /**
     * Rebuilds views, sliders and list entries from the units saved on confirm. Unlike reloadList,
     * it appends to whatever is already there without clearing first.
     */
    private void recoverFromManager() {
        TCTextViewInfoManager manager = TCTextViewInfoManager.getInstance();
        if (manager.size() > 0) {
            mTCBubbleViewGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < manager.size(); i++) {
                final SubTitleUnit subTitleUnit = manager.get(i);
                DragSubtitleLayout bubbleView = createDefaultBubbleView(subTitleUnit.startTime, subTitleUnit.endTime);
                mTCBubbleViewGroup.addOperationView(bubbleView);

                bubbleView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener(subTitleUnit, bubbleView));

                long mStartPos = subTitleUnit.startTime;
                long curDuration = subTitleUnit.endTime - subTitleUnit.startTime;
                RangeSliderViewContainer rangeSliderView = new RangeSliderViewContainer(getActivity());
                rangeSliderView.init(mVideoProgressController, mStartPos, curDuration, mDuration);
                rangeSliderView.setDurationChangeListener(mOnDurationChangeListener);
                rangeSliderView.setEditComplete();
                mVideoProgressController.addRangeSliderView(2, rangeSliderView);

                mAddBubbleInfoList.add(subTitleUnit.subtitleText);
            }
            mCurrentSelectedPos = -1;
            mAddBubbleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the same index from all three sequences so they stay aligned, then clears the
     * selection in both the fragment and the adapter.
     */
    private void removeSubtitle(DragSubtitleLayout layerOperationView, int selectedViewIndex) {

        if (layerOperationView != null) {
            mTCBubbleViewGroup.removeOperationView(layerOperationView);
        }

        mVideoProgressController.removeRangeSliderView(2, selectedViewIndex);
        mAddBubbleInfoList.remove(selectedViewIndex);
        mAddBubbleAdapter.notifyDataSetChanged();

        mCurrentSelectedPos = -1;
        mAddBubbleAdapter.setCurrentSelectedPos(-1);

        addSubtitlesIntoVideo();
    }

    private void deleteBubble() {
        int selectedViewIndex = mTCBubbleViewGroup.getSelectedViewIndex();
        // A negative index means no view is selected, so there is nothing to delete.
        if (selectedViewIndex < 0) {
            return;
        }
        DragSubtitleLayout layerOperationView = mTCBubbleViewGroup.getSelectedLayerOperationView();
        removeSubtitle(layerOperationView, selectedViewIndex);
    }

    private void addSubtitlesIntoVideo() {
    }

    @Override
    public void onPlayStateStart() {

    }

    @Override
    public void onPlayStateResume() {
    }

    @Override
    public void onPlayStatePause() {
    }

    @Override
    public void onPlayStateStop() {

    }


    @Override
    public void onPreviewProgress(int progress, boolean updateRanges) {
        // Moves the overlay views along with the playback progress.
        mTCBubbleViewGroup.updateFloatLayerView(progress);
        Log.i("Bubble", "播放时间" + progress);
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onPreviewFinish() {

    }

    @Override
    public void onLayerOperationViewItemClick(DragSubtitleLayout layerOperationView, int position, int selectedViewIndex) {

    }
}
