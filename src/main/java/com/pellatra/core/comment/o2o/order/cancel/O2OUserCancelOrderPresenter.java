/*
 * Cancels an order on the user side by sending only its order number string to userCancelOrder on
 * O2OOrderApi. The order state given at construction is not sent. It is handed back unchanged with
 * each result to IOrderOperateView.onOrderOperateResult, along with this class's simple name and a
 * success flag.
 */
package com.pellatra.core.comment.o2o.order.cancel;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.IOrderOperateView;
import com.pellatra.core.comment.api.O2OOrderApi;

import io.reactivex.Observable;

/**
 * @function 用户取消订单
 */
public class O2OUserCancelOrderPresenter extends RetrofitBaseP<O2OOrderApi, String, String> {

    private IOrderOperateView iOrderOperateView;
    private int mOrderState;

    public O2OUserCancelOrderPresenter(IOrderOperateView pRetrofitBaseV, int pOrderState) {
        super(pRetrofitBaseV);
        iOrderOperateView = pRetrofitBaseV;
        mOrderState = pOrderState;
    }

    @Override
    protected Class<O2OOrderApi> apiService() {
        return O2OOrderApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(O2OOrderApi pApiService, String pOrderNumber) {
        return pApiService.userCancelOrder(pOrderNumber);
    }

    @Override
    public void onCodeSuccess(String pCode, String pData, String pMsg) {
        // The fourth argument is the returned data on success but the error message on failure.
        iOrderOperateView.onOrderOperateResult(getClass().getSimpleName(),mOrderState,true,pData);
    }

    @Override
    public void onCodeFailure(String pMsg) {
        iOrderOperateView.onOrderOperateResult(getClass().getSimpleName(),mOrderState,false,pMsg);
    }

    @Override
    protected String apiUrl() {
        return "o2oorderform/cancel/user";
    }
}
