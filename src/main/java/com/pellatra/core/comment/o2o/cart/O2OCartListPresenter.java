/*
 * Loads the cart grouped by store, one O2OShopCartResponse per store, and hands the list or the
 * error text to an IO2OCartListView. O2OShopCartActivity then flattens it into rows.
 */
package com.pellatra.core.comment.o2o.cart;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.O2OShoppingCartApi;
import com.pellatra.core.comment.comment.GlobalReq;

import io.reactivex.Observable;

import java.util.List;

/**
 * 获取购物大车列表
 * @see O2OShoppingCartApi#shoppingCartList(GlobalReq)
 */
public class O2OCartListPresenter extends RetrofitBaseP<O2OShoppingCartApi, GlobalReq, List<O2OShopCartResponse>> {

    private IO2OCartListView iCartListView;

    public O2OCartListPresenter(IO2OCartListView v) {
        super(v);
        iCartListView = v;
    }

    @Override
    protected Class<O2OShoppingCartApi> apiService() {
        return O2OShoppingCartApi.class;
    }

    @Override
    protected Observable<BaseEntity<List<O2OShopCartResponse>>> requestApi(O2OShoppingCartApi apiRequester, GlobalReq globalReq) {
        // Request and response pass through unchanged; no grouping or filtering happens here.
        return apiRequester.shoppingCartList(globalReq);
    }

    @Override
    public void onCodeSuccess(String code, List<O2OShopCartResponse> cartResponses, String msg) {
        // The list goes to the view as received, without a null or empty check.
        iCartListView.onCartList(cartResponses);
    }

    @Override
    public void onCodeFailure(String e) {
        // Error text only; the activity shows it as a message.
        iCartListView.onCartListErr(e);
    }

    @Override
    protected String apiUrl() {
        return "o2ogoodscart/list";
    }

    /**
     * Implemented by O2OShopCartActivity.
     */
    public interface IO2OCartListView extends RetrofitBaseV {
        void onCartList(List<O2OShopCartResponse> cartResponses);
        void onCartListErr(String error);
    }

}
