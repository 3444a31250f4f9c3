/*
 * Gives grid columns and rows equal gaps with no spacing on the outer edges. The spacing comes
 * from dimen resources, converted to pixels once in the constructor. For each item the decoration
 * finds the column from the adapter position and the GridLayoutManager span count, splits the
 * column gap between the left and right insets, and adds the row gap above every row after the
 * first.
 */
package com.lorretra.xysdk.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格（或单列）列表条目之间的间距，间距由 dimen 资源给出。
 * 列与列之间为横向间距，行与行之间为纵向间距，外边缘不加。
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;

    /**
     * @param spacingId 横纵共用的间距 dimen 资源 id
     */
    public SpacingItemDecoration(Context context, int spacingId) {
        this(context, spacingId, spacingId);
    }

    /**
     * @param horizontalSpacingId 列间距 dimen 资源 id
     * @param verticalSpacingId   行间距 dimen 资源 id
     */
    public SpacingItemDecoration(Context context, int horizontalSpacingId, int verticalSpacingId) {
        // getDimensionPixelSize rounds the value to whole pixels.
        this.horizontalSpacing = context.getResources().getDimensionPixelSize(horizontalSpacingId);
        this.verticalSpacing = context.getResources().getDimensionPixelSize(verticalSpacingId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Any layout manager other than a grid is treated as a single column.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // The column comes from the position alone, which matches the layout only when every item
        // spans one column.
        int column = position % spanCount;
        // 每列分摊同样多的间距，使各列宽度相等
        outRect.left = column * horizontalSpacing / spanCount;
        // With 3 columns and 30 px: column 0 gets left 0 and right 20, column 1 gets 10 and 10,
        // column 2 gets 20 and 0. Each column loses 20 px, and each gap between columns adds up to
        // 30.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // Items in the first row (positions below the span count) get no top gap.
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
