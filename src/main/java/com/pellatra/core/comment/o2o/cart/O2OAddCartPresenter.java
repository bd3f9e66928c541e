/*
 * Saves a goods item to the cart through addCart with a GlobalReq. It forwards either the saved
 * O2OShopCart or the error text to an IO2OAddShopCart view. Unlike the list and count presenters,
 * each outcome has its own view method.
 */
package com.pellatra.core.comment.o2o.cart;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.O2OShoppingCartApi;
import com.pellatra.core.comment.comment.GlobalReq;

import io.reactivex.Observable;

/**
 * 添加购物车
 * @see O2OShoppingCartApi#addCart(GlobalReq)
 */
public class O2OAddCartPresenter extends RetrofitBaseP<O2OShoppingCartApi, GlobalReq, O2OShopCart> {

    /**
     * Same object as the base view passed to super, kept with its narrower type so the callbacks
     * below need no cast.
     */
    private IO2OAddShopCart iO2OAddShopCart;// result 回调

    public O2OAddCartPresenter(IO2OAddShopCart v) {
        super(v);
        this.iO2OAddShopCart = v;
    }

    @Override
    protected Class<O2OShoppingCartApi> apiService() {
        return O2OShoppingCartApi.class;
    }

    @Override
    protected Observable<BaseEntity<O2OShopCart>> requestApi(O2OShoppingCartApi apiRequester, GlobalReq globalReq) {
        // The request object is passed straight to addCart; whatever fields it carries decide what
        // is saved.
        return apiRequester.addCart(globalReq);
    }

    /**
     * The saved cart entry is handed to the view unchanged.
     */
    @Override
    public void onCodeSuccess(String s, O2OShopCart cart, String e) {
        iO2OAddShopCart.o2oAddShopCart(cart);
    }

    @Override
    public void onCodeFailure(String e) {
        // Failure reaches the view only as the error string.
        iO2OAddShopCart.o2oAddShopCartFail(e);
    }

    @Override
    protected String apiUrl() {
        return "o2ogoodscart/save";
    }

    public interface IO2OAddShopCart extends RetrofitBaseV {
        /**
         * 添加购物车返回结果
         * @param cartResponse O2OShopCart
         */
        void o2oAddShopCart(O2OShopCart cartResponse);

        /**
         * 添加失败
         * @param error err msg
         */
        void o2oAddShopCartFail(String error);
    }

}
