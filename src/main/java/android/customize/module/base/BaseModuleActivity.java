/*
 * Base activity that either reroutes to a home route when it is restored from saved state, or,
 * depending on the app status value, builds a shared header layout and inflates the subclass
 * layout into a common container. The final onCreate runs in a fixed order: beforeCreateView, then
 * initBaseView (content view, keyboard assist, findView, toolbar, back button), then
 * initImmersionBar, then refreshUiByState, which calls the subclass's onLayoutId and
 * initSuccessView. Protected hooks that return booleans let subclasses turn features on or off.
 * Request failures from the base request class are shown as toasts through ShowInfo.
 */
package android.customize.module.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.customize.module.base.arouter.ARouterUtils;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.common.utils.AppStatusManager;
import com.android.common.utils.ResUtils;
import com.android.common.utils.SoftKeyBoardUtil;
import com.android.common.utils.toast.ToastUtils;
import com.android.http.BaseRequestActivity;
import com.gyf.barlibrary.ImmersionBar;

import java.lang.ref.WeakReference;

/**
 * Activity基类
 */
public abstract class BaseModuleActivity extends BaseRequestActivity {

    /**
     * When true, the back key must be pressed twice within 2000 ms to finish; set through
     * setDoubleKeyDownExit.
     */
    private boolean doubleKeyDownExit = false;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show it.
     */
    private long exitTime = 0;
    /**
     * Only state value used here; mCurrentState starts at it and nothing in this class changes it,
     * so refreshUiByState always treats the page as loaded.
     */
    private static final int STATE_SUCCESS = 3;
    /**
     * True between onResume and onPause.
     */
    protected boolean isForeground;
    /**
     * Weak reference that ShowInfo uses as the toast context.
     */
    protected WeakReference<Activity> mReferenceContext;

    protected AppBarLayout mBarRootLayout;
    protected CollapsingToolbarLayout mCollapsingToolbarLayout;
    protected RelativeLayout mRootLayout;
    private View mBottomLine;
    private Toolbar mToolbar;

    protected CoordinatorLayout mSuperLayout;
    protected LinearLayout mTitleLayout;
    protected TextView mBack;
    private TextView mTitle;
    protected TextView mSearch;
    protected ImageView mHeadX;
    private ImageView mLogoTitle;
    protected EditText mSearchEdit;
    protected TextView mRight;
    protected ImageView mRightIv;
    protected FrameLayout mRightLayout;
    protected TextView mRightLittle;

    /**
     * Empty-page view, inflated on the first showRootEmptyView call and reused on later calls.
     */
    View mEmptyView;
    protected FrameLayout mCommonContainer;
    protected FrameLayout mBottomContainer; //底部布局
    private int mCurrentState = STATE_SUCCESS;
    protected View mSuccessView;

    /**
     * Replacement back action; when set, the back button calls it instead of finish.
     */
    private View.OnClickListener mNewClick;
    private FrameLayout mCollapsingTopView;
    protected int page = 1;
    protected boolean isRefresh = true;
    /**
     * Read only in initImmersionBar, which onCreate calls before initSuccessView, so setting it
     * from initSuccessView has effect only if the subclass calls initImmersionBar again.
     */
    private boolean mCollapsingMarginStatusBarHeight;

    protected abstract void showLoading();

    protected abstract void hideLoading();

    public abstract int onLayoutId();

    public abstract void initSuccessView(Bundle savedInstanceState);

