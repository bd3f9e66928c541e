/*
 * Fetches the list of cancel reasons and hands it to the view. The request parameter is an
 * O2OCancelReason, whose cancel type is the only field the activity sets, and it is passed to
 * getCancelReason on O2OOrderApi. On success the list goes to o2oCancelReason, and on failure the
 * message goes to o2oCancelReasonFail.
 */
package com.pellatra.core.comment.o2o.order.cancel;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.O2OOrderApi;

import io.reactivex.Observable;

import java.util.List;

/**
 * @function 获取O2O取消理由
 */
public class O2OCancelReasonPresenter extends RetrofitBaseP<O2OOrderApi, O2OCancelReason, List<O2OCancelReason>> {

    /**
     * This is the same object as the base view, kept with its narrower type so that both reason
     * callbacks can be called.
     */
    private IO2OCancelReasonView io2oCancelReasonView;

    public O2OCancelReasonPresenter(IO2OCancelReasonView pRetrofitBaseV) {
        super(pRetrofitBaseV);
        io2oCancelReasonView = pRetrofitBaseV;
    }

    @Override
    protected Class<O2OOrderApi> apiService() {
        return O2OOrderApi.class;
    }

    @Override
    protected Observable<BaseEntity<List<O2OCancelReason>>> requestApi(O2OOrderApi pApiService, O2OCancelReason pType) {
        return pApiService.getCancelReason(pType);
    }

    @Override
    public void onCodeSuccess(String pCode, List<O2OCancelReason> pO2oCancelReasons, String pMsg) {
        io2oCancelReasonView.o2oCancelReason(pO2oCancelReasons);
    }

    @Override
    public void onCodeFailure(String pMsg) {
        // The base failure handling runs first, and only then does the view receive the message.
        super.onCodeFailure(pMsg);
        io2oCancelReasonView.o2oCancelReasonFail(pMsg);
    }

    @Override
    protected String apiUrl() {
        return "o2oordercanceloption/listAll";
    }

    public interface IO2OCancelReasonView extends RetrofitBaseV {
        void o2oCancelReason(List<O2OCancelReason> o2oCancelReasons);
        void o2oCancelReasonFail(String msg);
    }
}
