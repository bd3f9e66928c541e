/*
 * Supplies the layout and the ids of the loading, failed and ended views for BaseQuickAdapter's
 * load-more footer. The LoadMoreView base toggles the views by these ids, so each id must name a
 * view inside layout_mk_loader_view.
 */
package com.android.common.utils.recycler;

import com.android.common.utils.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 列表底部的加载更多视图（RecyclerUtils 设置给 BaseQuickAdapter）。
 * 加载中显示转圈，加载失败显示点击重试，没有更多数据时显示结束文字。
 */
public class MkLoaderView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_mk_loader_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.mk_loader_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.mk_loader_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.mk_loader_end;
    }
}
