/*
 * Searches points of interest by keyword within one city through the Baidu PoiSearch API and
 * returns the tapped result. Each edit of the search box resets paging, clears the list and starts
 * a search for page 0. Each non-empty page is appended and advances the page number, and the
 * adapter's load-more callback asks for the next page. Only one search runs at a time: a keyword
 * change during a search marks its result stale, and on arrival that result is dropped and a fresh
 * search for the current keyword starts. The PoiSearch instance is created in initSuccessView and
 * destroyed in onSubDestroy.
 */
package com.pellatra.core.comment.address.send;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.ResUtils;
import com.android.common.utils.recycler.RecyclerUtils;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellatra.core.comment.CoreConstants;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图
 */
@Route(path = "/CoreComment/map/poiSearch")
public class PoiSearchActivity extends BaseActivity implements OnGetPoiSearchResultListener, TextWatcher, BaseQuickAdapter
        .OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.global_recyclerview)
    RecyclerView mRecyclerView;
    private SelectPoiAdapter mAdapter;
    private List<PoiInfo> mPoiInfoData;

    private PoiSearch mPoiSearch;
    private LatLng latLng;
    private String city;//地址定位中心点
    private String keyword;
    private PoiCitySearchOption option;
    /**
     * True from a sent search until its result arrives, which blocks overlapping requests.
     */
    private boolean searching;
    /**
     * Set when the keyword changes mid-search, so that search's result is not shown.
     */
    private boolean stale;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle saveInstanceState) {
        showEditSearch();
        mSearchEdit.setTextColor(ResUtils.color(R.color.app_text_main_color));
        mSearchEdit.setHintTextColor(ResUtils.color(R.color.et_hint_color));

        latLng = getIntent().getParcelableExtra("LAT_LON");
        city = getIntent().getStringExtra("city");
        // Falls back to a fixed city name when the caller passes none.
        if (TextUtils.isEmpty(city))
            city = "深圳市";
        initRecycler();
        mSearchEdit.setHint(R.string.search_location_tips);
        mSearchEdit.addTextChangedListener(this);
        mPoiSearch = PoiSearch.newInstance();
        option = new PoiCitySearchOption()
                .city(city)
                .pageCapacity(20);
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    private void initRecycler() {
        mPoiInfoData = new ArrayList<>();
        mAdapter = new SelectPoiAdapter(mPoiInfoData);
        mAdapter.setOnItemClickListener(this);
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(this, mRecyclerView, mAdapter, this);
    }

    @Override
    public void onSubDestroy() {
        super.onSubDestroy();
        if (mPoiSearch != null) mPoiSearch.destroy();
    }

    private void searchPoi() {
        if (!searching && option != null && !TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(city)) {
            // searching takes what searchInCity returns, so if the request is not sent a later
            // call can try again.
            searching = mPoiSearch.searchInCity(option.keyword(keyword));
        }
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        searching = false;
        // A stale result is thrown away and the search re-runs with the current keyword from page
        // 0, which afterTextChanged reset.
        if (stale) {
            stale = false;
            searchPoi();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (!result.getAllPoi().isEmpty()) {
                // The page advances only after a non-empty page; after pages 0 and 1 load, the
                // next load-more asks for page 2.
                option.pageNum(option.mPageNum + 1);//请求下一页数据
                mPoiInfoData.addAll(result.getAllPoi());
                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreComplete();
            }
        } else if (result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            // No results ends load-more, so the adapter stops asking for further pages.
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult indoorResult) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        keyword = s.toString().trim();
        if (searching)
            stale = true;
        // Paging resets on every edit, even one that empties the box, so the next search starts
        // from page 0.
        option.mPageNum = 0;//重置查询第一页
        mPoiInfoData.clear();
        mAdapter.notifyDataSetChanged();
        mAdapter.loadMoreComplete();
        // An empty keyword leaves the list cleared and starts no search.
        if (!TextUtils.isEmpty(keyword)) {
            mAdapter.refreshKeyword(keyword);
            searchPoi();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PoiInfo poiInfo = mAdapter.getItem(position);
        if (poiInfo != null) {
            Intent data = new Intent();
            data.putExtra("poi_data", poiInfo);
            // The chosen PoiInfo goes under "poi_data" with result code POI, so callers must check
            // for POI, not RESULT_OK.
            setResult(CoreConstants.ResultCode.POI, data);
            finish();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        searchPoi();
    }

}
