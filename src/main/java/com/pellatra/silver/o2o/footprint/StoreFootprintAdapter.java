/*
 * Renders each browsed store as a row with logo, name, star rating, score text and, when enabled,
 * a formatted distance. Tapping a row opens the store detail screen with that store's id. The
 * constructor registers the adapter as its own item-click listener, so no outside wiring is
 * needed.
 */
package com.pellatra.silver.o2o.footprint;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.glide.GlideHelper;
import com.android.common.widget.RatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.bean.StoreFootprint;
import com.pellatra.core.comment.comment.CommonUtils;
import com.pellatra.core.comment.store.detail.StoreDetailActivity;
import com.pellatra.silver.o2o.R;

import java.util.List;

/**
 * 足迹
 */
public class StoreFootprintAdapter extends BaseQuickAdapter<StoreFootprint, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Set once in the constructor; when false the distance view keeps whatever the layout gives
     * it.
     */
    private boolean showDistance;

    public StoreFootprintAdapter(@Nullable List<StoreFootprint> data, boolean showDistance) {
        super(R.layout.item_store_collection, data);
        this.showDistance = showDistance;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreFootprint item) {
        ImageView store_logo = (ImageView) helper.getView(R.id.store_logo);
        GlideHelper.displayImage(mContext, item.getStorePic(), store_logo);

        helper.setText(R.id.store_name, item.getStoreName());
        RatingBar store_score_rating = (RatingBar) helper.getView(R.id.store_score_rating);
        // If setting the star mark throws for this score, the bar falls back to 5.0 so the row
        // still binds; the score text below still shows the raw value.
        try {
            store_score_rating.setStarMark(item.getTotalScore());
        } catch (Exception e) {
            store_score_rating.setStarMark(5.0f);
        }
        helper.setText(R.id.score, String.valueOf(item.getTotalScore()));

        if (showDistance) {
            // intValue() truncates any fractional distance before formatDistance, and the
            // formatted result fills the param_distance string template.
            helper.setText(R.id.store_distance, StringFormatUtils.xmlStrFormat(CommonUtils.formatDistance(item.getDistance().intValue()), R.string.param_distance));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The null check drops clicks that find no item at this position.
        StoreFootprint item = getItem(position);
        if (item != null) {
            UIUtils.openActivity(mContext, StoreDetailActivity.class, "store_id", item.getStoreId());
        }
    }
}
