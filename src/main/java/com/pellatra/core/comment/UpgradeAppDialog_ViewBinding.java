/*
 * Binds and unbinds the UpgradeAppDialog widget fields for ButterKnife. The constructor looks up
 * each view id in the source view and assigns it to the matching field, failing when a view is
 * absent or of the wrong type. unbind clears those fields and the target reference, and a second
 * call throws IllegalStateException.
 */
package com.pellatra.core.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpgradeAppDialog_ViewBinding implements Unbinder {
  private UpgradeAppDialog target;

  @UiThread
  public UpgradeAppDialog_ViewBinding(UpgradeAppDialog target, View source) {
    this.target = target;

    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
    target.mDialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'mDialogMessage'", TextView.class);
    target.mNegative = Utils.findRequiredViewAsType(source, R.id.negativeButton, "field 'mNegative'", TextView.class);
    target.mPositive = Utils.findRequiredViewAsType(source, R.id.positiveButton, "field 'mPositive'", TextView.class);
    target.mDialogProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_dialog_progress, "field 'mDialogProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeAppDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what lets a repeated unbind be detected by the check above.
    this.target = null;

    target.mDialogTitle = null;
    target.mDialogMessage = null;
    target.mNegative = null;
    target.mPositive = null;
    target.mDialogProgressBar = null;
  }
}
