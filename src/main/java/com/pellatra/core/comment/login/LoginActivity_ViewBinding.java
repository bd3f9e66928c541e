/*
 * Connects LoginActivity to its layout. It finds the two input fields and the three clickable
 * views from the decor view or a given source view, routes every click to target.click, and undoes
 * all of it in unbind. The lookups are required, so a layout missing one of these ids fails at
 * bind time rather than later.
 */
package com.pellatra.core.comment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; setting it to null marks the binding as spent.
     */
    private LoginActivity target;

    private View viewRegister;
    private View viewForget;
    private View viewLogin;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phonenum, "field 'mEtPhone'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtPassword'", EditText.class);

        viewRegister = Utils.findRequiredView(source, R.id.tv_login_register, "method 'click'");
        // ButterKnife's debouncing listener drops further clicks until the current one has been
        // handled, which keeps a double tap from sending two login requests.
        viewRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        viewForget = Utils.findRequiredView(source, R.id.tv_login_forget, "method 'click'");
        viewForget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        viewLogin = Utils.findRequiredView(source, R.id.tv_login_login, "method 'click'");
        viewLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhone = null;
        target.mEtPassword = null;

        // Listeners are detached before the references are dropped, so the views no longer point
        // back to the activity.
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewForget.setOnClickListener(null);
        viewForget = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
    }
}
