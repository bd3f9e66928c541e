/*
 * Connects a UserWalletActivity's pager and sliding tab fields to views under a root view, and
 * clears both on unbind so the activity drops them.
 */
package com.pellatra.silver.o2o.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pellatra.silver.o2o.R;

public class UserWalletActivity_ViewBinding implements Unbinder {
  private UserWalletActivity target;

  @UiThread
  public UserWalletActivity_ViewBinding(UserWalletActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWalletActivity_ViewBinding(UserWalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or of another type, naming the quoted
    // field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.slide_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWalletActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
