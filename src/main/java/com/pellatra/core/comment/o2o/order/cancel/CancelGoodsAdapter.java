/*
 * Shows each cart item of the order being cancelled as one row of the item_cancel_goods layout,
 * with the goods name and its count.
 */
package com.pellatra.core.comment.o2o.order.cancel;

import android.support.annotation.Nullable;

import com.android.common.utils.StringFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.o2o.cart.O2OShopCart;

import java.util.List;

/**
 * @告诉我中文名 取消商品list适配器
 */
public class CancelGoodsAdapter extends BaseQuickAdapter<O2OShopCart, BaseViewHolder> {
    public CancelGoodsAdapter(@Nullable List<O2OShopCart> data) {
        super(R.layout.item_cancel_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, O2OShopCart item) {
        // The count is first turned into a string, so 3 becomes "3", and xmlStrFormat then places
        // it into the param_goods_number resource string.
        helper.setText(R.id.goods_name, item.getGoodsName())
                .setText(R.id.goods_count, StringFormatUtils.xmlStrFormat(String.valueOf(item.getGoodsCount()), R.string.param_goods_number));
    }
}
