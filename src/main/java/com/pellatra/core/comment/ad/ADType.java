/*
 * Opens the destination for an advert based on its link type. Type 1 opens the H5 URL in
 * AgentWebActivity, titled with the advert name, and is skipped if the URL is empty. Type 3
 * navigates by route to goods detail with param as goods_id. Type 2 opens StoreDetailActivity with
 * param as store_id. Null or unknown types do nothing.
 */
package com.pellatra.core.comment.ad;

import android.content.Context;
import android.customize.module.base.arouter.ARouterUtils;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.common.utils.UIUtils;
import com.pellatra.core.comment.bean.AppAdvertManagement;
import com.pellatra.core.comment.store.detail.StoreDetailActivity;
import com.pellatra.core.comment.web.AgentWebActivity;

public class ADType {

    /**
     * These are boxed Longs, so comparisons use equals; a null link type matches none of them.
     */
    public final static Long LINK_TYPE_H5 = 1L;
    public final static Long LINK_TYPE_STORE = 2L;
    public final static Long LINK_TYPE_GOODS = 3L;
    public final static Long LINK_TYPE_BRAND = 4L;

    public static void onAdLink(Context context, AppAdvertManagement management) {
        Long type = management.getLinkType();
        // Calling equals on the constant means a null type falls through every branch instead of
        // throwing.
        if (LINK_TYPE_H5.equals(type)) {
            if (TextUtils.isEmpty(management.getH5LinkUrl())) return;
            AgentWebActivity.open(context, management.getName(), management.getH5LinkUrl());
        } else if (LINK_TYPE_GOODS.equals(type)) {
            Bundle bundle = new Bundle();
            bundle.putLong("goods_id", management.getParam());
            ARouterUtils.navigation("/StoreClient/mallGoodsDetail", bundle);
        } else if (LINK_TYPE_STORE.equals(type)) {
            UIUtils.openActivity(context, StoreDetailActivity.class, "store_id", management.getParam());
        } else if (LINK_TYPE_BRAND.equals(type)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", management.getName());
            bundle.putLong("brand_id", management.getParam());
        }
    }

}
