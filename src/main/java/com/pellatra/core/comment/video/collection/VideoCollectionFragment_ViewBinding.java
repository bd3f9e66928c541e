/*
 * Assigns VideoCollectionFragment's refresh layout and list fields from views found in the given
 * source view, and clears them on unbind. findRequiredViewAsType raises an error naming the field
 * when the id is missing or the view has another type.
 */
package com.pellatra.core.comment.video.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class VideoCollectionFragment_ViewBinding implements Unbinder {
  private VideoCollectionFragment target;

  @UiThread
  public VideoCollectionFragment_ViewBinding(VideoCollectionFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.global_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCollectionFragment target = this.target;
    // Unbind works once; after target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
