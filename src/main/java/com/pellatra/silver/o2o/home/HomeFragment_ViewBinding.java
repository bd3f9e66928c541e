/*
 * Connects a HomeFragment to its inflated layout. The constructor finds each required view under
 * the given root, casts it into the fragment's field, and attaches click listeners that forward to
 * the fragment's handlers. Four clicked views are also kept here so that unbind can later detach
 * their listeners. Unbind may run only once, and afterwards the fragment's view fields are null.
 * The location text, search text and message icon all call one onViewClicked, which must tell them
 * apart by the clicked view. The floating button calls onLoginViewClick.
 */
package com.pellatra.silver.o2o.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.silver.o2o.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. Unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    private HomeFragment target;

    /**
     * The clicked views are kept only so unbind can remove the listeners attached in the
     * constructor. Each one is non-null from construction until unbind.
     */
    private View view7f0901a8;

    private View view7f090167;

    private View view7f090182;

    private View view7f090130;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // One local is reused for each clickable view, because that view must be both cast into a
        // field and given a listener.
        View view;
        // Each lookup throws an exception built from the description string if the id is absent or
        // the view has another type, so the layout must contain every one of these views.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.global_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mCollapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'mCollapsingLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.location, "field 'mLocation' and method 'onViewClicked'");
        target.mLocation = Utils.castView(view, R.id.location, "field 'mLocation'", TextView.class);
        view7f0901a8 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, then passes
        // the clicked view to the fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_search, "field 'mHeadSearch' and method 'onViewClicked'");
        target.mHeadSearch = Utils.castView(view, R.id.home_search, "field 'mHeadSearch'", TextView.class);
        view7f090167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
        target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        view7f090182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.home_head_layout, "field 'mHeadLayout'", LinearLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.category_magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        // This button has no fragment field, so view7f090130 is its only holder, and that holder
        // exists just for unbind.
        view = Utils.findRequiredView(source, R.id.float_btn, "method 'onLoginViewClick'");
        view7f090130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // Reading and clearing target first makes a second call throw, instead of running the
        // clearing code again on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mAppBarLayout = null;
        target.mRecyclerView = null;
        target.mCollapsingLayout = null;
        target.mLocation = null;
        target.mHeadSearch = null;
        target.ivMessage = null;
        target.mHeadLayout = null;
        target.mBanner = null;
        target.mMagicIndicator = null;

        // The anonymous listeners capture the fragment. Detaching them drops the views' references
        // to it before the holders are cleared.
        view7f0901a8.setOnClickListener(null);
        view7f0901a8 = null;
        view7f090167.setOnClickListener(null);
        view7f090167 = null;
        view7f090182.setOnClickListener(null);
        view7f090182 = null;
        view7f090130.setOnClickListener(null);
        view7f090130 = null;
    }
}
