/*
 * Connects the fragment's @BindView fields to the views with matching ids under the source view
 * and sends clicks on the search icon to onViewClick. The constructor fills every field and keeps
 * the search view so that unbind can detach its listener. unbind then nulls each field and may run
 * only once.
 */
package com.pellatra.core.comment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.common.widget.NoScrollViewPager;
import com.pellatra.core.comment.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BrushStoreVideoFragment_ViewBinding implements Unbinder {
  private BrushStoreVideoFragment target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View view7f1100f5;

  @UiThread
  public BrushStoreVideoFragment_ViewBinding(final BrushStoreVideoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in the error.
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.video_head_layout, "field 'mHeadLayout'", LinearLayout.class);
    target.mBarView = Utils.findRequiredView(source, R.id.video_bar_view, "field 'mBarView'");
    view = Utils.findRequiredView(source, R.id.video_search, "field 'mSearchView' and method 'onViewClick'");
    target.mSearchView = Utils.castView(view, R.id.video_search, "field 'mSearchView'", ImageView.class);
    view7f1100f5 = view;
    // The debouncing listener stops rapid repeat taps from each opening search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.brush_store_vp, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrushStoreVideoFragment target = this.target;
    // A second unbind fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadLayout = null;
    target.mBarView = null;
    target.mSearchView = null;
    target.magicIndicator = null;
    target.mViewPager = null;

    // Removing the listener drops the listener's reference to the fragment.
    view7f1100f5.setOnClickListener(null);
    view7f1100f5 = null;
  }
}