    /**
     * Builder from ImmersionBar.with(this); initImmersionBar may replace it with the results of
     * chained calls, and onDestroy destroys it.
     */
    protected ImmersionBar immersionBar;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so subclass code here runs before the base request activity
        // does its own setup.
        beforeCreateView();
        super.onCreate(savedInstanceState);
        mReferenceContext = new WeakReference<Activity>(this);
        immersionBar = ImmersionBar.with(this);
        String homePath = getHomePath();
        //被系统回收的Activity
        if (null != savedInstanceState && !TextUtils.isEmpty(homePath)) {
            ARouterUtils.getBuilder(homePath).withInt("key_home_action", 3).navigation();
            finish();
            return;
        }
        // Only -1 and 2 are handled; any other status leaves the activity with no content view.
        int appStatus = AppStatusManager.getInstance().getAppStatus();
        switch (appStatus) {
            case -1:
                protectApp();
                break;
            case 2:
                // initBaseView returns false when it has already finished the activity, which
                // skips status bar and content setup.
                if (initBaseView(savedInstanceState)) {
                    // Default status bar: white status and navigation colours, dark font, no
                    // toolbar background drawable.
                    if (isImmersionBarEnabled()) initImmersionBar(R.color.white, R.color.white, true, false, null);
                    refreshUiByState(savedInstanceState);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    public void beforeCreateView() {

    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        SoftKeyBoardUtil.hideSoftKeyBoard(this);
        isForeground = false;
    }

    protected boolean initBaseView(Bundle savedInstanceState) {
        // An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT makes this new instance finish at once
        // and report false.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return false;
        }
        setContentView(R.layout.common_head_layout);
        if (fixKeyBoard()) {
            SoftKeyBoardUtil.assistActivity(this);
        }
        // Must come after setContentView, because every lookup resolves against
        // common_head_layout.
        findView();
        initToolBar();
        initCommonView(savedInstanceState);
        return true;
    }

    /**
     * 沉浸式下是否启用键盘适配
     *
     * @return
     */
    protected boolean fitsKeyBoard() {
        return true;
    }

    /**
     * 是否全屏，全屏时不设置状态栏颜色，默认:false
     */
    protected boolean fullScreen() {
        return false;
    }

    /**
     * 沉浸式是否fitsSystemWindows，默认:false
     */
    protected boolean immFitsSystemWindows() {
        return false;
    }

    /**
     * 是否使用
     * {@link SoftKeyBoardUtil#assistActivity(Activity)}处理键盘弹出
     */
    protected boolean fixKeyBoard() {
        return true;
    }

    /**
     * An id that is missing from the layout leaves its field null, and several methods below
     * dereference these fields without a check.
     */
    private void findView() {
        mRootLayout = (RelativeLayout) findViewById(R.id.common_root_layout);
        mSuperLayout = (CoordinatorLayout) findViewById(R.id.superLayout);
        mBarRootLayout = (AppBarLayout) findViewById(R.id.bar_root_layout);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_tool_bar_layout);
        mCollapsingTopView = ((FrameLayout) findViewById(R.id.collapsing_top_view));
        mToolbar = ((Toolbar) findViewById(R.id.tool_bar));
        mBottomLine = findViewById(R.id.base_bottom_line);
        mTitleLayout = (LinearLayout) findViewById(R.id.title_layout);
        mBack = (TextView) findViewById(R.id.head_left);
        mTitle = (TextView) findViewById(R.id.head_title);
        mSearch = (TextView) findViewById(R.id.head_search);
        mHeadX = (ImageView) findViewById(R.id.head_left_x);
        mLogoTitle = (ImageView) findViewById(R.id.iv_logo);
        mSearchEdit = (EditText) findViewById(R.id.edit_head_search);
        mRight = (TextView) findViewById(R.id.head_right);
        mRightIv = (ImageView) findViewById(R.id.head_right_iv);
        mCommonContainer = (FrameLayout) findViewById(R.id.common_container);
        mBottomContainer = (FrameLayout) findViewById(R.id.common_bottom_container);
        mRightLayout = (FrameLayout) findViewById(R.id.head_right_layout);
        mRightLittle = (TextView) findViewById(R.id.little_btn);
    }

