/*
 * Drives a horizontal RecyclerView of eight hard-coded subtitle style templates and keeps one of
 * them selected. The constructor wires a TemplateAdapter, fills it through initData and routes
 * item clicks into setSelectedIndex, the single path that applies a selection. setSelectedIndex
 * bounds-checks the index, highlights and scrolls to the row, records mPosition and the chosen
 * item, then reports it through OnTemplateChangedListener. show, the left and right steppers and
 * setItemLastSelected all end in setSelectedIndex; show and setItemLastSelected defer it by 100 ms
 * on a Handler.
 */
package com.belralix.hd.editor.widget.subtitle;

import android.content.Context;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydadex.libvid.interfaces.OnItemClickListener;
import com.cydadex.libvid.utils.StringUtils;
import com.belralix.hd.editor.widget.CenterLayoutManager;
import com.belralix.hd.editor.widget.subtitle.adapter.TemplateAdapter;
import com.belralix.videoclipeditviewtest.R;

import java.util.ArrayList;
import java.util.List;

public class SelectTemplateController {
    private RecyclerView mListView;
    private TemplateAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private List<TemplateAdapter.TemplateItem> mList;
    /**
     * Index of the current template; setSelectedIndex only ever writes a valid index here, while
     * setPosition stores any value without validation or redraw, leaving show to apply it.
     */
    private int mPosition = 0;
    private TemplateAdapter.TemplateItem mItemLastSelected;
    private boolean isSubtitleMode = false;
    private OnTemplateChangedListener mOnTemplateChangedListener;
    private Context mContext;

    public void setPosition(int position) {
        this.mPosition = position;
    }

    /**
     * Order matters: the layout manager and adapter must be attached before initData, which calls
     * into mAdapter. The click listener is already non-null here because field initializers run
     * before the constructor body.
     */
    public SelectTemplateController(RecyclerView listView, boolean isSubtitleMode, Context context) {
        this.mListView = listView;
        this.isSubtitleMode = isSubtitleMode;
        this.mContext = context;
        mLinearLayoutManager = new CenterLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mListView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new TemplateAdapter(mContext);
        mListView.setAdapter(mAdapter);
        initData();
        mAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * The row position is all that is used; obj is ignored and the item is looked up again from
     * mList.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick1(int position, final Object obj) {
            setSelectedIndex(position);
        }
    };

