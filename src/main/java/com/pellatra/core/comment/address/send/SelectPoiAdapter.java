/*
 * Shows each PoiInfo in an item_send_location row with its name and address, marking the current
 * search keyword in green. PoiSearchActivity sets the keyword through refreshKeyword before
 * searching, and convert reads it each time a row is bound.
 */
package com.pellatra.core.comment.address.send;

import android.support.annotation.Nullable;

import com.android.common.utils.KeywordUtil;
import com.android.common.utils.ResUtils;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;

import java.util.List;

public class SelectPoiAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    private String keyword;

    public SelectPoiAdapter(@Nullable List<PoiInfo> data) {
        super(R.layout.item_send_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        String name = item.name;
        // Bus and subway stations and lines get a type label appended to the name; other types
        // show the name alone.
        if(item.type == PoiInfo.POITYPE.BUS_STATION){
            name = name+"[公交站]";
        }else if(item.type == PoiInfo.POITYPE.BUS_LINE){
            name = name+"[公交线路]";
        }else if(item.type == PoiInfo.POITYPE.SUBWAY_STATION){
            name = name+"[地铁站]";
        }else if(item.type == PoiInfo.POITYPE.SUBWAY_LINE){
            name = name+"[地铁线路]";
        }
        helper.setText(R.id.location_name, KeywordUtil.matcherSearchTitle(ResUtils.color(R.color.green), name, keyword));
        helper.setText(R.id.location_address, KeywordUtil.matcherSearchTitle(ResUtils.color(R.color.green), item.address, keyword));
    }

    /**
     * Only stores the keyword; rows already bound keep their old highlight until they are bound
     * again.
     */
    public void refreshKeyword(String keyword) {
        this.keyword = keyword;
    }
}
