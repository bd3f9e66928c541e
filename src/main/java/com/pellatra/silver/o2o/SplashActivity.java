/*
 * Shows a full-screen splash while permissions are requested, then opens the home activity 1.5
 * seconds after the request reports its result, and finishes itself. Success and failure lead to
 * the same delayed switch, and key presses are consumed while the splash is shown.
 */
package com.pellatra.silver.o2o;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.view.KeyEvent;

import com.android.common.utils.AppStatusManager;
import com.android.common.utils.UIUtils;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.silver.o2o.permission.PermissionRequest;

public class SplashActivity extends BaseActivity implements PermissionRequest.PermissionCallback {

    @Override
    public void beforeCreateView() {
        AppStatusManager.getInstance().setAppStatus(2);
    }

    @Override
    public int onLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideToolBar();
        // This activity is both the context and the callback, so its onSuccessful or onFailure
        // drives the next step.
        PermissionRequest permissionRequest = new PermissionRequest(this, this);
        permissionRequest.request();
    }

    @Override
    protected void initImmersionBar(@ColorRes int statusColor, @ColorRes int navColor, boolean statusBarDarkFont, boolean useToolBarBgRes, @DrawableRes Integer resId) {
        // All of the passed colour arguments are ignored; the splash always goes full screen with
        // the fixed navigation bar colour.
        immersionBar.fullScreen(true).navigationBarColor(R.color.app_nav_bar_color).init();
    }

    @Override
    public void onSuccessful() {
        splash();
    }

    @Override
    public void onFailure() {
        splash();
    }

    private void splash() {
        new Handler().postDelayed(() -> {
            UIUtils.openActivity(this,AppHomeActivity.class);
            // Finishing removes the splash, so going back from the home screen does not return to
            // it.
            finish();
        }, 1500);
    }

    // Back and other keys are ignored while the splash is shown
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