    /**
     * 显示底部分割线
     *
     * @param show
     */
    protected void setBottomLine(boolean show) {
        mBottomLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call appends another view to the bottom container. A positive height replaces the
     * bottom padding of mSuperLayout; it does not add to it. A height of 0 or less adds the view
     * and leaves the padding as it was.
     */
    protected void addBottomView(View view, int viewHeight) {
        mBottomContainer.setVisibility(View.VISIBLE);
        mBottomContainer.addView(view);
        if (viewHeight > 0) {
            mSuperLayout.setPadding(0, 0, 0, viewHeight);
        }
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected void initImmersionBar(@ColorRes int statusColor, @ColorRes int navColor, boolean statusBarDarkFont, boolean useToolBarBgRes, @DrawableRes Integer resId) {
        // In the toolbar-background branch, resId is unboxed, so it must not be null, and the
        // status bar colour is left unset. Otherwise the colour is applied unless fullScreen
        // returns true.
        if (useToolBarBgRes) {
            mToolbar.setBackgroundResource(resId);
            if (mCollapsingMarginStatusBarHeight)
                immersionBar = immersionBar.titleBarMarginTop(mCollapsingTopView);
        } else if (!fullScreen()) {
            immersionBar = immersionBar.statusBarColor(statusColor);
        }
        // The status bar view, keyboard, fitsSystemWindows and dark-font settings are applied in
        // every branch before init.
        immersionBar.statusBarView(R.id.base_status_view)
                .keyboardEnable(fitsKeyBoard())
                .fitsSystemWindows(immFitsSystemWindows())
                .statusBarDarkFont(statusBarDarkFont, 0.2f)
                .init();
    }

    public abstract String getHomePath();

    /**
     * Used for app status -1; it navigates to the home route but, unlike the restore path, does
     * not finish this activity.
     */
    protected void protectApp() {
        String homePath = getHomePath();
        if (!TextUtils.isEmpty(homePath)) {
            ARouterUtils.getBuilder(homePath).withInt("key_home_action", 3).navigation();
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        // The toolbar shows only the title that setBaseTitle centres, not the activity's label.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    protected void hideToolBar() {
        // Returns early when the toolbar was not found or is already hidden.
        if (mToolbar == null || mToolbar.getVisibility() == View.GONE) return;
        mToolbar.setVisibility(View.GONE);
    }

    protected void setToolbarBackgroundRes(@DrawableRes int resId) {
        mToolbar.setBackgroundResource(resId);
    }

    protected void setToolbarBackgroundColor(@ColorRes int resId) {
        mToolbar.setBackgroundColor(ResUtils.color(resId));
    }

    protected Drawable getToolbarBackground() {
        // mutate gives a drawable whose changes, such as alpha, do not affect other users of the
        // same resource.
        return mToolbar.getBackground().mutate();
    }

    /**
     * Replaces every current child of the toolbar with the single given view.
     */
    protected void replaceToolbar(View view) {
        mToolbar.removeAllViews();
        mToolbar.addView(view);
    }

    /**
     * Shows the search entry in place of the text title; setBaseTitle still updates the hidden
     * title.
     */
    protected void showSearch(View.OnClickListener onClickListener) {
        mSearch.setVisibility(View.VISIBLE);
        mSearch.setOnClickListener(onClickListener);
        mTitle.setVisibility(View.GONE);
    }

    protected void showEditSearch() {
        mSearchEdit.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.GONE);
    }

    protected void showLogoTitle() {
        mLogoTitle.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.GONE);
    }

    /**
     * The icon takes the place of the right-hand text button, which is hidden.
     */
    protected void showRightIv(@DrawableRes int resId, View.OnClickListener onClickListener) {
        mRightIv.setImageResource(resId);
        mRightIv.setVisibility(View.VISIBLE);
        mRightIv.setOnClickListener(onClickListener);
        mRight.setVisibility(View.GONE);
    }

    /**
     * Stored only when the back view exists; otherwise the listener is dropped.
     */
    protected void setNewBackListener(View.OnClickListener onClickListener) {
        if (mBack != null) {
            this.mNewClick = onClickListener;
        }
    }

    public void setDoubleKeyDownExit(boolean doubleKeyDownExit) {
        this.doubleKeyDownExit = doubleKeyDownExit;
    }

    private void initCommonView(Bundle savedInstanceState) {
        if (mBack != null) {
            // beforeFinish runs on both paths, even when the custom listener does not finish the
            // activity.
            mBack.setOnClickListener(v -> {
                beforeFinish();
                if (mNewClick != null)
                    mNewClick.onClick(v);
                else
                    finish();
            });
        }
    }

    protected void beforeFinish() {
    }

    /**
     * The first call inflates onLayoutId, binds ButterKnife on that view before initSuccessView so
     * that bound fields are ready, and adds the view to the container. Later calls only set its
     * visibility.
     */
    protected void refreshUiByState(Bundle savedInstanceState) {
        if (mSuccessView == null && mCurrentState == STATE_SUCCESS) {
            mSuccessView = View.inflate(this, onLayoutId(), null);
            ButterKnife.bind(this, mSuccessView);
            if (mCommonContainer != null) {
                mCommonContainer.addView(mSuccessView);
            }
            initSuccessView(savedInstanceState);
        }
        if (mSuccessView != null) {
            mSuccessView.setVisibility(mCurrentState == STATE_SUCCESS ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Clears the container, including the success view. refreshUiByState will not add the success
     * view back, because mSuccessView is already set.
     */
    public void showRootEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = View.inflate(this, R.layout.page_empty, null);
        }
        if (mCommonContainer != null) {
            mCommonContainer.removeAllViews();
            mCommonContainer.addView(mEmptyView);
        }
    }

    /**
     * Final, so every subclass hides loading and shows the server message the same way.
     */
    @Override
    public final void onCodeFailure(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    /**
     * The throwable and the network flag are not used; the same fixed message is always shown.
     */
    @Override
    public final void onFailure(Throwable e, boolean isNetworkError) {
        hideLoading();
        ShowInfo("网络异常，请稍后尝试");
    }

    @Override
    public void onInvalidToken(String msg) {
        hideLoading();
        ShowInfo(msg);
        // Finishes only when invalidTokenFinish returns true, and by default it returns false.
        if (invalidTokenFinish())
            finish();
    }

    protected boolean invalidTokenFinish() {
        return false;
    }

    protected void addSingleFragment(@IdRes int rootId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(rootId, fragment);
        // Commits without throwing even after state has been saved, at the cost that the
        // transaction may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    protected void addCollapsingTopView(View view, boolean marginStatusBarHeight) {
        mCollapsingTopView.addView(view);
        // Records the flag for the next initImmersionBar call.
        this.mCollapsingMarginStatusBarHeight = marginStatusBarHeight;
    }

    protected void addCollapsingTopViewBelowToolbar(View view, boolean allTopVisible) {
        mCollapsingTopView.addView(view);
        if (allTopVisible) {
            // UNSPECIFIED specs measure the toolbar at its natural size; a measured height of 56
            // px gives the top view 56 px of top padding so that it starts below the toolbar.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mToolbar.measure(widthMeasureSpec, heightMeasureSpec);
            int height = mToolbar.getMeasuredHeight();
            mCollapsingTopView.setPadding(0, height, 0, 0);
        }
    }

    protected void setMarginStatusBar(boolean marginStatusBar) {
        this.mCollapsingMarginStatusBarHeight = marginStatusBar;
    }

    /**
     * Trims the message and skips null, empty, or the literal "null"; for example "  null "
     * becomes "null" and no toast is shown. If the weak reference has been cleared, get() returns
     * null.
     */
    protected final void ShowInfo(String msg) {
        if (msg != null) msg = msg.trim();
        if (!TextUtils.isEmpty(msg) && !"null".equals(msg)) {
            ToastUtils.show(mReferenceContext.get(), msg);
        }
    }

    protected void ShowInfo(@StringRes int resId) {
        ShowInfo(ResUtils.string(resId));
    }

    @Override
    protected void onDestroy() {
        // The bar is destroyed only while immersion is enabled; onSubDestroy runs before
        // super.onDestroy.
        if (isImmersionBarEnabled() && immersionBar != null) immersionBar.destroy();
        onSubDestroy();
        super.onDestroy();
    }

    public void onSubDestroy() {
    }

    protected String getStr(int id) {
        return ResUtils.string(id);
    }

    public void setBaseTitle(String title) {
        if (mTitle != null) mTitle.setText(title);
    }

    public void setBaseTitle(int resId) {
        if (mTitle != null) mTitle.setText(getStr(resId));
    }

    /**
     * Despite overriding Activity.setTitleColor, this takes a colour resource id and applies it
     * only to the centred title view.
     */
    @Override
    public void setTitleColor(@ColorRes int colorResId) {
        if (mTitle != null) mTitle.setTextColor(ResUtils.color(colorResId));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With double exit on, exitTime 0 and a press at 10000 ms gives a gap over 2000, so the
        // hint shows and exitTime becomes 10000. A press at 11500 gives a gap of 1500, so the
        // activity finishes. Either way the event is consumed. With double exit off, beforeFinish
        // runs and default handling follows.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (doubleKeyDownExit) {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ShowInfo("再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
                return true;
            } else
                beforeFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void changeSoftKeyBoard() {
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null)
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
