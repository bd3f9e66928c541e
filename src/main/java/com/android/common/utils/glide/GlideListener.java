/*
 * Glide request listener that each GlideOption gets by default; it can log load failures and
 * successes, and both methods return false so that Glide still sets the image or the error
 * drawable itself.
 */
package com.android.common.utils.glide;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide模板监听器
 * 
 */
public class GlideListener implements RequestListener<Drawable> {
	private static final String TAG = "GlideListener";
	/**
	 * Nothing is logged unless this is true.
	 */
	private boolean showLog = false;

	@Override
	public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
		if (showLog) {
			Log.e(TAG, TAG + " Error info : ", e);
			Log.e(TAG, TAG + " model : " + model);
			// The request is checked for null before its running state is read, because a target
			// can have no request attached.
			if (target.getRequest() != null) {
				Log.e(TAG, TAG + " Target : " + target.getRequest().isRunning());
			}
		}
		return false;
	}

	@Override
	public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
		if (showLog) {
			Log.e(TAG, TAG + " ready : " + model + " ----- isFirstResource : " + isFirstResource + " ----- isFirstResource : " + isFirstResource);
		}
		return false;
	}
}
