package com.belralix.hd.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralix.videoclipeditviewtest.R;

/**
 * Title bar of the editor screens: back on the left, a title in the middle, a button on the
 * right.
 */
public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private View mLeftGroup;
    private TextView mLeftTitle;
    private TextView mMiddleTitle;
    private TextView mRightTitle;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.title_bar_layout, this);
        // The whole left group takes the back click, not only its text.
        mLeftGroup = findViewById(R.id.page_title_left_group);
        mLeftTitle = findViewById(R.id.page_title_left_text);
        mMiddleTitle = findViewById(R.id.page_title);
        mRightTitle = findViewById(R.id.page_title_right_text);
    }

    /**
     * The right text doubles as the right button; setOnRightClickListener puts its listener on
     * this same view.
     */
    public TextView getRightButton() {
        return mRightTitle;
    }

    @Override
    public void setOnBackClickListener(View.OnClickListener listener) {
        mLeftGroup.setOnClickListener(listener);
    }

    @Override
    public void setOnRightClickListener(View.OnClickListener listener) {
        mRightTitle.setOnClickListener(listener);
    }

    @Override
    public void setTitle(String title, POSITION position) {
        // position must not be null: switching on a null enum throws NullPointerException. Each
        // position sets only its own text.
        switch (position) {
            case LEFT:
                mLeftTitle.setText(title);
                break;
            case MIDDLE:
                mMiddleTitle.setText(title);
                break;
            case RIGHT:
                mRightTitle.setText(title);
                break;
        }
    }
}
