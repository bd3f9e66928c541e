/*
 * Binds the fragment's player view and close button from the inflated layout, and connects the
 * close button to the fragment's close method with a debounced click listener. The constructor
 * does all the binding; unbind clears the fields and the listener.
 */
package com.pellatra.core.comment.video.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class VideoListPlayFragment_ViewBinding implements Unbinder {
    private VideoListPlayFragment target;

    private View view2131493019;

    @UiThread
    public VideoListPlayFragment_ViewBinding(final VideoListPlayFragment target, View source) {
        this.target = target;

        View view;
        // Both lookups are required, so a layout lacking either view fails here with the field
        // name in the error.
        target.mVideoPlayView = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'mVideoPlayView'", AlivcVideoPlayView.class);
        view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'close'");
        target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
        view2131493019 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoListPlayFragment target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoPlayView = null;
        target.mClose = null;

        // Removes the click listener so the view no longer calls into the fragment.
        view2131493019.setOnClickListener(null);
        view2131493019 = null;
    }
}
