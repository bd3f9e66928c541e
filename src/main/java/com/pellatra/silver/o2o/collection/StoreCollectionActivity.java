/*
 * Shows the user's collected stores in a list that loads one more page each time the user scrolls
 * to the end. A last known location, read once at start, decides both whether requests carry
 * coordinates and whether the adapter shows distances. Every request builds a fresh presenter; a
 * non-empty result is appended and advances page, an empty or null one ends paging, and a failure
 * leaves page unchanged so the same page is asked for again.
 */
package com.pellatra.silver.o2o.collection;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.android.common.utils.recycler.RecyclerUtils;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.StoreCollection;
import com.pellatra.core.comment.page.request.StorePageRequest;
import com.pellatra.core.comment.store.collection.StoreCollectionListPresenter;
import com.pellatra.silver.o2o.R;
import com.support.map.BDLocationWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏（收藏的店铺）
 */
public class StoreCollectionActivity extends BaseActivity implements StoreCollectionListPresenter.IStoreCollectionView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Looked up from mSuccessView in initSuccessView, since the layout is the shared global list.
     */
    RecyclerView mRecyclerView;

    /**
     * Stay null without a fix; both request and the adapter flag test them with TextUtils.isEmpty.
     */
    String latitude;
    String longitude;
    StoreCollectionAdapter mAdapter;

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_collection);
        mRecyclerView = mSuccessView.findViewById(R.id.global_recyclerview);
        // As in the footprint list: the last known fix is read once; without one the request goes
        // out with no position and distances stay hidden.
        BDLocation location = BDLocationWrapper.getInstance(this).getLastLocation();
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }

        // The distance flag is fixed here for the adapter's lifetime: true only when both
        // coordinates are set.
        mAdapter = new StoreCollectionAdapter(new ArrayList<>(),
                !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude));
        // Registers this activity as the load-more listener, so reaching the list end calls
        // onLoadMoreRequested.
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(this, mRecyclerView, mAdapter, this);
        // The first page is requested here; every later one comes from onLoadMoreRequested.
        request();
    }

    private void request() {
        StorePageRequest request = new StorePageRequest();
        // page advances only after a non-empty result, so a failed page is asked for again.
        request.setPage(page);
        request.setLimit(20);
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            request.setLatitude(latitude);
            request.setLongitude(longitude);
        }
        // The answer returns through onStoreCollection or onStoreCollectionFail.
        new StoreCollectionListPresenter(this).request(request);
    }

    @Override
    public void onStoreCollection(List<StoreCollection> collections) {
        // Ends the loading state first, for both the append and the end-of-list cases below.
        mAdapter.loadMoreComplete();
        // A null or empty page means no more stores, and load-more stops.
        if (collections == null || collections.isEmpty()) {
            mAdapter.loadMoreEnd();
            return;
        }
        mAdapter.addData(collections);
        // After a full page of 20 is appended, the next scroll to the end asks for the following
        // page.
        page++;
    }

    @Override
    public void onStoreCollectionFail(String message) {
        // page stays unchanged, so a retry asks for the same page again.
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
