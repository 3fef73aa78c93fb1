/*
 * Gives every RecyclerView item half of the configured space on its left, right and bottom, so
 * side-by-side items end up one full space apart.
 */
package com.renrifen.videoeditor.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VidVideoSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public VidVideoSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, android.view.View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer halving drops the remainder: a space of 5 gives 2 per side, so neighbours sit 4
        // apart.
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = space / 2;
        int column = parent.getChildLayoutPosition(view) % 2;

    }
}
