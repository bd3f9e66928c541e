/*
 * Builds a tabbed pager of video lists. When the fragment loads lazily, it waits 50 ms and then
 * requests store categories. On success it creates a "recommended" tab with an unfiltered
 * VideoListFragment, followed by one category-filtered tab per store class. It then sets up the
 * indicator and the ViewPager adapter. Tab clicks move the pager, and ViewPagerHelper keeps the
 * indicator in step with swipes. On failure only the indicator is set up, with null titles.
 */
package com.pellatra.core.comment.video.list;

import android.customize.module.base.adapter.BaseFragmentPageAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.pellatra.core.comment.R;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.bean.SellerStoreClass;
import com.pellatra.core.comment.store.category.StoreCategoryPresenter;
import com.pellatra.core.comment.utils.MagicIndicatorHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class VideoListHomeFragment extends BaseFragment implements StoreCategoryPresenter.IChooseCategoryView, MagicIndicatorHelper.IndicatorClick {

	@BindView(R.id.indicator)
	MagicIndicator mMagicIndicator;
	@BindView(R.id.viewPager)
	ViewPager mViewPager;
	private List<VideoListFragment> mListFragments;

	private Handler handler = new Handler();

	public static VideoListHomeFragment newInstance() {
		Bundle args = new Bundle();
		VideoListHomeFragment fragment = new VideoListHomeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int onLayoutId(Bundle savedInstanceState) {
		return R.layout.f_video_list;
	}

	/**
	 * Nothing happens here, because loading starts in lazyLoadData.
	 */
	@Override
	public void initSuccessView(Bundle savedInstanceState) {

	}

	@Override
	protected void lazyLoadData() {
		super.lazyLoadData();
		// The category request is posted on the main-thread handler with a 50 ms delay, not called
		// directly.
		handler.postDelayed(() -> requestStoreCategory(), 50);
	}

	@Override
	protected boolean useLazyLoad() {
		// Turns lazy loading on; the category request starts from lazyLoadData.
		return true;
	}

	private void initVp() {
		mViewPager.setAdapter(new BaseFragmentPageAdapter(getChildFragmentManager(), mListFragments));
	}

	private void requestStoreCategory() {
		new StoreCategoryPresenter(this).request(null);
	}

	@Override
	public void onCategory(List<SellerStoreClass> list) {
		List<String> titles = new ArrayList<>();
		// Titles and fragments are built side by side, so index i of each list is the same tab.
		// Index 0 is the unfiltered recommended list.
		titles.add("推荐");
		mListFragments = new ArrayList<>();
		mListFragments.add(VideoListFragment.newInstance());
		if (list != null) {
			for (SellerStoreClass bean: list) {
				titles.add(bean.getClassName());
				// Each category's id becomes that tab's category filter.
				mListFragments.add(VideoListFragment.newInstance(bean.getId().longValue()));
			}
		}
		initIndicator(titles);
		initVp();
	}

	@Override
	public void onCategoryFail(String msg) {
		// No pager adapter is set on failure, so the pager has no pages.
		initIndicator(null);
	}

	private void initIndicator(List<String> titles) {
		MagicIndicatorHelper.initCommonIndicator(mContext, mMagicIndicator, titles, 13,
				R.color.orange, R.color.app_text_main_color, R.color.orange, false,
				1, 0, this);
		// Links the indicator to the pager so that swipes move the selected tab.
		ViewPagerHelper.bind(mMagicIndicator, mViewPager);
	}

	@Override
	public void onIndicatorClick(int position) {
		// Tab clicks select the pager page at the same index, which relies on the two lists
		// staying aligned.
		mViewPager.setCurrentItem(position);
	}
}
