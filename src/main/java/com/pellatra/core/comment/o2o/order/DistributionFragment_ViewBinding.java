/*
 * Binds DistributionFragment's annotated fields to views under the given root, and routes clicks
 * on both the empty-address prompt and the address block to goAddress. Every lookup is required,
 * so a layout missing one of these ids fails at bind time. unbind may run only once; it nulls
 * every field and detaches the two click listeners kept in mNoDesView and mInfoRootView.
 */
package com.pellatra.core.comment.o2o.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.common.widget.NestRadioGroup;
import com.pellatra.core.comment.R;

public class DistributionFragment_ViewBinding implements Unbinder {
  private DistributionFragment target;

  private View mNoDesView;

  private View mInfoRootView;

  @UiThread
  public DistributionFragment_ViewBinding(final DistributionFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast to its field type, and retained so its listener
    // can be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.no_address_des, "field 'mNoDes' and method 'goAddress'");
    target.mNoDes = Utils.castView(view, R.id.no_address_des, "field 'mNoDes'", TextView.class);
    mNoDesView = view;
    // Both the prompt and the address block lead to goAddress, so an address can be picked from
    // either the empty or the filled state; debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_info, "field 'mInfoRoot' and method 'goAddress'");
    target.mInfoRoot = Utils.castView(view, R.id.ll_address_info, "field 'mInfoRoot'", LinearLayout.class);
    mInfoRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddress(p0);
      }
    });
    target.mReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_order_info_customer, "field 'mReceiveName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_info_phone, "field 'mPhone'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_info_address, "field 'mAddress'", TextView.class);
    // These two layouts are bound as plain View, since only their visibility is changed.
    target.mRiderLayout = Utils.findRequiredView(source, R.id.rider_layout, "field 'mRiderLayout'");
    target.mMailLayout = Utils.findRequiredView(source, R.id.type_mail_layout, "field 'mMailLayout'");
    target.mDistributionRg = Utils.findRequiredViewAsType(source, R.id.rg_distribution, "field 'mDistributionRg'", NestRadioGroup.class);
    target.mTypeRiderRb = Utils.findRequiredViewAsType(source, R.id.type_rider, "field 'mTypeRiderRb'", RadioButton.class);
    target.mTypeSellerRb = Utils.findRequiredViewAsType(source, R.id.type_seller, "field 'mTypeSellerRb'", RadioButton.class);
    target.mSellerFee = Utils.findRequiredViewAsType(source, R.id.type_seller_fee, "field 'mSellerFee'", TextView.class);
    target.mRiderFee = Utils.findRequiredViewAsType(source, R.id.type_rider_fee, "field 'mRiderFee'", TextView.class);
    target.mMailFee = Utils.findRequiredViewAsType(source, R.id.type_mail_fee, "field 'mMailFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoDes = null;
    target.mInfoRoot = null;
    target.mReceiveName = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mRiderLayout = null;
    target.mMailLayout = null;
    target.mDistributionRg = null;
    target.mTypeRiderRb = null;
    target.mTypeSellerRb = null;
    target.mSellerFee = null;
    target.mRiderFee = null;
    target.mMailFee = null;

    // Listeners are removed through the retained views because the fragment's fields were already
    // nulled above.
    mNoDesView.setOnClickListener(null);
    mNoDesView = null;
    mInfoRootView.setOnClickListener(null);
    mInfoRootView = null;
  }
}
