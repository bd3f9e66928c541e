/*
 * Looks up the list view for BulletinActivity as a required view, so binding fails when the layout
 * lacks that id. unbind clears the field again, and a second unbind throws because target is
 * already null.
 */
package com.pellatra.core.comment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellatra.core.comment.R;

public class BulletinActivity_ViewBinding implements Unbinder {
    private BulletinActivity target;

    @UiThread
    public BulletinActivity_ViewBinding(BulletinActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BulletinActivity_ViewBinding(BulletinActivity target, View source) {
        this.target = target;

        target.mPtrView = Utils.findRequiredViewAsType(source, R.id.global_ptr_listview, "field 'mPtrView'", PullToRefreshListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BulletinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrView = null;
    }
}
