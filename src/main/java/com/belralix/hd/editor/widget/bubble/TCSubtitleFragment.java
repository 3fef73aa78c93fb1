/*
 * Lets the user add, place, retime, edit and delete subtitle overlays on a trimmed video. Each
 * subtitle exists as three parallel entries kept in the same order: a DragSubtitleLayout in the
 * floating layer group, a SubtitleText in the list shown by the horizontal recycler, and a
 * RangeSliderViewContainer in slider group 2 of the timeline controller. Edits arrive from list
 * clicks, the text dialog, drag callbacks and timeline sliders, and each updates the matching view
 * and time range. State is restored from TCBubbleViewInfoManager when the activity is created,
 * written back to it on confirm, and exchanged through its BatchSubtitle with an external
 * list-editing activity.
 */
package com.belralix.hd.editor.widget.bubble;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.epf.GlPlayerView;
import com.cydadex.libvid.utils.StringUtils;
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

/**
 * Index-based calls such as removeSubtitle and onItemClick rely on the three parallel collections
 * staying aligned, so any new add or remove path must update all three in the same order.
 */
public class TCSubtitleFragment extends VideoEditBaseFragment implements BaseRecyclerAdapter.OnItemClickListener, BubbleFloatLayerViewGroup.OnItemClickListener, View.OnClickListener, PlayerManagerKit.OnPlayStateListener, PlayerManagerKit.OnPreviewListener {
    private GlPlayerView mTXVideoEditer;
    private BubbleFloatLayerViewGroup mTCBubbleViewGroup;
    private View mFootView;
    private RecyclerView mRecycleBubble;
    private AddBubbleAdapter mAddBubbleAdapter;
    /**
     * Length of the trimmed clip, cutter end minus cutter start; default subtitle ranges are
     * clamped to it and each slider is initialised with it as the total length.
     */
    private long mDuration;
    private ImageView mImageDel;
    private ImageView imageCenter;
    private VideoProgressController mVideoProgressController;

    private int mCoverIcon;
    /**
     * Backs the recycler adapter by reference, so it is cleared and appended in place rather than
     * replaced; its size also tells onItemClick where the footer "add" item sits.
     */
    private List<SubtitleText> mAddBubbleInfoList;

    /**
     * Built in initRangeDurationChangeListener, which runs before onActivityCreated, so every
     * slider created during restore already gets a non-null listener.
     */
    private RangeSliderViewContainer.OnDurationChangeListener mOnDurationChangeListener;
    private long mDefaultWordEndTime;
    private long mDefaultWordStartTime;
    private int mPasterTextColor;
    private int mPasterTextSize;
    /**
     * Request code for the external list activity; it is 0, which is the value onActivityResult
     * checks.
     */
    final private int LIST_ADD_SUBTITLE = 0;
    /**
     * -1 means no subtitle is selected; otherwise it indexes the parallel collections and is used
     * to take the previous slider out of edit mode.
     */
    private int mCurrentSelectedPos = -1;  //当前选择的
    private boolean mIsEditWordAgain = false;
    private DragSubtitleLayout mItemDragSubtitleLayout = null;
    private int mAddIcon = R.drawable.ic_edit_add_selector;
    private int mDeleteIcon = R.mipmap.ic_word_del_normal;


