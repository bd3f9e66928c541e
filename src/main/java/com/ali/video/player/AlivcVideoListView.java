package com.ali.video.player;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import java.util.List;

/**
 * 短视频列表：shows its adapter's items one full page at a time (vertical, snapping to pages) and
 * plays the current one. Pulling down at the top asks for a refresh; settling on one of the last
 * LOAD_MORE_THRESHOLD pages asks for more.
 */
public class AlivcVideoListView extends FrameLayout {

    /**
     * More is asked for when the user settles on one of this many last pages.
     */
    private static final int LOAD_MORE_THRESHOLD = 2;

    private SwipeRefreshLayout mRefreshLayout;

    private RecyclerView mRecyclerView;

    private LinearLayoutManager mLayoutManager;

    private PagerSnapHelper mSnapHelper;

    private BaseVideoListAdapter mAdapter;

    private AlivcQuickPlayer mPlayer = new AlivcQuickPlayer();

    private OnRefreshDataListener mOnRefreshDataListener;

    /**
     * For expired STS credentials. The VOD SDK here plays nothing from the server, so no
     * expiry is ever reported and this is not called.
     */
    private IAliyunVodPlayer.OnTimeExpiredErrorListener mTimeExpiredErrorListener;

    /**
     * 当前播放位置，-1 while the list is empty.
     */
    private int mCurrentPosition = -1;

    private boolean mPaused;

    /**
     * Item count at the last load-more request, so one list length asks only once.
     */
    private int mLoadMoreCount = -1;

    public AlivcVideoListView(Context context) {
        super(context);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onPageSettled();
                }
            }
        });

        mRefreshLayout = new SwipeRefreshLayout(context);
        mRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The new list arrives through refreshData; the spinner is not kept, so a failed refresh
        // leaves none behind.
        mRefreshLayout.setOnRefreshListener(() -> {
            mRefreshLayout.setRefreshing(false);
            if (mOnRefreshDataListener != null) {
                mOnRefreshDataListener.onRefresh();
            }
        });
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BaseVideoListAdapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * How many pages next to the current one are kept ready.
     */
    public void setPlayerCount(int count) {
        mRecyclerView.setItemViewCacheSize(count);
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        mOnRefreshDataListener = listener;
    }

    public void setLoadingListener(IAliyunVodPlayer.OnLoadingListener listener) {
        mPlayer.setLoadingListener(listener);
    }

    public void setTimeExpiredErrorListener(IAliyunVodPlayer.OnTimeExpiredErrorListener listener) {
        mTimeExpiredErrorListener = listener;
    }

    public void setPlayProgressListener(AlivcQuickPlayer.VodPlayProgressListener listener) {
        mPlayer.setPlayProgressListener(listener);
    }

    /**
     * Replaces the list (null empties it) and plays its first item from the top.
     */
    public void refreshData(List<? extends BaseVideoSourceModel> list) {
        mPlayer.stop();
        mCurrentPosition = -1;
        mLoadMoreCount = -1;
        mAdapter.setData(list);
        if (mAdapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(0);
            selectPosition(0);
        }
    }

    /**
     * Appends to the list; an empty list before starts playing its first item.
     */
    public void addMoreData(List<? extends BaseVideoSourceModel> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mAdapter.addData(list);
        if (mCurrentPosition == -1) {
            selectPosition(0);
        }
    }

    public void onResume() {
        mPaused = false;
        mPlayer.resume();
    }

    public void onPause() {
        mPaused = true;
        mPlayer.pause();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Shows and plays the item at position; ignored when there is no such item.
     */
    public void startPlayPosition(int position) {
        if (mAdapter == null || position < 0 || position >= mAdapter.getItemCount()) {
            return;
        }
        mRecyclerView.scrollToPosition(position);
        selectPosition(position);
    }

    private void onPageSettled() {
        View page = mSnapHelper.findSnapView(mLayoutManager);
        if (page == null) {
            return;
        }
        selectPosition(mLayoutManager.getPosition(page));
        int count = mAdapter.getItemCount();
        if (mCurrentPosition >= count - LOAD_MORE_THRESHOLD && mLoadMoreCount != count) {
            mLoadMoreCount = count;
            if (mOnRefreshDataListener != null) {
                mOnRefreshDataListener.onLoadMore();
            }
        }
    }

    /**
     * The item left goes back to its cover, and the new one plays.
     */
    private void selectPosition(int position) {
        if (position == mCurrentPosition) {
            return;
        }
        RecyclerView.ViewHolder previous = mRecyclerView.findViewHolderForAdapterPosition(mCurrentPosition);
        if (previous instanceof BaseVideoListAdapter.BaseHolder) {
            ((BaseVideoListAdapter.BaseHolder) previous).resetView();
        }
        mCurrentPosition = position;
        mPlayer.startPlay(mAdapter.getItem(position));
    }

    /**
     * The clock stops while the view is off the window, and goes on when it is back unless paused.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mPaused) {
            mPlayer.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mPlayer.pause();
        super.onDetachedFromWindow();
    }

    public interface OnRefreshDataListener {
        /**
         * 下拉刷新
         */
        void onRefresh();

        /**
         * 加载更多
         */
        void onLoadMore();
    }
}
