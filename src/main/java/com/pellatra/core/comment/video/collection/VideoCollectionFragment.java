/*
 * Lists the logged-in user's collected short videos, paged from ShortVideoListPresenter with type
 * 1. Requests come from lazy loading, load-more, swipe refresh and the login-change broadcast, and
 * each one goes through request(), which reads the inherited page counter and isRefresh flag.
 * onShortVideoList advances page only on a non-empty batch. Tapping a cell opens
 * VideoListPlayActivity at the matching page and position. When logged out, request() sends
 * nothing, and refresh and the logout broadcast empty the list.
 */
package com.pellatra.core.comment.video.collection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.recycler.RecyclerUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.broad.BroadCastManage;
import com.pellatra.core.comment.page.request.ShortVideoRequest;
import com.pellatra.core.comment.user.UserCache;
import com.pellatra.core.comment.video.ShortVideoInfo;
import com.pellatra.core.comment.video.ShortVideoListPresenter;
import com.pellatra.core.comment.video.play.VideoListPlayActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoCollectionFragment extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, ShortVideoListPresenter.IShortVideoListView {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.global_recyclerview)
    RecyclerView mRecyclerView;
    private VideoCollectionAdapter mAdapter;


    public static VideoCollectionFragment newInstance() {
        Bundle args = new Bundle();
        VideoCollectionFragment fragment = new VideoCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_video_collection;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_important_color, R.color.colorPrimary, R.color.colorPrimaryDark);
        // Refresh only fetches when logged in; otherwise the spinner is stopped here, since no
        // response will arrive to stop it.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if(UserCache.getLoginState()){
                isRefresh = true;
                request();
            } else {
                mAdapter.setNewData(null);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        initRecycler();

        // onDestroy unregisters only if this manager was created, that is, after initSuccessView
        // ran.
        mBroadCastManage = new BroadCastManage(mContext);
        mBroadCastManage.registerUserInfoChange(receiver);

    }

    private BroadCastManage mBroadCastManage;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mBroadCastManage != null) {
            mBroadCastManage.unregisterUserInfoChange(receiver);
        }
    }

    private void initRecycler() {
        mAdapter = new VideoCollectionAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // pages hold 10 items; derive the page and the index within it
            int page = position / 10 + 1;
            int index = position % 10;

            Bundle bundle = new Bundle();
            bundle.putInt("page", page);
            bundle.putInt("play_position", index);
            // Type 1 is the same value request() sends in ShortVideoRequest.
            bundle.putInt("type", 1);
            bundle.putBoolean("need_loc", false);
            UIUtils.openActivity(mContext, VideoListPlayActivity.class, bundle);
        });
        mRecyclerView.setPadding(UIUtils.dp2Px(12), UIUtils.dp2Px(12), UIUtils.dp2Px(12), 0);
        mRecyclerView.setBackgroundColor(ResUtils.color(R.color.white));
        RecyclerUtils.setGridRecycler(3, 6, mRecyclerView, mAdapter,this);

    }

    @Override
    public void onLoadMoreRequested() {
        request();
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        request();
    }

    private void request(){
        // A pending refresh empties the adapter and restarts at page 1 before the login check.
        if(isRefresh){
            mAdapter.setNewData(null);
            page = 1;
            isRefresh = false;
        }
        if(UserCache.getLoginState()) {
            ShortVideoRequest request = new ShortVideoRequest();
            request.setPage(page);
            request.setType(1);
            new ShortVideoListPresenter(this).request(request);
        }
    }

    @Override
    public void onShortVideoList(List<ShortVideoInfo> items) {
        // The swipe spinner and the load-more footer are settled before any data is added.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        if(items != null && !items.isEmpty()) {
            mAdapter.addData(items);
            // page advances only on a non-empty batch; an empty one ends loading with loadMoreEnd.
            page++;
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onShortVideoListFail(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // page is left unchanged, so a load-more retry asks for the same page.
        mAdapter.loadMoreFail();
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(BroadCastManage.getRealAction(context, BroadCastManage.LOGIN_CHANGE_ACTION).equals(action)){
                if(UserCache.getLoginState()){
                    // After login the refresh is flagged, but it is fetched now only if the
                    // fragment is visible to the user; otherwise the flag waits for the next
                    // request() call, which then clears the list and restarts from page 1.
                    isRefresh = true;
                    if(getUserVisibleHint()){
                        request();
                    }
                } else {
                    // On logout the list is emptied and nothing is fetched.
                    mAdapter.setNewData(null);
                }
            }
        }
    };
}
