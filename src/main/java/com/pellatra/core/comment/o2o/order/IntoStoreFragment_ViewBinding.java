/*
 * Binds the pickup fragment's views and its location click handler by id, and undoes that on
 * unbind.
 */
package com.pellatra.core.comment.o2o.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class IntoStoreFragment_ViewBinding implements Unbinder {
  private IntoStoreFragment target;

  private View locationView;

  @UiThread
  public IntoStoreFragment_ViewBinding(final IntoStoreFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type, so the layout
    // must declare all four views and the location button.
    target.mStoreLogo = Utils.findRequiredViewAsType(source, R.id.store_logo, "field 'mStoreLogo'", ImageView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
    target.mStorePhone = Utils.findRequiredViewAsType(source, R.id.store_phone, "field 'mStorePhone'", TextView.class);
    target.mStoreAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'mStoreAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location, "method 'onViewClick'");
    locationView = view;
    // The debouncing listener ignores repeated clicks until the main thread runs its posted reset,
    // so a fast double tap calls onViewClick once.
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
    IntoStoreFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreLogo = null;
    target.mStoreName = null;
    target.mStorePhone = null;
    target.mStoreAddress = null;

    locationView.setOnClickListener(null);
    locationView = null;
  }
}
