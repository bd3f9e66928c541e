/*
 * Connects StoreGoodsFragment's category list and goods list fields to views looked up by id in an
 * inflated layout. It nulls both fields again on unbind.
 */
package com.pellatra.core.comment.store.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class StoreGoodsFragment_ViewBinding implements Unbinder {
  private StoreGoodsFragment target;

  @UiThread
  public StoreGoodsFragment_ViewBinding(StoreGoodsFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view is not a RecyclerView.
    target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.bar_code_category, "field 'mCategoryRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bar_code_goods, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGoodsFragment target = this.target;
    // unbind is allowed once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryRecyclerView = null;
    target.mRecyclerView = null;
  }
}
