/*
 * Connects O2OCancelOrderActivity's annotated fields and click methods to the views of its layout,
 * and undoes that link. The constructor looks up each view by id and assigns it to the activity.
 * It wires the reason view and the commit view to showSysReason and commit through debouncing
 * click listeners. unbind nulls those fields and listeners, and it may run only once.
 */
package com.pellatra.core.comment.o2o.order.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class O2OCancelOrderActivity_ViewBinding implements Unbinder {
  private O2OCancelOrderActivity target;

  private View view2131493565;

  private View view2131493029;

  @UiThread
  public O2OCancelOrderActivity_ViewBinding(O2OCancelOrderActivity target) {
    // With no explicit root view, the lookup starts from the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public O2OCancelOrderActivity_ViewBinding(final O2OCancelOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_goods, "field 'mRecyclerView'", RecyclerView.class);
    target.mInputCount = Utils.findRequiredViewAsType(source, R.id.input_count, "field 'mInputCount'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    // One lookup serves both the mSysReason field and its click handler, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.sys_reason, "field 'mSysReason' and method 'showSysReason'");
    target.mSysReason = Utils.castView(view, R.id.sys_reason, "field 'mSysReason'", TextView.class);
    // Kept so that unbind can remove this view's click listener later.
    view2131493565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSysReason(p0);
      }
    });
    target.mUserReason = Utils.findRequiredViewAsType(source, R.id.user_reason, "field 'mUserReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "method 'commit'");
    view2131493029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    O2OCancelOrderActivity target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mInputCount = null;
    target.mPrice = null;
    target.mSysReason = null;
    target.mUserReason = null;

    // Listeners are cleared before the references are dropped, so these views no longer call back
    // into the released activity.
    view2131493565.setOnClickListener(null);
    view2131493565 = null;
    view2131493029.setOnClickListener(null);
    view2131493029 = null;
  }
}