    /**
     * Builds the templates in display order; each one resolves its colours through
     * StringUtils.getColorValue and sets every stroke and shadow field explicitly, replacing the
     * TemplateItem defaults.
     */
    private void initData() {
        List<TemplateAdapter.TemplateItem> data = new ArrayList<>();
        /*第一个：白色字体，黑色描边，没有阴影*/
        TemplateAdapter.TemplateItem item = new TemplateAdapter.TemplateItem();
        item.textColor = StringUtils.getColorValue(R.color.white);
        item.strokeWidth = 7F;
        item.strokeColor = StringUtils.getColorValue(com.cydadex.libvid.R.color.black);
        item.shadowRadius = 0;
        item.shadowDx = 0;
        item.shadowDy = 0;
        item.shadowColor = StringUtils.getColorValue(com.cydadex.libvid.R.color.black);
        data.add(item);
        /*第2个：黑色字体，白色描边，没有阴影*/
        TemplateAdapter.TemplateItem item1 = new TemplateAdapter.TemplateItem();
        item1.textColor = StringUtils.getColorValue(com.cydadex.libvid.R.color.black);
        item1.strokeWidth = 7F;
        item1.strokeColor = StringUtils.getColorValue(R.color.white);
        item1.shadowRadius = 0;
        item1.shadowDx = 0;
        item1.shadowDy = 0;
        item1.shadowColor = StringUtils.getColorValue(com.cydadex.libvid.R.color.black);
        data.add(item1);

        /*第3个模板*/
        TemplateAdapter.TemplateItem item2 = new TemplateAdapter.TemplateItem();
        item2.textColor = StringUtils.getColorValue(R.color.color_2c87d8);
        item2.strokeWidth = 5.5F;
        item2.strokeColor = StringUtils.getColorValue(R.color.color_73e6ba);
        item2.shadowRadius = 2;
        item2.shadowDx = 2;
        item2.shadowDy = 2;
        item2.shadowColor = StringUtils.getColorValue(R.color.color_00bfe6);
        data.add(item2);
        /*第4个模板*/
        TemplateAdapter.TemplateItem item3 = new TemplateAdapter.TemplateItem();
        item3.textColor = StringUtils.getColorValue(R.color.range_top_bottom_line);
        item3.strokeWidth = 7.6F;
        item3.strokeColor = StringUtils.getColorValue(R.color.white);
        item3.shadowRadius = 4;
        item3.shadowDx = 3;
        item3.shadowDy = 3;
        item3.shadowColor = StringUtils.getColorValue(R.color.white);
        data.add(item3);
        /*第5个模板*/
        TemplateAdapter.TemplateItem item4 = new TemplateAdapter.TemplateItem();
        item4.textColor = StringUtils.getColorValue(R.color.color_eb5ff2);
        item4.strokeWidth = 9.7F;
        item4.strokeColor = StringUtils.getColorValue(R.color.color_00bfe6);
        item4.shadowRadius = 4;
        item4.shadowDx = 4;
        item4.shadowDy = 4;
        item4.shadowColor = StringUtils.getColorValue(R.color.color_00bfe6);
        data.add(item4);

        /*第六个模板*/
        TemplateAdapter.TemplateItem item5 = new TemplateAdapter.TemplateItem();
        item5.textColor = StringUtils.getColorValue(R.color.color_00bfe6);
        item5.strokeWidth = 11.8F;
        item5.strokeColor = StringUtils.getColorValue(R.color.color_b726ff);
        item5.shadowRadius = 5;
        item5.shadowDx = 5;
        item5.shadowDy = 5;
        item5.shadowColor = StringUtils.getColorValue(R.color.color_00bfe6);
        data.add(item5);
        /*第七个模板*/
        TemplateAdapter.TemplateItem item6 = new TemplateAdapter.TemplateItem();
        item6.textColor = StringUtils.getColorValue(R.color.color_2c87d8);
        item6.strokeWidth = 13.9F;
        item6.strokeColor = StringUtils.getColorValue(R.color.color_73e6ba);
        item6.shadowRadius = 6;
        item6.shadowDx = 6;
        item6.shadowDy = 6;
        item6.shadowColor = StringUtils.getColorValue(R.color.color_00bfe6);
        data.add(item6);


        // Eighth template, with the thickest stroke, 15, and the largest shadow radius and
        // offsets, 8; from the third template on, stroke width rises 5.5, 7.6, 9.7, 11.8, 13.9,
        // 15.
        TemplateAdapter.TemplateItem item7 = new TemplateAdapter.TemplateItem();
        item7.textColor = StringUtils.getColorValue(R.color.color_ff1e66);
        item7.strokeWidth = 15F;
        item7.strokeColor = StringUtils.getColorValue(R.color.color_00bfe6);
        item7.shadowRadius = 8;
        item7.shadowDx = 8;
        item7.shadowDy = 8;
        item7.shadowColor = StringUtils.getColorValue(R.color.color_2c87d8);
        data.add(item7);

        // initData runs only from the constructor, before mItemLastSelected is ever assigned, so
        // the adapter receives null here.
        mAdapter.setItemLastSelected(mItemLastSelected);
        mItemLastSelected = null;
        mAdapter.setData(data);
        // setSelectedIndex indexes into mList, so it must hold the templates in the same order
        // passed to setData.
        mList = data;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Missing views, an empty list, or a negative or out-of-range index return silently, leaving
     * mPosition and the listener untouched; with eight templates, index 8 does nothing.
     */
    private void setSelectedIndex(int index) {
        if (mListView == null || mAdapter == null || mLinearLayoutManager == null)
            return;

        if (mList == null || mList.size() <= 0 || mList.size() <= index || index < 0)
            return;

        TemplateAdapter.TemplateItem item = mList.get(index);
        if (item != null) {

            // The adapter call triggers a full notifyDataSetChanged, so every visible row is
            // rebound.
            mAdapter.setSelectedIndex(index);
            mListView.smoothScrollToPosition(index);
            mPosition = index;
            if (mOnTemplateChangedListener != null) {
                mOnTemplateChangedListener.onTemplateChanged(item);
            }
            mItemLastSelected = item;
        }
    }

    public void setOnTemplateChangedListener(OnTemplateChangedListener onTemplateChangedListener) {
        this.mOnTemplateChangedListener = onTemplateChangedListener;
    }

    public int getPosition() {
        return mPosition;
    }

    public interface OnTemplateChangedListener {
        public void onTemplateChanged(TemplateAdapter.TemplateItem item);
    }

    /**
     * Re-applies mPosition 100 ms later through a Handler bound to the calling thread's Looper, so
     * it must be called from a Looper thread; the listener fires again even if the position is
     * unchanged.
     */
    public void show() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setSelectedIndex(mPosition);
            }
        }, 100);
    }

    public void setSelectedToRightIndex() {
        // Wraps at the end: with eight items, position 7 goes to 0 and position 3 goes to 4.
        int index = getPosition() == mAdapter.getItemCount() - 1 ? 0 : getPosition() + 1;
        setSelectedIndex(index);
    }

    public void setSelectedToLeftIndex() {
        // Computes one past the target, then subtracts one: position 0 gives 8, so index 7 is
        // selected; position 3 gives 3, so index 2 is selected.
        int index = getPosition() == 0 ? mAdapter.getItemCount() : getPosition();
        setSelectedIndex(index - 1);
    }

    public void setItemLastSelected(TemplateAdapter.TemplateItem item) {
        setItemLastSelected(item, true);
    }

    /**
     * Matches only textColor against mList, and the first match wins. The third template (index 2)
     * and the seventh (index 6) share a text colour, so an item with that colour always resolves
     * to index 2. With no match, mPosition keeps its old value. A null item selects index 0 at
     * once, with no delay.
     */
    public void setItemLastSelected(TemplateAdapter.TemplateItem item, boolean getPosition) {
        if (item == null) {
            setSelectedIndex(0);
            return;
        }
        int index = 0;
        if (mList != null) {
            for (TemplateAdapter.TemplateItem templateItem : mList) {
                if (templateItem.textColor == item.textColor) {
                    mPosition = index;
                    break;
                }
                index++;
            }
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setSelectedIndex(mPosition);
            }
        }, 100);
    }

    public List<TemplateAdapter.TemplateItem> getList() {
        return mList;
    }
}
