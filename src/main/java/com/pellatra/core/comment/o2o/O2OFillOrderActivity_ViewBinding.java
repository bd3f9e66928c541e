/*
 * Binds O2OFillOrderActivity's views to its fields by id and wires the to_pay view to onVieClick
 * through a debouncing click listener. unbind() clears those fields and the listener.
 */
package com.pellatra.core.comment.o2o;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.common.widget.AutoHeightViewPager;
import com.android.common.widget.ScrollListView;
import com.pellatra.core.comment.R;

public class O2OFillOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private O2OFillOrderActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View toPayView;

  @UiThread
  public O2OFillOrderActivity_ViewBinding(O2OFillOrderActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public O2OFillOrderActivity_ViewBinding(final O2OFillOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist with the given type; the description string names the
    // field in ButterKnife's error.
    target.mTabVp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'mTabVp'", AutoHeightViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mGoodsShow = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'mGoodsShow'", ScrollListView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
    target.mPackingPrice = Utils.findRequiredViewAsType(source, R.id.packing_price, "field 'mPackingPrice'", TextView.class);
    target.mCbUseExchange = Utils.findRequiredViewAsType(source, R.id.cb_use_exchange, "field 'mCbUseExchange'", CheckBox.class);
    target.mExchangeNote = Utils.findRequiredViewAsType(source, R.id.remaining_points, "field 'mExchangeNote'", TextView.class);
    target.mPayTotalPrice = Utils.findRequiredViewAsType(source, R.id.pay_total_price, "field 'mPayTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_pay, "method 'onVieClick'");
    toPayView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onVieClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVieClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    O2OFillOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the check above.
    this.target = null;

    target.mTabVp = null;
    target.mTabLayout = null;
    target.mGoodsShow = null;
    target.mRemark = null;
    target.mPackingPrice = null;
    target.mCbUseExchange = null;
    target.mExchangeNote = null;
    target.mPayTotalPrice = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    toPayView.setOnClickListener(null);
    toPayView = null;
  }
}
