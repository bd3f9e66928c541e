/*
 * Binds a StoreShowFragment to its views. The constructor looks up each required view by resource
 * id in the given source and writes six of them into the fragment's fields. It also wires
 * debounced click listeners, so both images call largePic and the contact view calls contact.
 * Views that got listeners are kept in this binding's own fields, because unbind needs them to
 * remove those listeners. unbind may run only once; it clears the fragment's fields, drops its own
 * reference to the fragment and detaches each listener.
 */
package com.pellatra.core.comment.store.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class StoreShowFragment_ViewBinding implements Unbinder {
	private StoreShowFragment target;

	private View view7f0c014e;
	private View view7f0c014d;
	private View view7f0c00ad;

	@UiThread
	public StoreShowFragment_ViewBinding(final StoreShowFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws an exception that names the description string when the id is
		// absent, so a layout without img_logo fails at bind time rather than on first use.
		view = Utils.findRequiredView(source, R.id.img_logo, "field 'mLogo' and method 'largePic'");
		target.mLogo = Utils.castView(view, R.id.img_logo, "field 'mLogo'", ImageView.class);
		view7f0c014e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The clicked view is passed on, which lets one largePic method serve both images.
				target.largePic(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_indoor, "field 'mIndoor' and method 'largePic'");
		target.mIndoor = Utils.castView(view, R.id.img_indoor, "field 'mIndoor'", ImageView.class);
		view7f0c014d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.largePic(p0);
			}
		});
		target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
		target.mStoreCategory = Utils.findRequiredViewAsType(source, R.id.store_category, "field 'mStoreCategory'", TextView.class);
		target.mStoreAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'mStoreAddress'", TextView.class);
		target.mStorePhone = Utils.findRequiredViewAsType(source, R.id.store_phone, "field 'mStorePhone'", TextView.class);
		// contact is bound only as a click handler, so this view is held in view7f0c00ad and in
		// none of the fragment's fields.
		view = Utils.findRequiredView(source, R.id.contact, "method 'contact'");
		view7f0c00ad = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.contact(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		StoreShowFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLogo = null;
		target.mIndoor = null;
		target.mStoreName = null;
		target.mStoreCategory = null;
		target.mStoreAddress = null;
		target.mStorePhone = null;

		// Each listener captures target, so removing them stops the views from keeping the
		// fragment reachable after unbind.
		view7f0c014e.setOnClickListener(null);
		view7f0c014e = null;
		view7f0c014d.setOnClickListener(null);
		view7f0c014d = null;
		view7f0c00ad.setOnClickListener(null);
		view7f0c00ad = null;
	}
}
