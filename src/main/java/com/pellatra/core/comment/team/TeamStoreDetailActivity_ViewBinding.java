/*
 * Connects TeamStoreDetailActivity's annotated fields and click handler to views in its layout,
 * and undoes that on unbind. The one-argument constructor searches the activity window's decor
 * view. Each lookup fails with its description string if the id is missing or the view has the
 * wrong type. The day filter view is stored as mDate and also wired to dateFilter, so its
 * reference is kept here for clearing the listener later.
 */
package com.pellatra.core.comment.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class TeamStoreDetailActivity_ViewBinding implements Unbinder {
  private TeamStoreDetailActivity target;

  private View view2131493055;

  @UiThread
  public TeamStoreDetailActivity_ViewBinding(TeamStoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamStoreDetailActivity_ViewBinding(final TeamStoreDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.day_filter, "field 'mDate' and method 'dateFilter'");
    target.mDate = Utils.castView(view, R.id.day_filter, "field 'mDate'", TextView.class);
    view2131493055 = view;
    // Debounces repeated taps and forwards the click to dateFilter, which opens the picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dateFilter(v);
      }
    });
    target.mFansCount = Utils.findRequiredViewAsType(source, R.id.fans_count, "field 'mFansCount'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mName'", TextView.class);
    target.mLevelName = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'mLevelName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mAddFans = Utils.findRequiredViewAsType(source, R.id.add_fans, "field 'mAddFans'", TextView.class);
    target.mAddTrading = Utils.findRequiredViewAsType(source, R.id.add_trading, "field 'mAddTrading'", TextView.class);
    target.mRegTime = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'mRegTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamStoreDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mFansCount = null;
    target.mName = null;
    target.mLevelName = null;
    target.mPhone = null;
    target.mAddFans = null;
    target.mAddTrading = null;
    target.mRegTime = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131493055.setOnClickListener(null);
    view2131493055 = null;
  }
}
