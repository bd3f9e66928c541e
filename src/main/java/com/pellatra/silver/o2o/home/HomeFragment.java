/*
 * Home screen: a collapsing header holds an ad banner, a category menu and category tabs above a
 * paged, pull-to-refresh list of stores. Startup fires three separate requests for ads, categories
 * and a location fix. The first store list loads when location succeeds or fails, filtered by the
 * chosen tab's category, a picked area (which replaces the city) and the coordinates. The
 * initialized flag makes later location callbacks skip reloading until pull-to-refresh clears it.
 * Collapsing the app bar fades in the header background and swaps icons and colors at half
 * opacity.
 */
package com.pellatra.silver.o2o.home;

import android.app.Activity;
import android.content.Intent;
import android.customize.module.base.listener.AppBarStateChangeListener;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.recycler.RecyclerUtils;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.pellatra.core.comment.ad.ADPresenter;
import com.pellatra.core.comment.ad.ADType;
import com.pellatra.core.comment.address.SelectAddressActivity;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.bean.AppAdvertManagement;
import com.pellatra.core.comment.bean.Area;
import com.pellatra.core.comment.bean.CreateStoreInfo;
import com.pellatra.core.comment.bean.SellerStoreClass;
import com.pellatra.core.comment.message.MessageCenterActivity;
import com.pellatra.core.comment.o2o.cart.O2OShopCartActivity;
import com.pellatra.core.comment.page.request.StorePageRequest;
import com.pellatra.core.comment.search.SearchActivity;
import com.pellatra.core.comment.store.category.StoreCategoryPresenter;
import com.pellatra.core.comment.store.category.menu.O2OMenuLayout;
import com.pellatra.core.comment.store.list.IStoreListView;
import com.pellatra.core.comment.store.list.StoreListActivity;
import com.pellatra.core.comment.store.list.StoreListAdapter;
import com.pellatra.core.comment.store.list.StoreListPresenter;
import com.pellatra.core.comment.user.UserCache;
import com.pellatra.core.comment.utils.MagicIndicatorHelper;
import com.pellatra.core.comment.utils.YouthBannerUtils;
import com.pellatra.silver.o2o.R;
import com.support.map.BDLocationWrapper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements ADPresenter.IADView, StoreCategoryPresenter.IChooseCategoryView, BDLocationWrapper.ILocationResult, IStoreListView, BaseQuickAdapter.RequestLoadMoreListener, MagicIndicatorHelper.IndicatorClick {

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.category_magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.global_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.collapsing_layout)
    LinearLayout mCollapsingLayout;

    @BindView(R.id.home_head_layout)
    LinearLayout mHeadLayout;

    @BindView(R.id.home_search)
    TextView mHeadSearch;

    @BindView(R.id.iv_message)
    ImageView ivMessage;

    /**
     * Created in initSuccessView; its view is inserted into the collapsing layout only when
     * categories arrive.
     */
    O2OMenuLayout o2oMenuLayout;

    private BDLocationWrapper mLocWrapper;

    private String latitude;

    private String longitude;

    private String city;

    /**
     * Null stands for the recommended tab, so the list request carries no category.
     */
    private Long storeCategoryId;

    /**
     * Area picked in SelectAddressActivity; while set, list requests carry its id and leave out
     * the city name.
     */
    private Area returnArea;

    /**
     * Kept so tab indexes map back to categories: tab 0 is the extra recommended entry, so tab i
     * maps to element i-1.
     */
    private List<SellerStoreClass> storeClassList;

    private StoreListAdapter mAdapter;

    /**
     * Starts at 200dp and is used until measured; after both pre-draw listeners run it holds the
     * banner height minus the header height.
     */
    int bannerHeight = UIUtils.dp2Px(200);
    private ImmersionBar immersionBar;

    /**
     * True once the header is at least half opaque; selects the gray icon set and dark status-bar
     * text.
     */
    private boolean isWhiteHead = false;

    /**
     * Set by onAd; the banner click listener indexes into it by position.
     */
    List<AppAdvertManagement> mBannerData;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_important_color, R.color.colorPrimary, R.color.colorPrimaryDark);
        // Refresh clears initialized and the picked area, so the next location result reloads the
        // list from page one by city.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initialized = false;
            returnArea = null;
            requestAd();
            mLocWrapper.start();
        });

        // mutate() gives this view its own drawable state, so the alpha changes do not reach other
        // users of the same background resource.
        mHeadLayout.getBackground().mutate().setAlpha(0);

        mBanner.setOnBannerListener(position -> {
            // Ignores clicks for a position beyond the loaded ads.
            if (!mBannerData.isEmpty() && mBannerData.size() > position) {
                ADType.onAdLink(getContext(), mBannerData.get(position));
            }
        });

        initBar();
        // Must exist before onCategory, which adds its view to the layout.
        o2oMenuLayout = new O2OMenuLayout(mContext, false);

        initRecycler();
        initScrollViewChange();

        requestAd();
        requestStoreCategory();
        // Registers for location results and starts locating; the answer arrives later in
        // onLocResult or onLocFail, which load the first list.
        mLocWrapper = BDLocationWrapper.getInstance(mContext).registerLocationResult(this).start();
    }

    private void initRecycler() {
        mAdapter = new StoreListAdapter(new ArrayList<>(), true);
        // Shown whenever the adapter holds no rows, for example after a refresh returns nothing.
        mAdapter.setEmptyView(View.inflate(mContext, R.layout.page_empty, null));
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(mContext, mRecyclerView, mAdapter, this);
    }

    private void initScrollViewChange() {
        mBanner.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed at once so the height is read on the first draw only.
                        mBanner.getViewTreeObserver().removeOnPreDrawListener(this);
                        bannerHeight = mBanner.getHeight();
                        return true;//如果返回false则界面会立即变为空白，然后调用下面的代码之后才能显示
                    }
                });

        mHeadLayout.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        mHeadLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Subtracting the header height makes the fade finish when the banner has
                        // scrolled up to the header's bottom edge.
                        bannerHeight = bannerHeight - mHeadLayout.getHeight();
                        return true;//如果返回false则界面会立即变为空白，然后调用下面的代码之后才能显示
                    }
                });
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            // Last absolute offset seen; repeated callbacks with the same offset do nothing.
            int offset;
            @Override
            public void onAppBarOffset(AppBarLayout layout, int i) {
                int currentOffset = Math.abs(i);
                if (offset != currentOffset) {
                    offset = currentOffset;
                    // Alpha grows linearly with scroll: with bannerHeight 400 and offset 200,
                    // 200/400*255 truncates to 127, exactly the threshold for the gray header;
                    // offsets past bannerHeight are clamped to 255.
                    int alpha = (int) ((offset * 1.0f / (bannerHeight * 1.0f)) * 255);
                    if (alpha > 255) alpha = 255;
                    if (mHeadLayout.getBackground().getAlpha() != alpha) {
                        mHeadLayout.getBackground().mutate().setAlpha(alpha);

                        // isWhiteHead makes each branch run once per crossing of 127 rather than
                        // on every offset change.
                        if (alpha >= 127 && !isWhiteHead) {
                            isWhiteHead = true;
                            // The banner pauses while covered by the opaque header and resumes
                            // when the header turns transparent again.
                            mBanner.stopAutoPlay();
                            Drawable drawable = ResUtils.drawableBounds(R.drawable.ic_search_gray);
                            Drawable vioce = ResUtils.drawableBounds(R.drawable.ic_voice_gray);
                            mHeadSearch.setCompoundDrawables(drawable, null, vioce, null);
                            mHeadSearch.setBackgroundResource(R.drawable.bg_f8f8f8_border_ede9d7_harf_circle);
                            mHeadSearch.setHintTextColor(ResUtils.color(R.color.C_5C5C5C));

                            ivMessage.setImageResource(R.drawable.ic_message_gray);

                            mLocation.setCompoundDrawables(null, null, ResUtils.drawableBounds(R.drawable.ic_down_gray), null);
                            mLocation.setTextColor(ResUtils.color(R.color.C_5C5C5C));
                            // Re-applies the status bar so its font turns dark against the now
                            // light header.
                            initBar();
                        } else if (alpha < 127 && isWhiteHead) {
                            isWhiteHead = false;
                            mBanner.startAutoPlay();
                            Drawable drawable = ResUtils.drawableBounds(R.drawable.ic_search_white);
                            Drawable vioce = ResUtils.drawableBounds(R.drawable.ic_voice);
                            mHeadSearch.setCompoundDrawables(drawable, null, vioce, null);
                            mHeadSearch.setBackgroundResource(R.drawable.bg_white_half_circle2);
                            mHeadSearch.setHintTextColor(ResUtils.color(R.color.white));

                            ivMessage.setImageResource(R.drawable.ic_message);

                            mLocation.setCompoundDrawables(null, null, ResUtils.drawableBounds(R.drawable.ic_down), null);
                            mLocation.setTextColor(ResUtils.color(R.color.white));

                            initBar();
                        }
                    }
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Pull-to-refresh is enabled only when fully expanded, so a downward swipe on a
                // collapsed bar is not taken as a refresh.
                if (State.EXPANDED == state) {
                    //展开状态
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    if (mSwipeRefreshLayout.isEnabled()) mSwipeRefreshLayout.setEnabled(false);
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) immersionBar.destroy();
        // Unregisters so the location wrapper no longer calls back into this destroyed fragment.
        if (mLocWrapper != null) mLocWrapper.unRegisterLocationResult(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing re-applies this fragment's status-bar style and resumes the banner; hiding
        // pauses it.
        if (!hidden) {
            initBar();
            mBanner.startAutoPlay();
        } else {
            mBanner.stopAutoPlay();
        }
    }

    private void initBar() {
        // The ImmersionBar instance is created once and reused; each call re-applies the dark-font
        // setting from isWhiteHead.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.statusBarView(R.id.bar_view)
                .statusBarDarkFont(isWhiteHead, 0.2f)
                .init();
    }

    @OnClick({R.id.location, R.id.home_search, R.id.iv_message})
    void onViewClicked(View v) {
        
        switch (v.getId()) {
            case R.id.location:
                //选择地址
                UIUtils.openActivityForResult(this, SelectAddressActivity.class, "area_level", 2);
                break;
            case R.id.home_search:
                //搜索
                UIUtils.openActivity(mContext, SearchActivity.class, "search_type", 2);
                break;
            case R.id.iv_message:
                //消息中心
                UIUtils.openActivity(mContext, MessageCenterActivity.class);
                break;
        }
    }

    @OnClick({R.id.float_btn})
    void onLoginViewClick(View v) {
        // The cart opens only for a logged-in user; otherwise notLogin returns true and the click
        // is dropped.
        if (UserCache.notLogin(mContext)) return;

        if (v.getId() == R.id.float_btn) {
            //悬浮按钮
            UIUtils.openActivity(mContext, O2OShopCartActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled; the picked area then replaces the city filter and
        // the list reloads from page one.
        if (Activity.RESULT_OK == resultCode) {
            //选择地址回调
            returnArea = (Area) data.getSerializableExtra("area");
            mLocation.setText(returnArea.getAreaName());
            //请求店铺列表
            requestStoreList(true);
        }
    }

    private void requestAd() {
        AppAdvertManagement ad = new AppAdvertManagement();
        ad.setAdvertType(6);
        ad.setDeviceType(1);
        new ADPresenter(this).request(ad);
    }

    @Override
    public void onAd(List<AppAdvertManagement> list) {
        mBannerData = list;
        List<String> listPath = new ArrayList<>();
        // The banner receives only image URLs in the same order as mBannerData, so a clicked
        // position maps back to its ad.
        for (AppAdvertManagement ad : mBannerData) {
            listPath.add(ad.getPhotoUrl());
        }
        YouthBannerUtils.loadBanner(mBanner, listPath, true);
    }

    private void requestStoreCategory() {
        new StoreCategoryPresenter(this).request(null);
    }

    @Override
    public void onCategory(List<SellerStoreClass> list) {
        if (list == null || list.isEmpty()) {
            mMagicIndicator.setVisibility(View.GONE);
            return;
        }
        // The menu view goes in at index 1 of the collapsing layout; each item opens the store
        // list for its category, passing coordinates only when both are known.
        mCollapsingLayout.addView(
                o2oMenuLayout.getView((adapter, view, position) -> {
                    SellerStoreClass ssc = (SellerStoreClass) adapter.getItem(position);
                    if (ssc != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", ssc.getClassName());
                        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                            bundle.putString("latitude", latitude);
                            bundle.putString("longitude", longitude);
                        }
                        bundle.putLong("category_id", ssc.getId());
                        UIUtils.openActivity(mContext, StoreListActivity.class, bundle);
                    }
                }), 1);
        // Fills the menu once its view exists; the same list then builds the tabs.
        o2oMenuLayout.refreshMenu(list);
        initIndicator(list);
    }

    @Override
    public void onCategoryFail(String msg) {
        mMagicIndicator.setVisibility(View.GONE);
    }

    private void initIndicator(List<SellerStoreClass> list) {
        List<String> categoryList = new ArrayList<>();
        // The fixed first tab shifts every category one position to the right.
        categoryList.add("推荐");
        if (list != null) {
            storeClassList = list;
            for (SellerStoreClass ssc : list) {
                categoryList.add(ssc.getClassName());
            }
        }
        //初始化指示器
        MagicIndicatorHelper.initCommonIndicator(mContext, mMagicIndicator, categoryList, 12,
                R.color.orange, R.color.app_text_main_color, R.color.orange, false, 1, 0, this);
        mMagicIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onIndicatorClick(int index) {

        // Clicks before categories load are ignored. Example: tab 3 selects storeClassList.get(2),
        // and an index beyond the list falls back to no category.
        if (storeClassList != null) {
            if (index == 0) {
                storeCategoryId = null;
            } else { //第0位为推荐，分类从第1位开始
                if (storeClassList.size() > index - 1) {
                    storeCategoryId = storeClassList.get(index - 1).getId();
                } else {
                    storeCategoryId = null;
                }
            }

            requestStoreList(true);
        }
    }

    @Override
    public void onLocResult(BDLocation location) {
        if (location == null) return;
        // Fixes that arrive after a list response has set initialized are ignored, so moving
        // around does not reload the list.
        if (!initialized) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            city = location.getCity();
            // A fix without a city name shows the failure text, but its coordinates are still
            // used.
            mLocation.setText(!TextUtils.isEmpty(city) ? city : "定位失败");
            requestStoreList(true);
        }
    }

    @Override
    public void onLocFail(String message) {
        // Failure still loads the list, with no coordinates or with those kept from an earlier
        // fix.
        if (!initialized) {
            mLocation.setText("定位失败");
            requestStoreList(true);
        }
    }

    /**
     * 请求首页店铺列表
     */
    private void requestStoreList(boolean isRefresh) {
        // onStoreList reads this flag to clear the old rows before adding the new page.
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            page = 1;
        }

        StorePageRequest request = new StorePageRequest();
        request.setPage(page);
        request.setShowHasGoods(1);
        request.setSellerClassId(storeCategoryId);
        if (returnArea != null) {
            request.setAreaId(returnArea.getId());
        }

        // The city name is sent only when no area is picked, so a picked area's id takes
        // precedence.
        if (returnArea == null && !TextUtils.isEmpty(city)) {
            request.setCityName(city);
        }

        if (!TextUtils.isEmpty(latitude)) {
            request.setLatitude(latitude);
        }

        if (!TextUtils.isEmpty(longitude)) {
            request.setLongitude(longitude);
        }
        new StoreListPresenter(this).request(request);
    }

    @Override
    public void onStoreList(List<CreateStoreInfo> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        // Set on any successful response, even an empty one, which stops later location results
        // from reloading.
        initialized = true;

        if (isRefresh) {
            isRefresh = false;
            // Clearing makes a refresh replace the rows instead of appending; skipped when the
            // list is already empty.
            if (!mAdapter.getData().isEmpty()) mAdapter.setNewData(null);
        }

        if (list == null || list.isEmpty()) {
            mAdapter.loadMoreEnd();
            return;
        }

        mAdapter.addData(list);
        // The page advances only after rows were added, so the next load-more asks for the
        // following page.
        page++;
    }

    @Override
    public void onStoreListFail(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Failure leaves page and isRefresh unchanged, so a refresh flagged earlier still clears
        // the rows on the next success.
        mAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more keeps the current category, area and coordinates and asks for the current
        // page.
        requestStoreList(false);
    }

    @Override
    public int onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_home;
    }
}
