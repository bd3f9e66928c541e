/*
 * Connects a MyFragment to its inflated layout. The constructor finds each required view under the
 * root, fills the four view fields the fragment reads, and gives thirteen clickable views
 * listeners that forward to the fragment. The avatar and nickname both call onAvatarClick, and the
 * settings icon calls settingClick. The eye, the message icon and eight menu entries call
 * onViewClicked, which tells them apart by view id. Each clicked view is kept in a field so unbind
 * can detach its listener. Unbind may run only once, and afterwards the fragment's four view
 * fields are null.
 */
package com.pellatra.silver.o2o.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.silver.o2o.R;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled in. Unbind sets it to null, which makes a second unbind call
     * throw.
     */
    private MyFragment target;

    /**
     * The clicked views are held only for unbind. Each one is non-null from construction until
     * unbind.
     */
    private View view7f09005b;

    private View view7f0901f6;

    private View view7f090121;

    private View view7f090182;

    private View view7f090217;

    private View view7f090219;

    private View view7f090218;

    private View view7f090216;

    private View view7f090288;

    private View view7f090286;

    private View view7f090287;

    private View view7f090284;

    private View view7f090188;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // One local is reused for each clickable view, since that view is both cast into a field,
        // where the fragment needs one, and given a listener.
        View view;
        // The avatar and nickname are both fields and click sources. A missing view, or one of the
        // wrong type, throws an exception built from this description.
        view = Utils.findRequiredView(source, R.id.avatar, "field 'mPersonalAvatar' and method 'onAvatarClick'");
        target.mPersonalAvatar = Utils.castView(view, R.id.avatar, "field 'mPersonalAvatar'", ImageView.class);
        view7f09005b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nick_name, "field 'nickName' and method 'onAvatarClick'");
        target.nickName = Utils.castView(view, R.id.nick_name, "field 'nickName'", TextView.class);
        view7f0901f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClick(p0);
            }
        });
        // The eye's listener goes to onViewClicked, where the eye's tag drives the masking of
        // mTotalAsset.
        view = Utils.findRequiredView(source, R.id.eye, "field 'mEye' and method 'onViewClicked'");
        target.mEye = Utils.castView(view, R.id.eye, "field 'mEye'", ImageView.class);
        view7f090121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The balance label is only read and written by the fragment, so it gets a field but no
        // listener.
        target.mTotalAsset = Utils.findRequiredViewAsType(source, R.id.total_asset, "field 'mTotalAsset'", TextView.class);
        // From here on the views have no fragment field. The binding keeps each one only to undo
        // its listener.
        view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
        view7f090182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.p_my_collection, "method 'onViewClicked'");
        view7f090217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.p_my_footprint, "method 'onViewClicked'");
        view7f090219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.p_my_evaluate, "method 'onViewClicked'");
        view7f090218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.p_my_address, "method 'onViewClicked'");
        view7f090216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sc_wallet, "method 'onViewClicked'");
        view7f090288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sc_promote_affiliate, "method 'onViewClicked'");
        view7f090286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sc_to_promote, "method 'onViewClicked'");
        view7f090287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sc_certification, "method 'onViewClicked'");
        view7f090284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The settings icon has its own handler, outside the id switch in onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'settingClick'");
        view7f090188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // Reading and clearing target first makes a repeated call throw, instead of running the
        // clearing code again on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any MyFragment code that touches these fields, such as refresh or onWallet,
        // will find null.
        target.mPersonalAvatar = null;
        target.nickName = null;
        target.mEye = null;
        target.mTotalAsset = null;

        // The anonymous listeners capture the fragment. Each one is removed from its view before
        // the holder is cleared, so the views no longer reference it through them.
        view7f09005b.setOnClickListener(null);
        view7f09005b = null;
        view7f0901f6.setOnClickListener(null);
        view7f0901f6 = null;
        view7f090121.setOnClickListener(null);
        view7f090121 = null;
        view7f090182.setOnClickListener(null);
        view7f090182 = null;
        view7f090217.setOnClickListener(null);
        view7f090217 = null;
        view7f090219.setOnClickListener(null);
        view7f090219 = null;
        view7f090218.setOnClickListener(null);
        view7f090218 = null;
        view7f090216.setOnClickListener(null);
        view7f090216 = null;
        view7f090288.setOnClickListener(null);
        view7f090288 = null;
        view7f090286.setOnClickListener(null);
        view7f090286 = null;
        view7f090287.setOnClickListener(null);
        view7f090287 = null;
        view7f090284.setOnClickListener(null);
        view7f090284 = null;
        view7f090188.setOnClickListener(null);
        view7f090188 = null;
    }
}
