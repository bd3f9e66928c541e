/*
 * Leaves transparent gaps in grid and staggered lists. getItemOffsets reserves space below each
 * item and splits space between columns, using the span index and full-span flag from spanInfo.
 * The column count is fixed at construction rather than read from the layout manager, so it should
 * equal the layout manager's span count for each row's offsets to add up.
 */
package com.android.common.utils.recycler.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 网格/瀑布流间距：列与列之间均分 space，每个 item 底部留 space；通栏 item（头、尾、加载更多）不留左右间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        SpanInfo info = spanInfo(view, parent);
        if (info.fullSpan || spanCount <= 1) {
            return;
        }
        // e.g. 2 columns and 10px: column 0 gets left 0, right 5; column 1 gets left 5, right 0.
        int column = info.spanIndex;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
    }

    private SpanInfo spanInfo(View view, RecyclerView parent) {
        SpanInfo info = new SpanInfo();
        Object lp = view.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) lp;
            info.spanIndex = params.getSpanIndex();
            info.fullSpan = params.isFullSpan();
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) lp;
            info.spanIndex = params.getSpanIndex();
            // A grid item whose span size reaches the full count is treated like a header, so it
            // keeps its full width with no side offsets.
            info.fullSpan = params.getSpanSize() >= spanCount;
        } else {
            // Other layout params leave fullSpan false and take the column as the adapter position
            // modulo spanCount.
            info.spanIndex = parent.getChildAdapterPosition(view) % spanCount;
        }
        return info;
    }

    /**
     * Carries the column index, and whether the item fills the whole row, from spanInfo to
     * getItemOffsets.
     */
    private static class SpanInfo {
        int spanIndex;
        boolean fullSpan;
    }
}
