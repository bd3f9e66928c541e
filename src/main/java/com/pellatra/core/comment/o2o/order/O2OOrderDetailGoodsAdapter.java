/*
 * Fills each goods row of an order with the item's first photo, name, unit price, quantity and any
 * voucher deduction, taken from an O2OShopCart. A row view is inflated only when the list offers
 * none to recycle. The unit price is derived from the line total and the count, not read from the
 * item.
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

public class O2OOrderDetailGoodsAdapter extends BaseBaseAdapter<O2OShopCart> {
  public O2OOrderDetailGoodsAdapter(Context context, List<O2OShopCart> data) {
    super(context, data);
  }

  @Override
  protected View initConvertView(int position, View convertView, ViewGroup parent) {
    // Inflating with attachToRoot false lets the list attach the row itself.
    if (null == convertView) {
      convertView = LayoutInflater.from(mContext).inflate(R.layout.item_o2o_order_detail_goods, parent, false);
    }
    ImageView goodsPhoto = SuperViewHolder.get(convertView, R.id.goods_img);
    TextView name = SuperViewHolder.get(convertView, R.id.goods_name);
    TextView price = SuperViewHolder.get(convertView, R.id.goods_price);
    TextView count = SuperViewHolder.get(convertView, R.id.goods_count);
    TextView exchangePrice = SuperViewHolder.get(convertView, R.id.goods_exchange_price);
    O2OShopCart shopCart = getItem(position);
    // When the item is null the row's views are left unchanged.
    if (null != shopCart) {
      GlideHelper.displayImage(mContext, GoodsPhotoSplit.getFirstPhoto(shopCart.getGoodsPhoto()), goodsPhoto);
      name.setText(shopCart.getGoodsName());
      int goodsCount = shopCart.getGoodsCount();
      // The unit price is the line total divided by the count, rounded down by divideRoundDown;
      // for example, a total of 12 with a count of 4 shows 3 in the price format.
      price.setText(StringFormatUtils.xmlStrFormat(BigDecimalUtils.divideRoundDown(shopCart.getTotalPrice(), new BigDecimal(goodsCount)).toString(), R.string.param_price));
      count.setText(StringFormatUtils.xmlStrFormat(String.valueOf(goodsCount), R.string.param_goods_number));
      // Only a deduction greater than zero shows a label; otherwise the text is cleared so that a
      // recycled row does not keep the previous item's value.
      if (BigDecimalUtils.V1GreaterThanV2(shopCart.getGoodsExchangePrice(), BigDecimal.ZERO)) {
        exchangePrice.setText("兑换券抵扣" + shopCart.getGoodsExchangePrice());
      } else {
        exchangePrice.setText(null);
      }
    }
    return convertView;
  }
}
