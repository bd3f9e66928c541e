/*
 * Shows one store's detail page: it reads the store id and an optional goods id from the launching
 * intent, builds a collapsing header and a bottom cart bar, then requests the store info and
 * builds the goods, showcase and evaluation tabs only once that info arrives. Presenter results
 * come back through onResult and are told apart by the presenter's simple class name used as tag.
 * They drive cart clearing or the favorite toggle. The store id is set as the shared cart helper's
 * current store at start and reset to null on destroy. A login-change broadcast and a location
 * listener stay registered for the page's lifetime.
 */
package com.pellatra.core.comment.store.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.customize.module.base.TabPagerAdapter;
import android.customize.module.base.listener.AppBarStateChangeListener;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.util.LongSparseArray;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.baidu.location.BDLocation;
import com.flyco.tablayout.SlidingTabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pellatra.core.comment.AppConfig;
import com.pellatra.core.comment.CoreConstants;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.bean.CreateStoreInfo;
import com.pellatra.core.comment.broad.BroadCastManage;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.o2o.cart.DeleteO2OCartListPresenter;
import com.pellatra.core.comment.o2o.cart.O2OShopCart;
import com.pellatra.core.comment.o2o.cart.O2OShopCartHelper;
import com.pellatra.core.comment.store.GetStoreInfoPresenter;
import com.pellatra.core.comment.store.IGetStoreInfoView;
import com.pellatra.core.comment.store.collection.ChangeStoreCollectPresenter;
import com.pellatra.core.comment.user.UserCache;
import com.pellatra.core.comment.utils.ShareSDKUtils;
import com.support.map.BDLocationWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情页面
 **/
