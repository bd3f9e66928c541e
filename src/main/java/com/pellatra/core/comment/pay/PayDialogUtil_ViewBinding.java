/*
 * Assigns PayDialogUtil's message and password fields from an inflated dialog view and clears them
 * on unbind; a second unbind throws IllegalStateException.
 */
package com.pellatra.core.comment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class PayDialogUtil_ViewBinding implements Unbinder {
  private PayDialogUtil target;

  @UiThread
  public PayDialogUtil_ViewBinding(PayDialogUtil target, View source) {
    super();
    this.target = target;

    // Both views are required, so a layout missing either id fails here.
    target.mPayMessage = Utils.findRequiredViewAsType(source, R.id.pay_message, "field 'mPayMessage'", TextView.class);
    target.mPayPassword = Utils.findRequiredViewAsType(source, R.id.pay_password, "field 'mPayPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialogUtil target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayMessage = null;
    target.mPayPassword = null;
  }
}
