/*
 * Connects VerifySmsCodePop's annotated fields to views in its inflated layout and routes taps on
 * the close, get-code and confirm views to onViewClick. The constructor looks up every view with
 * ButterKnife's required lookups, which throw when a view is missing or has the wrong type. unbind
 * clears the fields and click listeners and can run only once.
 */
package com.pellatra.core.comment.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class VerifySmsCodePop_ViewBinding implements Unbinder {
  private VerifySmsCodePop target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View view7f0c0073;

  private View view7f0c00aa;

  private View view7f0c009b;

  @UiThread
  public VerifySmsCodePop_ViewBinding(final VerifySmsCodePop target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.pop_sms_title, "field 'mTitle'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.pop_sms_phone, "field 'mPhone'", TextView.class);
    // bt_get_code is both a field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'mGetCode' and method 'onViewClick'");
    target.mGetCode = Utils.castView(view, R.id.bt_get_code, "field 'mGetCode'", TextView.class);
    view7f0c0073 = view;
    // ButterKnife's debouncing listener ignores a rapid repeat tap, so a double tap does not reach
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClick'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    view7f0c00aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The input field takes no click listener, only the field assignment.
    target.mSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mSmsCode'", EditText.class);
    // close is only a click target and is not stored in any field.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClick'");
    view7f0c009b = view;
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
    VerifySmsCodePop target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the popup's references to the layout's views.
    target.mTitle = null;
    target.mPhone = null;
    target.mGetCode = null;
    target.mConfirm = null;
    target.mSmsCode = null;

    // Removing the listeners drops each view's reference to the popup through the anonymous
    // listener.
    view7f0c0073.setOnClickListener(null);
    view7f0c0073 = null;
    view7f0c00aa.setOnClickListener(null);
    view7f0c00aa = null;
    view7f0c009b.setOnClickListener(null);
    view7f0c009b = null;
  }
}
