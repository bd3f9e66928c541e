/*
 * Base for the app's activities. It creates the shared DialogUtils in initBaseView, reports page
 * start and end to Umeng analytics on resume and pause, and swaps in an image toolbar when
 * initImageBar allows it. It also logs out and opens the login route when a token is rejected, and
 * offers a confirm dialog and a get-code countdown. dialogUtils and the countdown are released in
 * onSubDestroy.
 */
package com.pellatra.core.comment.base;

import android.customize.module.base.BaseModuleActivity;
import android.customize.module.base.arouter.ARouterUtils;
import android.customize.module.base.utils.DialogUtils;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pellatra.core.comment.AppConfig;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.utils.TimeCount;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends BaseModuleActivity {

    /**
     * Null until initBaseView runs, so showLoading, hideLoading and showDialog depend on that
     * having happened first.
     */
    protected DialogUtils dialogUtils;
    /**
     * The single running countdown, or null when none is active.
     */
    private TimeCount mTimeCount;

    @Override
    protected boolean initBaseView(Bundle savedInstanceState) {
        // Created before delegating to super, so it already exists while the parent's view setup
        // runs.
        dialogUtils = new DialogUtils(this);
        return super.initBaseView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onPageEnd in onPause use the same simple class name, so each subclass is
        // reported as its own page.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initImmersionBar(@ColorRes int statusColor, @ColorRes int navColor, boolean statusBarDarkFont, boolean useToolBarBgRes, @DrawableRes Integer resId) {
        // With the image bar on, the back icon is replaced and barImage overrides the caller's
        // resId. imageBar is passed as useToolBarBgRes, which discards the caller's value.
        boolean imageBar = initImageBar();
        if(imageBar){
            Drawable drawable = getResources().getDrawable(R.drawable.ic_back_gray);
            // setCompoundDrawables draws a drawable only within its bounds, so without this
            // setBounds call the back icon would have empty bounds and not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBack.setCompoundDrawables(drawable, null, null, null);
            resId = barImage();
        }
        super.initImmersionBar(statusColor, navColor, statusBarDarkFont, imageBar, resId);
    }

    @Override
    public String getHomePath() {
        return AppConfig.getHomePath();
    }

    /**
     * Subclasses can override this to opt in or out; by default it follows AppConfig.
     */
    protected boolean initImageBar() {
        return AppConfig.isImageBar();
    }

    /**
     * Background drawable used for the bar when the image bar is on; subclasses can override it.
     */
    protected int barImage() {
        return R.drawable.bg_bar;
    }

    @Override
    protected void showLoading() {
        dialogUtils.createLoadingDialog();
    }

    @Override
    protected void hideLoading() {
        dialogUtils.dialogDismiss();
    }

    /**
     * Final, so subclasses cannot skip the logout. The local logout and the login navigation run
     * before super's handling.
     */
    @Override
    public final void onInvalidToken(String url) {
        AppConfig.logout(this);
        ARouterUtils.navigation(AppConfig.getLoginPath());
        super.onInvalidToken(url);
    }

    /**
     * Final and only calls super; per-screen cleanup belongs in onSubDestroy.
     */
    @Override
    protected final void onDestroy() {
        super.onDestroy();
    }

    /**
     * A null message keeps the dialog layout's own text.
     */
    protected void showDialog(View.OnClickListener listener) {
        showDialog(listener, null);
    }

    protected void showDialog(View.OnClickListener listener, String msg) {
        View view = View.inflate(this, R.layout.dialog_delete, null);
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) view.findViewById(R.id.delete_message)).setText(msg);
        }
        // Both buttons dismiss the dialog first; only the confirm button then forwards its view to
        // the caller's listener.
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


    /**
     * Counts down 120 s in 1 s ticks on the get-code button after a code is sent. A new countdown
     * replaces a running one, and onSubDestroy cancels it.
     */
    protected void startGetCodeCountdown(TextView getCode) {
        // Cancelling first keeps two timers from updating the same button.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        mTimeCount = new TimeCount(120000, 1000, getCode);
        mTimeCount.start();
    }

    @Override
    public void onSubDestroy() {
        super.onSubDestroy();
        // Checked because it is only assigned in initBaseView.
        if (dialogUtils != null) {
            dialogUtils.destroy();
        }
        if (mTimeCount != null) {
            mTimeCount.cancel();
            // Cleared so a later call starts from an empty slot.
            mTimeCount = null;
        }
    }
}
