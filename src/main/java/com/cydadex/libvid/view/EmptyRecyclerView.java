/*
 * A RecyclerView whose adapter is wrapped so that a single placeholder row, configured by an
 * EmptyConfig, can replace the real items. showHint stores the config and switches the wrapper to
 * that one row. An observer registered on the inner adapter switches back once the inner adapter
 * reports items through onChanged or an insertion. setAdapter must run before showHint, since
 * showHint uses the wrapper that setAdapter creates.
 */
package com.cydadex.libvid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydadex.libvid.R;
import com.cydadex.libvid.configs.EmptyConfig;
import com.cydadex.libvid.utils.AndroidDevices;
import com.cydadex.libvid.utils.ViewUtils;

public class EmptyRecyclerView extends RecyclerView {
    private WrapAdapter mWrapAdapter = null;
    private EmptyConfig mEmptyConfig = null;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        // The observer watches the inner adapter, not the wrapper, so the caller's own notify
        // calls decide when the empty state ends.
        adapter.registerAdapterDataObserver(observer);
    }

    AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // The count is read from the inner adapter, so the empty row is cleared only once the
            // inner adapter holds items.
            int itemCount = mWrapAdapter.adapter.getItemCount();
            if (itemCount > 0) {
                System.out.print("");
                // setShowEmpty calls notifyDataSetChanged on the wrapper, so the list redraws with
                // the inner items.
                mWrapAdapter.setShowEmpty(false);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            // Inserts are routed to onChanged, so adding the first items also clears the
            // placeholder; removals never turn it back on.
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        }
    };

    /**
     * 显示空布局内容
     */
    public void showHint(EmptyConfig mEmptyConfig) {
        this.mEmptyConfig = mEmptyConfig;
        // The placeholder shows even while the inner adapter holds items, until that adapter next
        // reports a change with a count above zero.
        mWrapAdapter.setShowEmpty(true);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        /**
         * 0 marks the placeholder row and 1 marks every inner item.
         */
        private final int VIEW_TYPE_EMPTY = 0x00;
        private final int VIEW_TYPE_DATA_LIST = 0x01;
        private Adapter adapter = null;
        private boolean showEmpty = false;

        public WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        public void setShowEmpty(boolean showEmpty) {
            this.showEmpty = showEmpty;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_EMPTY) {
                View view = View.inflate(getContext(), R.layout.empty_layout, null);
                return new EmptyViewHolder(view);
            } else if (viewType == VIEW_TYPE_DATA_LIST) {
                // The inner adapter is always asked for type 1, whatever view types it defines
                // itself.
                return adapter.onCreateViewHolder(parent, viewType);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int itemViewType = getItemViewType(position);
            if (itemViewType == VIEW_TYPE_EMPTY) {
                TextView textContent = (TextView) holder.itemView.findViewById(R.id.textHint);
                LinearLayout linearEmpty = (LinearLayout) holder.itemView.findViewById(R.id.linearEmpty);
                Button btnText = (Button) holder.itemView.findViewById(R.id.btnText);

                // The placeholder box is set to the screen width in both height and width, making
                // it square.
                ViewUtils.setHeight(linearEmpty, AndroidDevices.getScreenWidth(getContext()));
                ViewUtils.setWidth(linearEmpty, AndroidDevices.getScreenWidth(getContext()));

                // Reads the config stored by showHint, which is the only call that turns showEmpty
                // on.
                textContent.setText(mEmptyConfig.getTeminderText());
                textContent.setCompoundDrawablesWithIntrinsicBounds(0, mEmptyConfig.getTeminderDrawableId(), 0, 0);
                if (mEmptyConfig.isShowButtom()) {
                    btnText.setVisibility(VISIBLE);
                    btnText.setText(mEmptyConfig.getButtomText());
                } else {
                    btnText.setVisibility(GONE);
                }
            } else if (itemViewType == VIEW_TYPE_DATA_LIST) {
                // Positions pass straight through, since the wrapper adds no rows ahead of the
                // inner items.
                adapter.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Every position gets the same type, so the list is either entirely the placeholder or
            // entirely inner items.
            if (showEmpty) {
                return VIEW_TYPE_EMPTY;
            } else {
                return VIEW_TYPE_DATA_LIST;
            }
        }

        @Override
        public int getItemCount() {
            if (showEmpty) {
                // Exactly one row while the placeholder is shown.
                return 1;
            } else {
                return adapter.getItemCount();
            }
        }
    }

    private class EmptyViewHolder extends ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
