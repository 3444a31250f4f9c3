/*
 * Adds a fixed pixel gap between consecutive items in a linear list, placing it on the top or left
 * edge according to the orientation given at construction.
 */
package com.lorretra.xysdk.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表条目之间的间距（像素）。纵向列表加在条目上方，横向列表加在条目左侧，第一个条目不加。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int orientation;

    /**
     * @param space       间距（像素）
     * @param orientation LinearLayoutManager.VERTICAL 或 LinearLayoutManager.HORIZONTAL
     */
    public SpaceItemDecoration(Context context, int space, int orientation) {
        // The value is used as pixels directly; the context argument is not used.
        this.space = space;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first item (position 0) and a view without an adapter position (NO_POSITION, -1) get
        // no offset, so gaps appear only between items.
        if (parent.getChildAdapterPosition(view) <= 0) {
            return;
        }
        // Any value other than HORIZONTAL is treated as vertical.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = space;
        } else {
            outRect.top = space;
        }
    }
}
