/*
 * Requests the voucher figures for a set of cart ids through O2OOrderApi.o2oExchangeInfo and
 * forwards either the result or the error text to an IO2OExchangeInfo. The callback interface is
 * nested here, so any screen that implements it, as O2OFillOrderActivity does, can be passed
 * straight to the constructor.
 */
package com.pellatra.core.comment.o2o;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.O2OOrderApi;
import com.pellatra.core.comment.comment.GlobalReq;

import io.reactivex.Observable;

public class O2OExchangeInfoPresenter extends RetrofitBaseP<O2OOrderApi, GlobalReq, O2OExchangeInfo> {

    private IO2OExchangeInfo io2OExchangeInfo;

    public O2OExchangeInfoPresenter(IO2OExchangeInfo io2OExchangeInfo) {
        super(io2OExchangeInfo);
        this.io2OExchangeInfo = io2OExchangeInfo;
    }

    @Override
    protected Class<O2OOrderApi> apiService() {
        return O2OOrderApi.class;
    }

    @Override
    protected Observable<BaseEntity<O2OExchangeInfo>> requestApi(O2OOrderApi iApi, GlobalReq params) {
        return iApi.o2oExchangeInfo(params);
    }

    @Override
    public void onCodeSuccess(String tag, O2OExchangeInfo o2OExchangeInfo, String msg) {
        // The result is forwarded unchanged; fields the server left null are covered by
        // O2OExchangeInfo's default getters.
        io2OExchangeInfo.onO2OExchangeInfo(o2OExchangeInfo);
    }

    @Override
    public void onCodeFailure(String msg) {
        io2OExchangeInfo.onO2OExchangeInfoFail(msg);
    }

    @Override
    protected String apiUrl() {
        return "o2oorderform/orderExchangePrice";
    }

    /**
     * Extends RetrofitBaseV so that an implementer can also be handed to the base presenter in the
     * constructor.
     */
    public interface IO2OExchangeInfo extends RetrofitBaseV {
        void onO2OExchangeInfo(O2OExchangeInfo o2OExchangeInfo);
        void onO2OExchangeInfoFail(String msg);
    }
}
