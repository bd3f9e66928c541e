/*
 * Binds StoreDetailActivity's tab root, pager and tab layout views by id and clears them again on
 * unbind.
 */
package com.pellatra.core.comment.store.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pellatra.core.comment.R;

public class StoreDetailActivity_ViewBinding implements Unbinder {
    private StoreDetailActivity target;

    @UiThread
    public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
        // The one-argument form searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreDetailActivity_ViewBinding(StoreDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type, naming the field in the
        // message.
        target.mSlidingTabRoot = Utils.findRequiredViewAsType(source, R.id.common_sliding_tab_root, "field 'mSlidingTabRoot'", LinearLayout.class);
        target.mStoreVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mStoreVp'", ViewPager.class);
        target.mSlideTabLayout = Utils.findRequiredViewAsType(source, R.id.slide_tab_layout, "field 'mSlideTabLayout'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreDetailActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTabRoot = null;
        target.mStoreVp = null;
        target.mSlideTabLayout = null;
    }
}
