/*
 * Binds SimpleEditActivity's EditText and sends clicks on the confirm button to confirm. The
 * button is kept in confirmView so that unbind can detach its listener. unbind also nulls the
 * bound field and throws if it is called twice.
 */
package com.pellatra.core.comment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class SimpleEditActivity_ViewBinding implements Unbinder {
  private SimpleEditActivity target;

  private View confirmView;

  @UiThread
  public SimpleEditActivity_ViewBinding(SimpleEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleEditActivity_ViewBinding(final SimpleEditActivity target, View source) {
    this.target = target;

    View view;
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.simpleEdit, "field 'mEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.simpleConfirm, "method 'confirm'");
    confirmView = view;
    // The debouncing listener ignores clicks that arrive while one is being handled, so a quick
    // double tap does not send the nickname update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirm(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdit = null;

    // Clearing the listener drops its reference to target, which the anonymous class captured.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
