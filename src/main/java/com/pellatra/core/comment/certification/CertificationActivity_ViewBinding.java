/*
 * Connects CertificationActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each required view by id and casts it into the matching field. For the
 * five clickable views it installs a DebouncingOnClickListener that forwards to onViewClick, and
 * it keeps those views so unbind can detach their listeners. unbind nulls every bound field and
 * listener and may run only once.
 */
package com.pellatra.core.comment.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class CertificationActivity_ViewBinding implements Unbinder {
    private CertificationActivity target;
    /**
     * These are kept only so unbind can clear their click listeners; each holds one of the five
     * clickable views.
     */
    private View view2131493007;
    private View view2131493006;
    private View view2131493009;
    private View view2131493008;
    private View view2131493005;

    @UiThread
    public CertificationActivity_ViewBinding(CertificationActivity target) {
        // Uses the activity window's decor view as the root for the id lookups, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
        this.target = target;
        // findRequiredView fails with the given description if the id is missing, so a layout
        // without one of these ids breaks at bind time rather than on a later click.
        View view = Utils.findRequiredView(source, R.id.certification_personal_idcard_positive, "field 'mIvIdCardPositive' and method 'onViewClick'");
        target.mIvIdCardPositive = Utils.castView(view, R.id.certification_personal_idcard_positive, "field 'mIvIdCardPositive'", ImageView.class);
        this.view2131493007 = view;
        // Debouncing ignores a repeat tap that lands before the previous click has been released
        // on the main thread, so a quick double tap on commit starts one upload chain.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.certification_personal_idcard_back, "field 'mIvIdCardBack' and method 'onViewClick'");
        target.mIvIdCardBack = Utils.castView(view2, R.id.certification_personal_idcard_back, "field 'mIvIdCardBack'", ImageView.class);
        this.view2131493006 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The two text fields get no listeners, so they are not kept in fields of this class.
        target.mName = Utils.findRequiredViewAsType(source, R.id.verified_name, "field 'mName'", EditText.class);
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.verified_number, "field 'mNumber'", EditText.class);
        View view3 = Utils.findRequiredView(source, R.id.certification_personal_photograph_positive, "field 'mPositiveBtn' and method 'onViewClick'");
        target.mPositiveBtn = Utils.castView(view3, R.id.certification_personal_photograph_positive, "field 'mPositiveBtn'", TextView.class);
        this.view2131493009 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.certification_personal_photograph_back, "field 'mBackBtn' and method 'onViewClick'");
        target.mBackBtn = Utils.castView(view4, R.id.certification_personal_photograph_back, "field 'mBackBtn'", TextView.class);
        this.view2131493008 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.certification_personal_commit, "field 'mCommit' and method 'onViewClick'");
        target.mCommit = Utils.castView(view5, R.id.certification_personal_commit, "field 'mCommit'", TextView.class);
        this.view2131493005 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared first, so a second call finds null and throws instead of unbinding
        // twice.
        CertificationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvIdCardPositive = null;
        target.mIvIdCardBack = null;
        target.mName = null;
        target.mNumber = null;
        target.mPositiveBtn = null;
        target.mBackBtn = null;
        target.mCommit = null;
        // Removing the listeners drops their references to the activity, which each anonymous
        // listener holds through the final target parameter.
        this.view2131493007.setOnClickListener(null);
        this.view2131493007 = null;
        this.view2131493006.setOnClickListener(null);
        this.view2131493006 = null;
        this.view2131493009.setOnClickListener(null);
        this.view2131493009 = null;
        this.view2131493008.setOnClickListener(null);
        this.view2131493008 = null;
        this.view2131493005.setOnClickListener(null);
        this.view2131493005 = null;
    }
}
