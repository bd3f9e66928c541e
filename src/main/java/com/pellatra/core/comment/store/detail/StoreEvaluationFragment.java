/*
 * Shows a store's overall score and a paged list of customer evaluations for the store passed in
 * through the fragment arguments. initSuccessView reads the store back, fills the score views,
 * sets up a load-more list and sends the first request. Each result appends a page and advances
 * the inherited page counter, or marks the list as ended when a page comes back empty. Reaching
 * the end of the list calls onLoadMoreRequested, which requests the next page through the same
 * path.
 */
package com.pellatra.core.comment.store.detail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.recycler.RecyclerUtils;
import com.android.common.widget.RatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.bean.CreateStoreInfo;
import com.pellatra.core.comment.bean.O2OComment;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.o2o.evaluate.O2OEvaluateAdapter;
import com.pellatra.core.comment.o2o.evaluate.O2OEvaluateListPresenter;

import java.util.ArrayList;
import java.util.List;

public class StoreEvaluationFragment extends BaseFragment implements O2OEvaluateListPresenter.IO2OCommentListView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.evaluate_count)
    TextView mEvaluateCount;
    @BindView(R2.id.store_score_rating)
    RatingBar mStoreScore;
    @BindView(R2.id.score)
    TextView mScore;
    @BindView(R2.id.rcy_evaluate)
    RecyclerView mRcyEvaluate;
    private CreateStoreInfo mStore;
    private O2OEvaluateAdapter mAdapter;


    /**
     * Puts the store in the argument bundle under "store", the key initSuccessView reads it back
     * from.
     */
    public static StoreEvaluationFragment newInstance(CreateStoreInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("store", info);
        StoreEvaluationFragment fragment = new StoreEvaluationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String baseTitle() {
        return "评价";
    }

    @Override
    public int onLayoutId(Bundle bundle) {
        return R.layout.f_store_evaluation;
    }

    @Override
    public void initSuccessView(Bundle bundle) {
        if (getArguments() != null) {
            mStore = (CreateStoreInfo) getArguments().getSerializable("store");
            // Without a store argument the score views stay empty, no adapter is created and no
            // request is sent.
            if (mStore != null) {
                mStoreScore.setStarMark(mStore.getTotalScore());
                mScore.setText(String.valueOf(mStore.getTotalScore()));
                // The adapter starts empty and later pages are appended to it with addData.
                mAdapter = new O2OEvaluateAdapter(new ArrayList<>());
                RecyclerUtils.initDefaultLinearLoadMoreRecycler(mContext, mRcyEvaluate, mAdapter, this);
                // Turns off nested scrolling so the list does not take part in a nested scroll
                // chain with its parent.
                mRcyEvaluate.setNestedScrollingEnabled(false);
                mRcyEvaluate.setAdapter(mAdapter);
                request();
            }
        }
    }

    /**
     * Builds a request for the current page with a fixed size of 20 and uses a new presenter for
     * each call. The presenter answers through onO2OComment or onO2OCommentFail.
     */
    private void request() {
        if (mStore != null) {
            GlobalReq req = new GlobalReq();
            req.storeId = mStore.getId();
            req.page = page;
            req.limit = 20;
            new O2OEvaluateListPresenter(this).request(req);
        }
    }

    @Override
    public void onO2OComment(List<O2OComment> data, int count) {
        // Clears the loading state first, so the adapter can accept the next load-more trigger.
        mAdapter.loadMoreComplete();
        // The count is the total from the server and is shown again on every page, whatever the
        // page's size.
        mEvaluateCount.setText(StringFormatUtils.xmlStrFormat(String.valueOf(count), R.string.param_evaluate_count_x));
        if (data != null && !data.isEmpty()) {
            mAdapter.addData(data);
            // The page counter moves only on a non-empty page. For example, with page at 3, twenty
            // items are appended and page becomes 4. An empty list calls loadMoreEnd and leaves
            // page at 3.
            page++;
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onO2OCommentFail(String msg) {
        // Page is not advanced, so a retry asks for the same page again.
        mAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        request();
    }
}
