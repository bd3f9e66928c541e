/*
 * Requests one page of the user's O2O orders from the o2oorderform/buyList endpoint. It passes the
 * resulting list, or a failure, to the IO2OOrderListView that created it.
 */
package com.pellatra.core.comment.o2o.order;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.O2OOrderApi;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.page.O2OOrderPage;

import io.reactivex.Observable;

/**
 * 个人
 */
public class O2OUserOrderListPresenter extends RetrofitBaseP<O2OOrderApi, GlobalReq, O2OOrderPage> {

    private IO2OOrderListView iO2OOrderListView;

    public O2OUserOrderListPresenter(IO2OOrderListView view) {
        super(view);
        iO2OOrderListView = view;
    }

    @Override
    protected String apiUrl() {
        // Endpoint path used for this request.
        return "o2oorderform/buyList";
    }

    @Override
    protected Class<O2OOrderApi> apiService() {
        return O2OOrderApi.class;
    }

    @Override
    protected Observable<BaseEntity<O2OOrderPage>> requestApi(O2OOrderApi api, GlobalReq req) {
        return api.userOrderList(req);
    }

    @Override
    public void onCodeSuccess(String code, O2OOrderPage entity, String msg) {
        // Passes only the list on, and the view treats null or empty as the end of data.
        iO2OOrderListView.onO2OOrderList(entity.getList());
    }

    @Override
    public void onCodeFailure(String msg) {
        iO2OOrderListView.onO2OOrderListFail(msg);
    }

    @Override
    public void onFailure(Throwable t, boolean netWork) {
        super.onFailure(t, netWork);
        // Network or transport errors reach the view with a null message, so it still stops its
        // spinners and marks load-more as failed.
        iO2OOrderListView.onO2OOrderListFail(null);
    }

}
