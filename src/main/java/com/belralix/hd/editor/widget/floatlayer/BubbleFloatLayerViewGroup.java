/*
 * Manages DragSubtitleLayout overlays kept both in a list and as FrameLayout children, with at
 * most one selected at a time. addOperationView appends a view, selects it and registers this
 * group as its click listener. onClick tells single from double taps and sends enabled ones
 * through onItemClick, which changes the selection and notifies the OnItemClickListener.
 * mLastSelectedPos is the shared selection state and is reset to -1 by removals.
 * updateFloatLayerView separately shows or hides each overlay by comparing a playback time with
 * its start and end times.
 */
package com.belralix.hd.editor.widget.floatlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.belralix.hd.editor.widget.subtitle.DragSubtitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>浮层操作视图的集合,用于管理加入进来的操作视图<p>
 *
 * 浮层操作视图可以在这一层添加，删除，显示和隐藏
 */
public class BubbleFloatLayerViewGroup extends FrameLayout implements View.OnClickListener{
    private final String TAG = "FloatLayerViewGroup";

    /**
     * <p>浮层操作实现了点击事件</p>
     */
    public interface OnItemClickListener {
        /**
         * <p>函数含义：点击浮层操作之后会回调这个方法的实现</p>
         *
         * @param view 当前操作的对象
         * @param lastSelectedViewPos 上一个被选中的浮层操作对象的位置
         * @param currentSelectedViewPos 当前选中对象的位置
         */
        void onLayerOperationViewItemClick(DragSubtitleLayout view, int lastSelectedViewPos, int currentSelectedViewPos);
    }

    /**
     * Positions used by selection, the getters and the click callback all index into this list, in
     * the order the views were added.
     */
    private List<DragSubtitleLayout> mFloatLayerViewList;
    /**
     * Index of the selected overlay in mFloatLayerViewList, or -1 when nothing is selected.
     */
    private int mLastSelectedPos = -1;
    private OnItemClickListener mListener;

    /**
     * 单击可用
     */
    private boolean mEnableChildSingleClick = true;
    /**
     * 双击可用
     */
    private boolean mEnableChildDoubleClick = false;
    /**
     * <p>上次与本次点击的时间</p>
     */
    long mLastTime = 0, mCurTime = 0;

    public BubbleFloatLayerViewGroup(Context context) {
        super(context);
        init();
    }

