// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar): immersive status bar through
// the Activity's Window. The content is laid out under a transparent-or-coloured status bar;
// a placeholder "status bar view" is sized to the status-bar height (and painted with the status
// bar colour if one was given), titleBarMarginTop pushes a view down by that height, dark font
// uses SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. Settings are collected by the chained calls and applied
// by init().
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ImmersionBar {

    /** Views whose top margin already holds the status-bar height. */
    private static final Set<View> MARGIN_APPLIED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private Activity mActivity;
    private Fragment mFragment;

    private Integer mStatusBarColor;
    private Integer mNavigationBarColor;
    private boolean mDarkFont;
    private float mDarkFontAlpha;
    private boolean mKeyboardEnable;
    private boolean mFitsSystemWindows;
    private boolean mFullScreen;
    private View mStatusBarView;
    private View mTitleBarMarginTop;

    private ImmersionBar(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity(), fragment);
    }

    /** The view with this id (in the fragment's view, else the activity) becomes the status bar placeholder. */
    public ImmersionBar statusBarView(@IdRes int viewId) {
        View root = mFragment != null ? mFragment.getView() : null;
        return statusBarView(root != null ? root.findViewById(viewId) : mActivity.findViewById(viewId));
    }

    public ImmersionBar statusBarView(@IdRes int viewId, View rootView) {
        return statusBarView(rootView.findViewById(viewId));
    }

    public ImmersionBar statusBarView(View view) {
        mStatusBarView = view;
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        return this;
    }

    public ImmersionBar navigationBarColor(@ColorRes int navigationBarColor) {
        mNavigationBarColor = ContextCompat.getColor(mActivity, navigationBarColor);
        return this;
    }

    /** alpha darkens the status bar colour where dark status-bar icons are not available (below API 23). */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        mDarkFontAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        mFullScreen = isFullScreen;
        return this;
    }

    /** The view gets the status-bar height added to its top margin (once). */
    public ImmersionBar titleBarMarginTop(View view) {
        mTitleBarMarginTop = view;
        return this;
    }

    public ImmersionBar reset() {
        mStatusBarColor = null;
        mNavigationBarColor = null;
        mDarkFont = false;
        mDarkFontAlpha = 0;
        mKeyboardEnable = false;
        mFitsSystemWindows = false;
        mFullScreen = false;
        mStatusBarView = null;
        mTitleBarMarginTop = null;
        return this;
    }

    public void init() {
        if (mActivity == null) return;
        Window window = mActivity.getWindow();
        int statusColor = mStatusBarColor == null ? Color.TRANSPARENT : mStatusBarColor;
        // Below API 23 this stub only blends the status-bar colour toward black by the alpha,
        // whereas ImmersionBar also tries the MIUI and Flyme ways of making status-bar icons dark
        // on those systems.
        if (mDarkFont && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            statusColor = ColorUtils.blendARGB(statusColor, Color.BLACK, mDarkFontAlpha);
        }

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mFullScreen) flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(statusColor);
        if (mNavigationBarColor != null) window.setNavigationBarColor(mNavigationBarColor);
        // This stub only switches the window to adjustResize, whereas ImmersionBar's keyboard
        // handling also watches layout changes and pads the content so it stays above the
        // keyboard.
        if (mKeyboardEnable) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ViewGroup content = window.findViewById(android.R.id.content);
        if (mFitsSystemWindows && content != null && content.getChildCount() > 0) {
            View contentRoot = content.getChildAt(0);
            contentRoot.setFitsSystemWindows(true);
            contentRoot.requestApplyInsets();
        }

        int statusBarHeight = getStatusBarHeight(mActivity);
        if (mStatusBarView != null) {
            ViewGroup.LayoutParams lp = mStatusBarView.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            }
            lp.height = statusBarHeight;
            mStatusBarView.setLayoutParams(lp);
            if (mStatusBarColor != null) mStatusBarView.setBackgroundColor(statusColor);
        }
        if (mTitleBarMarginTop != null && !MARGIN_APPLIED.contains(mTitleBarMarginTop)
                && mTitleBarMarginTop.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mTitleBarMarginTop.getLayoutParams();
            lp.topMargin += statusBarHeight;
            mTitleBarMarginTop.setLayoutParams(lp);
            MARGIN_APPLIED.add(mTitleBarMarginTop);
        }
    }

    public void destroy() {
        reset();
        mActivity = null;
        mFragment = null;
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
