/*
 * Fills the three view fields of O2OMenuLayout from an inflated root and clears them on unbind;
 * ButterKnife.bind in O2OMenuLayout.getView creates it.
 */
package com.pellatra.core.comment.store.category.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.common.widget.HorizontalScrollBar;
import com.pellatra.core.comment.R;

public class O2OMenuLayout_ViewBinding implements Unbinder {
    private O2OMenuLayout target;

    @UiThread
    public O2OMenuLayout_ViewBinding(O2OMenuLayout target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_menu, "field 'mRecyclerView'", RecyclerView.class);
        target.mScrollBar = Utils.findRequiredViewAsType(source, R.id.scroll_bar, "field 'mScrollBar'", HorizontalScrollBar.class);
        // The spacer is looked up only as a plain View, so any view type fits, while the other two
        // must match their declared classes.
        target.mTopSpace = Utils.findRequiredView(source, R.id.top_space, "field 'mTopSpace'");
    }

    @Override
    @CallSuper
    public void unbind() {
        O2OMenuLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of succeeding silently.
        this.target = null;

        target.mRecyclerView = null;
        target.mScrollBar = null;
        target.mTopSpace = null;
    }
}
