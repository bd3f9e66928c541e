/*
 * Links ThirdBindActivity's phone field, code field and get-code button to layout views. It sends
 * get-code and confirm clicks to getCode and onConfirm. Each lookup fails with its description
 * string when the id is missing or the type differs. Both clicked views are kept so unbind can
 * detach their listeners.
 */
package com.pellatra.core.comment.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class ThirdBindActivity_ViewBinding implements Unbinder {
  private ThirdBindActivity target;

  private View view2131492967;

  private View view2131492966;

  @UiThread
  public ThirdBindActivity_ViewBinding(ThirdBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdBindActivity_ViewBinding(final ThirdBindActivity target, View source) {
    this.target = target;

    View view;
    target.mBindPhone = Utils.findRequiredViewAsType(source, R.id.bindPhone, "field 'mBindPhone'", EditText.class);
    target.mBindCode = Utils.findRequiredViewAsType(source, R.id.bindCode, "field 'mBindCode'", EditText.class);
    // This view is both stored as mBtGetCode and clicked, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.bindGetcode, "field 'mBtGetCode' and method 'getCode'");
    target.mBtGetCode = Utils.castView(view, R.id.bindGetcode, "field 'mBtGetCode'", Button.class);
    view2131492967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode(v);
      }
    });
    // The confirm button is only clicked and never stored on the activity, so it is looked up
    // without a cast.
    view = Utils.findRequiredView(source, R.id.bindConfirm, "method 'onConfirm'");
    view2131492966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdBindActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindPhone = null;
    target.mBindCode = null;
    target.mBtGetCode = null;

    // Clearing both listeners drops the anonymous listeners' references to the activity.
    view2131492967.setOnClickListener(null);
    view2131492967 = null;
    view2131492966.setOnClickListener(null);
    view2131492966 = null;
  }
}
