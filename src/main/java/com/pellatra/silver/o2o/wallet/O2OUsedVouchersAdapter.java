/*
 * Fills one item_log_4_new row for each OrderformPay in the used-voucher list. The first line is
 * the payment number, the second is the paid amount as a negative value in orange, and the third
 * is the pay time.
 */
package com.pellatra.silver.o2o.wallet;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.common.utils.ResUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.silver.o2o.R;
import com.pellatra.silver.o2o.bean.OrderformPay;

import java.util.List;

/**
 * @Description 已用优惠券
 */

public class O2OUsedVouchersAdapter extends BaseQuickAdapter<OrderformPay, BaseViewHolder> {

    public O2OUsedVouchersAdapter(@Nullable List<OrderformPay> data) {
        super(R.layout.item_log_4_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderformPay item) {
        helper.setTextColor(R.id.log_2, ResUtils.color(R.color.orange));

        helper.setText(R.id.log_1,String.valueOf(item.getOrderPayNumber()));
        StringBuilder builder = new StringBuilder();
        builder.append("-");
        builder.append(String.valueOf( item.getPayPrice()));

        // A non-empty return time marks the payment as returned, so an amount of 15 shows
        // "-15(已退还)". A null or empty return time leaves "-15".
        if(!TextUtils.isEmpty(item.getReturnTime())){
            builder.append("(已退还)");
        }
        helper.setText(R.id.log_2,builder.toString());

        // A new builder is needed here; reusing the old one would put the amount text in front of
        // the time. The pay time is appended as it is, with no check for an empty value.
        builder = new StringBuilder();
        builder.append("支付时间：");
        builder.append(item.getPayTime());
        helper.setText(R.id.log_3,builder.toString());
    }
}
