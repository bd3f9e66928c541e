/*
 * Abstract fragment base for pages that use the shared header: it supplies common_head_layout as
 * the root layout and, once the parent reports a successful init, binds the app bar, toolbar,
 * back, title, search and right-side views, then applies ImmersionBar status-bar styling. Order
 * matters: findView must run before anything touches the view fields, and immersionBar must exist
 * before initImmersionBar is called. Subclasses change behaviour through the immFitsSystemWindows
 * and isImmersionBarEnabled hooks, and change the header with showSearch, hideToolBar and
 * setBaseTitle. The immersionBar created in onSubSuccessFragmentInit is released in onDestroy.
 */
package android.customize.module.base;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;

/**
 * 如果使用头部
 * 就必须继承该类
 * <p>
 * 建议components模式下实现同样的风格
 *
 */

public abstract class BaseModuleHeadFragment extends BaseModuleFragment {

    /**
     * Header view fields are null until findView runs inside onSubSuccessFragmentInit, so
     * subclasses should only use them after that callback.
     */
    protected TextView mBack;
    protected ImageView mHeadX;
    protected TextView mTitle;
    protected TextView mRight;
    protected TextView mSearch;

    private ImageView mLogoTitle;
    protected EditText mSearchEdit;

    protected AppBarLayout mBarRootLayout;
    protected CollapsingToolbarLayout mCollapsingToolbarLayout;
    protected FrameLayout mCollapsingTopView;
    protected Toolbar mToolbar;
    protected LinearLayout mTitleLayout;
    protected ImageView mRightIv;

    //沉浸式statusBar通用view
    protected ImmersionBar immersionBar;

    /**
     * findView looks up its ids in this layout, so any layout returned here must contain the same
     * ids or the lookups return null.
     */
    @Override
    protected int rootLayout() {
        return R.layout.common_head_layout;
    }

    @Override
    protected void onSubSuccessFragmentInit() {
        // Runs first because the next lines dereference mBack, and initImmersionBar uses
        // mRootView, mToolbar and mTitleLayout.
        findView(mRootView);

        mBack.setOnClickListener(v -> mContext.finish());
        // INVISIBLE keeps the back button's space in the header while hiding it; a subclass must
        // set it VISIBLE to show it.
        mBack.setVisibility(View.INVISIBLE);

        if (isImmersionBarEnabled()) {
            immersionBar = ImmersionBar.with(this);
            // Default styling is a white status bar, dark status-bar icons and no toolbar
            // background drawable, so imgId may be null here.
            initImmersionBar(R.color.white, R.color.white, true, false, null);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check is needed because immersionBar is only assigned when
        // isImmersionBarEnabled returned true.
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     *
     * @param statusBarColor 状态栏颜色
     */
    protected void initImmersionBar(@ColorRes final int statusBarColor,
                                    @ColorRes final int navigationBarColor,
                                    final boolean darkFont,
                                    boolean isToolbarBgDrawable,
                                    @DrawableRes final Integer imgId) {
        // When this flag is true, imgId is unboxed for setBackgroundResource, so a null imgId
        // throws NullPointerException; statusBarColor is ignored in this branch.
        if (isToolbarBgDrawable) {
            mToolbar.setBackgroundResource(imgId);
            mTitleLayout.setBackground(null);
        } else {
            // The builder result is assigned back so the chain below continues from the configured
            // instance.
            immersionBar = immersionBar.statusBarColor(statusBarColor);
        }
        // Precondition: immersionBar is non-null, which only holds after onSubSuccessFragmentInit
        // with immersion enabled. The 0.2f is the status-bar alpha ImmersionBar applies when the
        // device cannot show dark icons.
        immersionBar.statusBarView(R.id.base_status_view, mRootView)
                .keyboardEnable(true)
                .fitsSystemWindows(immFitsSystemWindows())
                .statusBarDarkFont(darkFont, 0.2f)
                .init();

    }

    /**
     * Find view.
     *
     * @param rootView the root view
     */
    private void findView(View rootView) {
        // Each lookup returns null if the id is missing from the inflated layout; the callers do
        // not check for that.
        mBarRootLayout = rootView.findViewById(R.id.bar_root_layout);
        mCollapsingToolbarLayout = rootView.findViewById(R.id.collapsing_tool_bar_layout);
        mCollapsingTopView = rootView.findViewById(R.id.collapsing_top_view);
        mToolbar = rootView.findViewById(R.id.tool_bar);
        mTitleLayout = rootView.findViewById(R.id.title_layout);
        mBack = rootView.findViewById(R.id.head_left);
        mTitle = rootView.findViewById(R.id.head_title);
        mSearch = rootView.findViewById(R.id.head_search);
        mHeadX = rootView.findViewById(R.id.head_left_x);
        mLogoTitle = rootView.findViewById(R.id.iv_logo);
        mSearchEdit = rootView.findViewById(R.id.edit_head_search);
        mRight = rootView.findViewById(R.id.head_right);
        mRightIv = rootView.findViewById(R.id.head_right_iv);
    }

    /**
     * 初始化toolbar相关
     */
    private void initToolBar() {
        // The cast throws ClassCastException if the host is not an AppCompatActivity; the null
        // check covers a fragment that is not attached.
        AppCompatActivity mActivity = (AppCompatActivity) getActivity();
        if (mActivity != null) {
            mActivity.setSupportActionBar(mToolbar);
            // Hides the action bar's own title so the header's mTitle view is the only title
            // shown.
            mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    protected void hideToolBar() {
        // GONE removes the toolbar from layout, unlike the INVISIBLE used for the back button.
        mToolbar.setVisibility(View.GONE);
    }

    protected void showSearch(View.OnClickListener listener) {
        // The search view takes the title's place; mTitle is removed from layout rather than just
        // hidden.
        mSearch.setVisibility(View.VISIBLE);
        mSearch.setOnClickListener(listener);
        mTitle.setVisibility(View.GONE);
    }


    /**
     * status  bar是否占位
     */
    protected boolean immFitsSystemWindows() {
        //使用该属性,必须指定状态栏颜色.不能透明,否则状态栏会出现异常.
        return false;
    }


    /**
     * 是否使用 沉浸式
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }


    /**
     * 设置标题.
     */
    @Override
    public void setBaseTitle(String mTitleString) {
        // The null guard makes calls made before findView a silent no-op instead of a crash.
        if (mTitle != null) {
            mTitle.setText(mTitleString);
        }
    }


    /**
     * 设置标题.
     */
    public void setBaseTitle(int mTitleRes) {
        if (mTitle != null) {
            mTitle.setText(getStr(mTitleRes));
        }
    }

}
