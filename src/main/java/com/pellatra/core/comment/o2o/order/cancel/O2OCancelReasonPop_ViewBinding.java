/*
 * Connects O2OCancelReasonPop's list field and close button to the inflated pop-up view passed in
 * as source. Clicks on the close view go through a debouncing listener to close. unbind clears the
 * field and the listener, and it may be called only once.
 */
package com.pellatra.core.comment.o2o.order.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.common.widget.MaxHeightRecyclerView;
import com.pellatra.core.comment.R;

public class O2OCancelReasonPop_ViewBinding implements Unbinder {
  private O2OCancelReasonPop target;

  /**
   * Holds the close view so that unbind can remove its listener.
   */
  private View view2131493022;

  @UiThread
  public O2OCancelReasonPop_ViewBinding(final O2OCancelReasonPop target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_reason, "field 'mRecyclerView'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_pop, "method 'close'");
    view2131493022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    O2OCancelReasonPop target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131493022.setOnClickListener(null);
    view2131493022 = null;
  }
}
