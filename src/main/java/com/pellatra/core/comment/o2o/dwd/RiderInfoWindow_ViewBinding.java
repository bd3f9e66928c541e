/*
 * Assigns and clears the @BindView fields of RiderInfoWindow. The constructor looks up each view
 * by id in source, and ButterKnife's findRequiredViewAsType throws if a view is missing or of the
 * wrong type. unbind nulls the fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.pellatra.core.comment.o2o.dwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class RiderInfoWindow_ViewBinding implements Unbinder {
    private RiderInfoWindow target;

    @UiThread
    public RiderInfoWindow_ViewBinding(RiderInfoWindow target, View source) {
        this.target = target;

        target.mRiderState = Utils.findRequiredViewAsType(source, R.id.rider_state, "field 'mRiderState'", TextView.class);
        target.mDistanceUser = Utils.findRequiredViewAsType(source, R.id.distance_user, "field 'mDistanceUser'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RiderInfoWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRiderState = null;
        target.mDistanceUser = null;
    }
}
