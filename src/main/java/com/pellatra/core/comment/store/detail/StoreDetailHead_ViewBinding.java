/*
 * Wires StoreDetailHead to its inflated layout. It looks up each bound view by id and attaches
 * click listeners to the logo, favorite and map navigation views. On unbind it nulls the fields
 * and removes those listeners. Lookups throw if a required view is missing, so the layout must
 * contain every id used here.
 */
package com.pellatra.core.comment.store.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.common.widget.RatingBar;
import com.pellatra.core.comment.R;

public class StoreDetailHead_ViewBinding implements Unbinder {
    private StoreDetailHead target;

    /**
     * Clicked views are kept so unbind can detach their listeners; the map view is kept only for
     * this, since the head has no field for it.
     */
    private View logoView;
    private View favoriteView;
    private View navigationView;

    @UiThread
    public StoreDetailHead_ViewBinding(StoreDetailHead target, View source) {
        this.target = target;

        target.mStoreScore = Utils.findRequiredViewAsType(source, R.id.store_score_rating, "field 'mStoreScore'", RatingBar.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onViewClick'");
        target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
        logoView = view;
        // The debouncing listener drops further taps until the main thread has handled the first,
        // so a quick double tap runs onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
        target.mStoreAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field 'mStoreAddress'", TextView.class);
        target.mStoreDiscount = Utils.findRequiredViewAsType(source, R.id.store_discount, "field 'mStoreDiscount'", TextView.class);
        target.mStoreNotice = Utils.findRequiredViewAsType(source, R.id.store_notice, "field 'mStoreNotice'", TextView.class);
        target.mSaleCount = Utils.findRequiredViewAsType(source, R.id.store_sale_count, "field 'mSaleCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.store_favorite, "field 'mStoreFavorite' and method 'onViewClicked'");
        target.mStoreFavorite = Utils.castView(view, R.id.store_favorite, "field 'mStoreFavorite'", ImageView.class);
        favoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Map navigation has only a click handler, so the view is looked up without a cast to a
        // field type.
        view = Utils.findRequiredView(source, R.id.map_navigation, "method 'mapNavigation'");
        navigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mapNavigation(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreDetailHead target = this.target;
        // Unbinding twice throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStoreScore = null;
        target.mScore = null;
        target.logo = null;
        target.storeName = null;
        target.mStoreAddress = null;
        target.mStoreDiscount = null;
        target.mStoreNotice = null;
        target.mSaleCount = null;
        target.mStoreFavorite = null;

        // Removing the listeners means the views no longer hold the head through their click
        // callbacks.
        logoView.setOnClickListener(null);
        logoView = null;
        favoriteView.setOnClickListener(null);
        favoriteView = null;
        navigationView.setOnClickListener(null);
        navigationView = null;
    }
}
