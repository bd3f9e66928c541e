/*
 * Renders CreateStoreInfo rows in item_store_list: logo, name, category, address and score, plus
 * fan count and distance when the flags fixed at construction ask for them. By default, tapping a
 * row opens StoreDetailActivity with that store's id. The adapter also tracks whether its header
 * row is attached to the window. It keeps headViewVisible in step with that state and forwards
 * each change to an optional IHeadViewWindowListener.
 */
package com.pellatra.core.comment.store.list;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.glide.GlideHelper;
import com.android.common.widget.RatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.bean.CreateStoreInfo;
import com.pellatra.core.comment.comment.CommonUtils;
import com.pellatra.core.comment.store.detail.StoreDetailActivity;

import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<CreateStoreInfo, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    private boolean showDistance;
    private boolean showFans;

    /**
     * True between the header's attach and detach callbacks; starts false.
     */
    private boolean headViewVisible;

    public StoreListAdapter(@Nullable List<CreateStoreInfo> data, boolean showDistance, boolean showFans, boolean enableItemClick) {
        super(R.layout.item_store_list, data);
        this.showDistance = showDistance;
        this.showFans = showFans;
        // Passing false installs no item-click handling from this adapter.
        if(enableItemClick) setOnItemClickListener(this);
    }

    public StoreListAdapter(@Nullable List<CreateStoreInfo> data, boolean showDistance, boolean showFans) {
        // The shorter constructors keep item clicks on, and the two-argument one also leaves fans
        // off.
        this(data, showDistance, showFans, true);
    }

    public StoreListAdapter(@Nullable List<CreateStoreInfo> data, boolean showDistance) {
        this(data, showDistance, false, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreateStoreInfo item) {
        ImageView imgPic = helper.getView(R.id.store_img);
        GlideHelper.displayImage(mContext, item.getImgLogo(), imgPic);
        helper.setText(R.id.store_name, item.getMerchantAlias());
        helper.setText(R.id.store_category, item.getSellerClassName());
        helper.setText(R.id.store_address, item.getMerchantAddress());

        RatingBar mRatingBar = helper.getView(R.id.store_score_rating);
        mRatingBar.setStarMark(item.getTotalScore());
        // The same score drives both the star display and the numeric label.
        helper.setText(R.id.score, String.valueOf(item.getTotalScore()));

        // When showFans is false, store_fans is not touched, so it keeps whatever visibility the
        // layout gives it.
        if(showFans) {
            helper.setVisible(R.id.store_fans,true);
            helper.setText(R.id.store_fans, StringFormatUtils.xmlStrFormat(String.valueOf(item.getFansCount()), R.string.param_fans));
        }

        if(showDistance) {
            int distance = item.getDistance();
            // A distance of 0 is treated as unknown, and store_distance is cleared.
            if(distance != 0) {
                helper.setText(R.id.store_distance, StringFormatUtils.xmlStrFormat(CommonUtils.formatDistance(distance), R.string.param_distance));
            } else {
                // Row views are recycled, so the text is set on both branches; otherwise a row
                // could keep another store's distance.
                helper.setText(R.id.store_distance, "");
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem gives null for a position outside the data, and the click then does nothing.
        CreateStoreInfo info = getItem(position);
        if(info != null) {
            UIUtils.openActivity(mContext, StoreDetailActivity.class, "store_id", info.getId());
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only the header view type is tracked; ordinary rows are ignored.
        if(holder.getItemViewType() == HEADER_VIEW) {
            headViewVisible = true;
            if(iHeadViewWindowListener != null) {
                iHeadViewWindowListener.onHeadAttached();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(holder.getItemViewType() == HEADER_VIEW) {
            headViewVisible = false;
            if(iHeadViewWindowListener != null) {
                iHeadViewWindowListener.onHeadDetached();
            }
        }
    }

    /**
     * Reflects the latest attach or detach callback for the header.
     */
    public boolean isHeadViewVisible() {
        return headViewVisible;
    }

    private IHeadViewWindowListener iHeadViewWindowListener;

    public void setHeadViewWindowListener(IHeadViewWindowListener iHeadViewWindowListener) {
        this.iHeadViewWindowListener = iHeadViewWindowListener;
    }

    public interface IHeadViewWindowListener {
        void onHeadAttached();

        void onHeadDetached();
    }
}
