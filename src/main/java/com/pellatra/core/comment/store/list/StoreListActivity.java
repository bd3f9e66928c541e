/*
 * Shows a paged list of stores, filtered by the name, coordinates, area and category passed in the
 * launching intent. initSuccessView reads those extras, builds the adapter over the shared mData
 * list and asks for the first page. Each later page is requested when the adapter's load-more
 * fires. In agent mode the list is sorted by fans_count descending and fetched through a routed
 * IStoreService; otherwise a StoreListPresenter makes the call. Both paths report back through
 * onStoreList or onStoreListFail.
 */
package com.pellatra.core.comment.store.list;

import android.content.Intent;
import android.customize.module.base.arouter.ARouterUtils;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.UIUtils;
import com.android.common.utils.recycler.RecyclerUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.arouter.service.IStoreService;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.CreateStoreInfo;
import com.pellatra.core.comment.page.request.StorePageRequest;
import com.pellatra.core.comment.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/CoreComment/storeList")
public class StoreListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, IStoreListView {

    /**
     * Looked up through the router on the first agent request and reused after that.
     */
    IStoreService iStoreService;

    @BindView(R2.id.global_recyclerview)
    RecyclerView mRecyclerView;
    private StoreListAdapter mAdapter;
    private List<CreateStoreInfo> mData;
    boolean isAgent;

    private String name;
    private String latitude;
    private String longitude;
    private long areaId;
    private long classId;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        isAgent = intent.getBooleanExtra("is_agent", false);
        String title = intent.getStringExtra("title");
        if(!TextUtils.isEmpty(title)) {
            setBaseTitle(title);
        } else {
            setBaseTitle(R.string.des_store_list);
        }

        name = intent.getStringExtra("name");
        latitude = intent.getStringExtra("latitude");
        longitude = intent.getStringExtra("longitude");
        // -1 marks an absent area or category, and requestStoreList then leaves that filter off
        // the request.
        areaId = intent.getLongExtra("area_id", -1L);
        classId = intent.getLongExtra("category_id", -1L);
        if(isAgent) {
            showRightIv(R.drawable.ic_search_light_gray, view -> {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 2);
                bundle.putBoolean("show_fans", true);
                bundle.putBoolean("is_agent", true);
                bundle.putLong("area_id", areaId);
                UIUtils.openActivity(this, SearchActivity.class, bundle);
            });
        }

        // Distances are shown only when both coordinates are non-empty.
        boolean showDistance = !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude);
        mData = new ArrayList<>();
        mAdapter = new StoreListAdapter(mData, showDistance, intent.getBooleanExtra("show_fans", false));
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(this, mRecyclerView, mAdapter, this);
        requestStoreList();
    }

    private void requestStoreList() {
        StorePageRequest request = new StorePageRequest();
        // page is not declared in this class and is only advanced in onStoreList after a non-empty
        // result, so a failed load asks for the same page again.
        request.setPage(page);
        request.setLimit(20);
        if(!TextUtils.isEmpty(name)) {
            request.setMerchantAlias(name);
        }
        if(!TextUtils.isEmpty(latitude)) {
            request.setLatitude(latitude);
        }
        if(!TextUtils.isEmpty(longitude)) {
            request.setLongitude(longitude);
        }
        if(areaId != -1L) {
            request.setAreaId(areaId);
        }
        if(classId != -1L) {
            request.setSellerClassId(classId);
        }
        if(isAgent) {
            request.setOrder("desc");
            request.setSidx("fans_count");
            if(iStoreService == null) iStoreService = (IStoreService) ARouterUtils.provide("/StoreClient/storeService");
            iStoreService.getAgentStoreList(request,this);
        } else {
            // A fresh presenter is built for every page request.
            new StoreListPresenter(this).request(request);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        requestStoreList();
    }

    @Override
    public void onStoreList(List<CreateStoreInfo> list) {
        mAdapter.loadMoreComplete();
        // A null or empty result ends paging. For example, if page is 1 and 20 stores arrive, they
        // are appended and page becomes 2; if page 2 then comes back empty, the adapter shows the
        // end of the list.
        if(list == null || list.isEmpty()) {
            mAdapter.loadMoreEnd();
        } else {
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
            page++;
        }
    }

    @Override
    public void onStoreListFail(String msg) {
        ShowInfo(msg);
        // Marks the load as failed without touching page, so a retry requests the same page again.
        mAdapter.loadMoreFail();
    }
}
