/*
 * Grid adapter for store categories: each cell shows the category name and an icon loaded with
 * GlideHelper. By default, a tap opens StoreListActivity with the category's name under "title"
 * and its id under "category_id". The adapter registers itself as its own click listener, so a
 * caller that sets another listener replaces this navigation.
 */
package com.pellatra.core.comment.store.category.menu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.android.common.utils.UIUtils;
import com.android.common.utils.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.bean.SellerStoreClass;
import com.pellatra.core.comment.store.list.StoreListActivity;

import java.util.List;

public class CategoryMenuAdapter extends BaseQuickAdapter<SellerStoreClass, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public CategoryMenuAdapter(@Nullable List<SellerStoreClass> data) {
        super(R.layout.item_grid_5, data);

        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerStoreClass item) {
        helper.setText(R.id.grid_text, item.getClassName());
        ImageView imageView = helper.getView(R.id.grid_img);
        GlideHelper.displayImage(mContext, item.getIcon(), imageView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // BaseQuickAdapter.getItem returns null for a position outside the data, and such a tap
        // does nothing.
        SellerStoreClass menuBean = getItem(position);
        if (menuBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", menuBean.getClassName());
            bundle.putLong("category_id", menuBean.getId());
            UIUtils.openActivity(mContext, StoreListActivity.class, bundle);
        }
    }
}
