/*
 * Inflates and fills the store header: logo, name, score, address, notice, discount and sales
 * count, and handles taps on the logo, the map button and the favorite icon. The activity feeds it
 * through refresh, setLoc, setTotalSaleCount and setFavoriteStatus. The logo and map taps do
 * nothing until refresh has stored a store, because both check that field. The favorite tap only
 * calls back to the owner, which decides the new state.
 */
package com.pellatra.core.comment.store.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.common.utils.BigDecimalUtils;
import com.android.common.utils.ResUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.glide.GlideHelper;
import com.android.common.utils.toast.ToastUtils;
import com.android.common.widget.RatingBar;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.activity.PhotoViewActivity;
import com.pellatra.core.comment.bean.CreateStoreInfo;
import com.pellatra.core.comment.bean.O2OStoreConfig;
import com.pellatra.core.comment.popwindow.MapSelectPop;

import java.math.BigDecimal;
import java.util.ArrayList;

public class StoreDetailHead {
    @BindView(R2.id.store_score_rating) RatingBar mStoreScore;
    @BindView(R2.id.score) TextView mScore;
    @BindView(R2.id.logo) ImageView logo;
    @BindView(R2.id.storeName) TextView storeName;
    @BindView(R2.id.storeAddress) TextView mStoreAddress;
    @BindView(R2.id.store_discount) TextView mStoreDiscount;
    @BindView(R2.id.store_notice) TextView mStoreNotice;
    @BindView(R2.id.store_sale_count) TextView mSaleCount;
    @BindView(R2.id.store_favorite) ImageView mStoreFavorite;
    private Context mContext;
    private View mStoreDetailHead;
    private MapSelectPop mMapSelectPop;
    private CreateStoreInfo store;
    /**
     * Position from setLoc; 0 until the first fix arrives, and passed to the map popup as the
     * start point.
     */
    private double mCurrentLat;
    private double mCurrentLon;
    private IFavoriteChange iFavoriteChange;

    public StoreDetailHead(Context context, IFavoriteChange iFavoriteChange) {
        this.mContext = context;
        this.iFavoriteChange = iFavoriteChange;
        initView(context);
    }

    private void initView(Context context) {
        mStoreDetailHead = View.inflate(context, R.layout.view_store_detail_head, null);
        ButterKnife.bind(this, mStoreDetailHead);
        // Shows a sale count of 0 and full stars until real data arrives.
        setTotalSaleCount(0);
        mStoreScore.setStarMark(5);
    }

    public View getView() {
        return mStoreDetailHead;
    }

    public void setLoc(double lat, double lon) {
        this.mCurrentLat = lat;
        this.mCurrentLon = lon;
    }

    public void refresh(CreateStoreInfo storeInfo) {
        this.store = storeInfo;
        GlideHelper.displayImage(mContext, storeInfo.getImgLogo(), logo);
        storeName.setText(storeInfo.getMerchantAlias());
        mStoreScore.setStarMark(storeInfo.getTotalScore());
        mScore.setText(String.valueOf(storeInfo.getTotalScore()));
        mStoreAddress.setText(storeInfo.getMerchantAddress());
        O2OStoreConfig o2OStoreConfig = storeInfo.getO2oConfig();
        // Without an online config the notice keeps its layout text; an empty notice shows a
        // placeholder.
        if (null != o2OStoreConfig) {
            String notice = o2OStoreConfig.getNoticeContext();
            if (TextUtils.isEmpty(notice)) notice = "暂无公告";
            mStoreNotice.setText(notice);
        }
        // A rate of 1 means no discount and shows a contact hint; otherwise, for example, 0.85
        // becomes 85 and the label shows 100 - 85 = "15%".
        BigDecimal serviceRate = storeInfo.getConsumeVolumeRate();
        if (!BigDecimalUtils.V1EqualToV2(new BigDecimal(1), serviceRate)) {
            BigDecimal convertRate = BigDecimalUtils.multiply(serviceRate, new BigDecimal(100));
            String rate = BigDecimalUtils.sub(new BigDecimal(100), convertRate).toString();
            mStoreDiscount.setText(StringFormatUtils.xmlStrFormat(rate + "%", R.string.param_discount,
                    R.color.DarkYellow));
        } else {
            mStoreDiscount.setText("联系商家获取更多优惠吧~");
        }
    }

    @OnClick(R2.id.map_navigation) void mapNavigation(View view) {
        // The popup is created on the first tap and reused; when isNoMap reports true, a toast is
        // shown instead.
        if (mMapSelectPop == null) {
            mMapSelectPop = new MapSelectPop(mContext);
        }
        if (mMapSelectPop.isNoMap()) {
            ToastUtils.show(mContext, ResUtils.string(R.string.no_map_tips));
            return;
        }
        if (null != store) {
            mMapSelectPop.show(store.getMerchantAlias(), store.getLatitude(), store.getLongitude(), mCurrentLat, mCurrentLon);
        }
    }

    @OnClick(R2.id.logo) void onViewClick(View view) {
        // Opens the logo in the photo viewer at index 0, only when a store with a non-empty logo
        // is set.
        if (store == null || TextUtils.isEmpty(store.getImgLogo())) return;
        ArrayList<String> strs = new ArrayList<>();
        strs.add(store.getImgLogo());
        PhotoViewActivity.open(mContext, strs, 0);
    }

    public void setTotalSaleCount(int totalSaleCount) {
        mSaleCount.setText(StringFormatUtils.xmlStrFormat(String.valueOf(totalSaleCount), R.string.param_sales_volume));
    }

    /**
     * Only forwards the tap; the icon changes when the owner calls setFavoriteStatus after its
     * request succeeds.
     */
    @OnClick(R2.id.store_favorite) public void onViewClicked(View view) {
        if (iFavoriteChange != null) iFavoriteChange.requestFavorite();
    }

    public void setFavoriteStatus(boolean isFavorite) {
        // Favorite state is shown through the view's activated state.
        mStoreFavorite.setActivated(isFavorite);
    }

    public interface IFavoriteChange {
        void requestFavorite();
    }
}
