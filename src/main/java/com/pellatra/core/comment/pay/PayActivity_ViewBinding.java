/*
 * Connects PayActivity's annotated fields to views in its layout and forwards clicks to its
 * handlers. The constructor looks up each required view, assigns the activity field, and installs
 * a debouncing click listener: both commit buttons call onConfirmPay and the four payment views
 * call onPayChangeClick. Views with listeners are kept in fields so that unbind can remove those
 * listeners after clearing the activity's references.
 */
package com.pellatra.core.comment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;
import com.pellatra.core.comment.view.PayStyleView;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can detach it; mTvMoney and
   * mShouldPay have no listener and are not kept.
   */
  private View view2131493396;
  private View view2131493395;
  private View view2131493397;
  private View view2131493398;
  private View view2131492981;
  private View view2131492980;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    super();
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is absent; findRequiredView
    // fails rather than returning null.
    view = Utils.findRequiredView(source, R.id.bt_pay_commit, "field 'mBtCommit' and method 'onConfirmPay'");
    target.mBtCommit = Utils.castView(view, R.id.bt_pay_commit, "field 'mBtCommit'", Button.class);
    view2131492980 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts after each accepted click, so a fast double tap on a commit button starts one flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay_commit_2, "field 'mBtCommit2' and method 'onConfirmPay'");
    target.mBtCommit2 = Utils.castView(view, R.id.bt_pay_commit_2, "field 'mBtCommit2'", Button.class);
    view2131492981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPay(p0);
      }
    });
    // The text views are found and cast in one step since no handler is attached to them.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.payTotal, "field 'mTvMoney'", TextView.class);
    target.mShouldPay = Utils.findRequiredViewAsType(source, R.id.should_pay_price, "field 'mShouldPay'", TextView.class);
    // All four payment views share onPayChangeClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.psv_pay_unionpay, "field 'mUnionPay' and method 'onPayChangeClick'");
    target.mUnionPay = Utils.castView(view, R.id.psv_pay_unionpay, "field 'mUnionPay'", PayStyleView.class);
    view2131493396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psv_pay_wxpay, "field 'mWxPay' and method 'onPayChangeClick'");
    target.mWxPay = Utils.castView(view, R.id.psv_pay_wxpay, "field 'mWxPay'", PayStyleView.class);
    view2131493397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psv_recharge_alipay, "field 'mAliPay' and method 'onPayChangeClick'");
    target.mAliPay = Utils.castView(view, R.id.psv_recharge_alipay, "field 'mAliPay'", PayStyleView.class);
    view2131493398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psv_pay_balance_pay, "field 'mBalancePay' and method 'onPayChangeClick'");
    target.mBalancePay = Utils.castView(view, R.id.psv_pay_balance_pay, "field 'mBalancePay'", PayStyleView.class);
    view2131493395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayChangeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds any of the bound views.
    target.mBtCommit = null;
    target.mBtCommit2 = null;
    target.mTvMoney = null;
    target.mShouldPay = null;
    target.mUnionPay = null;
    target.mWxPay = null;
    target.mAliPay = null;
    target.mBalancePay = null;

    // Removing each listener drops its reference to target.
    view2131492980.setOnClickListener(null);
    view2131492980 = null;
    view2131492981.setOnClickListener(null);
    view2131492981 = null;
    view2131493396.setOnClickListener(null);
    view2131493396 = null;
    view2131493397.setOnClickListener(null);
    view2131493397 = null;
    view2131493398.setOnClickListener(null);
    view2131493398 = null;
    view2131493395.setOnClickListener(null);
    view2131493395 = null;
  }
}
