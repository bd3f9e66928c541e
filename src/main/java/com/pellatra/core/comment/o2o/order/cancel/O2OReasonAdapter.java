/*
 * Shows each cancel reason as one row of item_o2o_cancel_reason holding its cancel content text;
 * the pop-up creates it empty and fills it later.
 */
package com.pellatra.core.comment.o2o.order.cancel;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;

import java.util.List;

/**
 * 取消原因列表适配器
 */
public class O2OReasonAdapter extends BaseQuickAdapter<O2OCancelReason, BaseViewHolder> {
    public O2OReasonAdapter(@Nullable List<O2OCancelReason> data) {
        super(R.layout.item_o2o_cancel_reason, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, O2OCancelReason item) {
        helper.setText(R.id.reason, item.getCancelContent());
    }
}
