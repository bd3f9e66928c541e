/*
 * Connects O2OCheckCommentActivity's annotated fields to the views found in a source view, and
 * routes clicks on the reply_comment view to replyComment. The constructor must run after the
 * layout is set, because every lookup is required. unbind then clears each field and the click
 * listener, and may run only once.
 */
package com.pellatra.core.comment.o2o.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.common.widget.RatingBar;
import com.pellatra.core.comment.R;

public class O2OCheckCommentActivity_ViewBinding implements Unbinder {
  private O2OCheckCommentActivity target;

  private View view7f0c0235;

  @UiThread
  public O2OCheckCommentActivity_ViewBinding(O2OCheckCommentActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public O2OCheckCommentActivity_ViewBinding(final O2OCheckCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is missing or
    // the view has a different type.
    target.mStoreLogo = Utils.findRequiredViewAsType(source, R.id.store_logo, "field 'mStoreLogo'", ImageView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
    target.mStoreScore = Utils.findRequiredViewAsType(source, R.id.store_score_rating, "field 'mStoreScore'", RatingBar.class);
    target.mScoreDes = Utils.findRequiredViewAsType(source, R.id.start_des, "field 'mScoreDes'", TextView.class);
    target.mUserComment = Utils.findRequiredViewAsType(source, R.id.user_comment, "field 'mUserComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reply_comment, "field 'mReplyComment' and method 'replyComment'");
    target.mReplyComment = Utils.castView(view, R.id.reply_comment, "field 'mReplyComment'", TextView.class);
    // Kept so unbind can detach the listener from the same view.
    view7f0c0235 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so one tap calls
    // replyComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.replyComment(clicked);
      }
    });
    target.mRcyImg = Utils.findRequiredViewAsType(source, R.id.rcy_img, "field 'mRcyImg'", RecyclerView.class);
    target.mReplyLayout = Utils.findRequiredViewAsType(source, R.id.store_reply_layout, "field 'mReplyLayout'", LinearLayout.class);
    target.mReplyContent = Utils.findRequiredViewAsType(source, R.id.store_comment, "field 'mReplyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    O2OCheckCommentActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreLogo = null;
    target.mStoreName = null;
    target.mStoreScore = null;
    target.mScoreDes = null;
    target.mUserComment = null;
    target.mReplyComment = null;
    target.mRcyImg = null;
    target.mReplyLayout = null;
    target.mReplyContent = null;

    view7f0c0235.setOnClickListener(null);
    view7f0c0235 = null;
  }
}
