/*
 * Sends a ToPayOrderForm to confirmPayOrder on O2OOrderApi through the RetrofitBaseP hooks and
 * passes the outcome to an IPayView: the result code on success and the message on failure.
 */
package com.pellatra.core.comment.o2o.order;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.O2OOrderApi;
import com.pellatra.core.comment.pay.IPayView;
import com.pellatra.core.comment.pay.ToPayOrderForm;

import io.reactivex.Observable;

public class O2OPayPresenter extends RetrofitBaseP<O2OOrderApi, ToPayOrderForm, String> {

    /**
     * Kept typed as IPayView because onPayCode and onPayMsg, which are called on it below, belong
     * to that interface.
     */
    private IPayView iPayView;

    public O2OPayPresenter(IPayView iPayView) {
        super(iPayView);
        this.iPayView = iPayView;
    }

    @Override
    protected Class<O2OOrderApi> apiService() {
        return O2OOrderApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(O2OOrderApi o2OOrderApi, ToPayOrderForm form) {
        return o2OOrderApi.confirmPayOrder(form);
    }

    /**
     * Only the result code reaches the view; the api and message strings are dropped.
     */
    @Override
    public void onCodeSuccess(String api, String code, String msg) {
        iPayView.onPayCode(code);
    }

    @Override
    public void onCodeFailure(String msg) {
        iPayView.onPayMsg(msg);
    }

    @Override
    protected String apiUrl() {
        // Returned as the path for the pay request.
        return "o2oorderform/pay";
    }

}
