/*
 * Binds TeamActivity's annotated fields to views found in a source view. It also routes head_back
 * clicks to onBack through a debouncing listener. unbind clears those fields and the click
 * listener, and it may run only once.
 */
package com.pellatra.core.comment.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  /**
   * Kept so that unbind can take the click listener off the back view again.
   */
  private View view2131493175;

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target) {
    // Looks the views up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    View view;
    target.mTotalMember = Utils.findRequiredViewAsType(source, R.id.team_total_member, "field 'mTotalMember'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTeamGroup = Utils.findRequiredViewAsType(source, R.id.rg_team, "field 'mTeamGroup'", RadioGroup.class);
    target.mMemberTeam = Utils.findRequiredViewAsType(source, R.id.member_team, "field 'mMemberTeam'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onBack'");
    view2131493175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalMember = null;
    target.mTitle = null;
    target.mTeamGroup = null;
    target.mMemberTeam = null;

    view2131493175.setOnClickListener(null);
    view2131493175 = null;
  }
}
