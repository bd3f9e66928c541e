/*
 * Binds WebShowUrlActivity's WebView. The constructor finds single_webview in the given view,
 * which defaults to the decor view, and assigns it to webview. unbind clears that field and the
 * stored target.
 */
package com.pellatra.core.comment.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class WebShowUrlActivity_ViewBinding implements Unbinder {
  private WebShowUrlActivity target;

  @UiThread
  public WebShowUrlActivity_ViewBinding(WebShowUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebShowUrlActivity_ViewBinding(WebShowUrlActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.single_webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebShowUrlActivity target = this.target;
    // Calling unbind twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
