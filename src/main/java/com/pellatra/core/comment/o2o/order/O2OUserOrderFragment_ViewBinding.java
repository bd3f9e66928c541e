/*
 * Binds the two views of O2OUserOrderFragment by id from the inflated layout and clears them again
 * on unbind.
 */
package com.pellatra.core.comment.o2o.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pellatra.core.comment.R;

public class O2OUserOrderFragment_ViewBinding implements Unbinder {
  private O2OUserOrderFragment target;

  @UiThread
  public O2OUserOrderFragment_ViewBinding(O2OUserOrderFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without this id or with a view of another type throws
    // instead of leaving the field null.
    target.mSlideTabLayout = Utils.findRequiredViewAsType(source, R.id.slide_tab_layout, "field 'mSlideTabLayout'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    O2OUserOrderFragment target = this.target;
    // Calling unbind a second time throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlideTabLayout = null;
    target.mVp = null;
  }
}
