/*
 * Fetches the number of goods in the cart with a GlobalReq and passes only the integer goodsCount
 * to an IO2OCartCountView.
 */
package com.pellatra.core.comment.o2o.cart;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.O2OShoppingCartApi;
import com.pellatra.core.comment.comment.GlobalReq;

import io.reactivex.Observable;

/**
 * 购物车数量
 * @see O2OShoppingCartApi#getCartGoodsCount(GlobalReq)
 */
public class GetO2OCartCountPresenter extends RetrofitBaseP<O2OShoppingCartApi, GlobalReq, CartCount> {

    private IO2OCartCountView iCartCountView;

    public GetO2OCartCountPresenter(IO2OCartCountView v) {
        super(v);
        iCartCountView = v;
    }

    @Override
    protected Class<O2OShoppingCartApi> apiService() {
        return O2OShoppingCartApi.class;
    }

    @Override
    protected Observable<BaseEntity<CartCount>> requestApi(O2OShoppingCartApi apiRequester, GlobalReq globalReq) {
        return apiRequester.getCartGoodsCount(globalReq);
    }

    @Override
    public void onCodeSuccess(String code, CartCount cartCount, String msg) {
        // The CartCount wrapper is unwrapped here, so the view sees a plain int.
        iCartCountView.onCartCount(cartCount.goodsCount);
    }

    @Override
    protected String apiUrl() {
        // Path of the count endpoint; the sibling presenters use list, save and batchDelete paths.
        return "o2ogoodscart/goodsCount";
    }

    /**
     * Views implement this to receive the count; no failure callback is declared, and this
     * presenter does not override onCodeFailure.
     */
    public interface IO2OCartCountView extends RetrofitBaseV {
        void onCartCount(int count);
    }
}
