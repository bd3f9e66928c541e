/*
 * Butter Knife binding for the footprint screen: the constructor finds the RecyclerView in the
 * decor view, or in a given root, and assigns it to the activity field. unbind clears that field
 * and the stored target, so a second unbind throws.
 */
package com.pellatra.silver.o2o.footprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellatra.silver.o2o.R;

public class O2OFootprintActivity_ViewBinding implements Unbinder {
  private O2OFootprintActivity target;

  @UiThread
  public O2OFootprintActivity_ViewBinding(O2OFootprintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public O2OFootprintActivity_ViewBinding(O2OFootprintActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.global_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    O2OFootprintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
