/*
 * Builds the bottom bar of a store detail page: a cart icon with a count badge, the total price, a
 * settlement button and a bottom sheet listing the cart rows. It registers with the
 * O2OShopCartHelper singleton, whose callbacks initO2OShopCart and onO2OShopCartChange push cart
 * contents and totals into the views; destroy must be called to unregister. setStore supplies the
 * store whose packing fee is added to totals and whose hours decide whether settlement is enabled,
 * and it must run before the first change callback, which dereferences store. The icon's tag
 * records whether the empty-cart image is showing, and taps only toggle the sheet once a change
 * callback has set initialized.
 */
package com.pellatra.core.comment.store.detail;

import android.app.Activity;
import android.content.Context;
import android.customize.module.base.arouter.ARouterUtils;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.common.utils.BigDecimalUtils;
import com.android.common.utils.DateUtils;
import com.android.common.utils.ResUtils;
import com.android.common.utils.ScreenUtil;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.recycler.RecyclerUtils;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.bean.CreateStoreInfo;
import com.pellatra.core.comment.bean.O2OStoreConfig;
import com.pellatra.core.comment.o2o.cart.O2OShopCart;
import com.pellatra.core.comment.o2o.cart.O2OShopCartHelper;
import com.pellatra.core.comment.o2o.cart.O2OShopCartListener;
import com.pellatra.core.comment.o2o.cart.O2OSimpleShopCartAdapter;
import com.pellatra.core.comment.user.UserCache;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 适用于O2O商店详情页底部布局
 */
public class O2OStoreBottomView implements O2OShopCartListener {

    @BindView(R2.id.to_settlement)
    TextView mToSettlement;
    @BindView(R2.id.total_price)
    TextView mTotalPrice;
    @BindView(R2.id.shop_cart_count)
    FrameLayout mShopCartCount;
    @BindView(R2.id.iv_o2o_shop_cart)
    ImageView mIvShopCart;
    @BindView(R2.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R2.id.bottom_card_layout)
    LinearLayout mBottomCardLayout;
    @BindView(R2.id.rcy_o2o_shop_cart)
    RecyclerView mRcyShopCart;
    @BindView(R2.id.already_select_count)
    TextView mAlreadySelectCount;
    private Context mContext;
    private O2OSimpleShopCartAdapter mAdapter;
    private View view;
    private Badge cartCountBadge;
    private BottomSheetBehavior behavior;
    /**
     * Set by the first onO2OShopCartChange; until then taps on the cart icon or mask neither open
     * nor close the sheet.
     */
    private boolean initialized;
    private CreateStoreInfo store;
    private IBottomShopCartListener iBottomShopCartListener;

    public O2OStoreBottomView(Context context, IBottomShopCartListener iBottomShopCartListener) {
        this.iBottomShopCartListener = iBottomShopCartListener;
        mContext = context;
        view = View.inflate(context, R.layout.layout_o2o_store_bottom, null);
        ButterKnife.bind(this, view);
        // The tag holds a Boolean that is true while the empty-cart image shows; it must be set
        // here because onO2OShopCartChange casts it to boolean unconditionally.
        mIvShopCart.setTag(true);
        // Must run after binding, since it reads the bound views and measures view.
        initBottomSheet();
        cartCountBadge = new QBadgeView(context)
                .bindTarget(mShopCartCount)
                .setGravityOffset(0, false)
                .setBadgePadding(2, true)
                .setBadgeTextSize(9, true);
        O2OShopCartHelper.getInstance().addListener(this);
    }

