/*
 * Connects VideoCommentBottomSheet's three fields and its onViewClick handler to views inside the
 * given source view, and undoes both on unbind. Each of the three clickable views gets a
 * DebouncingOnClickListener, which drops clicks that come too soon after another and forwards the
 * rest to onViewClick. The clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.pellatra.core.comment.video.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class VideoCommentBottomSheet_ViewBinding implements Unbinder {
  private VideoCommentBottomSheet target;

  private View commentContentView;
  private View closeCommentView;
  private View postCommentView;

  @UiThread
  public VideoCommentBottomSheet_ViewBinding(final VideoCommentBottomSheet target, View source) {
    this.target = target;

    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
    View view;
    // comment_content is both a bound field and a click source, so one lookup serves both, and its
    // failure message names both uses.
    view = Utils.findRequiredView(source, R.id.comment_content, "field 'mCommentContent' and method 'onViewClick'");
    target.mCommentContent = Utils.castView(view, R.id.comment_content, "field 'mCommentContent'", TextView.class);
    commentContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_comment, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_comment, "method 'onViewClick'");
    closeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_comment, "method 'onViewClick'");
    postCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentBottomSheet target = this.target;
    // Unbind works once per binding; after target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentCount = null;
    target.mCommentContent = null;
    target.mRecyclerView = null;

    // Listeners are removed so these views no longer reach the sheet after unbinding.
    commentContentView.setOnClickListener(null);
    commentContentView = null;
    closeCommentView.setOnClickListener(null);
    closeCommentView = null;
    postCommentView.setOnClickListener(null);
    postCommentView = null;
  }
}
