/*
 * Connects O2OStoreBottomView to the views of its inflated layout: it looks up each required view
 * by id, casts it into the target's field, and routes taps on five views to onViewClick or click.
 * Each clickable view is kept in its own field so unbind can detach its listener later. unbind
 * clears the target's view fields and those listeners, and may run only once.
 */
package com.pellatra.core.comment.store.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class O2OStoreBottomView_ViewBinding implements Unbinder {
    private O2OStoreBottomView target;

    private View view7f090555;
    private View view7f090289;
    private View view7f0902df;
    private View view7f0901db;
    private View view7f090177;

    /**
     * findRequiredView throws when an id is absent from source, using the description string in
     * the message, and castView throws on a type mismatch, so layout and ids must stay in step.
     */
    @UiThread
    public O2OStoreBottomView_ViewBinding(final O2OStoreBottomView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.to_settlement, "field 'mToSettlement' and method 'onViewClick'");
        target.mToSettlement = Utils.castView(view, R.id.to_settlement, "field 'mToSettlement'", TextView.class);
        view7f090555 = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap on settlement
        // is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
        // The cart frame gets both a field and the shared click handler, which branches on the
        // view id.
        view = Utils.findRequiredView(source, R.id.shop_cart_count, "field 'mShopCartCount' and method 'click'");
        target.mShopCartCount = Utils.castView(view, R.id.shop_cart_count, "field 'mShopCartCount'", FrameLayout.class);
        view7f090289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mIvShopCart = Utils.findRequiredViewAsType(source, R.id.iv_o2o_shop_cart, "field 'mIvShopCart'", ImageView.class);
        // Setting this listener makes the coordinator clickable; initBottomSheet in the target,
        // which runs after binding, turns that off again.
        view = Utils.findRequiredView(source, R.id.coordinator_layout, "field 'mCoordinatorLayout' and method 'click'");
        target.mCoordinatorLayout = Utils.castView(view, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        view7f0902df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mBottomCardLayout = Utils.findRequiredViewAsType(source, R.id.bottom_card_layout, "field 'mBottomCardLayout'", LinearLayout.class);
        target.mRcyShopCart = Utils.findRequiredViewAsType(source, R.id.rcy_o2o_shop_cart, "field 'mRcyShopCart'", RecyclerView.class);
        target.mAlreadySelectCount = Utils.findRequiredViewAsType(source, R.id.already_select_count, "field 'mAlreadySelectCount'", TextView.class);
        // The mask and clear_goods_cart have no target field; only their views are kept so their
        // listeners can be removed.
        view = Utils.findRequiredView(source, R.id.mask, "method 'click'");
        view7f0901db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_goods_cart, "method 'click'");
        view7f090177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        O2OStoreBottomView target = this.target;
        // Clearing target first makes a second unbind throw instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the view fields so the target no longer holds on to the layout's views.
        target.mToSettlement = null;
        target.mTotalPrice = null;
        target.mShopCartCount = null;
        target.mIvShopCart = null;
        target.mCoordinatorLayout = null;
        target.mBottomCardLayout = null;
        target.mRcyShopCart = null;
        target.mAlreadySelectCount = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call into the target.
        view7f090555.setOnClickListener(null);
        view7f090555 = null;
        view7f090289.setOnClickListener(null);
        view7f090289 = null;
        view7f0902df.setOnClickListener(null);
        view7f0902df = null;
        view7f0901db.setOnClickListener(null);
        view7f0901db = null;
        view7f090177.setOnClickListener(null);
        view7f090177 = null;
    }
}
