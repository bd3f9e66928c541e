/*
 * Builds a horizontally scrolling two-row menu of store categories as a header view, with a
 * HorizontalScrollBar that follows the scroll. getView inflates and binds the layout only on its
 * first call and caches it, so a listener passed on later calls is ignored. refreshMenu replaces
 * the adapter's data and needs getView to have run first, because the adapter is created there.
 */
package com.pellatra.core.comment.store.category.menu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.utils.RcyUtils;
import com.android.common.widget.HorizontalScrollBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.bean.SellerStoreClass;

import java.util.ArrayList;
import java.util.List;

public class O2OMenuLayout {
    @BindView(R.id.rcy_menu)
    RecyclerView mRecyclerView;
    @BindView(R.id.scroll_bar)
    HorizontalScrollBar mScrollBar;
    @BindView(R.id.top_space)
    View mTopSpace;

    private Context mContext;
    /**
     * Defaults to true; when false, the top spacer is set to GONE and takes no room.
     */
    private boolean showTopSpace = true;

    public O2OMenuLayout(Context context) {
        this.mContext = context;
    }

    public O2OMenuLayout(Context context, boolean showTopSpace) {
        this.mContext = context;
        this.showTopSpace = showTopSpace;
    }

    private View view;

    public View getView(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        if (view == null) {
            view = View.inflate(mContext, R.layout.layout_o2o_menu_head, null);
            // Binding must come before the spacer and recycler setup, because both use the fields
            // it fills.
            ButterKnife.bind(this, view);
            mTopSpace.setVisibility(showTopSpace ? View.VISIBLE : View.GONE);
            initRecycler(onItemClickListener);
        }
        return view;
    }

    private CategoryMenuAdapter categoryMenuAdapter;

    private void initRecycler(BaseQuickAdapter.OnItemClickListener onItemClickListener) {

        mRecyclerView.setFocusable(false);
        // Two rows are filled column by column, so, for example, ten categories give five columns
        // that scroll sideways.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false));

        categoryMenuAdapter = new CategoryMenuAdapter(new ArrayList<SellerStoreClass>());

        // A non-null listener replaces the adapter's own navigation to StoreListActivity; null
        // keeps it.
        if(onItemClickListener != null)
            categoryMenuAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(categoryMenuAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Every scroll step moves the bar to the percentage RcyUtils computes from the
                // recycler's horizontal position.
                mScrollBar.setOffsetPercentage(RcyUtils.computeHorizontalScrollPercentage(recyclerView));
            }
        });
    }

    public void refreshMenu(List<SellerStoreClass> menuList) {
        // Calling this before getView dereferences a null adapter.
        this.categoryMenuAdapter.setNewData(menuList);
    }

}
