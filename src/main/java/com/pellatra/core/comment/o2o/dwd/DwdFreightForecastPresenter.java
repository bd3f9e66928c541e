/*
 * Requests a delivery cost estimate from dwdFreightForecast with a GlobalReq and hands the
 * resulting RiderFee to an IFreightForecastView. A server-code failure and a transport failure
 * both end in onFreightForecastFail after the base handling runs, so the view has one place to
 * react to failure.
 */
package com.pellatra.core.comment.o2o.dwd;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.DwdApi;
import com.pellatra.core.comment.comment.GlobalReq;

import io.reactivex.Observable;

public class DwdFreightForecastPresenter extends RetrofitBaseP<DwdApi,GlobalReq,RiderFee> {
    private IFreightForecastView iFreightForecastView;

    public DwdFreightForecastPresenter(IFreightForecastView view) {
        super(view);
        iFreightForecastView = view;
    }

    @Override
    protected Class<DwdApi> apiService() {
        return DwdApi.class;
    }

    @Override
    protected Observable<BaseEntity<RiderFee>> requestApi(DwdApi api, GlobalReq params) {
        return api.dwdFreightForecast(params);
    }

    @Override
    public void onCodeSuccess(String code, RiderFee riderFee, String codeMsg) {
        iFreightForecastView.onFreightForecast(riderFee);
    }

    @Override
    public void onCodeFailure(String msg) {
        super.onCodeFailure(msg);
        iFreightForecastView.onFreightForecastFail(msg);
    }

    @Override
    public void onFailure(Throwable e, boolean netWorkError) {
        super.onFailure(e, netWorkError);
        // Transport failures carry no message, so onFreightForecastFail must accept null here,
        // unlike the code-failure path, which passes the server text.
        iFreightForecastView.onFreightForecastFail(null);
    }

    @Override
    protected String apiUrl() {
        return "dwdBusiness/costEstimate";
    }

    public interface IFreightForecastView extends RetrofitBaseV {
        void onFreightForecast(RiderFee riderFee);
        void onFreightForecastFail(String msg);
    }
}
