/*
 * Links the exchange-points fragment's mRecyclerView field to the global_recyclerview view in the
 * given root, and sets it back to null on unbind.
 */
package com.pellatra.silver.o2o.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellatra.silver.o2o.R;

public class O2OUsedLockVouchersFragment_ViewBinding implements Unbinder {
  private O2OUsedLockVouchersFragment target;

  @UiThread
  public O2OUsedLockVouchersFragment_ViewBinding(O2OUsedLockVouchersFragment target,
      View source) {
    this.target = target;

    // Throws if the root has no view with this id, or if that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.global_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    O2OUsedLockVouchersFragment target = this.target;
    // Only the first unbind works; it clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
