/*
 * Sends the order-confirmation request to the save endpoint through the order API and hands the
 * outcome to the confirm view. On success the view gets the order number and status; on failure it
 * gets the message.
 */
package com.pellatra.core.comment.o2o.order;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.O2OOrderApi;
import com.pellatra.core.comment.comment.GlobalReq;

import io.reactivex.Observable;

public class O2OConfirmOrderPresenter extends RetrofitBaseP<O2OOrderApi, GlobalReq, O2OConfirmOrderRes> {
    private IO2OConfirmOrderView iConfirmOrderView;

    public O2OConfirmOrderPresenter(IO2OConfirmOrderView iConfirmOrderView) {
        super(iConfirmOrderView);
        this.iConfirmOrderView = iConfirmOrderView;
    }

    @Override
    protected String apiUrl() {
        return "o2oorderform/save";
    }

    @Override
    protected Class<O2OOrderApi> apiService() {
        return O2OOrderApi.class;
    }

    @Override
    protected Observable<BaseEntity<O2OConfirmOrderRes>> requestApi(O2OOrderApi iApi, GlobalReq params) {
        return iApi.confirmOrder(params);
    }

    @Override
    public void onCodeSuccess(String api, O2OConfirmOrderRes data, String msg) {
        // A missing order number reaches the view as the text "null", since String.valueOf takes
        // the boxed Long. The status is never null because the response getter substitutes NONE.
        iConfirmOrderView.onConfirmOrder(String.valueOf(data.getOrderNumber()),data.getStatus());
    }

    @Override
    public void onCodeFailure(String msg) {
        iConfirmOrderView.onConfirmOrderFail(msg);
    }

    public interface IO2OConfirmOrderView extends RetrofitBaseV {
        void onConfirmOrder(String orderNumber,int status);

        void onConfirmOrderFail(String msg);
    }
}
