/*
 * Reserves space below each item and between grid columns, then paints that reserved area with one
 * solid Paint. getItemOffsets derives the column from the layout params or the adapter position,
 * and the span count from the layout manager. It supports GridLayoutManager,
 * StaggeredGridLayoutManager and a position-based fallback. Items that span the whole row get only
 * the bottom gap. onDraw runs before the children are drawn and reuses the mBounds field for every
 * child rather than allocating a Rect per frame.
 */
package com.android.common.utils.recycler.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 网格分割线：列之间和每行下方留出 space 像素，并用 color 填充
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final Paint mPaint;
    private final Rect mBounds = new Rect();

    public GridDividerItemDecoration(int space, @ColorInt int color) {
        this.space = space;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The bottom gap is set before the span checks, so single-column lists and full-span items
        // still get a row divider.
        outRect.bottom = space;
        int spanCount = spanCount(parent);
        // Any layout manager other than the two grid types reports one column, leaving left and
        // right at 0, so the list gets horizontal dividers only.
        if (spanCount <= 1) {
            return;
        }
        int column;
        Object lp = view.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (((StaggeredGridLayoutManager.LayoutParams) lp).isFullSpan()) return;
            column = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            if (((GridLayoutManager.LayoutParams) lp).getSpanSize() >= spanCount) return;
            column = ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
        } else {
            // The fallback assumes every item takes one span in adapter order, so position 7 in 3
            // columns lands in column 1.
            column = parent.getChildAdapterPosition(view) % spanCount;
        }
        // Left is c*space/n and right is space-(c+1)*space/n, so each adjacent right plus left
        // equals space and every item loses the same width. For 3 columns and 9px this gives
        // (0,6), (3,3), (6,0).
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Fills the offset area around each child: everything between its decorated bounds and
        // the view itself.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // mBounds receives the child's rect including its margins and all decoration insets,
            // so the area between it and the child's own edges is exactly the divider.
            layoutManager.getDecoratedBoundsWithMargins(child, mBounds);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            // Full-height strips go on the left and right, then top and bottom strips only between
            // the child's left and right, so the corners are painted once.
            c.drawRect(mBounds.left, mBounds.top, left, mBounds.bottom, mPaint);
            c.drawRect(right, mBounds.top, mBounds.right, mBounds.bottom, mPaint);
            c.drawRect(left, mBounds.top, right, top, mPaint);
            c.drawRect(left, bottom, right, mBounds.bottom, mPaint);
        }
    }

    /**
     * The span count drives the column math in getItemOffsets, and a missing or non-grid layout
     * manager counts as a single column.
     */
    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }
}
