/*
 * Binds AddressActivity's list and empty-text views by id, and wires the add button to onAdd
 * through a DebouncingOnClickListener, which ignores rapid repeat taps. unbind undoes this. The
 * one-argument constructor binds against the window's decor view, so the content view must already
 * be set when it runs.
 */
package com.pellatra.core.comment.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Holds the add button so unbind can detach its click listener.
   */
  private View view2131492921;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.mLvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address_info, "field 'mLvAddress'", ListView.class);
    target.mTvNoAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_address_des, "field 'mTvNoAddressDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addressAdd, "method 'onAdd'");
    view2131492921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvAddress = null;
    target.mTvNoAddressDes = null;

    view2131492921.setOnClickListener(null);
    view2131492921 = null;
  }
}
