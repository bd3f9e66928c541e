/*
 * Shows the logged-in user's cart as a list split into store sections and acts on taps in it. On
 * each resume it clears the helper's current store and reloads the list through
 * O2OCartListPresenter. onCartList turns each store into header, goods and footer rows for
 * O2OShopCartAdapter. Tapping the store name opens the store, the trash icon deletes all of that
 * store's cart entries through DeleteO2OCartListPresenter, and checkout loads the store's entries
 * into O2OShopCartHelper before opening the order form.
 */
package com.pellatra.core.comment.o2o.cart;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.UIUtils;
import com.android.common.utils.recycler.RecyclerUtils;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.o2o.O2OFillOrderActivity;
import com.pellatra.core.comment.store.detail.StoreDetailActivity;
import com.pellatra.core.comment.user.UserCache;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
@Route(path = "/CoreComment/o2oShopCart")
public class O2OShopCartActivity extends BaseActivity implements
        O2OCartListPresenter.IO2OCartListView, BaseQuickAdapter.OnItemChildClickListener, IOkBaseView {

    @BindView(R2.id.global_recyclerview)
    RecyclerView mRecyclerView;
    O2OShopCartAdapter mAdapter;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_shop_cart);
        mAdapter = new O2OShopCartAdapter(new ArrayList<>());
        mAdapter.setOnItemChildClickListener(this);
        // Shown by the adapter whenever the data is empty, including the logged-out case in
        // request.
        mAdapter.setEmptyView(View.inflate(this, R.layout.layout_empty, null));
        RecyclerUtils.initLinearDividerRecycler(this, mRecyclerView, mAdapter, null, 0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing null also removes the previously current store's cached entries and totals in
        // O2OShopCartHelper.
        O2OShopCartHelper.getInstance().setCurrentStore(null);// 先清空缓存
        request();
    }

    private void request() {
        if (UserCache.getLoginState()) {
            // 已经登陆的情况下才拉取数据
            new O2OCartListPresenter(this).request(new GlobalReq());
        } else {
            mAdapter.setNewData(new ArrayList<>());// 未登录时清空列表
        }
    }

    @Override
    public void onCartList(List<O2OShopCartResponse> cartResponses) {
        // Each store becomes one section header, then GOODS rows, then one FOOTER row.
        // These types must match addItemType in O2OShopCartAdapter.
        List<O2OShopCartShow> showList = new ArrayList<>();
        for (O2OShopCartResponse response : cartResponses) {
            O2OShopCartShow storeHeader = new O2OShopCartShow(true, response.getStoreName());
            showList.add(storeHeader);
            List<O2OShopCart> shopCarts = response.getList();
            // Example: a store with 2 of 2.50 and 3 of 1.00 gives 5.00 + 3.00 = 8.00 on the
            // footer.
            BigDecimal storePrice = new BigDecimal("0.00");
            StringBuilder cartIds = new StringBuilder();// 用逗号分隔的 cartId
            // Stays -1 when the store's list is empty; the header's setStoreId is then never
            // called and cartIds stays an empty string.
            long storeId = -1L;
            int size = shopCarts.size();
            for (int i = 0; i < size; i++) {// 遍历 store 商品列表
                O2OShopCart cart = shopCarts.get(i);
                O2OShopCartShow storeGoods = new O2OShopCartShow(false, null);
                storeGoods.setItemType(O2OShopCartShow.GOODS);
                storeGoods.setCart(cart);
                showList.add(storeGoods);
                storePrice = storePrice.add(cart.getGoodsPrice().multiply(new BigDecimal(cart.getGoodsCount())));
                if (i == 0) {
                    // 记录 storeId, 同一店铺下的商品 storeId 相同, 取第一个即可
                    storeId = cart.getStoreId();
                    storeHeader.setStoreId(storeId);
                }
                cartIds.append(String.valueOf(cart.getId()));
                // Commas go between ids only, so ids 11 and 12 give "11,12".
                if (i != (size - 1)) {
                    cartIds.append(",");
                }
            }
            storeHeader.setCartIds(cartIds.toString());// 批量删除使用

            // The footer carries the values checkout needs: the total shown, the store id and the
            // store's raw cart list.
            O2OShopCartShow storeFooter = new O2OShopCartShow(false, null);
            storeFooter.setItemType(O2OShopCartShow.FOOTER);
            storeFooter.setTotalPrice(storePrice);
            storeFooter.setStoreId(storeId);// 去结算, 要根据 storeId 取出缓存数据
            storeFooter.setShopCarts(shopCarts);
            showList.add(storeFooter);
        }
        mAdapter.setNewData(showList);
    }

    @Override
    public void onCartListErr(String error) {
        ShowInfo(error);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Header rows supply the store name and trash taps, and footer rows the checkout tap, so
        // each branch reads fields set on that row kind in onCartList.
        O2OShopCartShow show = mAdapter.getItem(position);
        if (show != null) {
            int id = view.getId();
            if (id == R.id.store_name) {
                // 去店铺
                UIUtils.openActivity(this, StoreDetailActivity.class, "store_id", show.getStoreId());
            } else if (id == R.id.trash) {
                // 删除店铺
                showDialog(v -> requestDelete(show.getCartIds()));
            } else if (id == R.id.to_settlement) {
                // 将原始数据传回结算界面
                O2OShopCartHelper.getInstance().setCurrentStore(show.getStoreId());
                // setCurrentStore must run first, because refreshStoreShopCart does nothing while
                // no store is current.
                O2OShopCartHelper.getInstance().refreshStoreShopCart(show.getShopCarts());
                UIUtils.openActivity(this, O2OFillOrderActivity.class, "store_id", show.getStoreId());
            }
        }
    }

    private void requestDelete(String cartIds) {
        showLoading();
        // Loading stays visible until onResult hides it, for success and failure alike.
        new DeleteO2OCartListPresenter(this).request(cartIds);
    }

    @Override
    public void onResult(String requestTag, String resultMsg, boolean success) {
        hideLoading();
        ShowInfo(resultMsg);
        if (success) {
            // Reloads from the server after a successful delete; on failure the list is left as it
            // was.
            request();
        }
    }
}
