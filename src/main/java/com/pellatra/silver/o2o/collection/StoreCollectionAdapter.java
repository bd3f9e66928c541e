/*
 * Binds each collected store to a row showing logo, name, star rating, score text and, when
 * enabled, distance, and opens that store's detail page on a row click. The distance flag is fixed
 * at construction, and the adapter acts as its own item-click listener.
 */
package com.pellatra.silver.o2o.collection;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.glide.GlideHelper;
import com.android.common.widget.RatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.bean.StoreCollection;
import com.pellatra.core.comment.comment.CommonUtils;
import com.pellatra.core.comment.store.detail.StoreDetailActivity;
import com.pellatra.silver.o2o.R;

import java.util.List;

/**
 * 收藏的店铺
 */
public class StoreCollectionAdapter extends BaseQuickAdapter<StoreCollection, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    /**
     * When false, convert never writes the distance view, so it keeps what the layout gives it.
     */
    private boolean showDistance;

    public StoreCollectionAdapter(@Nullable List<StoreCollection> data, boolean showDistance) {
        super(R.layout.item_store_collection, data);
        this.showDistance = showDistance;
        // A row click opens that store's detail page.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCollection item) {
        ImageView store_logo = (ImageView) helper.getView(R.id.store_logo);
        // GlideHelper draws on the picture host and placeholder set in O2OApplication.
        GlideHelper.displayImage(mContext, item.getImgLogo(), store_logo);

        helper.setText(R.id.store_name, item.getName());
        RatingBar store_score_rating = (RatingBar) helper.getView(R.id.store_score_rating);
        // The score comes as text ("5.0" when empty); text that is not a number shows five stars.
        try {
            // A score of "4.5" shows 4.5 stars; a null score makes parseFloat throw, so the catch
            // shows five stars.
            store_score_rating.setStarMark(Float.parseFloat(item.getTotalScore()));
        } catch (Exception e) {
            store_score_rating.setStarMark(5.0f);
        }
        // The raw score text is shown even when it could not be parsed.
        helper.setText(R.id.score, item.getTotalScore());

        if (showDistance) {
            // The raw distance is formatted by CommonUtils, then combined with the param_distance
            // string resource.
            helper.setText(R.id.store_distance, StringFormatUtils.xmlStrFormat(CommonUtils.formatDistance(item.getDistance()), R.string.param_distance));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem can return null for a position outside the data, and such a click is ignored.
        StoreCollection item = getItem(position);
        if (item != null) {
            // The store id is passed under the "store_id" extra.
            UIUtils.openActivity(mContext, StoreDetailActivity.class, "store_id", item.getStoreId());
        }
    }
}
