/*
 * Sends a user-side cancel for an order, passing a CancelReq to userCancelOrder on O2OOrderApi;
 * the call has the same name as in the order-number variant but takes the request object. Both
 * success and failure end in the view's onResult with this class's simple name and the server
 * message; only the state flag differs.
 */
package com.pellatra.core.comment.o2o.order.cancel;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.O2OOrderApi;

import io.reactivex.Observable;

public class O2OUserCancelOrderV2Presenter extends RetrofitBaseP<O2OOrderApi, CancelReq, String> {

    private IOkBaseView iOkBaseView;

    public O2OUserCancelOrderV2Presenter(IOkBaseView pRetrofitBaseV) {
        super(pRetrofitBaseV);
        iOkBaseView = pRetrofitBaseV;
    }

    @Override
    protected Class<O2OOrderApi> apiService() {
        return O2OOrderApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(O2OOrderApi pApiService, CancelReq pReq) {
        return pApiService.userCancelOrder(pReq);
    }

    @Override
    public void onCodeSuccess(String pCode, String pData, String pMsg) {
        // pData is dropped, since the screen uses only the message and the flag.
        iOkBaseView.onResult(getClass().getSimpleName(),pMsg,true);
    }

    @Override
    public void onCodeFailure(String pMsg) {
        iOkBaseView.onResult(getClass().getSimpleName(),pMsg,false);
    }

    @Override
    protected String apiUrl() {
        return "o2oorderform/cancel/user/new";
    }
}