    private void initBottomSheet() {
        // Binding gave the coordinator a click listener, which makes it clickable, so this turns
        // that off again until the sheet expands; the mask starts fully transparent, and mutate
        // keeps the alpha change off other users of the same colour drawable.
        mCoordinatorLayout.setClickable(false);
        mCoordinatorLayout.setBackgroundColor(ResUtils.color(R.color.mask));
        mCoordinatorLayout.getBackground().mutate().setAlpha(0);
        behavior = BottomSheetBehavior.from(mBottomCardLayout);
        // Peek height 0, hideable and skipCollapsed make the sheet rest either hidden or expanded,
        // which the toggles in click rely on.
        behavior.setPeekHeight(0);
        behavior.setHideable(true);
        behavior.setSkipCollapsed(true);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The coordinator takes taps only while expanded, so a tap outside the sheet hides
                // it, while it ignores taps when the sheet is hidden.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mCoordinatorLayout.setClickable(false);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    mCoordinatorLayout.setClickable(true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Dims the mask with the slide: an offset of 0.5 gives alpha 127 of 255, fully
                // expanded gives 255.
                mCoordinatorLayout.getBackground().mutate().setAlpha((int) (slideOffset * 255));
            }
        });
        // Measures the whole layout with unspecified specs, then sizes the coordinator to app
        // height minus that height, e.g. 1920 minus 120 gives 1800; the casts require an Activity
        // context and ConstraintLayout params.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams layoutParams = mCoordinatorLayout.getLayoutParams();
        ((ConstraintLayout.LayoutParams) layoutParams).height =
                ScreenUtil.getInstance(mContext).getAppHeight((Activity) mContext) - view.getMeasuredHeight();
        // The adapter starts empty and must exist before setStore adds its footer or a callback
        // replaces its data.
        List<O2OShopCart> o2oShopCarts = new ArrayList<>();
        mAdapter = new O2OSimpleShopCartAdapter(o2oShopCarts);
        RecyclerUtils.initLinearNoDividerRecycler(mContext, mRcyShopCart, mAdapter);
    }

    public View getView() {
        return view;
    }

    public FrameLayout getCartView() {
        return mShopCartCount;
    }

    @OnClick(R2.id.to_settlement)
    void onViewClick(View view) {
        if (UserCache.notLogin(mContext)) return;
        LongSparseArray<O2OShopCart> currentStoreCart = O2OShopCartHelper.getInstance().
                getCurrentStoreCart();
        // Navigates only with a store set and a non-empty cart for the current store, passing the
        // store under the key store to the fill-order route, opened for result.
        if (store != null && currentStoreCart != null && currentStoreCart.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("store", store);
            ARouterUtils.navigationForResult("/CoreComment/o2oFillOrder", (Activity) mContext,
                    bundle);
        }
    }

    @Override
    public void initO2OShopCart(List<O2OShopCart> carts) {
        mAdapter.setNewData(carts);
        // Only switches to the full-cart image; an empty list leaves the icon as it is until the
        // next change callback.
        if (!carts.isEmpty()) {
            mIvShopCart.setTag(false);
            mIvShopCart.setImageResource(R.drawable.ic_o2o_shop_cart);
        }
    }

    @Override
    public void onO2OShopCartChange(BigDecimal totalAmount, int count) {
        BigDecimal packingFee = BigDecimal.ZERO;
        if (store.getO2oConfig() != null) {
            packingFee = store.getO2oConfig().getPackagePrice();
        }
        // The packing fee is added only when the goods total is above zero: 20.00 with a 2.00 fee
        // shows 22.00, while 0 shows 0 with no fee.
        if (BigDecimalUtils.V1GreaterThanV2(totalAmount, BigDecimal.ZERO)) {
            totalAmount = BigDecimalUtils.add(totalAmount, packingFee);
        }
        mTotalPrice.setText(StringFormatUtils.xmlStrFormat(String.valueOf(totalAmount), R.string.param_price_RMB));
        cartCountBadge.setBadgeNumber(count);
        mAlreadySelectCount.setText(StringFormatUtils.xmlStrFormat(String.valueOf(count), R.string.param_already_select_x_goods));
        // Refreshes the rows from the adapter's current data, which the empty check below also
        // reads.
        mAdapter.notifyDataSetChanged();
        boolean flag = (boolean) mIvShopCart.getTag();
        // The tag check swaps the image only when the cart flips between empty and non-empty; an
        // emptied cart also closes an open sheet.
        if (mAdapter.getData().isEmpty()) {
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            if (!flag) {
                mIvShopCart.setTag(true);
                mIvShopCart.setImageResource(R.drawable.ic_o2o_shop_cart_empty);
            }
        } else {
            if (flag) {
                mIvShopCart.setTag(false);
                mIvShopCart.setImageResource(R.drawable.ic_o2o_shop_cart);
            }
        }
        initialized = true;
    }

    public void destroy() {
        // Unregisters from the singleton so it stops calling back into this view once the page is
        // gone.
        O2OShopCartHelper.getInstance().removeListener(this);
    }

    public void setStore(CreateStoreInfo store) {
        this.store = store;
        // With no config, no footer is added and settlement is not enabled here.
        O2OStoreConfig o2oConfig = store.getO2oConfig();
        if (o2oConfig != null) {
            View packingFeeView = View.inflate(mContext, R.layout.rcy_footer_o2o_packing_fee, null);
            TextView packingFee = packingFeeView.findViewById(R.id.packing_fee);
            packingFee.setText(StringFormatUtils.xmlStrFormat(String.valueOf(o2oConfig.getPackagePrice()), R.string.param_price));
            // Shows the packing fee as a footer below the cart rows.
            mAdapter.addFooterView(packingFeeView);
            if (o2oConfig.getEnable()) {
                String openTime = o2oConfig.getOpenTime();
                String closedTime = o2oConfig.getClosedTime();
                // Missing hours return before enabling settlement and without setting the closed
                // label.
                if (TextUtils.isEmpty(openTime) || TextUtils.isEmpty(closedTime))
                    return;
                // Equal open and close times count as open all day.
                if (openTime.equals(closedTime)) {
                    mToSettlement.setEnabled(true);
                    return;
                }
                // Times are compared as strings, which matches clock order only while all three
                // share one fixed-width format.
                String currentTime = DateUtils.formatHm(new Date());
                // Open later than close means hours run past midnight: with 22:00 to 02:00, 23:30
                // and 01:00 enable settlement while 12:00 shows the closed label.
                if (openTime.compareTo(closedTime) > 0) {
                    //第二天关闭
                    if (!(currentTime.compareTo(openTime) > 0) &&
                            !(currentTime.compareTo(closedTime) < 0)) {
                        //非营业时间，不可点击结算按钮
                        mToSettlement.setText("商家休息");
                    } else {
                        mToSettlement.setEnabled(true);
                    }
                } else {
                    // Same-day hours use strict bounds, so exactly the open or close minute counts
                    // as closed; with 09:00 to 21:00, 12:00 enables settlement.
                    if ((currentTime.compareTo(openTime) > 0) &&
                            (currentTime.compareTo(closedTime) < 0)) {
                        mToSettlement.setEnabled(true);
                    } else {
                        mToSettlement.setText("商家休息");
                    }
                }
            } else {
                mToSettlement.setText("商家休息");
            }
        }
    }

    public void clearCart() {
        // Resets price, badge and icon to the empty state without asking the helper; the
        // selected-count text is left unchanged.
        mTotalPrice.setText(StringFormatUtils.xmlStrFormat("0.00", R.string.param_price_RMB));
        cartCountBadge.setBadgeNumber(0);
        mIvShopCart.setTag(true);
        mIvShopCart.setImageResource(R.drawable.ic_o2o_shop_cart_empty);
        mAdapter.notifyDataSetChanged();
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @OnClick({R2.id.shop_cart_count, R2.id.mask, R2.id.coordinator_layout, R2.id.clear_goods_cart})
    void click(View v) {
        int id = v.getId();
        // Cart icon and mask both toggle the sheet, and it only expands when there are rows to
        // show.
        if (id == R.id.shop_cart_count || id == R.id.mask) {
            if (initialized) {
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else {
                    if (!mAdapter.getData().isEmpty())
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        } else if (id == R.id.coordinator_layout) {
            // Reached only while expanded, since the coordinator is clickable only then.
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (id == R.id.clear_goods_cart) {
            // Clearing is delegated to the owner; with no listener the tap does nothing.
            if (iBottomShopCartListener != null) iBottomShopCartListener.clearShopCart();
        }
    }

    public void showBehavior() {
        // Unlike the icon toggle, this does not wait for initialized, only for non-empty rows.
        if (!mAdapter.getData().isEmpty()) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Implemented by the owner to empty the cart when the clear button is tapped.
     */
    public interface IBottomShopCartListener {
        //清空购物车
        void clearShopCart();
    }
}
