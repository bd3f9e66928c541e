/*
 * Shows the user's O2O orders as a five-tab pager: each tab is its own O2OUserOrderListFragment
 * filtered by order state, with the last tab combining four finished or closed states. The factory
 * arguments decide whether the root view is padded for a bottom navigation bar and which tab opens
 * first. initSuccessView builds the tabs and then styles the status bar. Showing or hiding this
 * fragment toggles map selection in the WAIT_SEND_GOODS list and restyles the status bar.
 */
package com.pellatra.core.comment.o2o.order;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.android.common.utils.ResUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.pellatra.core.comment.AppConfig;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.o2o.O2OOrderStates;
import com.pellatra.core.comment.sliding.tablayout.CommonSlidingTabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * o2o 全部订单
 */

public class O2OUserOrderFragment extends BaseFragment {

    @BindView(R.id.slide_tab_layout)
    SlidingTabLayout mSlideTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mVp;

    /**
     * Points at the WAIT_SEND_GOODS tab's list, so that showing or hiding this fragment can switch
     * its map selection state. It stays null until initTabView runs.
     */
    O2OUserOrderListFragment mWaitSendGoodsF;

    /**
     * Only sets the padding flag, so initTabView finds no tab_index and opens tab 0.
     */
    public static O2OUserOrderFragment newInstance(boolean padForBottomNav) {
        Bundle args = new Bundle();
        args.putBoolean("boolean_value", padForBottomNav);

        O2OUserOrderFragment fragment = new O2OUserOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only sets the starting tab, so no bottom padding is applied. The index follows the order in
     * initTabView: for example, 2 opens the WAIT_SEND_GOODS tab.
     */
    public static O2OUserOrderFragment newInstance(int tabIndex) {
        Bundle args = new Bundle();
        args.putInt("tab_index", tabIndex);

        O2OUserOrderFragment fragment = new O2OUserOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_o2o_user_order;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // The padding check tolerates missing arguments, but initTabView reads the arguments
        // without such a check.
        if (getArguments() != null) {
            boolean padForBottomNav = getArguments().getBoolean("boolean_value", false);
            if (padForBottomNav) {
                // Adds bottom padding equal to the bottom navigation height so the bottom nav bar
                // does not cover the pager.
                mRootView.setPadding(0, 0, 0, (int) ResUtils.dimen(R.dimen.navigation_bottom_height));
            }
        }
        // Tabs are built before the bar is styled, so mWaitSendGoodsF is set by the time
        // onHiddenChanged can reach it.
        initTabView();
        initBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding this fragment also turns off map selection in the WAIT_SEND_GOODS list, and
        // showing it turns map selection back on.
        if (mWaitSendGoodsF != null) {
            mWaitSendGoodsF.setMapSelectState(!hidden);
        }
        if (!hidden) {
            initBar();
        }
    }

    ImmersionBar immersionBar;

    void initBar() {
        // Status bar styling applies only for VERSION_TYPE_USER. For any other type, immersionBar
        // stays null and onDestroy has nothing to release.
        if (AppConfig.getVersionType() == AppConfig.VERSION_TYPE_USER) {
            // The same ImmersionBar is kept and reused on every later show, and onDestroy releases
            // that single instance.
            if (immersionBar == null)
                immersionBar = ImmersionBar.with(this);

            // Styles the view with id o2o_order_status_bar as a white status bar with dark
            // status-bar text.
            immersionBar.statusBarView(R.id.o2o_order_status_bar)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    /**
     * 初始化 title
     */
    private void initTabView() {
        List<BaseFragment> baseFragmentList = new ArrayList<>();
        baseFragmentList.add(O2OUserOrderListFragment.newInstance(O2OOrderStates.WAIT_PAY));
        baseFragmentList.add(O2OUserOrderListFragment.newInstance(O2OOrderStates.WAIT_STORE_DEAL));
        // The assignment inside add keeps a reference to this tab's fragment for onHiddenChanged.
        baseFragmentList.add(mWaitSendGoodsF = O2OUserOrderListFragment.newInstance(O2OOrderStates.WAIT_SEND_GOODS));
        baseFragmentList.add(O2OUserOrderListFragment.newInstance(O2OOrderStates.WAIT_RECEIVE));
        // The fifth tab uses the array factory, so its list requests a status list instead of a
        // single status.
        baseFragmentList.add(O2OUserOrderListFragment.newInstance(new Integer[]{O2OOrderStates.WAIT_EVALUATE,
                O2OOrderStates.ORDER_FINISH, O2OOrderStates.ORDER_ERR_FINISH, O2OOrderStates.CANCEL_ORDER}));

        // The titles are matched to the fragments by position, so the five strings must stay in
        // the same order as the five fragments above.
        CommonSlidingTabLayoutUtils.initTab(getChildFragmentManager(), mVp, mSlideTabLayout, baseFragmentList,
                new String[]{ResUtils.string(R.string.order_to_be_paid), ResUtils.string(R.string.wait_deal_order),
                        ResUtils.string(R.string.order_to_be_send), ResUtils.string(R.string.distribution_ing),
                        ResUtils.string(R.string.order_completed)});
        // With no tab_index argument, the pager stays on the first tab.
        mVp.setCurrentItem(getArguments().getInt("tab_index", 0));
    }

}
