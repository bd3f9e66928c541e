/*
 * Looks up the fragment's required global_recyclerview and stores it in mRecyclerView. unbind
 * clears that field, and calling it again throws because the target reference is already null.
 */
package com.pellatra.core.comment.video.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class VideoListFragment_ViewBinding implements Unbinder {
	private VideoListFragment target;

	@UiThread
	public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType requires the view to exist in the source and to be a
		// RecyclerView.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.global_recyclerview, "field 'mRecyclerView'",
				RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		VideoListFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
	}
}
