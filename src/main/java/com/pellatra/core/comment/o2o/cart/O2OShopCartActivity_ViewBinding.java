/*
 * Binds mRecyclerView of O2OShopCartActivity to the view with id global_recyclerview and clears it
 * again on unbind.
 */
package com.pellatra.core.comment.o2o.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class O2OShopCartActivity_ViewBinding implements Unbinder {
    private O2OShopCartActivity target;

    @UiThread
    public O2OShopCartActivity_ViewBinding(O2OShopCartActivity target) {
        // With no source given, the lookup runs over the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public O2OShopCartActivity_ViewBinding(O2OShopCartActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.global_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        O2OShopCartActivity target = this.target;
        // A second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its field is nulled, so later unbind calls hit the check
        // above.
        this.target = null;

        target.mRecyclerView = null;
    }
}
