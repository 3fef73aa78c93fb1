/*
 * Gives every RecyclerView item half the configured gap on the left, right and bottom and none on
 * top, so two neighbouring items together show the full gap.
 */
package com.renrifen.videoeditor.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VideoSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public VideoSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer halving drops odd remainders, e.g. a space of 5 gives 2 per side.
        outRect.left=space / 2;
        outRect.right = space / 2;
        outRect.bottom = space / 2;
        int index = parent.getChildLayoutPosition(view) % 2;

    }
}
