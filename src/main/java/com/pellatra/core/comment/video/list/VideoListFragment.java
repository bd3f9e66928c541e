/*
 * Shows a two-column grid of short videos loaded ten at a time. The list can be filtered by store
 * category id or by title, and it sends the last known location with each request. initSuccessView
 * reads the arguments, builds the grid and issues the first request. Each later page is requested
 * when the adapter asks for more data. Results come back through onShortVideoList or
 * onShortVideoListFail, and the page counter moves on only after a non-empty result. Tapping a
 * cell opens VideoListPlayActivity at the matching page and position, with the same filters.
 */
package com.pellatra.core.comment.video.list;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.recycler.RecyclerUtils;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.page.request.ShortVideoRequest;
import com.pellatra.core.comment.video.ShortVideoInfo;
import com.pellatra.core.comment.video.ShortVideoListPresenter;
import com.pellatra.core.comment.video.play.VideoListPlayActivity;
import com.support.map.BDLocationWrapper;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends BaseFragment implements ShortVideoListPresenter.IShortVideoListView, BaseQuickAdapter.RequestLoadMoreListener {
	@BindView(R.id.global_recyclerview)
	RecyclerView mRecyclerView;
	private ShortVideoGridAdapter mAdapter;
	/**
	 * The location source is read on every request to attach coordinates.
	 */
	BDLocationWrapper mLocWrapper;
	/*店铺分类*/
	private long classId = -1;
	private String title;

	/**
	 * This instance carries no arguments, so it requests videos with neither a category nor a
	 * title filter.
	 */
	public static VideoListFragment newInstance() {
		Bundle args = new Bundle();
		VideoListFragment fragment = new VideoListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public static VideoListFragment newInstance(long classId) {
		Bundle args = new Bundle();
		args.putLong("category_id", classId);
		VideoListFragment fragment = new VideoListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public static VideoListFragment newInstance(String title) {
		Bundle args = new Bundle();
		args.putString("title", title);
		VideoListFragment fragment = new VideoListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int onLayoutId(Bundle savedInstanceState) {
		return R.layout.global_recyclerview;
	}

	@Override
	public void initSuccessView(Bundle savedInstanceState) {
		Bundle arguments = getArguments();
		if (arguments != null) {
			// The defaults of -1 and null mean "no filter"; request() and the click handler both
			// test for them.
			classId = arguments.getLong("category_id", -1);
			title = arguments.getString("title", null);
		}

		mLocWrapper = BDLocationWrapper.getInstance(mContext);
		initRecycler();
		request();
	}

	private void initRecycler() {
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setBackgroundColor(ResUtils.color(R.color.white));
		mRecyclerView.setPadding(UIUtils.dp2Px(12), UIUtils.dp2Px(12), UIUtils.dp2Px(12), 0);

		mAdapter = new ShortVideoGridAdapter(new ArrayList<>());
		mAdapter.setOnItemClickListener((adapter, view, position) -> {
			/*进入视频播放详情列表*/
			int page = position / 10;
			// Pages hold ten items, matching the request limit. For example, position 23 gives
			// page 2 and play position 3, and the bundle stores the page as page + 1, which is 3.
			int playPosition = position % 10;
			Bundle bundle = new Bundle();
			bundle.putInt("page", page + 1);
			bundle.putInt("play_position", playPosition);
			if (classId != -1) {
				bundle.putLong("category_id", classId);
			}
			if (!TextUtils.isEmpty(title)) {
				bundle.putString("title", title);
			}
			UIUtils.openActivity(mContext, VideoListPlayActivity.class, bundle);
		});
		// Sets a two-column grid with this fragment as the load-more listener, so scrolling to the
		// end calls onLoadMoreRequested.
		RecyclerUtils.setGridRecycler(2, 12, mRecyclerView, mAdapter, this);
	}

	private void request() {
		ShortVideoRequest request = new ShortVideoRequest();
		request.setPage(page);
		// This limit of 10 must stay equal to the divisor in the click handler, or tapped items
		// open at the wrong page.
		request.setLimit(10);
		if (classId != -1) {
			request.setStoreClassId(classId);
		}
		if (!TextUtils.isEmpty(title)) {
			request.setTitle(title);
		}

		// Coordinates are sent as strings, and only when a last fix exists; otherwise the request
		// goes out without location.
		if (mLocWrapper != null) {
			BDLocation location = mLocWrapper.getLastLocation();
			if (location != null) {
				request.setLatitude(String.valueOf(location.getLatitude()));
				request.setLongitude(String.valueOf(location.getLongitude()));
			}
		}

		// A fresh presenter handles each request and reports back to this fragment.
		new ShortVideoListPresenter(this).request(request);
	}

	@Override
	public void onShortVideoList(List<ShortVideoInfo> result) {
		// Clears the loading state first. A non-empty result is appended and moves the page on,
		// while a null or empty result marks the list as ended.
		mAdapter.loadMoreComplete();
		if (result != null && !result.isEmpty()) {
			mAdapter.addData(result);
			page += 1;
		} else {
			mAdapter.loadMoreEnd();
		}
	}

	@Override
	public void onShortVideoListFail(String msg) {
		// The page is not advanced, so the next load-more request retries the same page.
		mAdapter.loadMoreFail();
	}

	@Override
	public void onLoadMoreRequested() {
		request();
	}
}
