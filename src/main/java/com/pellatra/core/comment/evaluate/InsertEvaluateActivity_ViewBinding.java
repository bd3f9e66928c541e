/*
 * Binds the views of the evaluate layout to InsertEvaluateActivity's fields and wires its click
 * handlers through ButterKnife. The constructor finds each required view by id, casts it, assigns
 * it to the target field and, for clickable views, attaches a DebouncingOnClickListener that
 * forwards to getPic or onConfirm. The clickable views are also kept here so that unbind can
 * detach their listeners. unbind clears the target fields and listeners, and it can run only once.
 */
package com.pellatra.core.comment.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.common.widget.RatingBar;
import com.pellatra.core.comment.R;

public class InsertEvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; null means the bindings are already cleared.
     */
    private InsertEvaluateActivity target;

    /**
     * Kept only so unbind can remove their listeners.
     */
    private View evaluateImg1View;
    private View evaluateImg2View;
    private View evaluateImg3View;
    private View evaluateConfirmView;

    @UiThread
    public InsertEvaluateActivity_ViewBinding(InsertEvaluateActivity target) {
        // Uses the window's decor view as the root, so every id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsertEvaluateActivity_ViewBinding(final InsertEvaluateActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id is not
        // in the layout.
        view = Utils.findRequiredView(source, R.id.evaluateImg1, "field 'mEvaluateImg1' and method 'getPic'");
        target.mEvaluateImg1 = Utils.castView(view, R.id.evaluateImg1, "field 'mEvaluateImg1'", ImageView.class);
        evaluateImg1View = view;
        // Forwards the clicked view to getPic, which stores its id to pick the photo slot.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getPic(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.evaluateImg2, "field 'mEvaluateImg2' and method 'getPic'");
        target.mEvaluateImg2 = Utils.castView(view, R.id.evaluateImg2, "field 'mEvaluateImg2'", ImageView.class);
        evaluateImg2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getPic(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.evaluateImg3, "field 'mEvaluateImg3' and method 'getPic'");
        target.mEvaluateImg3 = Utils.castView(view, R.id.evaluateImg3, "field 'mEvaluateImg3'", ImageView.class);
        evaluateImg3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getPic(p0);
            }
        });
        target.mRating = Utils.findRequiredViewAsType(source, R.id.score_rating, "field 'mRating'", RatingBar.class);
        target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.evaluateGoodsImg, "field 'mGoodsImg'", ImageView.class);
        target.mEvaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluateDes, "field 'mEvaluateContent'", EditText.class);

        // The confirm button gets only a listener and no field on the target.
        view = Utils.findRequiredView(source, R.id.evaluateConfirm, "method 'onConfirm'");
        evaluateConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirm(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InsertEvaluateActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEvaluateImg1 = null;
        target.mEvaluateImg2 = null;
        target.mEvaluateImg3 = null;
        target.mRating = null;
        target.mGoodsImg = null;
        target.mEvaluateContent = null;

        // Detaching the listeners stops the views from holding the anonymous listeners that
        // reference the activity.
        evaluateImg1View.setOnClickListener(null);
        evaluateImg1View = null;
        evaluateImg2View.setOnClickListener(null);
        evaluateImg2View = null;
        evaluateImg3View.setOnClickListener(null);
        evaluateImg3View = null;
        evaluateConfirmView.setOnClickListener(null);
        evaluateConfirmView = null;
    }
}
