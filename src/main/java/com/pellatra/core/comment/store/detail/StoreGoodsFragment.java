/*
 * Shows a store's online goods grouped by category: a category list beside a goods list with
 * sticky category headers, with each list kept in step with the other. When the user is logged in,
 * the cart is fetched first and loaded into O2OShopCartHelper, and only then are the goods
 * requested. This lets each goods row read its cart count while the list is built.
 * onBarCodeGoodsShow flattens the categories into one row list and records each goods id's row for
 * in-place cart-count updates. A category click scrolls the goods list, and scrolling the goods
 * list highlights the category of the top row. A goods id passed to newInstance is located after
 * loading, scrolled to, and added to the cart once scrolling stops.
 */
package com.pellatra.core.comment.store.detail;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.LongSparseArray;
import android.view.View;

import butterknife.BindView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.recycler.RecyclerUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gavin.com.library.StickyDecoration;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.bean.BarCodeCategory;
import com.pellatra.core.comment.bean.BarCodeGoods;
import com.pellatra.core.comment.bean.CreateStoreInfo;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.o2o.cart.O2OCartListPresenter;
import com.pellatra.core.comment.o2o.cart.O2OShopCartHelper;
import com.pellatra.core.comment.o2o.cart.O2OShopCartResponse;
import com.pellatra.core.comment.page.request.BarCodeGoodsRequest;
import com.pellatra.core.comment.page.response.BarCodeAllGoodsResponse;
import com.pellatra.core.comment.user.UserCache;
import com.pellatra.core.intelligent.cash.register.barcodemanage.category.GoodsBarCodeCategoryAdapter;
import com.pellatra.core.intelligent.cash.register.barcodemanage.goods.BarCodeGoodsListAllPresenter;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsFragment extends BaseFragment implements BarCodeGoodsListAllPresenter.IBarCodeGoodsShowView, BaseQuickAdapter.OnItemClickListener, O2OCartListPresenter.IO2OCartListView {

    @BindView(R2.id.bar_code_category)
    RecyclerView mCategoryRecyclerView;
    @BindView(R2.id.bar_code_goods)
    RecyclerView mRecyclerView;

    private GoodsBarCodeCategoryAdapter mCategoryAdapter;
    private BarCodeGoodsShowAdapter mAdapter;
    private CreateStoreInfo store;
    private BarCodeCategory mCurrentCategory;
    private List<BarCodeCategory> mCategoryData;
    private List<BarCodeGoods> mData;
    /**
     * Maps a goods id to its row in mData. It is rebuilt on every goods load and stays null until
     * the first load, which the cart listener checks.
     */
    private LongSparseArray<Integer> mQuickData;
    /**
     * Set when a scroll target lay below the visible rows. The next idle state then runs a second,
     * fine-tuning scroll to mToPosition.
     */
    private boolean mShouldScroll;
    private int mToPosition;
    /**
     * Marks that the fine-tuning scroll is in progress, so its idle state can restore
     * scrollChangeCategory.
     */
    private boolean scrollSecondTime;
    /**
     * While false, onScrolled leaves the highlighted category alone. A category click sets it
     * false, and the end of the scroll sets it true again.
     */
    private boolean scrollChangeCategory = true;
    private long addToCartGoodsId;// 首跳会有一个商品ID，跳转后加入到购物车，需要等获取到购物车以及商品数据，才往购物车添加，并动画掉转。
    /**
     * -1 means there is no pending add-to-cart animation.
     */
    private int fastToCartPosition = -1;// 滚到这个位置后，执行加入购物车动画。
    private StoreGoodsFragment.StoreGoodsSaleCountListener saleCountListener;
    /**
     * Used only to delay the first automatic scroll after goods load.
     */
    private Handler handler = new Handler();
    private BarCodeGoodsShowAdapter.IAddAnimalFinishListener iAddAnimalFinishListener;

    /**
     * The goods id is stored unconditionally, so a caller passes -1 when no goods should be added
     * automatically.
     */
    public static StoreGoodsFragment newInstance(CreateStoreInfo info, long accessGoodsId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("store", info);
        bundle.putLong("goods_id", accessGoodsId);
        StoreGoodsFragment fragment = new StoreGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onLayoutId(Bundle bundle) {
        return R.layout.activity_store_goods;
    }

    @Override
    public void initSuccessView(Bundle bundle) {
        // Assumes the fragment was created through newInstance, since the arguments are read
        // without a null check.
        store = (CreateStoreInfo) getArguments().getSerializable("store");
        addToCartGoodsId = getArguments().getLong("goods_id", -1);
        initRecycler();
        // Logged-in users get the cart first. onCartList and onCartListErr then call request, so
        // goods always load after the cart attempt.
        if (UserCache.getLoginState()) {
            requestCartData();
        } else {
            request();
        }

        O2OShopCartHelper.getInstance().setShopCartUpdateCountListener(shopCart -> {
            // 只刷新当前列表中存在的商品
            if (mQuickData != null) {
                // Returns -1 for goods that are not in this store's list, and those updates are
                // ignored.
                int position = mQuickData.get(shopCart.getGoodsId(), -1);
                if (position >= 0 && position < mData.size()) {
                    BarCodeGoods goods = mData.get(position);
                    goods.setCartCount(shopCart.getGoodsCount());
                    // Passes UPDATE_COUNT_PAYLOAD so the adapter can update the row in place
                    // instead of rebinding it fully.
                    mAdapter.notifyItemChanged(position, BarCodeGoodsShowAdapter.UPDATE_COUNT_PAYLOAD);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the shared helper, so cart changes no longer reach this fragment's
        // views after it is destroyed.
        O2OShopCartHelper.getInstance().removeShopCartUpdateCountListener();
    }

    @Override
    public String baseTitle() {
        return "商品";
    }

    /**
     * Requests only online goods for this store. The result arrives in onBarCodeGoodsShow.
     */
    private void request() {
        BarCodeGoodsRequest request = new BarCodeGoodsRequest();
        request.setStoreId(store.getId());
        request.setOnline(true);
        new BarCodeGoodsListAllPresenter(this).request(request);
    }

    /**
     * 初始化类别和商品
     */
    private void initRecycler() {
        // ***** 类别
        mCategoryData = new ArrayList<>();
        mCategoryAdapter = new GoodsBarCodeCategoryAdapter(mCategoryData);
        mCategoryAdapter.setOnItemClickListener(this);
        RecyclerUtils.initDefaultLinearRecycler(mContext, mCategoryRecyclerView, mCategoryAdapter);

        // ***** 商品
        mData = new ArrayList<>();
        mAdapter = new BarCodeGoodsShowAdapter(mData, store);
        RecyclerUtils.initLinearNoDividerRecycler(mContext, mRecyclerView, mAdapter, null);
        StickyDecoration decoration = StickyDecoration.Builder
                .init(position -> {
                    // The header label for a row is its category's name. Positions outside mData
                    // get null.
                    if (mData.size() > position && position > -1) {
                        return mData.get(position).getCategory().getName();
                    }
                    return null;
                })
                .setGroupBackground(ResUtils.color(R.color.white))
                .setGroupHeight(UIUtils.dp2Px(28))
                .setDivideColor(ResUtils.color(R.color.app_divider_color))
                .setDivideHeight(UIUtils.dp2Px(1))
                .setGroupTextColor(ResUtils.color(R.color.app_text_main_color))
                .setGroupTextSize(UIUtils.sp2px(13))
                .setTextSideMargin(UIUtils.dp2Px(12))
                .build();
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null && scrollChangeCategory) {
                    // The top row's groupPosition indexes mCategoryData directly, because
                    // onBarCodeGoodsShow sets it to that category's index.
                    int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                    BarCodeGoods goods = mAdapter.getItem(firstVisiblePos);
                    if (goods != null && !goods.getCategory().getId().equals(mCurrentCategory.getId())) {
                        if (mCurrentCategory != null) {
                            mCurrentCategory.setCheck(false);
                        }
                        mCurrentCategory = mCategoryData.get(goods.getGroupPosition());
                        mCurrentCategory.setCheck(true);
                        mCategoryAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Runs when the first leg of a long scroll ends, and re-measures from the new
                    // visible rows.
                    if (mShouldScroll) { // 第一次滚动结束后，再微调一次到目标位置
                        mShouldScroll = false;
                        scrollSecondTime = true;
                        smoothMoveToPosition(recyclerView, mToPosition);
                    } else {
                        if (scrollSecondTime && !scrollChangeCategory) { // 两次跳动完毕，改变标记
                            scrollSecondTime = false;
                            scrollChangeCategory = true;
                        } else if (!scrollChangeCategory){
                            scrollChangeCategory = true;
                        }
                    }

                    // Starts the add-to-cart animation only once scrolling has stopped, so the
                    // target row is laid out on screen.
                    if (fastToCartPosition != -1) {// 滚到这个位置后，执行加入购物车动画。
                        mAdapter.reqAddToCart(fastToCartPosition, iAddAnimalFinishListener);
                        fastToCartPosition = -1;
                    }
                }

            }
        });
    }

    public void setAddAnimalFinishListener(BarCodeGoodsShowAdapter.IAddAnimalFinishListener iAddAnimalFinishListener) {
        this.iAddAnimalFinishListener = iAddAnimalFinishListener;
    }

    /**
     * Chooses a scroll method from the visible range. With rows 10–17 visible, target 5 uses
     * smoothScrollToPosition. Target 12 gives topOffset 2 and scrolls by that child's top, less
     * 26dp when the top is at least 26dp. Target 30 first scrolls it into view, then sets
     * mShouldScroll so the idle callback calls this method again to fine-tune.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 如果跳转位置firstItem 之前(滑出屏幕的情况)，就smoothScrollToPosition可以直接跳转，
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在firstItem 之后，lastItem 之间（显示在当前屏幕），smoothScrollBy来滚动到指定位置
            int topOffset = position - firstItem;
            if (topOffset >= 0 && topOffset < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(topOffset).getTop();
                mRecyclerView.smoothScrollBy(0, top >= UIUtils.dp2Px(26) ? top - UIUtils.dp2Px(26) : top);
            }

        } else {
            // 如果要跳转的位置在lastItem 之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            // 滚动停止后再调用smoothMoveToPosition对目标位置进行微调
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    public void onBarCodeGoodsShow(List<BarCodeAllGoodsResponse> data) {
        // Rebuilds both lists from scratch. position counts rows across all categories. For
        // example, with categories of 3 and 2 goods, rows 0–2 get groupPosition 0 and rows 3–4 get
        // groupPosition 1, and mQuickData maps each goods id to its row.
        mData.clear();
        mCategoryData.clear();
        mQuickData = new LongSparseArray<>();
        LongSparseArray<Integer> stockMap = new LongSparseArray<>();
        int position = 0;
        int size = data.size();
        int saleCout = 0;
        for (int i = 0; i < size; i++) {
            BarCodeAllGoodsResponse map = data.get(i);
            mCategoryData.add(map.getBarcodeClass());
            for (BarCodeGoods barCodeGoods : map.getBarcodeStore()) {
                // Sums every loaded goods' current-month sales, which are reported once to
                // saleCountListener after the loop.
                saleCout += barCodeGoods.getCurrentMonthSaleCount();
                barCodeGoods.setCategory(map.getBarcodeClass());
                barCodeGoods.setGroupPosition(i);
                // Cart counts come from the helper, which onCartList filled before this request
                // was sent.
                barCodeGoods.setCartCount(O2OShopCartHelper.getInstance().getCartGoodsCount(barCodeGoods.getId()));
                stockMap.put(barCodeGoods.getId(), barCodeGoods.getStock());
                O2OShopCartHelper.getInstance().setCurrentStoreGoodsStock(stockMap);
                mQuickData.put(barCodeGoods.getId(), position);
                // Only the first matching row is taken. Resetting addToCartGoodsId to -1 keeps a
                // later reload from adding the goods again.
                if (addToCartGoodsId != -1 && fastToCartPosition == -1 && addToCartGoodsId == barCodeGoods.getId()) {
                    fastToCartPosition = position; // 找到要加入购物车的商品位置后，取消标记。
                    addToCartGoodsId = -1;
                }
                position++;
            }
            // Appended after its loop, so a category's goods land exactly at the rows the position
            // counter gave them.
            mData.addAll(map.getBarcodeStore());
        }

        if (saleCountListener != null) {
            saleCountListener.onSaleCount(saleCout);
        }

        // The first category starts highlighted, matching the top of the goods list.
        if (!mCategoryData.isEmpty()) {
            mCurrentCategory = mCategoryData.get(0);
            mCurrentCategory.setCheck(true);
        }

        mCategoryAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();

        if (fastToCartPosition != -1) {
            // The 50ms delay gives the list time to lay out the new rows before
            // smoothMoveToPosition reads its child views.
            handler.postDelayed(() -> smoothMoveToPosition(mRecyclerView, fastToCartPosition), 50);
        }
    }

    @Override
    public void onBarCodeGoodsShowFail(String msg) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Handles only clicks from the category adapter, matched by simple class name.
        if (GoodsBarCodeCategoryAdapter.class.getSimpleName().equals(adapter.getClass().getSimpleName())) {
            BarCodeCategory category = (BarCodeCategory) adapter.getItem(position);
            // Clicking the category that is already highlighted does nothing.
            if (category != null && !category.getCheck()) {
                int size = mData.size();
                // Scrolls to the first goods row whose category id matches the clicked one. A
                // category with no goods leaves the list where it is.
                for (int i = 0; i < size; i++) {
                    BarCodeCategory temp = mData.get(i).getCategory();
                    if (temp != null && category.getId().equals(temp.getId())) {
                        smoothMoveToPosition(mRecyclerView, i);
                        break;
                    }
                }
                if (mCurrentCategory != null) {
                    mCurrentCategory.setCheck(false);
                }
                // Stops onScrolled from highlighting each category passed during the scroll. The
                // idle callback turns it back on.
                scrollChangeCategory = false;
                mCurrentCategory = category;
                mCurrentCategory.setCheck(true);
                mCategoryAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Does nothing when logged out. The answer arrives in onCartList or onCartListErr.
     */
    public void requestCartData() {
        if (UserCache.getLoginState()) {
            GlobalReq req = new GlobalReq();
            req.storeId = store.getId();
            new O2OCartListPresenter(this).request(req);
        }
    }

    @Override
    public void onCartList(List<O2OShopCartResponse> data) {
        // An empty or null answer clears the store cart in the helper, so every goods row then
        // reads a count of zero.
        if (data != null && !data.isEmpty()) {
            // 只查了一个门店
            O2OShopCartHelper.getInstance().refreshStoreShopCart(data.get(0).getList());
        } else {
            O2OShopCartHelper.getInstance().refreshStoreShopCart(null);
        }
        request();
    }

    @Override
    public void onCartListErr(String msg) {
        // A cart failure is shown to the user, but the goods are still loaded.
        ShowInfo("购物车获取失败");
        request();
    }

    /**
     * 清空数量
     */
    public void clearCart() {
        // Resets only the counts shown in the rows. The cart in O2OShopCartHelper is not touched
        // here.
        for (BarCodeGoods goods : mData) {
            goods.setCartCount(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setSaleCountListener(StoreGoodsFragment.StoreGoodsSaleCountListener saleCountListener) {
        this.saleCountListener = saleCountListener;
    }

    /**
     * Receives the total current-month sales of all loaded goods. It must be set before goods
     * arrive to get the value.
     */
    public interface StoreGoodsSaleCountListener {
        void onSaleCount(int count);
    }
}
