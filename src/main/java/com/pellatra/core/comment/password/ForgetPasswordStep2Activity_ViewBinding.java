/*
 * Binds ForgetPasswordStep2Activity to its layout in the Butter Knife style. It fills the two
 * password fields and the check box, and routes clicks on the commit view to resetPasswd. unbind
 * clears these links and throws if it is called again.
 */
package com.pellatra.core.comment.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class ForgetPasswordStep2Activity_ViewBinding implements Unbinder {
  private ForgetPasswordStep2Activity target;

  /**
   * Keeps the commit view so unbind can remove its click listener.
   */
  private View view2131493628;

  @UiThread
  public ForgetPasswordStep2Activity_ViewBinding(ForgetPasswordStep2Activity target) {
    // This form searches the activity's whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordStep2Activity_ViewBinding(final ForgetPasswordStep2Activity target,
      View source) {
    this.target = target;

    View view;
    target.mEtPass1 = Utils.findRequiredViewAsType(source, R.id.et_findpass_pass1, "field 'mEtPass1'", EditText.class);
    target.mEtPass2 = Utils.findRequiredViewAsType(source, R.id.et_find_pass_pass2, "field 'mEtPass2'", EditText.class);
    // Only the field is bound here. Its change listener is set by the activity itself, so unbind
    // leaves that listener in place.
    target.seePwd = Utils.findRequiredViewAsType(source, R.id.seePwd, "field 'seePwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_find_pass_commit, "method 'resetPasswd'");
    view2131493628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPasswd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordStep2Activity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPass1 = null;
    target.mEtPass2 = null;
    target.seePwd = null;

    // Removing the listener stops the commit view from holding the activity.
    view2131493628.setOnClickListener(null);
    view2131493628 = null;
  }
}
