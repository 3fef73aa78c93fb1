// Replaces SectionedRecyclerViewAdapter (com.truizlop.sectionedrecyclerview): a RecyclerView adapter that lists sections, each a header, its items and an optional footer.
package com.truizlop.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view types are fixed. The library lets subclasses choose header, footer and item view
     * types for each section.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int HEADER = -1;
    private static final int FOOTER = -2;

    /** For each adapter position: its section, and its item index there (or HEADER, FOOTER). */
    private int[] mSections = new int[0];
    private int[] mIndexes = new int[0];

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    /** RecyclerView asks for the count before each layout, so the positions are mapped here. */
    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            count += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        mSections = new int[count];
        mIndexes = new int[count];
        int p = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            mSections[p] = s;
            mIndexes[p++] = HEADER;
            for (int i = 0; i < getItemCountForSection(s); i++) {
                mSections[p] = s;
                mIndexes[p++] = i;
            }
            if (hasFooterInSection(s)) {
                mSections[p] = s;
                mIndexes[p++] = FOOTER;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int index = mIndexes[position];
        return index == HEADER ? TYPE_HEADER : index == FOOTER ? TYPE_FOOTER : TYPE_ITEM;
    }

    boolean isSectionHeaderOrFooter(int position) {
        return mIndexes[position] < 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        }
        if (viewType == TYPE_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int section = mSections[position];
        int index = mIndexes[position];
        if (index == HEADER) {
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (index == FOOTER) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            onBindItemViewHolder((VH) holder, section, index);
        }
    }
}
