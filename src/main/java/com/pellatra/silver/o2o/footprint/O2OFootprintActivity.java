/*
 * Shows the user's paged list of browsed stores. On startup it reads the last cached location and
 * builds the adapter, with distance shown only if both coordinates exist, then requests the first
 * page. Each non-empty page is appended and advances the page counter, and the load-more listener
 * sends the next request with the same coordinates. An empty page ends paging, and a failure marks
 * load-more as failed.
 */
package com.pellatra.silver.o2o.footprint;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.android.common.utils.recycler.RecyclerUtils;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.StoreFootprint;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.silver.o2o.R;
import com.support.map.BDLocationWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹
 */
public class O2OFootprintActivity extends BaseActivity implements UserFootprintPresenter.IStoreFootprintView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.global_recyclerview)
    RecyclerView mRecyclerView;

    String latitude;
    String longitude;
    StoreFootprintAdapter mAdapter;

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_my_footprint);
        // Uses the last known fix instead of waiting for a new one; with no cached fix both
        // coordinates stay null, so distance is hidden and the request carries no location.
        BDLocation location = BDLocationWrapper.getInstance(this).getLastLocation();
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }

        initRecycler();
        request();
    }

    private void initRecycler() {
        // The distance flag is fixed for the adapter's lifetime and is true only when both strings
        // are non-empty.
        mAdapter = new StoreFootprintAdapter(new ArrayList<>(),
                !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude));
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(this, mRecyclerView, mAdapter, this);
    }

    private void request() {
        GlobalReq req = new GlobalReq();
        req.page = page;
        // Fixed page size of 20 rows per request.
        req.limit = 20;
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            req.latitude = latitude;
            req.longitude = longitude;
        }

        new UserFootprintPresenter(this).request(req);
    }

    @Override
    public void onStoreFootprint(List<StoreFootprint> list) {
        // Completion is signalled before the empty check so the load-more footer leaves its
        // loading state in both cases.
        mAdapter.loadMoreComplete();
        if (list == null || list.isEmpty()) {
            mAdapter.loadMoreEnd();
            return;
        }
        mAdapter.addData(list);
        // The page counter advances only after a non-empty page, so a failed request retries the
        // same page number.
        page++;
    }

    @Override
    public void onStoreFootprintFail(String msg) {
        mAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        request();
    }

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }
}