    /**
     * Registers for play-state and preview-progress callbacks as soon as the fragment exists; the
     * matching removal is in onDestroyView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayerManagerKit.getInstance().addOnPlayStateLitener(this);
        PlayerManagerKit.getInstance().addOnPreviewLitener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PlayerManagerKit.getInstance().removeOnPlayStateListener(this);
        PlayerManagerKit.getInstance().removeOnPreviewListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the list activity (request code 0) triggers a rebuild from
        // BatchSubtitle; any other result leaves the current subtitles untouched.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                reloadList();
            }
        }

    }

    @Override
    public void confim() {
        // Persists every subtitle's position, size and time range into the shared manager when the
        // user confirms the edit.
        super.confim();
        saveIntoManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bubble_subtitle, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views must be bound before initData and the duration listener, and all three finish
        // before onActivityCreated restores saved subtitles that depend on them.
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        initRangeDurationChangeListener();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TimeLineView timeLineView = TimelineViewUtil.getInstance().getTimeLineView();
        if (timeLineView != null) {
            mVideoProgressController = timeLineView.getVideoProgressController();
            timeLineView.setVideoProgressSeekListener(videoProgressSeekListener);
        }
        // Restore runs after the timeline controller is fetched because it adds sliders to that
        // controller.
        recoverFromManager();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding removes both the floating subtitles and slider group 2; showing again only brings
        // back the sliders, and the floating group reappears once the user selects, adds or
        // reloads a subtitle.
        if (hidden) {
            mTCBubbleViewGroup.setVisibility(View.GONE);
            mVideoProgressController.showAllRangeSliderView(2, false);
        } else {
            mVideoProgressController.showAllRangeSliderView(2, true);
        }
    }

    private void initData() {
        mTXVideoEditer = VideoEditerSDK.getInstance().getEditer();
        mDuration = VideoEditerSDK.getInstance().getCutterEndTime() - VideoEditerSDK.getInstance().getCutterStartTime();
    }

    private void initView(View view) {
        // Footer row appended after the last subtitle item; its add-from-list area opens the
        // external activity via onClick.
        mFootView = LayoutInflater.from(view.getContext()).inflate(R.layout.item_add, null);
        TextView paster_image = (TextView) mFootView.findViewById(R.id.add_paster_image);
        TextView mPasterNameTextView = (TextView) mFootView.findViewById(R.id.addListSubtitleName);
        RelativeLayout mLayoutListAddSubtitle = (RelativeLayout) mFootView.findViewById(R.id.layoutListAddSubtitle);
        View mLinearAddSubtitle = mFootView.findViewById(R.id.linearDanAdd);
        mLinearAddSubtitle.setVisibility(View.GONE);
        mLayoutListAddSubtitle.setVisibility(RelativeLayout.VISIBLE);
        mPasterNameTextView.setText("新增");
        imageCenter = view.findViewById(R.id.imageCenter);

        mAddBubbleInfoList = new ArrayList<>();
        mRecycleBubble = (RecyclerView) view.findViewById(R.id.bubble_rv_list);
        mRecycleBubble.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        mAddBubbleAdapter = new AddBubbleAdapter(mAddBubbleInfoList, getActivity());
        mAddBubbleAdapter.setCoverIconResouce(mCoverIcon);
        mAddBubbleAdapter.setOnItemClickListener(TCSubtitleFragment.this);
        mRecycleBubble.setAdapter(mAddBubbleAdapter);
        mAddBubbleAdapter.setFooterView(mFootView);

        // The floating layer group lives in the hosting activity's layout, not in this fragment's
        // view, so it outlives the fragment's view and must be hidden explicitly.
        mTCBubbleViewGroup = (BubbleFloatLayerViewGroup) getActivity().findViewById(R.id.bubble_container);
        mTCBubbleViewGroup.setOnItemClickListener(this);
        // Single taps on a floating subtitle are ignored while double taps are passed to the
        // group's handling.
        mTCBubbleViewGroup.enableChildSingleClick(false);
        mTCBubbleViewGroup.enableDoubleChildClick(true);

        mImageDel = (ImageView) view.findViewById(R.id.iv_bubble_del);
        mImageDel.setOnClickListener(TCSubtitleFragment.this);
        imageCenter.setOnClickListener(TCSubtitleFragment.this);
        mLayoutListAddSubtitle.setOnClickListener(this);
    }

    // 结束时间改变
    private void initRangeDurationChangeListener() {
        mOnDurationChangeListener = new RangeSliderViewContainer.OnDurationChangeListener() {
            @Override
            public void onDurationChange(long startTime, long endTime) {
                // Compares the old times against the new ones before storing them, so the preview
                // jumps to whichever edge the user dragged; doing setStartToEndTime first would
                // make both comparisons equal and stop the preview from moving.
                DragSubtitleLayout dragSubtitleLayout = mTCBubbleViewGroup.getSelectedLayerOperationView();
                if (dragSubtitleLayout != null) {
                    if (dragSubtitleLayout.getStartTime() != startTime) {
                        //开始时间改变
                        PlayerManagerKit.getInstance().previewAtTime(startTime);
                    } else if (dragSubtitleLayout.getEndTime() != endTime) {
                        PlayerManagerKit.getInstance().previewAtTime(endTime);
                    }
                    dragSubtitleLayout.setStartToEndTime(startTime, endTime);
                }
                addSubtitlesIntoVideo();
            }
        };
    }


    /**
     * Proposes a start and end for a new subtitle: one second after the last subtitle's end,
     * lasting two seconds, clamped to the clip. With a 20000 ms clip and a last end of 5000, the
     * range is 6000–8000; a last end of 17500 gives 18500 and an end cut to 20000; a last end of
     * 19500 gives a start past 20000, so the range becomes 18000–20000.
     */
    private void updateDefaultTime() {
        int laySize = mTCBubbleViewGroup != null ? mTCBubbleViewGroup.getChildCount() : 0;
        long defaultStartTime = 0;
        if (mAddBubbleInfoList.size() > 0) {
            List<DragSubtitleLayout> views = mTCBubbleViewGroup.getFloatLayerViewList();
            // Takes the last view by the group's child count, so the floating group must hold
            // exactly one child per entry in mAddBubbleInfoList when the list is non-empty.
            DragSubtitleLayout lastView = views.get(laySize - 1);
            defaultStartTime = lastView.getEndTime();
        }
        mDefaultWordStartTime = defaultStartTime + 1000;
        mDefaultWordEndTime = defaultStartTime + 3000;
        if (mDefaultWordStartTime > mDuration) {
            mDefaultWordStartTime = mDuration - 2000;
            mDefaultWordEndTime = mDuration;
        } else {
            if (mDefaultWordEndTime > mDuration) {
                mDefaultWordEndTime = mDuration;
            }
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        // The footer occupies the position just past the last subtitle, so a position equal to the
        // list size means "add new" instead of "select".
        if (pos == mAddBubbleInfoList.size()) {
            clickBtnAdd();
            return;
        }
        mTCBubbleViewGroup.setVisibility(View.VISIBLE);
        mImageDel.setVisibility(View.VISIBLE);
        mAddBubbleAdapter.setCurrentSelectedPos(pos);

        mTCBubbleViewGroup.selectOperationView(pos);
        //取消当前选择轨道的编辑状态
        RangeSliderViewContainer rangeSliderView = mVideoProgressController.getRangeSliderView(2, mCurrentSelectedPos);
        if (rangeSliderView != null)
            rangeSliderView.setEditComplete();
        //设置点击轨道的编辑状态
        rangeSliderView = mVideoProgressController.getRangeSliderView(2, pos);
        if (rangeSliderView != null) {
            rangeSliderView.showEdit();
            // Moves both the timeline cursor and the player preview to the start of the chosen
            // subtitle so the user sees it on screen.
            mVideoProgressController.setCurrentTimeMs(rangeSliderView.getStartTimeUs());
            PlayerManagerKit.getInstance().previewAtTime(rangeSliderView.getStartTimeUs());
        }

        // Playback is paused so preview progress does not immediately move the cursor away from
        // the selected subtitle.
        PlayerManagerKit.getInstance().pausePlay();
        mCurrentSelectedPos = pos;
    }

    /**
     * 点击增加功能按钮
     */
    private void clickBtnAdd() {
        mTCBubbleViewGroup.setVisibility(View.VISIBLE);
        mImageDel.setVisibility(View.VISIBLE);
        PlayerManagerKit.getInstance().pausePlay();
        // A fresh dialog is created for each add; its callback with isModify false leads to
        // createBubbleView.
        mTextEditDialog = null;
        mTextEditDialog = new TextEditDialog(getActivity());
        mTextEditDialog.setSubtitleMode(true);
        mTextEditDialog.show();
        mTextEditDialog.setOnTextEditCallback(onTextEditCallback);
    }

    // 显示一个dialog用于修改字
    private void showInputDialog(SubtitleText subtitleText) {
        mTextEditDialog = new TextEditDialog(getActivity());
        mTextEditDialog.setSubtitleMode(true);
        mTextEditDialog.setText(subtitleText);
        mTextEditDialog.show();
        mTextEditDialog.setOnTextEditCallback(onTextEditCallback);
    }

    // 设置subtitleText
    private void setSubbleText(SubtitleText subtitleText, DragSubtitleLayout dragSubtitleLayout) {
        // Copies the dialog's text, size, colour, typeface, shadow and bold flag into a new
        // SubTitleUnit and hands it to the view, which then re-lays itself out.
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
        // Must run before the new view is added, because it reads the end time of what is
        // currently the last subtitle.
        updateDefaultTime();
        DragSubtitleLayout dragSubtitleLayout = createDefaultBubbleView(mDefaultWordStartTime, mDefaultWordEndTime);
        mTCBubbleViewGroup.addOperationView(dragSubtitleLayout);

        // The new entry is appended to the data list and selected in the adapter so it stays
        // aligned with the view just added to the floating group.
        mAddBubbleInfoList.add(subtitleText);
        int position = mAddBubbleInfoList.size() - 1;
        mAddBubbleAdapter.setCurrentSelectedPos(position);
        mAddBubbleAdapter.notifyDataSetChanged();

        setSubbleText(subtitleText, dragSubtitleLayout);

        // Takes every existing slider in group 2 out of edit mode so only the newly added one can
        // be the active range.
        mVideoProgressController.editCompleteRangeSliderView(2);
        //添加轨道显示气泡的出现时间
        RangeSliderViewContainer rangeSliderViewContainer = new RangeSliderViewContainer(getActivity());
        // Slider arguments are start time, length (end minus start) and the whole clip duration;
        // for a 6000–8000 default range the length is 2000.
        rangeSliderViewContainer.init(mVideoProgressController, mDefaultWordStartTime, mDefaultWordEndTime - mDefaultWordStartTime, mDuration);
        rangeSliderViewContainer.setDurationChangeListener(mOnDurationChangeListener);
        mVideoProgressController.addRangeSliderView(2, rangeSliderViewContainer);
        mVideoProgressController.setCurrentTimeMs(mDefaultWordStartTime);

        mCurrentSelectedPos = position;
    }

    /**
     * Builds a floating subtitle view in subtitle mode with the shared drag, click and time-range
     * handlers; restore paths and the add path all go through here so every view gets the same
     * listeners.
     */
    public DragSubtitleLayout createDefaultBubbleView(long startTime, long endTime) {
        DragSubtitleLayout dragSubtitleLayout = BubbleViewFactory.newOperationView(getActivity());
        dragSubtitleLayout.subtitleMode();
        dragSubtitleLayout.setOnDragItemMovedListener(mOnDragItemMovedListener);
        dragSubtitleLayout.setOnDragItemClickListener(onDragItemClickListener);
        dragSubtitleLayout.setStartToEndTime(startTime, endTime);
        return dragSubtitleLayout;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_bubble_del) {
            //删除气泡
            deleteBubble();
        } else if (id == R.id.imageCenter) {
            // Centring applies only to the subtitle currently selected in the floating group; with
            // none selected the user is told to pick one from the list first.
            DragSubtitleLayout dragSubtitleLayout = mTCBubbleViewGroup.getSelectedLayerOperationView();
            if (dragSubtitleLayout != null) {
                dragSubtitleLayout.textCenter();
            } else {
                ToastUtils.showToast("请在左下角选择一段字幕编辑!");
            }
        } else if (R.id.layoutListAddSubtitle == id) {
            // Writes the current subtitles into BatchSubtitle before launching, so the external
            // activity can start from the on-screen state.
            saveToCache();
            Intent intent = new Intent();
            intent.setClassName(getActivity(), "com.renrifen.videoeditor.ListAddSubtitleActivityVid");
            // The source video path is sent under the extra key "key1".
            intent.putExtra("key1", VideoEditorManage.getInstance().getProcessParams().getSourceVideoPath());
            startActivityForResult(intent, LIST_ADD_SUBTITLE);
        }
    }


