/*
 * Sends a batch delete of cart entries from a comma-separated cart id string. It reports the
 * outcome through the single IOkBaseView onResult callback.
 */
package com.pellatra.core.comment.o2o.cart;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.O2OShoppingCartApi;

import io.reactivex.Observable;

/**
 * 删除购物车
 * @see O2OShoppingCartApi#deleteCartList(String)
 */
public class DeleteO2OCartListPresenter extends RetrofitBaseP< O2OShoppingCartApi, String, String> {

    private IOkBaseView iBaseView;// result 回调

    public DeleteO2OCartListPresenter(IOkBaseView v) {
        super(v);
        this.iBaseView = v;
    }

    @Override
    protected Class<O2OShoppingCartApi> apiService() {
        return O2OShoppingCartApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(O2OShoppingCartApi apiRequester, String cartIds) {
        return apiRequester.deleteCartList(cartIds);
    }

    @Override
    public void onCodeSuccess(String api, String result, String msg) {
        // On success the tag is this class's simple name and the message is the server msg, which
        // O2OShopCartActivity shows before reloading the list.
        iBaseView.onResult(this.getClass().getSimpleName(), msg, true);
    }

    @Override
    public void onCodeFailure(String e) {
        // The error text serves as both tag and message, flagged false.
        iBaseView.onResult(e, e, false);
    }

    @Override
    protected String apiUrl() {
        return "o2ogoodscart/batchDelete";
    }
}
