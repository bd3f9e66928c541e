/*
 * Fills each row of a goods list with one cart item's first photo, its name, unit price and count,
 * and, when the item has an exchange price, the total amount that exchange coupons can offset.
 */
package com.pellatra.core.comment.o2o.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.adapter.BaseBaseAdapter;
import com.android.common.adapter.SuperViewHolder;
import com.android.common.utils.BigDecimalUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.glide.GlideHelper;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.o2o.cart.O2OShopCart;
import com.pellatra.core.comment.utils.GoodsPhotoSplit;

import java.math.BigDecimal;
import java.util.List;

public class O2OOrderGoodsShowAdapter extends BaseBaseAdapter<O2OShopCart> {

    public O2OOrderGoodsShowAdapter(Context context, List<O2OShopCart> data) {
        super(context, data);
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is passed in; otherwise the given view
        // is refilled, so every field below must be set for each position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pay_goods, parent, false);
        }

        ImageView img = SuperViewHolder.get(convertView, R.id.order_goods_img);
        TextView name = SuperViewHolder.get(convertView, R.id.order_goods_name);
        TextView price = SuperViewHolder.get(convertView, R.id.order_goods_price);
        TextView count = SuperViewHolder.get(convertView, R.id.order_goods_number);
        TextView property = SuperViewHolder.get(convertView, R.id.order_goods_property);

        O2OShopCart cart = mData.get(position);
        GlideHelper.displayImage(mContext, GoodsPhotoSplit.getFirstPhoto(cart.getGoodsImg()), img);
        name.setText(cart.getGoodsName());
        price.setText(StringFormatUtils.xmlStrFormat(cart.getGoodsPrice().toString(), R.string.param_price));
        count.setText(StringFormatUtils.xmlStrFormat(String.valueOf(cart.getGoodsCount()), R.string.param_goods_number));

        // The coupon text states the amount for the whole quantity, the per-item exchange price
        // multiplied by the count; for example, 2 per item with 3 items gives 6.
        if (BigDecimalUtils.V1GreaterThanV2(cart.getExchangePrice(), BigDecimal.ZERO)) {
            property.setText("可用" + BigDecimalUtils.multiply(cart.getExchangePrice(), new BigDecimal(cart.getGoodsCount())) + "兑换券抵扣");
        } else {
            // Cleared with null because a recycled row would otherwise keep the previous item's
            // coupon text.
            property.setText(null);
        }

        return convertView;
    }
}
