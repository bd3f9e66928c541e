/*
 * Binds RiderLocationActivity's three annotated view fields and its click handler. The constructor
 * looks up each required view by id under a root view, which is the window's decor view by
 * default, and assigns the fields. It attaches debouncing listeners to the back, refresh and call
 * views, each forwarding to onViewClick. unbind reverses this, clearing the fields and listeners,
 * and a second call throws.
 */
package com.pellatra.core.comment.o2o.dwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.pellatra.core.comment.R;

public class RiderLocationActivity_ViewBinding implements Unbinder {
    private RiderLocationActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View view2245;
    private View view22e9;
    private View view2128;

    @UiThread
    public RiderLocationActivity_ViewBinding(RiderLocationActivity target) {
        // The decor view is used as the root, so the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RiderLocationActivity_ViewBinding(final RiderLocationActivity target, View source) {
        this.target = target;

        View view;
        // A lookup throws when the id is missing from the layout or the view has a different type,
        // so a layout lacking these views fails at bind time.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.rider_location_map, "field 'mMapView'", TextureMapView.class);
        target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
        target.mOrderRiderState = Utils.findRequiredViewAsType(source, R.id.order_rider_state, "field 'mOrderRiderState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.map_back, "method 'onViewClick'");
        view2245 = view;
        // The debouncing listener ignores a click that arrives while a previous one is still being
        // handled, so a double tap does not call onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.refresh_rider, "method 'onViewClick'");
        view22e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.call_rider, "method 'onViewClick'");
        view2128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RiderLocationActivity target = this.target;
        // Because target is nulled just after this check, a repeated unbind fails here instead of
        // touching the already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.mIvRefresh = null;
        target.mOrderRiderState = null;

        view2245.setOnClickListener(null);
        view2245 = null;
        view22e9.setOnClickListener(null);
        view22e9 = null;
        view2128.setOnClickListener(null);
        view2128 = null;
    }
}
