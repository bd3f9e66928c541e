/*
 * Turns a RecyclerView's scroll position on one axis into a whole-number percentage of its
 * scrollable distance.
 */
package com.android.common.utils;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

public class RcyUtils {

    /**
     * 计算RecyclerView横向滚动百分比
     * @param recyclerView 目标RecyclerView
     * @return 横向滚动百分比
     */
    public static int computeHorizontalScrollPercentage(@NonNull RecyclerView recyclerView){
        int offset = recyclerView.computeHorizontalScrollOffset();
        int extent = recyclerView.computeHorizontalScrollExtent();
        int range = recyclerView.computeHorizontalScrollRange();
        // The scrollable distance is range minus extent; for example, offset 250, extent 500 and
        // range 1000 give 250*100/500 = 50. When the content fits, range equals extent, and offset
        // 0 gives NaN, which the int cast turns into 0.
        return (int) (offset * 100.0 / (float) (range - extent));
    }

    /**
     * 计算RecyclerView竖向滚动百分比
     * @param recyclerView 目标RecyclerView
     * @return 竖向滚动百分比
     */
    public static int computeVerticalScrollPercentage(@NonNull RecyclerView recyclerView){
        int offset = recyclerView.computeVerticalScrollOffset();
        int extent = recyclerView.computeVerticalScrollExtent();
        int range = recyclerView.computeVerticalScrollRange();
        return (int) (offset * 100.0 / (float) (range - extent));
    }
}
