/*
 * RecyclerView decoration whose offsets are worked out again for each child on every layout pass.
 * The first-row test compares the child's adapter position with the span count of a staggered
 * grid.
 */
package com.cylemex.girlsnumber.constants;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Puts space around each cell of a grid; the cells of the first row also get topOffset above
 * them.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int topOffset;

    public SpacesItemDecoration(int space, int topOffset) {
        this.space = space;
        this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any other layout manager counts as one column, so only position 0 gets topOffset.
        int spanCount = (layoutManager instanceof StaggeredGridLayoutManager) ? ((StaggeredGridLayoutManager) layoutManager).getSpanCount() : 1;
        // Example: with spanCount 2, positions 0 and 1 make up the first row and get topOffset;
        // position 2 and later get space.
        outRect.top = (parent.getChildAdapterPosition(view) < spanCount) ? topOffset : space;
    }
}
