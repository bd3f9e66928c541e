/*
 * Binds each bar-code category to one list row, showing its name and marking whether it is
 * checked: a checked category gets a left-line blue background and blue text, an unchecked one no
 * background and grey text.
 */
package com.pellatra.core.intelligent.cash.register.barcodemanage.category;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.bean.BarCodeCategory;

import java.util.List;

public class GoodsBarCodeCategoryAdapter extends BaseQuickAdapter<BarCodeCategory, BaseViewHolder> {

    public GoodsBarCodeCategoryAdapter(@Nullable List<BarCodeCategory> data) {
        super(R.layout.item_bar_code_goods_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BarCodeCategory item) {
        helper.setText(R.id.item_category, item.getName());
        TextView textView = helper.getView(R.id.item_category);
        // Both branches set the background and text colour because rows are reused, so without the
        // else branch a row could keep the highlight of an earlier checked item.
        if(item.getCheck()){
            textView.setBackgroundResource(R.drawable.bg_left_line_blue);
            textView.setTextColor(ResUtils.color(R.color.blue));
        }else {
            textView.setBackground(null);
            textView.setTextColor(ResUtils.color(R.color.C_8C8C8C));
        }
    }
}
