package com.belralix.hd.editor.paster;

/**
 * Callbacks of a paster panel.
 */
public interface IPasterPannel {

    interface OnItemClickListener {
        void onItemClick(TCPasterInfo pasterInfo, int position);
    }

    interface OnTabChangedListener {
        /**
         * Gives the index of the tab now shown.
         */
        void onTabChanged(int index);
    }

    interface OnAddClickListener {
        void onAddPaster();
    }
}
