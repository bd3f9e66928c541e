/*
 * Looks up the two pager views of CommonSlidingTabLayoutActivity by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root it is given.
 */
package com.pellatra.core.comment.sliding.tablayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pellatra.core.comment.R;

public class CommonSlidingTabLayoutActivity_ViewBinding implements Unbinder {
  private CommonSlidingTabLayoutActivity target;

  @UiThread
  public CommonSlidingTabLayoutActivity_ViewBinding(CommonSlidingTabLayoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSlidingTabLayoutActivity_ViewBinding(CommonSlidingTabLayoutActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view has another type, so the
    // layout must hold both ids with these classes.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mSlideTabLayout = Utils.findRequiredViewAsType(source, R.id.slide_tab_layout, "field 'mSlideTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSlidingTabLayoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call throw instead of nulling the
    // fields again.
    this.target = null;

    target.mViewPager = null;
    target.mSlideTabLayout = null;
  }
}
