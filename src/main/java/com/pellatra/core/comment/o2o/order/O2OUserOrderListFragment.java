/*
 * Shows one paged list of the user's O2O orders, filtered either by a single status, by a status
 * list, or by the comment flag, depending on which factory made it. initSuccessView reads the
 * arguments and sets up the recycler. requestList sends a GlobalReq through a new
 * O2OUserOrderListPresenter, which reports back through onO2OOrderList or onO2OOrderListFail.
 * Pull-to-refresh, becoming visible, the order-operate callback and a refreshOrder result all
 * reload from page 1. Load-more asks for the next page.
 */
package com.pellatra.core.comment.o2o.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.recycler.RecyclerUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellatra.core.comment.CoreConstants;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.o2o.O2OOrderStates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单列表 fragment
 */

public class O2OUserOrderListFragment extends BaseFragment implements IO2OOrderListView, BaseQuickAdapter.RequestLoadMoreListener, IO2OOrderOperate {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.global_recyclerview)
    RecyclerView mRecyclerView;

    private O2OUserOrderAdapter mAdapter;

    /**
     * A value of NONE means no single status was given. The request then sends the status list, or
     * no status filter at all.
     */
    private int orderStats = O2OOrderStates.NONE;
    /**
     * Set only by the array factory. When non-null, it takes precedence over orderStats in
     * requestList.
     */
    private List<Integer> orderStatList;

    /**
     * When true, every request carries comment = true.
     */
    private boolean onlyComment;

    /**
     * 初始化 只显示待评价
     */
    public static O2OUserOrderListFragment newInstance(boolean onlyComment) {
        O2OUserOrderListFragment fragment = new O2OUserOrderListFragment();
        Bundle args = new Bundle();
        args.putBoolean("boolean_value", onlyComment);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化
     */
    public static O2OUserOrderListFragment newInstance(int orderState) {
        O2OUserOrderListFragment fragment = new O2OUserOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("order_state", orderState);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化 组合逻辑 包含多个状态
     */
    public static O2OUserOrderListFragment newInstance(Integer[] orderStateInteger) {
        Bundle bundle = new Bundle();
        // The Integer array is stored as a Serializable and cast back to Integer[] in
        // initSuccessView.
        bundle.putSerializable("order_state_list", orderStateInteger);
        O2OUserOrderListFragment fragment = new O2OUserOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_refresh_recyclerview;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Map selection follows tab visibility, so only the visible tab's adapter keeps it on. It
        // is a no-op until initRecycler has created mAdapter.
        setMapSelectState(isVisibleToUser);
        // Reloads from page 1 every time the tab becomes visible, but only for single-status tabs.
        // Before initSuccessView runs, orderStats is still NONE, so no request is made before the
        // views exist.
        if (isVisibleToUser && orderStats != O2OOrderStates.NONE) requestList(true);
    }

    public void setMapSelectState(boolean isVisibleToUser) {
        if (mAdapter != null)
            mAdapter.setMapSelectState(isVisibleToUser);
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // Each factory sets only one key, so the other two keep their defaults: false, NONE and
        // null.
        onlyComment = getArguments().getBoolean("boolean_value", false);
        orderStats = getArguments().getInt("order_state", O2OOrderStates.NONE);
        Object object = getArguments().getSerializable("order_state_list");
        if (object != null) {
            orderStatList = Arrays.asList((Integer[]) object);
        }
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_important_color, R.color.colorPrimary, R.color.colorPrimaryDark);
        // A pull resets to page 1 and sets isRefresh, so the next response replaces the list
        // instead of appending to it.
        mSwipeRefreshLayout.setOnRefreshListener(() -> requestList(true));

        initRecycler();
        requestList(true);
    }

    private void initRecycler() {
        int padding = UIUtils.dp2Px(12);

        mRecyclerView.setBackgroundColor(ResUtils.color(R.color.white));
        mRecyclerView.setPadding(padding, padding, padding, padding);
        mAdapter = new O2OUserOrderAdapter(new ArrayList<>(), this, this);
        // Only the WAIT_SEND_GOODS list prepares location handling in the adapter.
        if (orderStats == O2OOrderStates.WAIT_SEND_GOODS) {
            mAdapter.setLocationInit();
        }
        // This fragment is also the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        RecyclerUtils.initLinearDividerRecycler(mContext, mRecyclerView, mAdapter, this, R.color.transparent, 12);
    }

    private void requestList(boolean refresh) {
        if (refresh) {
            // Only the page number and flag are reset here. The old rows stay visible until the
            // first page arrives in onO2OOrderList.
            isRefresh = true;
            page = 1;
        }
        GlobalReq globalReq = new GlobalReq();
        globalReq.page = page;
        // The page size is fixed at 10 orders per request.
        globalReq.limit = 10;
        if (orderStatList != null) {
            globalReq.statusList = orderStatList;
        } else if (orderStats != O2OOrderStates.NONE) {
            globalReq.status = orderStats;
        }
        if (onlyComment) globalReq.comment = true;
        // A new presenter is created for each request.
        new O2OUserOrderListPresenter(this).request(globalReq);
    }

    @Override
    public void onO2OOrderList(List<O2OOrderForm> list) {
        // Both spinners stop first, whatever the response holds.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        if (isRefresh) {
            isRefresh = false;
            // If a refresh fails, isRefresh stays true, so the next successful response still
            // clears the old rows.
            mAdapter.setNewData(null);
        }
        // A null or empty page ends paging and leaves page unchanged. For example, a refresh
        // returning 10 orders shows them and sets page to 2, and a later empty page 2 shows the
        // end-of-list state.
        if (list == null || list.isEmpty()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(list);
            page++;
        }
    }

    @Override
    public void onO2OOrderListFail(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Marks load-more as failed and leaves page unchanged, so a retry requests the same page
        // again.
        mAdapter.loadMoreFail();
        ShowInfo(msg);
    }

    @Override
    public void onLoadMoreRequested() {
        // Appends the next page; page was already advanced by the last non-empty response.
        requestList(false);
    }

    @Override
    public void o2oOrderRefresh() {
        requestList(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code refreshOrder from a launched screen reloads the list from page 1.
        if (resultCode == CoreConstants.ResultCode.refreshOrder) {
            requestList(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the adapter release its own resources.
        if (mAdapter != null) mAdapter.destroy();
    }

}
