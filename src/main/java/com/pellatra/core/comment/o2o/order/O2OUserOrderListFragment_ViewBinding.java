/*
 * Binds the swipe refresh layout and recycler view of O2OUserOrderListFragment by id from the
 * inflated layout, and nulls them when unbound.
 */
package com.pellatra.core.comment.o2o.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class O2OUserOrderListFragment_ViewBinding implements Unbinder {
  private O2OUserOrderListFragment target;

  @UiThread
  public O2OUserOrderListFragment_ViewBinding(O2OUserOrderListFragment target, View source) {
    this.target = target;

    // Required lookup: a missing id or a different view type throws at bind time instead of
    // leaving a null field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.global_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    O2OUserOrderListFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
