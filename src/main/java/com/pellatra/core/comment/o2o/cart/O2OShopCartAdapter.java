/*
 * Renders the flattened cart rows: section rows use the head layout through convertHead, and goods
 * and footer rows use their own layouts through convert. It also registers the child views whose
 * taps O2OShopCartActivity handles: store name and trash on headers, checkout on footers.
 */
package com.pellatra.core.comment.o2o.cart;

import android.widget.ImageView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.glide.GlideHelper;
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.utils.GoodsPhotoSplit;

import java.util.List;

public class O2OShopCartAdapter extends BaseSectionMultiItemQuickAdapter<O2OShopCartShow, BaseViewHolder> {

    public O2OShopCartAdapter(List<O2OShopCartShow> data) {
        // The head layout is used for section rows. Types GOODS and FOOTER must match the item
        // types set in O2OShopCartActivity.onCartList.
        super(R.layout.item_o2o_shop_cart_head, data);
        addItemType(O2OShopCartShow.GOODS, R.layout.item_o2o_shop_cart_goods);
        addItemType(O2OShopCartShow.FOOTER, R.layout.item_o2o_shop_cart_footer);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, O2OShopCartShow item) {
        // header is the store name passed to the O2OShopCartShow section constructor in the
        // activity.
        holder.setText(R.id.store_name, item.header);
        holder.addOnClickListener(R.id.store_name);
        holder.addOnClickListener(R.id.trash);
    }

    @Override
    protected void convert(BaseViewHolder holder, O2OShopCartShow item) {
        switch (holder.getItemViewType()) {
            case O2OShopCartShow.GOODS: {
                O2OShopCart cart = item.getCart();
                ImageView goodsImg = holder.getView(R.id.goods_img);
                // Only the first photo from the goods image string is shown.
                GlideHelper.displayImage(mContext, GoodsPhotoSplit.getFirstPhoto(cart.getGoodsImg()), goodsImg);
                holder.setText(R.id.goods_name, cart.getGoodsName());
                // The count and the unit price go into string templates as text.
                holder.setText(R.id.goods_number, StringFormatUtils.xmlStrFormat(String.valueOf(cart.getGoodsCount()), R.string.param_goods_number));

                holder.setText(R.id.goods_price,
                        StringFormatUtils.xmlStrFormat(String.valueOf(cart.getGoodsPrice()), R.string.param_price)
                );
                break;
            }
            case O2OShopCartShow.FOOTER: {
                // Two passes: the total is formatted with the price template, and that text goes
                // into the amount template with the orange colour.
                CharSequence msg = StringFormatUtils.xmlStrFormat(
                        StringFormatUtils.xmlStrFormat(String.valueOf(item.getTotalPrice()), R.string.param_price).toString(),
                        R.string.param_amount_x_2, R.color.orange
                );
                holder.setText(R.id.item_cart_price, msg);
                // Without this registration the activity's to_settlement branch would never be
                // reached.
                holder.addOnClickListener(R.id.to_settlement);
                break;
            }
        }
    }
}
