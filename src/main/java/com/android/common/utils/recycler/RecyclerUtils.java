/*
 * Sets up RecyclerViews with a BaseQuickAdapter, either as a vertical linear list with an optional
 * horizontal divider or as a vertical staggered grid with spacing. initLinearDividerRecycler does
 * the linear work. Its four overloads only fix the load-more listener and a divider of 0 or 1 dp
 * in R.color.app_base_divider_color. Each method sets the layout manager before binding the
 * adapter and attaches the load-more listener only when one is given. Item decorations are added,
 * not replaced, so each method is meant to run once per RecyclerView.
 */
package com.android.common.utils.recycler;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.android.common.utils.R;
import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.recycler.decoration.GridDividerItemDecoration;
import com.android.common.utils.recycler.decoration.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class RecyclerUtils {


    /**
     * divider is in dp and converted with UIUtils.dp2Px. A value of 0 or less adds no decoration,
     * and then bgrColorId is never read.
     */
    public static void initLinearDividerRecycler(Context context, RecyclerView recycler, BaseQuickAdapter adapter, BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener, @ColorRes int bgrColorId, int divider) {

        recycler.setLayoutManager(new LinearLayoutManager(context));
        // bindToRecyclerView runs after the layout manager is set and before
        // setOnLoadMoreListener, which is given the same recycler.
        adapter.bindToRecyclerView(recycler);
        adapter.setLoadMoreView(new MkLoaderView());

        if (divider > 0) {
            recycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .color(ResUtils.color(bgrColorId))
                    .size(UIUtils.dp2Px(divider))
                    .build());
        }

        // A null listener leaves load-more off, though the MkLoaderView is still set.
        if (requestLoadMoreListener != null)
            adapter.setOnLoadMoreListener(requestLoadMoreListener, recycler);
    }

    public static void initLinearNoDividerRecycler(Context context, RecyclerView recycler, BaseQuickAdapter adapter) {
        initLinearDividerRecycler(context, recycler, adapter, null, R.color.app_base_divider_color, 0);
    }

    public static void initLinearNoDividerRecycler(Context context, RecyclerView recycler, BaseQuickAdapter adapter, BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener) {
        initLinearDividerRecycler(context, recycler, adapter, requestLoadMoreListener, R.color.app_base_divider_color, 0);
    }

    /**
     * Same as the no-divider form but with a 1 dp divider.
     */
    public static void initDefaultLinearRecycler(Context context, RecyclerView recycler, BaseQuickAdapter adapter) {
        initLinearDividerRecycler(context, recycler, adapter, null, R.color.app_base_divider_color, 1);
    }

    public static void initDefaultLinearLoadMoreRecycler(Context context, RecyclerView recycler, BaseQuickAdapter adapter, BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener) {
        initLinearDividerRecycler(context, recycler, adapter, requestLoadMoreListener, R.color.app_base_divider_color, 1);
    }

    /**
     * 初始化瀑布流
     *
     * @param recycler
     * @param adapter
     * @param requestLoadMoreListener
     */
    public static void setGridRecycler(Context context, int spanCount, int spaceDp,
                                       boolean isLinear, RecyclerView recycler,
                                       BaseQuickAdapter adapter, BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener) {
        // Lays out spanCount columns vertically. SpaceItemDecoration is added even when spaceDp is
        // 0.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        recycler.addItemDecoration(new SpaceItemDecoration(UIUtils.dp2Px(spaceDp), spanCount));
        adapter.bindToRecyclerView(recycler);
        adapter.setLoadMoreView(new MkLoaderView());

        if (requestLoadMoreListener != null)
            adapter.setOnLoadMoreListener(requestLoadMoreListener, recycler);
    }

    /**
     * 初始化瀑布流
     *
     * @param recycler
     * @param adapter
     */
    public static void setGridRecycler(Context context,
                                       int spanCount,
                                       int spaceDp,
                                       boolean isLinear,
                                       RecyclerView recycler,
                                       BaseQuickAdapter adapter) {
        // Delegates with no load-more listener.
        setGridRecycler(context, spanCount, spaceDp, isLinear, recycler, adapter, null);
    }

    /**
     * Unlike the other grid form, spacing uses GridDividerItemDecoration with a transparent color,
     * and only when spaceDp > 0. MkLoaderView is set only when a listener is given.
     */
    public static void setGridRecycler(int spanCount,
                                       int spaceDp,
                                       RecyclerView recycler,
                                       BaseQuickAdapter adapter,
                                       BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener) {
        recycler.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        adapter.bindToRecyclerView(recycler);
        if (spaceDp > 0) {
            recycler.addItemDecoration(new GridDividerItemDecoration(UIUtils.dp2Px(spaceDp), ResUtils.color(android.R.color.transparent)));
        }
        if (requestLoadMoreListener != null) {
            adapter.setLoadMoreView(new MkLoaderView());
            adapter.setOnLoadMoreListener(requestLoadMoreListener, recycler);
        }
    }


}
