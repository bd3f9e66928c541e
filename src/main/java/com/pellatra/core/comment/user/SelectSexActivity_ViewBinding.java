/*
 * Looks up the activity's four radio views in a source view, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.pellatra.core.comment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class SelectSexActivity_ViewBinding implements Unbinder {
    private SelectSexActivity target;

    @UiThread
    public SelectSexActivity_ViewBinding(SelectSexActivity target) {
        // Without an explicit source the window's decor view is searched, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectSexActivity_ViewBinding(SelectSexActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or has another view type; the quoted field name
        // goes into that error.
        target.male = Utils.findRequiredViewAsType(source, R.id.sex_male, "field 'male'", RadioButton.class);
        target.female = Utils.findRequiredViewAsType(source, R.id.sex_female, "field 'female'", RadioButton.class);
        target.secret = Utils.findRequiredViewAsType(source, R.id.sex_secret, "field 'secret'", RadioButton.class);
        target.sexGroup = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sexGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectSexActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.male = null;
        target.female = null;
        target.secret = null;
        target.sexGroup = null;
    }
}
