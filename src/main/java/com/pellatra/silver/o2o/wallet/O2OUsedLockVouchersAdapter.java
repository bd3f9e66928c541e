/*
 * Fills one item_log_4_new row for each O2OOrderForm in the used exchange-points list. The first
 * line is the order number, the second is the exchange price as a negative amount in orange, and
 * the third is a time. Rows are built from the data list the fragment adds pages to.
 */
package com.pellatra.silver.o2o.wallet;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.common.utils.ResUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.o2o.order.O2OOrderForm;
import com.pellatra.silver.o2o.R;

import java.util.List;

/**
 * @Description 已用积分
 */

public class O2OUsedLockVouchersAdapter extends BaseQuickAdapter<O2OOrderForm, BaseViewHolder> {

    public O2OUsedLockVouchersAdapter(@Nullable List<O2OOrderForm> data) {
        super(R.layout.item_log_4_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, O2OOrderForm item) {
        helper.setTextColor(R.id.log_2, ResUtils.color(R.color.orange));

        helper.setText(R.id.log_1,String.valueOf(item.getOrderNumber()));
        StringBuilder builder = new StringBuilder();
        builder.append("-");
        builder.append(String.valueOf( item.getExchangePrice()));
        // Status 0 adds the "(已退还)" marker, so a price whose text is 20 shows "-20(已退还)". Any
        // other status shows just "-20".
        if(item.getStatus() == 0){
            builder.append("(已退还)");
        }
        helper.setText(R.id.log_2,builder.toString());
        // An order with no pay time (null or empty) shows its add time with the "下单时间：" label.
        // Otherwise the pay time is shown with "支付时间：".
        helper.setText(R.id.log_3,TextUtils.isEmpty(item.getPayOrderTime()) ?
                "下单时间：" + item.getAddTime() : "支付时间：" + item.getPayOrderTime());
    }
}
