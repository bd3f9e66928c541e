/*
 * Connects RegisterActivity's annotated fields and click handler to the views of its layout, and
 * disconnects them again on unbind. The constructor finds each required view by id, casts it, and
 * stores it in the activity's package-private field. It wires the three clickable views to
 * onViewClick through debouncing listeners. Those views are also kept here so unbind can remove
 * the listeners. unbind may run once; a second call throws because target is already null.
 */
package com.pellatra.core.comment.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewGetCode;
  private View viewAgreement;
  private View viewRegister;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the string
    // names the field in that error.
    target.mPromoteName = Utils.findRequiredViewAsType(source, R.id.et_promote_username, "field 'mPromoteName'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_register_username, "field 'mEtName'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_getcode, "field 'mTvGetCode' and method 'onViewClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_register_getcode, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.et_register_pass, "field 'mEtPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_agreement, "field 'mTvAgreement' and method 'onViewClick'");
    target.mTvAgreement = Utils.castView(view, R.id.tv_register_agreement, "field 'mTvAgreement'", TextView.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_register_agreement, "field 'mCbAgreement'", CheckBox.class);
    // The register button has no field in the activity, so only the view that holds the listener
    // is stored.
    view = Utils.findRequiredView(source, R.id.tv_register_register, "method 'onViewClick'");
    viewRegister = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated call hits the guard above.
    this.target = null;

    target.mPromoteName = null;
    target.mEtName = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtPass = null;
    target.mTvAgreement = null;
    target.mCbAgreement = null;

    // Listeners are removed so these views stop referencing the activity through the anonymous
    // classes.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
