/*
 * Adapter for the POI rows of the location screen, binding each PoiInfoEx's name and address and
 * showing the check view only on the selected entry. It displays the list it is given, which the
 * activity mutates in place.
 */
package com.pellatra.core.comment.address.send;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.bean.PoiInfoEx;

import java.util.List;

public class SendLocationAdapter extends BaseQuickAdapter<PoiInfoEx, BaseViewHolder> {


    public SendLocationAdapter(@Nullable List<PoiInfoEx> data) {
        super(R.layout.item_send_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfoEx item) {
        helper.setText(R.id.location_name, item.getPoiInfo().name);
        helper.setText(R.id.location_address, item.getPoiInfo().address);
        helper.setVisible(R.id.check, item.isCheck());
    }
}
