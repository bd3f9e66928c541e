/*
 * Lists orders paid with exchange points, ten per request, in a RecyclerView that loads more as it
 * scrolls. initSuccessView builds the adapter, then fetches the first page. After that the adapter
 * asks for each further page through onLoadMoreRequested. O2OUserOrderListPresenter answers
 * through onO2OOrderList or onO2OOrderListFail. The inherited page counter moves on only after a
 * non-empty page has been added.
 */
package com.pellatra.silver.o2o.wallet;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.recycler.RecyclerUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.o2o.order.IO2OOrderListView;
import com.pellatra.core.comment.o2o.order.O2OOrderForm;
import com.pellatra.core.comment.o2o.order.O2OUserOrderListPresenter;
import com.pellatra.silver.o2o.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 已用积分
 */

public class O2OUsedLockVouchersFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener ,IO2OOrderListView{

    O2OUsedLockVouchersAdapter mAdapter;

    @BindView(R.id.global_recyclerview)
    RecyclerView mRecyclerView;

    public static O2OUsedLockVouchersFragment newInstance() {
        Bundle args = new Bundle();
        O2OUsedLockVouchersFragment fragment = new O2OUsedLockVouchersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // The adapter must exist before the first request, because both response callbacks call
        // mAdapter.
        initRecycler();

        request();
    }

    private void request(){
        GlobalReq req = new GlobalReq();
        // The page is read fresh on each call, so it picks up the increment made in
        // onO2OOrderList.
        req.page = page;
        req.limit = 10;
        req.useExchange = true;
        // A new presenter is made for every page, with this fragment as its view.
        new O2OUserOrderListPresenter(this).request(req);
    }

    private void initRecycler() {
        mAdapter = new O2OUsedLockVouchersAdapter(new ArrayList<O2OOrderForm>());
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(mContext, mRecyclerView, mAdapter, this);
    }


    @Override
    public int onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public String baseTitle() {
        return ResUtils.string(R.string.des_lock_xy);
    }

    @Override
    public void onLoadMoreRequested() {
        request();
    }

    @Override
    public void onO2OOrderList(List<O2OOrderForm> list) {
        // The load-more footer is reset first, so it leaves the loading state even when the page
        // is empty.
        mAdapter.loadMoreComplete();
        // A null or empty page ends paging for good, and the page counter stays where it is.
        if(list == null || list.isEmpty()){
            mAdapter.loadMoreEnd();
            return;
        }
        mAdapter.addData(list);
        // For example, once the first page of up to 10 orders is added, the counter moves one
        // step, so the next load-more asks for the following page.
        page++;
    }

    @Override
    public void onO2OOrderListFail(String msg) {
        // The footer shows its failed state. The page counter is unchanged, so a retry asks for
        // the same page again.
        mAdapter.loadMoreFail();
    }
}
