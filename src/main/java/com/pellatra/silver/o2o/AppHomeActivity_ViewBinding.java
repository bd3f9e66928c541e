/*
 * Binds the activity's bottom navigation view for ButterKnife: the constructor looks the view up
 * by id under the given root and assigns it to the field. Unbind clears both the field and the
 * stored target.
 */
package com.pellatra.silver.o2o;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class AppHomeActivity_ViewBinding implements Unbinder {
  private AppHomeActivity target;

  @UiThread
  public AppHomeActivity_ViewBinding(AppHomeActivity target) {
    // With no root given, the window's decor view is used as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppHomeActivity_ViewBinding(AppHomeActivity target, View source) {
    this.target = target;

    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view, "field 'mBottomNavigationView'", BottomNavigationViewEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppHomeActivity target = this.target;
    // A second unbind throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigationView = null;
  }
}
