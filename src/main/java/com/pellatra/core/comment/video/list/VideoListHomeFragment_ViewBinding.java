/*
 * Connects a VideoListHomeFragment's indicator and pager fields to views found under a given root
 * view, then clears both on unbind; each binding object serves one fragment.
 */
package com.pellatra.core.comment.video.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoListHomeFragment_ViewBinding implements Unbinder {
  private VideoListHomeFragment target;

  @UiThread
  public VideoListHomeFragment_ViewBinding(VideoListHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or of another type, naming the quoted
    // field in the error.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListHomeFragment target = this.target;
    // A second unbind finds target null and throws, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