@Route(path = "/CoreComment/o2oStoreDetail")
public class StoreDetailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ScrollView>,
        IGetStoreInfoView, IOkBaseView, BDLocationWrapper.ILocationResult {

    private StoreDetailHead mStoreDetailHead;
    private StoreGoodsFragment mStoreGoodsF;
    private O2OStoreBottomView mBottomView;
    /**
     * Store id from the intent, -1 when none was passed; it is sent as text in the store info
     * request either way.
     */
    private Long storeId = -1L;
    private BDLocationWrapper mBDLoc;
    /**
     * Null until onStoreInfo delivers a non-null store, so share and favorite taps do nothing
     * before then.
     */
    private CreateStoreInfo store = null;
    @BindView(R2.id.common_sliding_tab_root) LinearLayout mSlidingTabRoot;
    @BindView(R2.id.view_pager) ViewPager mStoreVp;
    @BindView(R2.id.slide_tab_layout) SlidingTabLayout mSlideTabLayout;
    /**
     * Starts from the store's collect flag and is flipped only after a successful collect request.
     */
    private boolean isFavorite = false;
    /**
     * Goods id from the intent, -1 meaning none; any other value delays tab creation until the
     * header has collapsed, after which it is reset to -1.
     */
    private long addToCartGoodsId;

    @Override public int onLayoutId() {
        return R.layout.common_sliding_tab_layout;
    }

    /**
     * Order matters: the header and bottom bar must exist before location or store info callbacks
     * reach them, so initStoreView runs before the location start and the request.
     */
    @Override public void initSuccessView(Bundle bundle) {
        storeId = getIntent().getLongExtra("store_id", -1);
        addToCartGoodsId = getIntent().getLongExtra("goods_id", -1);
        mSlidingTabRoot.setPadding(0, UIUtils.dp2Px(9), 0, 0);
        initToolbar();
        // Marks this store as the cart helper's current store, which the cart lookup and clearing
        // below rely on.
        O2OShopCartHelper.getInstance().setCurrentStore(storeId);
        mBroadCastManage = new BroadCastManage(this);
        mBroadCastManage.registerUserInfoChange(receiver);
        initStoreView();
        mBDLoc = BDLocationWrapper.getInstance(this).registerLocationResult(this).start();
        requestStoreInfo();
    }

    public RelativeLayout getContainer() {
        return mRootLayout;
    }

    /**
     * Returns the cart icon's position in window coordinates, x at index 0 and y at index 1.
     */
    public int[] getCartLocation() {
        final int[] location = new int[2];
        mBottomView.getCartView().getLocationInWindow(location);
        return location;
    }

    private void initStoreView() {
        mBottomView = new O2OStoreBottomView(this, () -> {
            // Confirming the dialog asks the server to delete the cart; the local cart is cleared
            // only when that request succeeds.
            showDialog(v -> requestClearCart(), "是否清空购物车？");
        });
        addBottomView(mBottomView.getView(), ResUtils.dimenPx(R.dimen.navigation_bottom_height));
        mStoreDetailHead = new StoreDetailHead(this, () -> {
            if (store != null) {
                GlobalReq req = new GlobalReq();
                req.storeId = store.getId();
                // Status 0 is sent when the store is already a favorite and 1 when it is not, so
                // each tap requests the opposite state.
                req.status = isFavorite ? 0 : 1;
                new ChangeStoreCollectPresenter(this).request(req);
            }
        });
        addCollapsingTopView(mStoreDetailHead.getView(), false);
    }

    private Drawable backGray;
    private Drawable backWhite;

    private void initToolbar() {
        showRightIv(R.drawable.ic_share_white, v -> {
            // Sharing needs a logged-in user and a loaded store; otherwise the tap ends here.
            if (UserCache.notLogin(StoreDetailActivity.this)) return;
            if (store == null) return;
            String url = "https://www.shop.example/m/?storeId=" + store.getId() + "&proUserId=" + UserCache.getUserId();
            ShareSDKUtils.getInstance().showShare(StoreDetailActivity.this, store.getMerchantAlias(), store.getMerchantAddress(),
                    AppConfig.getPicHost() + store.getImgLogo(), url, false);
        });

        Drawable toolbarBg = getToolbarBackground();

        // The toolbar starts transparent, with a white back arrow and light status bar text over
        // the expanded header.
        toolbarBg.setAlpha(0);
        backWhite = getResources().getDrawable(R.drawable.ic_back_white);
        backWhite.setBounds(0, 0, backWhite.getMinimumWidth(), backWhite.getMinimumHeight());
        backGray = getResources().getDrawable(R.drawable.ic_back_gray);
        // The gray arrow takes the white arrow's bounds so swapping icons keeps the button the
        // same size.
        backGray.setBounds(0, 0, backWhite.getMinimumWidth(), backWhite.getMinimumHeight());
        mBack.setCompoundDrawables(backWhite, null, null, null);
        setBottomLine(false);

        immersionBar.reset();
        immersionBar.statusBarDarkFont(false, 0.2f).init();
        mBarRootLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            double totalScrollRange = Double.valueOf(appBarLayout.getTotalScrollRange());
            //appbar滑动到顶部距离，当为负值时，折叠效果
            final int scrollHeight = (int) (totalScrollRange * 0.2d);
            // Checking the current alpha makes each branch run once per transition instead of on
            // every offset callback; an offset exactly equal to the threshold changes nothing.
            if (Math.abs(i) > scrollHeight && toolbarBg.getAlpha() == 0) {
                toolbarBg.setAlpha(255);
                mBack.setCompoundDrawables(backGray, null, null, null);
                setBottomLine(true);
                setBaseTitle("店铺详情");
                immersionBar.reset();
                immersionBar.statusBarDarkFont(true, 0.2f).init();
                mRightIv.setImageResource(R.drawable.ic_share_gray);
            } else if (Math.abs(i) < scrollHeight && toolbarBg.getAlpha() == 255) {
                toolbarBg.setAlpha(0);
                mBack.setCompoundDrawables(backWhite, null, null, null);
                setBottomLine(false);
                setBaseTitle(null);
                immersionBar.statusBarDarkFont(false, 0.2f).init();
                mRightIv.setImageResource(R.drawable.ic_share_white);
            }
        });

    }

    /**
     * Builds the three tabs from the loaded store; with three pages and an offscreen limit of 3,
     * none is destroyed when switching. It reads addToCartGoodsId, so that field may be reset only
     * after this call.
     */
    private void initTabView() {
        //tab fragment
        mStoreVp.setOffscreenPageLimit(3);
        mStoreGoodsF = StoreGoodsFragment.newInstance(store, addToCartGoodsId);
        // Sale totals from the goods tab go to the header, and a finished add-to-cart animation
        // triggers the bottom bar.
        mStoreGoodsF.setSaleCountListener(totalSaleCount -> mStoreDetailHead.setTotalSaleCount(totalSaleCount));
        mStoreGoodsF.setAddAnimalFinishListener(() -> mBottomView.showBehavior());
        StoreShowFragment mStoreShowF = StoreShowFragment.newInstance(store);
        StoreEvaluationFragment mStoreEvaluationF = StoreEvaluationFragment.newInstance(store);
        List<BaseFragment> mFragments = new ArrayList<>();
        mFragments.add(mStoreGoodsF);
        mFragments.add(mStoreShowF);
        mFragments.add(mStoreEvaluationF);
        // List order sets tab order: goods, showcase, evaluation.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mFragments);
        mStoreVp.setAdapter(adapter);
        mSlideTabLayout.setViewPager(mStoreVp);
    }

    @Override public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }

    @Override public void onSubDestroy() {
        super.onSubDestroy();
        // Undoes the registrations made in initSuccessView and resets the helper's current store
        // that was set at start.
        if (mBroadCastManage != null) mBroadCastManage.unregisterUserInfoChange(receiver);
        if (mBDLoc != null) mBDLoc.unRegisterLocationResult(this);
        O2OShopCartHelper.getInstance().setCurrentStore(null);
        if (mBottomView != null) mBottomView.destroy();
    }

    @Override public void onLocResult(BDLocation bdLocation) {
        // Only the first location fix is passed to the header, where map navigation uses it as the
        // start point.
        if (!locInit) {
            locInit = true;
            mStoreDetailHead.setLoc(bdLocation.getLatitude(), bdLocation.getLongitude());
        }
    }

    private boolean locInit;

    @Override public void onLocFail(String errTips) {
        // The failure message is shown only while no fix has been received yet.
        if (!locInit) {
            ShowInfo("位置信息获取失败");
        }
    }

    private void requestStoreInfo() {
        new GetStoreInfoPresenter(this).request(this, String.valueOf(storeId));
    }

    @Override public void onStoreInfo(CreateStoreInfo store) {
        // A null store is ignored, leaving the page without tabs.
        if (store != null) {
            this.store = store;
            // A store without online ordering config is still displayed; the user only gets a
            // notice.
            if (store.getO2oConfig() == null) {
                ShowInfo("商家未开启线上接单");
            }
            mBottomView.setStore(store);
            mStoreDetailHead.refresh(store);
            isFavorite = store.getCollect();
            mStoreDetailHead.setFavoriteStatus(isFavorite);
            // With a goods id, the app bar collapses with animation and the tabs are built on the
            // first COLLAPSED state; resetting the id to -1 afterwards keeps the still-registered
            // listener from building them again.
            if (addToCartGoodsId != -1) {
                mBarRootLayout.setExpanded(false, true);
                mBarRootLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                    @Override
                    public void onStateChanged(AppBarLayout appBarLayout, State state) {
                        if (state.equals(State.COLLAPSED) && addToCartGoodsId != -1) {
                            initTabView();
                            addToCartGoodsId = -1;
                        }
                    }
                });
            } else {
                initTabView();
            }
        }
    }

    @Override public void onStoreInfoErr(String errTips) {
        ShowInfo(errTips);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code refresh clears the local cart without a server request.
        if (resultCode == CoreConstants.ResultCode.refresh) clearCart();
    }

    /**
     * 请求清空购物车
     */
    private void requestClearCart() {
        // A null cart does nothing and shows no loading.
        LongSparseArray<O2OShopCart> cartList = O2OShopCartHelper.getInstance().getCurrentStoreCart();
        if (cartList != null) {
            // Joins the cart entry ids with commas, so entries with ids 3, 7 and 9 give "3,7,9".
            StringBuilder ids = new StringBuilder();
            if (cartList.size() > 0) {
                ids.append(String.valueOf(cartList.valueAt(0).getId()));
            }
            for (int i = 1; i < cartList.size(); i++) {
                ids.append(",");
                ids.append(String.valueOf(cartList.valueAt(i).getId()));
            }
            showLoading();
            new DeleteO2OCartListPresenter(this).request(ids.toString());
        }
    }

    /**
     * Clears the helper's cache for the current store and the cart in both views; runs after a
     * successful delete, on the refresh result code and on logout.
     */
    private void clearCart() {
        O2OShopCartHelper.getInstance().clearCurrentStoreCache();
        if (mStoreGoodsF != null) mStoreGoodsF.clearCart();
        if (mBottomView != null) mBottomView.clearCart();
    }

    @Override public void onResult(String tag, String message, boolean result) {
        // Every result hides loading and shows its message, including favorite changes that never
        // showed loading.
        hideLoading();
        ShowInfo(message);
        if (result) {
            // The tag is matched against each presenter's simple class name; failed results change
            // nothing.
            if (DeleteO2OCartListPresenter.class.getSimpleName().equals(tag)) {
                clearCart();
            } else if (ChangeStoreCollectPresenter.class.getSimpleName().equals(tag)) {
                // The local flag is flipped instead of refetching the store, matching the status
                // that was requested.
                isFavorite = !isFavorite;

                mStoreDetailHead.setFavoriteStatus(isFavorite);
            }
        }
    }

    private BroadCastManage mBroadCastManage;

    /**
     * On login the goods tab reloads its cart data; on logout the local cart is cleared. Other
     * actions are ignored.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadCastManage.getRealAction(context, BroadCastManage.LOGIN_CHANGE_ACTION).equals(intent.getAction())) {
                if (UserCache.getLoginState()) {
                    if (mStoreGoodsF != null) mStoreGoodsF.requestCartData();
                } else {
                    clearCart();
                }
            }
        }
    };
}
