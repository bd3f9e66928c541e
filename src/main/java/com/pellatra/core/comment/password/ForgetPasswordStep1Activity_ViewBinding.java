/*
 * Binds ForgetPasswordStep1Activity to its layout in the Butter Knife style. It fills the two text
 * fields and the get-code button, and routes clicks on get-code and next to onViewClicked. unbind
 * undoes all of this and can run only once.
 */
package com.pellatra.core.comment.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class ForgetPasswordStep1Activity_ViewBinding implements Unbinder {
  private ForgetPasswordStep1Activity target;

  /**
   * Keeps the get-code button so unbind can remove its click listener.
   */
  private View view2131492978;

  /**
   * Keeps the next button only for unbind, because the activity has no field for it.
   */
  private View view2131493139;

  @UiThread
  public ForgetPasswordStep1Activity_ViewBinding(ForgetPasswordStep1Activity target) {
    // This form searches the activity's whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordStep1Activity_ViewBinding(final ForgetPasswordStep1Activity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing or the view has another type,
    // instead of leaving the field null.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phonenum, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_forget_recode, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_forget_get_code, "field 'mBtGetCode' and method 'onViewClicked'");
    target.mBtGetCode = Utils.castView(view, R.id.bt_forget_get_code, "field 'mBtGetCode'", Button.class);
    view2131492978 = view;
    // Both listeners call the same onViewClicked, and the activity tells the buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_next, "method 'onViewClicked'");
    view2131493139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordStep1Activity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mBtGetCode = null;

    // Removing the listeners stops these views from holding a path back to the activity.
    view2131492978.setOnClickListener(null);
    view2131492978 = null;
    view2131493139.setOnClickListener(null);
    view2131493139 = null;
  }
}
