/*
 * Binds QRCodeActivity's two ImageView fields to views in a layout and clears them again. The
 * one-argument constructor looks the views up in the activity's decor view, and unbind nulls the
 * fields and works only once per binding.
 */
package com.pellatra.core.comment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is not found or the view is
    // not an ImageView.
    target.mQr = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'mQr'", ImageView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeActivity target = this.target;
    // A second unbind throws here, because target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQr = null;
    target.mAvatar = null;
  }
}
