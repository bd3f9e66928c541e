/*
 * Base for fragments with a header bar. It creates DialogUtils on attach and uses it for loading
 * and delete-confirm dialogs. initImmersionBar always applies the app's own status and navigation
 * bar colors, and the image bar stays off unless a subclass overrides initImageBar. A rejected
 * token leads to logout and the login route after super's handling.
 */
package com.pellatra.core.comment.base;

import android.content.Context;
import android.customize.module.base.BaseModuleHeadFragment;
import android.customize.module.base.arouter.ARouterUtils;
import android.customize.module.base.utils.DialogUtils;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pellatra.core.comment.AppConfig;
import com.pellatra.core.comment.R;

public abstract class BaseHeadFragment extends BaseModuleHeadFragment {


    protected DialogUtils dialogUtils;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assigned on attach; showLoading, hideLoading, showDeleteDialog and onDestroy all assume
        // it is set.
        dialogUtils = new DialogUtils(context);
    }

    @Override
    public void showLoading() {
        dialogUtils.createLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dialogUtils.dialogDismiss();
    }

    @Override
    protected void initImmersionBar(@ColorRes int statusBarColor, @ColorRes int navigationBarColor, boolean darkFont, boolean isToolbarBgDrawable, @DrawableRes Integer imgId) {
        boolean imageBar = initImageBar();
        if (imageBar) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_back_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Bounds must be set first, or setCompoundDrawables draws nothing.
            mBack.setCompoundDrawables(drawable, null, null, null);
            imgId = barImage();
        } else {
            // Without the image bar the dark status-bar font is turned off, whatever the caller
            // asked for.
            darkFont = false;
        }
        super.initImmersionBar(R.color.app_statusBar_color, R.color.app_nav_bar_color,
                darkFont, imageBar, imgId);
    }

    protected int barImage() {
        return R.drawable.bg_bar;
    }

    /**
     * Off by default, so the image bar branch runs only in subclasses that return true.
     */
    protected boolean initImageBar() {
        return false;
    }

    @Override
    protected boolean immFitsSystemWindows() {
        // Always true for header fragments, so the immersion bar fits system windows here.
        return true;
    }

    @Override
    public void onInvalidToken(String url) {
        super.onInvalidToken(url);
        AppConfig.logout(mContext);
        ARouterUtils.navigation(AppConfig.getLoginPath());
    }

    /**
     * A null message keeps the layout's default text.
     */
    protected void showDeleteDialog(View.OnClickListener listener) {
        showDeleteDialog(listener, null);
    }

    protected void showDeleteDialog(View.OnClickListener listener, String msg) {
        View view = View.inflate(mContext, R.layout.dialog_delete, null);
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) view.findViewById(R.id.delete_message)).setText(msg);
        }
        // Every button click closes the dialog; the caller's listener runs only for the confirm
        // button.
        View.OnClickListener clickListener = v -> {
            int viewId = v.getId();
            dialogUtils.dialogDismiss();
            if (viewId == R.id.dialog_delete_confirm) {
                listener.onClick(v);
            }
        };
        view.findViewById(R.id.dialog_delete_cancel).setOnClickListener(clickListener);
        view.findViewById(R.id.dialog_delete_confirm).setOnClickListener(clickListener);
        dialogUtils.createCustomViewDialog(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onAttach having set dialogUtils.
        dialogUtils.destroy();
    }
}