    public BubbleFloatLayerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BubbleFloatLayerViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mFloatLayerViewList = new ArrayList<>();
    }

    /**
     * <p>函数含义：添加浮层操作对象</p>
     *
     * @param view 浮层操作对象
     */
    public void addOperationView(DragSubtitleLayout view) {
        // Selection runs before addView: the new view at index size-1 becomes visible and focused,
        // and the previous selection is hidden.
        mFloatLayerViewList.add(view);
        selectOperationView(mFloatLayerViewList.size() - 1);
        addView(view);
        view.setOnClickListener(this);
    }

    /**
     * <p>函数含义：删除全部的浮层操作对象</p>
     *
     */
    public void removeAllOperationView() {
        // Clears the list, the selection index and the children together, so no stale index is
        // left.
        mFloatLayerViewList.clear();
        mLastSelectedPos = -1;
        removeAllViews();
    }

    /**
     * <p>函数含义：删除单个的浮层操作</p>
     *
     * @param view 浮层操作对象
     */
    public void removeOperationView(DragSubtitleLayout view) {
        // The selection is reset even when a different view was selected, because removal shifts
        // later positions and the old index could then name another view or lie past the end.
        mFloatLayerViewList.remove(view);
        mLastSelectedPos = -1;
        removeView(view);
        // Detaching the listener stops clicks on the removed view from reaching this group.
        view.setOnClickListener(null);
    }

    /**
     * <p>函数含义：获得浮层操作对象</p>
     *
     * @param position 对象的位置
     * @return
     */
    public DragSubtitleLayout getOperationView(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1.
        return mFloatLayerViewList.get(position);
    }

    /**
     * <p>函数含义：选中指定位置的浮层操作对象</p>
     *
     * @param position 指定位置
     */
    public void selectOperationView(int position) {
        // Out-of-range positions, including the -1 that indexOf returns for an unknown view, leave
        // the selection unchanged.
        if (position >= mFloatLayerViewList.size() || position < 0) {
            return;
        }

        //取消上个被选中的
        if (mLastSelectedPos != -1) {
            // The previous selection loses focus and is hidden, so after a change only the
            // selected overlay is left visible; reselecting the same position hides it and then
            // shows it again.
            DragSubtitleLayout preView = mFloatLayerViewList.get(mLastSelectedPos);
            preView.setTextFocus(false);
            preView.setVisibility(INVISIBLE);
        }

        //设置当前选中的可见
        DragSubtitleLayout curSelectedView = mFloatLayerViewList.get(position);
        curSelectedView.setVisibility(VISIBLE);
        curSelectedView.setTextFocus(true);

        mLastSelectedPos = position;
    }

    /**
     * <p>函数含义：取消对指定位置浮层操作对象的选中</p>
     * @param position 指定位置
     */
    private void unSelectOperationView(int position){
        if (position >= mFloatLayerViewList.size())
            return;

        //取消上个被选中的
        if (mLastSelectedPos != -1) {
            DragSubtitleLayout preView = mFloatLayerViewList.get(mLastSelectedPos);
            preView.setTextFocus(false);
            // Unlike selectOperationView, this leaves the deselected view visible.
            mLastSelectedPos = -1;
        }
    }

    /**
     * <p>函数含义：显示所有的操作对象</p>
     */
    public void showAllPaster() {
        // Makes every overlay visible, unlike selection, which hides the previously selected one.
        if(mFloatLayerViewList!=null){
            for( DragSubtitleLayout BubbleSubtitleFloatLayerView: mFloatLayerViewList){
                BubbleSubtitleFloatLayerView.setVisibility(VISIBLE);
            }
        }
    }

    //加锁
    synchronized public void updateFloatLayerView(int currentPlayingTimeStamp) {
        //根据当前播放时间是否在起止时间内来显示或隐藏
        List<DragSubtitleLayout> list = getFloatLayerViewList();
        if(list!=null){
            for (DragSubtitleLayout strokeTextSubtitleLayer : list) {

                // The range is inclusive: with start 1000 and end 3000, time 3000 shows the view
                // and time 3001 hides it.
                long leftTime = strokeTextSubtitleLayer.getStartTime();
                long rightTime = strokeTextSubtitleLayer.getEndTime();
                if (currentPlayingTimeStamp < leftTime || currentPlayingTimeStamp > rightTime) {
                    // Only VISIBLE views are hidden and only INVISIBLE views are shown, so a GONE
                    // view is left as it is and a repeated call with the same time changes
                    // nothing.
                    if (strokeTextSubtitleLayer.getVisibility() == View.VISIBLE) {
                        strokeTextSubtitleLayer.setVisibility(View.INVISIBLE);
                        Log.i("Bubble", "隐藏");
                    }
                } else {
                    if (strokeTextSubtitleLayer.getVisibility() == View.INVISIBLE) {
                        strokeTextSubtitleLayer.setVisibility(View.VISIBLE);
                        Log.i("Bubble", "显示");
                    }
                }
            }
        }
    }


    /**
     * <p>函数含义：获得所有已添加的浮层操作对象</p>
     */
    public List<DragSubtitleLayout> getFloatLayerViewList() {
        return mFloatLayerViewList;
    }

    /**
     * <p>函数含义：获得已被选中的浮层操作对象</p>
     */
    public DragSubtitleLayout getSelectedLayerOperationView() {
        // The bounds check covers both -1 and an index made stale by list changes, and returns
        // null instead of throwing.
        if (mLastSelectedPos >= 0 && mLastSelectedPos < mFloatLayerViewList.size()) {
            return mFloatLayerViewList.get(mLastSelectedPos);
        }
        return null;
    }

    /**
     * <p>函数含义：获得一个装饰图层对象，在装饰图层集合中的位置</p>
     *
     * @param view 装饰图层对象
     */
    public int getSelectedViewIndex(DragSubtitleLayout view) {
        // Returns -1 when the view was never added or has since been removed.
        return mFloatLayerViewList.indexOf(view);
    }

    /**
     * <p>函数含义：获得已被选中的浮层操作对象的位置</p>
     */
    public int getSelectedViewIndex() {
        return mLastSelectedPos;
    }

    /**
     * <p>函数含义：获得浮层操作对象的个数</p>
     */
    @Override
    public int getChildCount() {
        // Reports the list size instead of the FrameLayout's own count; the two stay equal as long
        // as children are added and removed only through the methods here.
        return mFloatLayerViewList.size();
    }

    /**
     * <p>函数含义：启用单击事件</p>
     *
     * @param enableChildJumpClick 是否启用单击事件
     */
    public void enableChildSingleClick(boolean enableChildJumpClick) {
        this.mEnableChildSingleClick = enableChildJumpClick;
    }

    /**
     * <p>函数含义：启用双击事件</p>
     *
     * @param enableChildClick 是否启用双击事件
     */
    public void enableDoubleChildClick(boolean enableChildClick) {
        this.mEnableChildDoubleClick = enableChildClick;
    }

    @Override
    public void onClick(View v) {
        mLastTime = mCurTime;
        mCurTime = System.currentTimeMillis();

        // Clicks less than 300 ms apart count as a double tap: clicks at 1000 and 1250 ms differ
        // by 250. Both times are then reset to zero, so a third quick click is measured against 0
        // and counts as a single tap. The first tap of a pair has already been handled as a single
        // tap.
        if (mCurTime - mLastTime < 300 ) {//双击
            mCurTime = 0;
            mLastTime = 0;
            if (mEnableChildDoubleClick) {
                onItemClick(v);
            }
        } else {//单击
            if (mEnableChildSingleClick) {
                onItemClick(v);
            }
        }
    }
    private void onItemClick(View v) {
        // The cast relies on addOperationView being what registers this listener on a view.
        DragSubtitleLayout layerView = (DragSubtitleLayout) v;
        int selectedViewPos = mFloatLayerViewList.indexOf(layerView);
        // The old index is read before selectOperationView overwrites it, so the listener gets
        // both positions; a view missing from the list gives -1, keeps the current selection and
        // still fires the listener.
        int lastSelectedViewPos = mLastSelectedPos;
        selectOperationView(selectedViewPos);
        if (mListener != null) {
            mListener.onLayerOperationViewItemClick(layerView, lastSelectedViewPos, selectedViewPos);
        }
    }

    /**
     * <p>函数含义：设置浮层操作对象的监听器</p>
     *
     * @param listener 监听器
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