    private void addSubtitlesIntoVideo() {
    }

    /**
     * Clears the manager and refills it in child order with each view's subtitle unit after
     * writing the view's text position, time range and measured size into that unit.
     */
    private void saveIntoManager() {
        TCBubbleViewInfoManager tcBubbleViewInfoManager = TCBubbleViewInfoManager.getInstance();
        tcBubbleViewInfoManager.clear();
        int count = mTCBubbleViewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            DragSubtitleLayout dragSubtitleLayout = mTCBubbleViewGroup.getOperationView(i);
            SubTitleUnit subTitleUnit = dragSubtitleLayout.getSubTitleUnit();
            subTitleUnit.x = dragSubtitleLayout.getTextLeft();
            subTitleUnit.y = dragSubtitleLayout.getTextTop();
            subTitleUnit.startTime = dragSubtitleLayout.getStartTime();
            subTitleUnit.endTime = dragSubtitleLayout.getEndTime();
            subTitleUnit.viewWidth = dragSubtitleLayout.getWidth();
            subTitleUnit.viewHeight = dragSubtitleLayout.getHeight();
            tcBubbleViewInfoManager.add(subTitleUnit);
        }

    }

    /**
     * Same field capture as saveIntoManager, but the resulting list replaces the subtitle list in
     * the manager's BatchSubtitle instead of touching the manager's own list.
     */
    private void saveToCache() {
        List<SubTitleUnit> subTitleUnitList = new ArrayList<SubTitleUnit>();
        int count = mTCBubbleViewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            DragSubtitleLayout dragSubtitleLayout = mTCBubbleViewGroup.getOperationView(i);
            SubTitleUnit subTitleUnit = dragSubtitleLayout.getSubTitleUnit();
            subTitleUnit.x = dragSubtitleLayout.getTextLeft();
            subTitleUnit.y = dragSubtitleLayout.getTextTop();
            subTitleUnit.startTime = dragSubtitleLayout.getStartTime();
            subTitleUnit.endTime = dragSubtitleLayout.getEndTime();
            subTitleUnit.viewWidth = dragSubtitleLayout.getWidth();
            subTitleUnit.viewHeight = dragSubtitleLayout.getHeight();
            subTitleUnitList.add(subTitleUnit);
            Log.i("DragSubtitleLayout", "saveToCache: leftPercent：" + subTitleUnit.leftPercent + ">topPercent：" + subTitleUnit.topPercent);
        }
        BatchSubtitle batchSubtitle = TCBubbleViewInfoManager.getInstance().getBatchSubtitle();
        batchSubtitle.setSubtitleList(subTitleUnitList);
    }

    private void reloadList() {
        BatchSubtitle batchSubtitle = TCBubbleViewInfoManager.getInstance().getBatchSubtitle();
        // An empty batch list is treated as "nothing returned": current subtitles are kept instead
        // of being cleared.
        if (batchSubtitle.getSubtitleList().size() > 0) {
            mTCBubbleViewGroup.setVisibility(View.VISIBLE);
            // Views, data entries and sliders are all emptied before rebuilding so the three
            // collections restart aligned at index 0.
            mTCBubbleViewGroup.removeAllOperationView();
            mAddBubbleInfoList.clear();
            mVideoProgressController.removeAllSilderView(2);
            for (int i = 0; i < batchSubtitle.getSubtitleList().size(); i++) {
                SubTitleUnit subTitleUnit = (SubTitleUnit) batchSubtitle.getSubtitleList().get(i);
                DragSubtitleLayout dragSubtitleLayout = createDefaultBubbleView(subTitleUnit.startTime, subTitleUnit.endTime);
                mTCBubbleViewGroup.addOperationView(dragSubtitleLayout);

                // Multiplying by 1280 and then dividing by 1280 cancels out, so topPercent ends up
                // as mSubtitleY over videoHeight; for example 540 over 1080 gives 0.5, and every
                // unit in the batch gets the same value.
                float topPercent = (float) (batchSubtitle.mSubtitleY / (float) batchSubtitle.videoHeight * 1280);
                subTitleUnit.topPercent=topPercent/1280;
                System.out.println(""+topPercent);


                // The unit is applied only after the view's first layout pass, when the view has a
                // size to position the text against.
                dragSubtitleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener(subTitleUnit, dragSubtitleLayout));
                long startTime = subTitleUnit.startTime;
                long endTime = subTitleUnit.endTime;
                RangeSliderViewContainer rangeSliderViewContainer = new RangeSliderViewContainer(getActivity());
                rangeSliderViewContainer.init(mVideoProgressController, startTime, endTime - startTime, mDuration);
                rangeSliderViewContainer.setDurationChangeListener(mOnDurationChangeListener);
                // Restored sliders start out of edit mode; one only becomes editable when its item
                // is clicked.
                rangeSliderViewContainer.setEditComplete();
                mVideoProgressController.addRangeSliderView(2, rangeSliderViewContainer);

                mAddBubbleInfoList.add(subTitleUnit.subtitleText);
            }
            // Nothing is selected after a rebuild, so the next click has no previous slider to
            // deselect.
            mCurrentSelectedPos = -1;
            mAddBubbleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds views, sliders and list items from the manager's saved units in their stored order;
     * when the manager is empty nothing is added and the list stays empty.
     */
    private void recoverFromManager() {
        TCBubbleViewInfoManager tcBubbleViewInfoManager = TCBubbleViewInfoManager.getInstance();
        if (tcBubbleViewInfoManager.size() > 0) {
            mTCBubbleViewGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < tcBubbleViewInfoManager.size(); i++) {
                SubTitleUnit subTitleUnit = tcBubbleViewInfoManager.get(i);
                DragSubtitleLayout dragSubtitleLayout = createDefaultBubbleView(subTitleUnit.startTime, subTitleUnit.endTime);
                mTCBubbleViewGroup.addOperationView(dragSubtitleLayout);

                dragSubtitleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener(subTitleUnit, dragSubtitleLayout));
                long startTime = subTitleUnit.startTime;
                long endTime = subTitleUnit.endTime;
                RangeSliderViewContainer rangeSliderViewContainer = new RangeSliderViewContainer(getActivity());
                rangeSliderViewContainer.init(mVideoProgressController, startTime, endTime - startTime, mDuration);
                rangeSliderViewContainer.setDurationChangeListener(mOnDurationChangeListener);
                rangeSliderViewContainer.setEditComplete();
                mVideoProgressController.addRangeSliderView(2, rangeSliderViewContainer);

                mAddBubbleInfoList.add(subTitleUnit.subtitleText);
            }

            mCurrentSelectedPos = -1;
            mAddBubbleAdapter.notifyDataSetChanged();
        }

    }

    /**
     * One-shot layout listener that applies a saved SubTitleUnit to its view once the view has
     * been laid out.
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
            // Unregisters itself first, so the later requestLayout does not call this method
            // again.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            view.setSubtitleUnit(this.info, false);
            view.requestLayout();
        }
    }

    /**
     * The same position removes the slider and the data entry, which only matches the right
     * subtitle while the parallel collections stay aligned; the view is removed by reference, and
     * the selection is cleared afterwards.
     */
    private void removeSubtitle(DragSubtitleLayout dragSubtitleLayout, int position) {
        if (dragSubtitleLayout != null) {
            mTCBubbleViewGroup.removeOperationView(dragSubtitleLayout);
        }
        mVideoProgressController.removeRangeSliderView(2, position);

        mAddBubbleInfoList.remove(position);
        mAddBubbleAdapter.notifyDataSetChanged();
        mCurrentSelectedPos = -1;
        mAddBubbleAdapter.setCurrentSelectedPos(mCurrentSelectedPos);
        addSubtitlesIntoVideo();
    }

    // 删除气泡
    private void deleteBubble() {
        // A negative index means no floating subtitle is selected, in which case the delete button
        // does nothing.
        int index = mTCBubbleViewGroup.getSelectedViewIndex();
        if (index < 0) return;
        removeSubtitle(mTCBubbleViewGroup.getSelectedLayerOperationView(), index);
    }

    @Override
    public void onLayerOperationViewItemClick(DragSubtitleLayout dragSubtitleLayout, int layerIndex, int viewIndex) {

    }


    @Override
    public void onPlayStateStart() {

    }

    @Override
    public void onPlayStateResume() {

    }

    @Override
    public void onPlayStateStop() {
    }

    @Override
    public void onPlayStatePause() {

    }

    //进度
    @Override
    public void onPreviewProgress(int time, boolean b) {
        // Shows or hides floating subtitles according to whether each one's time range covers the
        // current preview time in milliseconds.
        mTCBubbleViewGroup.updateFloatLayerView(time);
        Log.i("Bubble", "播放时间" + time);
    }

    @Override
    public void onPrepared() {
    }


    @Override
    public void onPreviewFinish() {
    }


    /**
     * While the user scrubs the timeline, the floating subtitles and the player preview follow the
     * scrubbed time; the long time is cast to int for the layer update.
     */
    TimeLineView.VideoProgressSeekListener videoProgressSeekListener = new TimeLineView.VideoProgressSeekListener() {
        @Override
        public void onVideoProgressSeek(long time) {
            mTCBubbleViewGroup.updateFloatLayerView((int) time);
            PlayerManagerKit.getInstance().previewAtTime(time);
        }

        @Override
        public void onVideoProgressSeekFinish(long time) {
        }
    };


    /**
     * Holds the open text dialog; cleared when the dialog reports its result.
     */
    private TextEditDialog mTextEditDialog = null;

    /**
     * A result with isModify false creates a new subtitle; otherwise the dialog's values are
     * copied onto the unit of mItemDragSubtitleLayout, which is then redrawn.
     */
    TextEditDialog.OnTextEditCallback onTextEditCallback = new TextEditDialog.OnTextEditCallback() {
        @Override
        public void onText(SubtitleText subtitleText, boolean isModify) {
            mTextEditDialog = null;
            if (!isModify) {
                createBubbleView(subtitleText);
            } else {
                SubTitleUnit subTitleUnit = mItemDragSubtitleLayout.getSubTitleUnit();
                subTitleUnit.line = subtitleText.text;
                subTitleUnit.subtitleText = subtitleText;
                subTitleUnit.textSize = subtitleText.textSize;
                subTitleUnit.textColor = subtitleText.color;
                subTitleUnit.chineseTypeface = subtitleText.typeface;
                subTitleUnit.chineseShadowColor = subtitleText.shadowColor;
                subTitleUnit.isBold = subtitleText.isBold;
                mItemDragSubtitleLayout.refresh();
            }
        }
    };


    // 拖动中间字幕布局监听
    DragSubtitleLayout.OnDragItemMovedListener mOnDragItemMovedListener = new DragSubtitleLayout.OnDragItemMovedListener() {
        @Override
        public void onDragItemMoved(SubTitleUnit subTitleUnit) {
            // Dragging one subtitle applies its vertical position to every subtitle, so all
            // subtitles share a single topPercent, and the new positions are then copied into
            // BatchSubtitle.
            int count = mTCBubbleViewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                DragSubtitleLayout dragSubtitleLayout = mTCBubbleViewGroup.getOperationView(i);
                SubTitleUnit dragSubtitleLayoutSubTitleUnit = dragSubtitleLayout.getSubTitleUnit();
                dragSubtitleLayoutSubTitleUnit.topPercent = subTitleUnit.topPercent;

                dragSubtitleLayout.refreshLocation(dragSubtitleLayoutSubTitleUnit);
                dragSubtitleLayout.requestLayout();
            }
            saveToCache();
        }
    };


    DragSubtitleLayout.OnDragItemClickListener onDragItemClickListener = new DragSubtitleLayout.OnDragItemClickListener() {
        @Override
        public void onDragItemClick(boolean isTouch, DragSubtitleLayout dragSubtitleLayout) {
        }

        @Override
        public void onSubtitleClickDelete(final DragSubtitleLayout dragSubtitleLayout, final SubTitleUnit subTitleUnit) {
            // Opens a plain text prompt for the tapped subtitle; the field is pre-filled only when
            // the subtitle already has user-set text.
            final EditText editText = new EditText(getContext());
            editText.setTextColor(StringUtils.getColorValue(com.cydadex.libvid.R.color.text_555555));
            editText.setHint("请输入内容");
            if (subTitleUnit.subtitleText.isSettingText) {
                editText.setText(StringUtils.formatString(subTitleUnit.subtitleText.text));
                editText.setSelection(subTitleUnit.subtitleText.text.length());
            }
            final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            // Not cancelable, so the dialog can only be closed through one of its two buttons.
            dialog.setCancelable(false);
            dialog.setView(editText);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String etText = editText.getText().toString();
                    // Empty input leaves the subtitle unchanged; non-empty input updates both the
                    // SubtitleText and the unit's line, marks the text as user-set and redraws the
                    // view.
                    if (!TextUtils.isEmpty(etText)) {
                        subTitleUnit.subtitleText.text = etText;
                        subTitleUnit.line = etText;
                        subTitleUnit.subtitleText.isSettingText = true;
                        dragSubtitleLayout.setText(etText);
                    }
                }
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            dialog.show();
        }
    };


}
