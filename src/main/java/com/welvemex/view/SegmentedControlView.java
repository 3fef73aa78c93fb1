package com.welvemex.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分段选择控件：一排等宽的选项，选中的一项用主题强调色填充。
 * 点击选项时选中它并回调 OnSegItemClickListener；setSelectedItem 只改变选中状态。
 */
public class SegmentedControlView extends LinearLayout {

    private List<SegmentedControlItem> mItems = new ArrayList<>();
    /**
     * -1 means nothing is selected; an index with no child also leaves every item unselected.
     */
    private int mSelectedPosition = -1;
    private int mColor;
    private float mRadius;
    private OnSegItemClickListener mOnSegItemClickListener;

    public SegmentedControlView(Context context) {
        this(context, null);
    }

    public SegmentedControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        // Red when the theme has no colorAccent, or when it does not resolve to a colour.
        mColor = value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : Color.RED;
        // 4 dp in pixels: 12 at density 3. Selected segments reuse this radius, so their corners
        // match the border.
        mRadius = 4 * getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(mRadius);
        // A 1 dp border, cut to whole pixels: density 1.5 gives 1.
        background.setStroke((int) getResources().getDisplayMetrics().density, mColor);
        setBackground(background);
    }

    public void addItems(List<SegmentedControlItem> items) {
        for (SegmentedControlItem item : items) {
            // Positions continue after items added earlier; each listener keeps its own index.
            final int position = mItems.size();
            mItems.add(item);
            TextView textView = new TextView(getContext());
            textView.setText(item.getName());
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection changes before the listener runs, so the listener sees the new
                    // state.
                    setSelectedItem(position);
                    if (mOnSegItemClickListener != null) {
                        mOnSegItemClickListener.onItemClick(mItems.get(position), position);
                    }
                }
            });
            // Width 0 with weight 1 gives every segment an equal share.
            addView(textView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateItems();
    }

    public void setSelectedItem(int position) {
        mSelectedPosition = position;
        updateItems();
    }

    public void setOnSegItemClickListener(OnSegItemClickListener listener) {
        mOnSegItemClickListener = listener;
    }

    private void updateItems() {
        // Every child must be a TextView, as addItems adds; any other child fails the cast.
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            if (i == mSelectedPosition) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(mColor);
                drawable.setCornerRadius(mRadius);
                textView.setBackground(drawable);
                textView.setTextColor(Color.WHITE);
            } else {
                textView.setBackground(null);
                textView.setTextColor(mColor);
            }
        }
    }

    public interface OnSegItemClickListener {
        void onItemClick(SegmentedControlItem item, int position);
    }
}
