/*
 * Lists used vouchers page by page in a RecyclerView that loads more as it scrolls.
 * initSuccessView builds the adapter, then fetches the first page. After that the adapter asks for
 * each further page through onLoadMoreRequested. O2OUsedVouchersPresenter answers through
 * onUsedVouchersList or onUsedVouchersListFail. The inherited page counter moves on only after a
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
import com.pellatra.core.comment.page.PageRequest;
import com.pellatra.silver.o2o.R;
import com.pellatra.silver.o2o.bean.OrderformPay;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 已用优惠券
 */

public class O2OUsedVouchersFragment extends BaseFragment
        implements
        BaseQuickAdapter.RequestLoadMoreListener,
        O2OUsedVouchersPresenter.IUsedVouchersView {

    @BindView(R.id.global_recyclerview)
    RecyclerView mRecyclerView;

    O2OUsedVouchersAdapter mAdapter;

    public static O2OUsedVouchersFragment newInstance() {
        Bundle args = new Bundle();
        O2OUsedVouchersFragment fragment = new O2OUsedVouchersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {

        // This must run before request(), because the response callbacks use mAdapter.
        initRecycler();

        request();
    }

    private void request(){
        PageRequest request = new PageRequest();
        // Only the page number is set here. Unlike the exchange-points list, no page size is
        // given, so PageRequest's own default applies.
        request.setPage(page);
        // Each page uses a new presenter, with this fragment as its view.
        new O2OUsedVouchersPresenter(this).request(request);
    }

    private void initRecycler(){
        mAdapter = new O2OUsedVouchersAdapter(new ArrayList<OrderformPay>());

        RecyclerUtils.initDefaultLinearLoadMoreRecycler(mContext, mRecyclerView, mAdapter, this);
    }

    @Override
    public int onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public String baseTitle() {
        return ResUtils.string(R.string.des_vouchers);
    }

    @Override
    public void onLoadMoreRequested() {
        request();
    }

    @Override
    public void onUsedVouchersList(List<OrderformPay> list) {
        // The footer is reset before the empty check, so it leaves the loading state in every
        // case.
        mAdapter.loadMoreComplete();
        // A null or empty list ends paging, and page is not advanced.
        if(list == null || list.isEmpty()){
            mAdapter.loadMoreEnd();
            return;
        }
        mAdapter.addData(list);
        // The counter moves only after the rows are added. A failed load leaves it unchanged, so
        // load-more fetches the same page again.
        page ++;
    }

    @Override
    public void onUsedVouchersListFail(String msg) {
        // The failed footer state lets the user retry; page still points at the page that failed.
        mAdapter.loadMoreFail();
    }
}
