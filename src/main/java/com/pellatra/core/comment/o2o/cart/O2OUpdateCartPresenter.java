/*
 * Sends one cart-count update, a GlobalReq with the cart id and new count, to the updateCart
 * endpoint and reports the outcome to an IO2OUpdateShopCart view. The add flag is fixed per
 * instance and handed back on success, so the view knows which direction was applied; the response
 * string is ignored. A server-code failure goes to o2oShopCartUpdateFail with its message, and
 * super.onCodeFailure is not called.
 */
package com.pellatra.core.comment.o2o.cart;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.O2OShoppingCartApi;
import com.pellatra.core.comment.comment.GlobalReq;

import io.reactivex.Observable;

public class O2OUpdateCartPresenter extends RetrofitBaseP<O2OShoppingCartApi,GlobalReq,String> {
    private IO2OUpdateShopCart iO2OUpdateShopCart;
    private boolean add;

    public O2OUpdateCartPresenter(IO2OUpdateShopCart view, boolean add) {
        super(view);
        this.iO2OUpdateShopCart = view;
        this.add = add;
    }

    @Override
    protected Class<O2OShoppingCartApi> apiService() {
        return O2OShoppingCartApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(O2OShoppingCartApi api, GlobalReq params) {
        return api.updateCart(params);
    }

    @Override
    public void onCodeSuccess(String code, String data, String codeMsg) {
        iO2OUpdateShopCart.o2oShopCartUpdate(add);
    }

    @Override
    public void onCodeFailure(String msg) {
        iO2OUpdateShopCart.o2oShopCartUpdateFail(msg);
    }

    @Override
    protected String apiUrl() {
        return "o2ogoodscart/update";
    }

    public interface IO2OUpdateShopCart extends RetrofitBaseV {
        void o2oShopCartUpdate(boolean add);
        void o2oShopCartUpdateFail(String msg);
    }
}
