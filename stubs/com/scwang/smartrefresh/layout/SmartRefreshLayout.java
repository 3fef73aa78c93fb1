// Replaces SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): pull down to refresh, pull up at the end of the content to load more, each reported to its listener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's SmartRefreshLayout, which is a ViewGroup of its own, this stub is built on
 * SwipeRefreshLayout, so the pull-down spinner and its gesture are SwipeRefreshLayout's.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    /** Children SwipeRefreshLayout adds itself (its spinner) come before the inflated ones. */
    private final int mOwnChildCount;
    private final int mTouchSlop;
    private View mContent;
    private ClassicsFooter mFooter;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mLoading;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOwnChildCount = getChildCount();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * SwipeRefreshLayout moves one child: the content and the footer are stacked in a column that
     * becomes that child, and the content alone decides whether it can still scroll up.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<View> children = new ArrayList<>();
        for (int i = mOwnChildCount; i < getChildCount(); i++) {
            children.add(getChildAt(i));
        }
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        for (View child : children) {
            removeView(child);
            if (child instanceof ClassicsFooter) {
                mFooter = (ClassicsFooter) child;
            } else if (mContent == null) {
                mContent = child;
                column.addView(child, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            } else {
                column.addView(child, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        if (mFooter != null) {
            mFooter.setVisibility(GONE);
            column.addView(mFooter, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, View child) {
                return mContent != null && mContent.canScrollVertically(-1);
            }
        });
    }

    /** Named in full: SwipeRefreshLayout's own OnRefreshListener would shadow the import. */
    public void setOnRefreshListener(final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadMore(boolean success) {
        mLoading = false;
        if (mFooter == null) {
            return;
        }
        if (success) {
            mFooter.setVisibility(GONE);
        } else {
            mFooter.setText("加载失败");
        }
    }

    /** A finger moving up while the content is at its end asks for more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDownY - ev.getY() > mTouchSlop) {
            loadMore();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void loadMore() {
        if (mLoadMoreListener == null || mLoading || isRefreshing()
                || mContent == null || mContent.canScrollVertically(1)) {
            return;
        }
        mLoading = true;
        if (mFooter != null) {
            mFooter.setText("正在加载...");
            mFooter.setVisibility(VISIBLE);
        }
        mLoadMoreListener.onLoadMore(this);
    }
}
