/*
 * Base fragment that inflates its root layout once, keeps it across view recreation, and swaps
 * either the subclass content or a preloaded empty page into its common container. onCreateView
 * builds the views and binds ButterKnife to the content view. onActivityCreated shows the content
 * and runs initSuccessView only the first time, then tries lazy loading. When useLazyLoad is on,
 * lazyLoadData runs once, after both the activity is created and the user-visible hint is true,
 * whichever comes last. Helpers add child or stacked fragments, pop with a result to the target
 * fragment, and turn request failures into toasts.
 */
package android.customize.module.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.common.utils.ResUtils;
import com.android.common.utils.toast.ToastUtils;
import com.android.http.BaseRequestFragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseModuleFragment extends BaseRequestFragment {

    private static final String TAG = "BaseModuleFragment";
    protected Activity mContext;
    /**
     * Cached across onCreateView calls, so the view hierarchy outlives onDestroyView.
     */
    protected View mRootView;
    private FrameLayout mCommonContainer;
    private Unbinder unbinder;
    private View mEmptyView, mSuccessView;
    protected int page = 1;
    protected boolean isRefresh = false;
    /**
     * Stays true after the view is destroyed, so recreating the view does not rerun
     * initSuccessView.
     */
    private boolean isActivityCreated;
    /**
     * Cleared after the first lazyLoadData call, which limits lazy loading to once per instance.
     */
    private boolean isFirstLoad = true;
    protected boolean initialized = false;
    protected Reference<Activity> mReferenceContext;
    /**
     * Default codes that the two-argument popSingleFragment passes on.
     */
    protected static final int REQUEST_CODE = 100;
    protected static final int RESULT_CODE = 200;
    /**
     * Empty by default and returned by baseTitle().
     */
    private String baseTitle = "";

    public void setBaseTitle(String baseTitle) {
        this.baseTitle = baseTitle;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Set here because onCreateView inflates the content view with it.
        mContext = activity;
        mReferenceContext = new WeakReference<>(mContext);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(TAG, TAG + " onCreateView " + this.getClass().getSimpleName());
        // On first creation: inflate the root, find the container, run the subclass hook, inflate
        // the content with onLayoutId, and preload the empty page. Later calls detach the cached
        // root from its old parent, because adding a view that still has a parent throws.
        if (mRootView == null) {
            mRootView = inflater.inflate(rootLayout(), container, false);
            mCommonContainer = (FrameLayout) mRootView.findViewById(R.id.common_container);
            onSubSuccessFragmentInit();//初始化
            mSuccessView = View.inflate(mContext, onLayoutId(savedInstanceState), null);
            initCommonView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Binds on every onCreateView to match the unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, mSuccessView);
        return mRootView;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, TAG + " onActivityCreated " + this.getClass().getSimpleName());
        if (!isActivityCreated) {
            isActivityCreated = true;
            showRootSuccessView();
            initSuccessView(savedInstanceState);
        }
        if (useLazyLoad()) {
            lazyLoad();
        }
    }

    public abstract void initSuccessView(Bundle savedInstanceState);

    private void lazyLoad() {//这里进行双重标记判断,是否需要懒加载
        // All four conditions must hold at once, so a visible hint that arrives before
        // onActivityCreated waits until that callback calls this again.
        if (useLazyLoad() && isActivityCreated && getUserVisibleHint() && isFirstLoad) {
            lazyLoadData();
            isFirstLoad = false;
        }
    }

    protected void lazyLoadData() {
        Log.i(TAG, TAG + " lazyLoadData " + this.getClass().getSimpleName());
    }

    protected boolean useLazyLoad() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, TAG + " setUserVisibleHint " + this.getClass().getSimpleName());
        if (useLazyLoad()) {
            // Checks the stored hint after super has set it; each hint change to false calls
            // onLazyInvisible.
            if (getUserVisibleHint()) {
                lazyLoad();
            } else {
                onLazyInvisible();
            }
        }
    }

    /**
     * 懒加载模式下，Fragment变为不可见时回调
     */
    protected void onLazyInvisible() {
    }

    @LayoutRes
    public abstract int onLayoutId(Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "销毁Fragment的View-> " + this.getClass().getSimpleName());
        // unbinder is set in onCreateView, which runs before this.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "销毁Fragment-> " + this.getClass().getSimpleName());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(TAG, "完全销毁Fragment-> " + this.getClass().getSimpleName());
    }

    protected int rootLayout() {
        return R.layout.common_frame_layout;
    }

    private void initCommonView() {
    /*预先加载空页面*/
        if (mEmptyView == null) {
            mEmptyView = View.inflate(mContext, R.layout.page_empty, null);
        }
    }

    protected void addSingleFragment(@IdRes int rootId, Fragment fragment) {
        // The child fragment manager nests the added fragment inside this one.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(rootId, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Uses the given manager rather than the child manager; the back-stack entry lets
     * popSingleFragment or the back key remove the fragment.
     */
    protected void pushSingleFragment(FragmentManager fragmentManager, @IdRes int rootId, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(rootId, fragment);
        // 在这里，addToBackStack表示允许用户按返回功能键的时候，弹出当前的fragment；
        transaction.addToBackStack(null);
        // Commit the transaction
        transaction.commitAllowingStateLoss();
    }

    protected void popSingleFragment(FragmentManager fragmentManager, Intent intent, int requestCode, int resultCode) {
        // Delivers the result straight to the target fragment before popping; with no target it
        // only pops.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null)
            targetFragment.onActivityResult(requestCode, resultCode, intent);//类Activity,前提需要startForResult();
        fragmentManager.popBackStack();
    }

    protected void popSingleFragment(FragmentManager fragmentManager, Intent intent) {
        popSingleFragment(fragmentManager, intent, REQUEST_CODE, RESULT_CODE);
    }

    /**
     * Called first from onActivityCreated; it replaces whatever the container holds.
     */
    public final void showRootSuccessView() {
        mCommonContainer.removeAllViews();
        mCommonContainer.addView(mSuccessView);
    }

    protected void onSubSuccessFragmentInit() {

    }

    /**
     * Uses the empty page preloaded in initCommonView.
     */
    public final void showRootEmptyView() {
        mCommonContainer.removeAllViews();
        mCommonContainer.addView(mEmptyView);
    }

    /*
        * 显示Loading
        * */
    public abstract void showLoading();

    /*
    * 隐藏Loading
    * */
    public abstract void hideLoading();

    @Override
    public void onCodeFailure(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    @Override
    public void onFailure(Throwable e, boolean isNetworkError) {
        hideLoading();
        ShowInfo("网络异常，请稍后尝试");
    }

    @Override
    public void onInvalidToken(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    /**
     * Trims and skips null, empty, or literal "null" messages; the toast context comes from the
     * weak reference set in onAttach.
     */
    protected final void ShowInfo(String msg) {
        if (msg != null) {
            msg = msg.trim();
        }
        if (!TextUtils.isEmpty(msg) && !"null".equals(msg)) {
            ToastUtils.show(mReferenceContext.get(), msg);
        }
    }

    protected final void ShowInfo(int resId) {
        ShowInfo(ResUtils.string(resId));
    }

    protected final String getStr(int resId) {
        return ResUtils.string(resId);
    }

    public String baseTitle() {
        return baseTitle;
    }
}
