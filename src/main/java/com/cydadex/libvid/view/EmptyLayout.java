/*
 * A container that swaps its first child for an inflated placeholder and swaps it back on
 * hideHint. The placeholder holds a hint text, an icon above it and an optional button. It is
 * built in onFinishInflate, so the show methods need the layout to have been inflated from XML.
 * showEmptyView records which view is attached, so a repeated show or hide does nothing extra.
 */
package com.cydadex.libvid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.libvid.R;
import com.cydadex.libvid.configs.EmptyConfig;

public class EmptyLayout extends LinearLayout {

    private TextView textHint = null;
    private Button btnText = null;
    private View mEmptyView = null;
    /**
     * Holds the detached first child while the placeholder is shown.
     */
    private View mListView = null;
    private boolean showEmptyView = false;
    private OnButtonClickListener onButtonClickListener = null;


    public EmptyLayout(Context context) {
        super(context);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Inflated without a parent; it is attached only when a hint is shown.
        mEmptyView = View.inflate(getContext(), R.layout.empty_layout, null);
        textHint = (TextView) mEmptyView.findViewById(R.id.textHint);
        btnText = (Button) mEmptyView.findViewById(R.id.btnText);
        btnText.setOnClickListener(onClickListener);
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks are dropped when no listener is set.
            if (onButtonClickListener != null) {
                onButtonClickListener.onBtn();
            }
        }
    };

    /**
     * 创建空布局
     */
    private void onCreateEmptyView() {
        // Needs at least one child: with none, nothing is swapped and showEmptyView stays false.
        // Only the first child is kept for restoring, and any others are removed and not put back.
        if (getChildCount() > 0 && !showEmptyView) {
            mListView = getChildAt(0);
            removeAllViews();
            addView(mEmptyView);
            showEmptyView = true;
        }
    }

    /**
     * 显示空布局并清空提示文字
     */
    public void showLoadingImage() {
        // The icon and button keep whatever state they last had.
        onCreateEmptyView();
        textHint.setText("");
    }

    /**
     * 显示空布局内容
     */
    public void setTextContent(String content) {
        textHint.setText(content);
    }

    /**
     * 隐藏本布局
     */
    public void hideHint() {
        // Resets the gravity and button visibility that showHint(EmptyConfig) may have changed,
        // then puts the saved child back.
        if (showEmptyView) {
            setGravity(Gravity.TOP);
            btnText.setVisibility(GONE);

            showEmptyView = false;
            removeAllViews();
            addView(mListView);
        }
    }

    /**
     * 显示空布局内容
     */
    public void showHint(EmptyConfig config) {
        // A null config leaves the layout unchanged.
        if (config != null) {
            onCreateEmptyView();
            setGravity(Gravity.CENTER);
            textHint.setText(config.getTeminderText());
            // The id becomes the top compound drawable, so the icon sits above the text; 0 means
            // no icon.
            textHint.setCompoundDrawablesWithIntrinsicBounds(0, config.getTeminderDrawableId(), 0, 0);
            if (config.isShowButtom()) {
                btnText.setVisibility(VISIBLE);
                btnText.setText(config.getButtomText());
            } else {
                btnText.setVisibility(GONE);
            }
        }
    }

    /**
     * Hides the button but, unlike showHint(EmptyConfig), leaves the gravity as it is.
     */
    public void showHint(int resourceId, String content) {
        onCreateEmptyView();
        btnText.setVisibility(GONE);
        textHint.setText(content);
        textHint.setCompoundDrawablesWithIntrinsicBounds(0, resourceId, 0, 0);
    }

    /**
     * 显示空布局内容
     */
    public void showHint(int resourceId) {
        // Leaves the button's visibility and the gravity unchanged and clears the text, so only
        // the icon is new.
        onCreateEmptyView();
        textHint.setText("");
        textHint.setCompoundDrawablesWithIntrinsicBounds(0, resourceId, 0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onBtn();
    }
}
