/*
 * Binds a WriteCommentDialog's comment EditText and count TextView into its fields, and sends
 * clicks on the cancel and confirm views to its onViewClick through debounced listeners. Build it
 * once the views exist. unbind clears the fields and listeners, and it can be called only once.
 */
package com.pellatra.core.comment.video.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class WriteCommentDialog_ViewBinding implements Unbinder {
	private WriteCommentDialog target;

	private View cancelView;
	private View confirmView;

	@UiThread
	public WriteCommentDialog_ViewBinding(WriteCommentDialog target) {
		// This constructor searches the dialog window's decor view, so the dialog must already
		// have a window when it is called.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WriteCommentDialog_ViewBinding(final WriteCommentDialog target, View source) {
		this.target = target;

		target.mContent = Utils.findRequiredViewAsType(source, R.id.article_comment_content, "field 'mContent'",
				EditText.class);
		target.mCount = Utils.findRequiredViewAsType(source, R.id.tv_touming, "field 'mCount'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClick'");
		// Both clickable views are kept so that unbind can detach their listeners later.
		cancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClick'");
		confirmView = view;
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
		WriteCommentDialog target = this.target;
		// The first unbind sets target to null, so any second call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mContent = null;
		target.mCount = null;

		cancelView.setOnClickListener(null);
		cancelView = null;
		confirmView.setOnClickListener(null);
		confirmView = null;
	}
}
