/*
 * Turns a NestRadioGroup checked-change callback into a call to the static
 * TeamFragment.onInitCheckedChanged, carrying along the fragment and four image views captured at
 * construction.
 */
package com.pellatra.core.comment.team;

import android.widget.ImageView;

import com.android.common.widget.NestRadioGroup;

public final class TeamFragmentCheckedChangeListener implements NestRadioGroup.OnCheckedChangeListener {
  private final TeamFragment fragment;

  private final ImageView firstView;

  private final ImageView secondView;

  private final ImageView thirdView;

  private final ImageView fourthView;

  public TeamFragmentCheckedChangeListener(TeamFragment fragment, ImageView firstView,
      ImageView secondView, ImageView thirdView, ImageView fourthView) {
    this.fragment = fragment;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }

  @Override
  public final void onCheckedChanged(NestRadioGroup group, int checkedId) {
    // Passes the group and checked id on unchanged, together with the stored references; this
    // class adds no selection logic of its own.
    TeamFragment.onInitCheckedChanged(fragment, firstView, secondView, thirdView, fourthView, group, checkedId);
  }
}
