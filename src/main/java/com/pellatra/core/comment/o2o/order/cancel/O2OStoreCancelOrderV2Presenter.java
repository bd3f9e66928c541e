/*
 * Sends a store-side cancel for an order, passing a CancelReq to storeCancelOrder on O2OOrderApi.
 * Both success and failure end in the view's onResult with this class's simple name and the server
 * message; only the state flag differs.
 */
package com.pellatra.core.comment.o2o.order.cancel;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.O2OOrderApi;

import io.reactivex.Observable;

public class O2OStoreCancelOrderV2Presenter extends RetrofitBaseP<O2OOrderApi, CancelReq, String>{

    private IOkBaseView iOkBaseView;

    public O2OStoreCancelOrderV2Presenter(IOkBaseView pRetrofitBaseV) {
        super(pRetrofitBaseV);
        iOkBaseView = pRetrofitBaseV;
    }

    @Override
    protected Class<O2OOrderApi> apiService() {
        return O2OOrderApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(O2OOrderApi pApiService, CancelReq pReq) {
        return pApiService.storeCancelOrder(pReq);
    }

    @Override
    public void onCodeSuccess(String pCode, String pData, String pMsg) {
        // pData is not passed on, so only the message and the flag reach the screen.
        iOkBaseView.onResult(getClass().getSimpleName(),pMsg,true);
    }

    @Override
    public void onCodeFailure(String pMsg) {
        iOkBaseView.onResult(getClass().getSimpleName(),pMsg,false);
    }

    @Override
    protected String apiUrl() {
        return "o2oorderform/cancel/seller/new";
    }
}
