/*
 * Binds the views of an order-detail screen to fields of O2OOrderDetailActivity, routes clicks on
 * three of them to its onViewClick method, and undoes all of this in unbind. The constructor finds
 * each view by id inside a root view and casts it to the field's type. A missing view or a wrong
 * type makes the lookup fail, and the quoted strings only go into that error message. The three
 * clickable views are kept in view1 to view3 so that unbind can remove their listeners. Call
 * unbind once, after construction; a second call throws.
 */
package com.pellatra.core.comment.o2o.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.common.widget.ScrollListView;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.view.SettingCenterItem;

public class O2OOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and so marks whether the bindings have already been cleared.
   */
  private O2OOrderDetailActivity target;

  /**
   * view1, view2 and view3 hold the call_rider, call_phone and check_logistics_info views only so
   * that unbind can detach their click listeners.
   */
  private View view1;

  private View view2;

  private View view3;

  @UiThread
  public O2OOrderDetailActivity_ViewBinding(O2OOrderDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window;
    // the content layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public O2OOrderDetailActivity_ViewBinding(final O2OOrderDetailActivity target, View source) {
    this.target = target;

    // Reused in turn for each of the three clickable views before its reference is copied into
    // view1, view2 or view3.
    View view;
    target.mOrderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'mOrderState'", SettingCenterItem.class);
    target.mReceiveName = Utils.findRequiredViewAsType(source, R.id.receive_name, "field 'mReceiveName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mAddressRoot = Utils.findRequiredViewAsType(source, R.id.address_root, "field 'mAddressRoot'", LinearLayout.class);
    target.mVoucherPoundageRoot = Utils.findRequiredViewAsType(source, R.id.voucher_poundage_root, "field 'mVoucherPoundageRoot'", LinearLayout.class);
    target.mVoucherPoundage = Utils.findRequiredViewAsType(source, R.id.voucher_poundage, "field 'mVoucherPoundage'", TextView.class);
    target.mUsedVoucherRoot = Utils.findRequiredViewAsType(source, R.id.used_voucher_root, "field 'mUsedVoucherRoot'", LinearLayout.class);
    target.mUsedVoucher = Utils.findRequiredViewAsType(source, R.id.used_voucher, "field 'mUsedVoucher'", TextView.class);
    target.mExchangeLayout = Utils.findRequiredViewAsType(source, R.id.exchange_layout, "field 'mExchangeLayout'", LinearLayout.class);
    target.mExchangePrice = Utils.findRequiredViewAsType(source, R.id.exchange_price, "field 'mExchangePrice'", TextView.class);
    target.mExchangeUseLayout = Utils.findRequiredViewAsType(source, R.id.exchange_use_layout, "field 'mExchangeUseLayout'", LinearLayout.class);
    target.mExchangeUsePrice = Utils.findRequiredViewAsType(source, R.id.exchange_use_price, "field 'mExchangeUsePrice'", TextView.class);
    // Looked up without a cast, so this field only needs to be a plain View.
    target.mMailLogisticsLayout = Utils.findRequiredView(source, R.id.mail_logistics_layout, "field 'mMailLogisticsLayout'");
    target.mLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.logistics_company, "field 'mLogisticsCompany'", TextView.class);
    target.mLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.logistics_number, "field 'mLogisticsNumber'", TextView.class);
    target.mRiderTipLayout = Utils.findRequiredViewAsType(source, R.id.rider_tip_layout, "field 'mRiderTipLayout'", LinearLayout.class);
    target.mRiderTipFee = Utils.findRequiredViewAsType(source, R.id.rider_tip_fee, "field 'mRiderTipFee'", TextView.class);
    target.mPayOrderNumberLayout = Utils.findRequiredViewAsType(source, R.id.pay_order_number_layout, "field 'mPayOrderNumberLayout'", LinearLayout.class);
    target.mPayOrderNumber = Utils.findRequiredViewAsType(source, R.id.pay_order_number, "field 'mPayOrderNumber'", TextView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
    target.mGoodsLv = Utils.findRequiredViewAsType(source, R.id.goods_v_list, "field 'mGoodsLv'", ScrollListView.class);
    target.mPackingFee = Utils.findRequiredViewAsType(source, R.id.packing_fee, "field 'mPackingFee'", TextView.class);
    target.mDistributionFee = Utils.findRequiredViewAsType(source, R.id.distribution_fee, "field 'mDistributionFee'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumber'", TextView.class);
    target.mAddTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'mAddTime'", TextView.class);
    target.mDistributionType = Utils.findRequiredViewAsType(source, R.id.distribution_type, "field 'mDistributionType'", TextView.class);
    // call_rider is both a field and a click target, so it is found once as a View, cast for the
    // field, and the listener is set on that same instance.
    view = Utils.findRequiredView(source, R.id.call_rider, "field 'mCallRider' and method 'onViewClick'");
    target.mCallRider = Utils.castView(view, R.id.call_rider, "field 'mCallRider'", TextView.class);
    view1 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler, so onViewClick must tell the sources apart by
        // the id of the view it is passed.
        target.onViewClick(p0);
      }
    });
    target.mRiderNameDes = Utils.findRequiredViewAsType(source, R.id.rider_name_des, "field 'mRiderNameDes'", TextView.class);
    target.mRiderName = Utils.findRequiredViewAsType(source, R.id.rider_name, "field 'mRiderName'", TextView.class);
    // call_phone and check_logistics_info only take clicks; they get no field on the activity.
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'onViewClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_logistics_info, "method 'onViewClick'");
    view3 = view;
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
    O2OOrderDetailActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so an unbind that fails part way still counts as done.
    this.target = null;

    target.mOrderState = null;
    target.mReceiveName = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mAddressRoot = null;
    target.mVoucherPoundageRoot = null;
    target.mVoucherPoundage = null;
    target.mUsedVoucherRoot = null;
    target.mUsedVoucher = null;
    target.mExchangeLayout = null;
    target.mExchangePrice = null;
    target.mExchangeUseLayout = null;
    target.mExchangeUsePrice = null;
    target.mMailLogisticsLayout = null;
    target.mLogisticsCompany = null;
    target.mLogisticsNumber = null;
    target.mRiderTipLayout = null;
    target.mRiderTipFee = null;
    target.mPayOrderNumberLayout = null;
    target.mPayOrderNumber = null;
    target.mStoreName = null;
    target.mGoodsLv = null;
    target.mPackingFee = null;
    target.mDistributionFee = null;
    target.mTotalPrice = null;
    target.mOrderNumber = null;
    target.mAddTime = null;
    target.mDistributionType = null;
    target.mCallRider = null;
    target.mRiderNameDes = null;
    target.mRiderName = null;

    // The anonymous listeners capture the activity, so removing them breaks the views' references
    // back to it.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
