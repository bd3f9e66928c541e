/*
 * Connects StoreEvaluationFragment's four annotated view fields to views looked up by id in an
 * inflated layout, and clears them again. The constructor fills every field at once. unbind nulls
 * them and may run only once per binding.
 */
package com.pellatra.core.comment.store.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.common.widget.RatingBar;
import com.pellatra.core.comment.R;

public class StoreEvaluationFragment_ViewBinding implements Unbinder {
  private StoreEvaluationFragment target;

  @UiThread
  public StoreEvaluationFragment_ViewBinding(StoreEvaluationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given type. The
    // field-name string is used only to describe that failure.
    target.mEvaluateCount = Utils.findRequiredViewAsType(source, R.id.evaluate_count, "field 'mEvaluateCount'", TextView.class);
    target.mStoreScore = Utils.findRequiredViewAsType(source, R.id.store_score_rating, "field 'mStoreScore'", RatingBar.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mRcyEvaluate = Utils.findRequiredViewAsType(source, R.id.rcy_evaluate, "field 'mRcyEvaluate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEvaluationFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing a
    // stale fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEvaluateCount = null;
    target.mStoreScore = null;
    target.mScore = null;
    target.mRcyEvaluate = null;
  }
}
