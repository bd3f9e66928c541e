/*
 * Requests temporary access credentials from "aliyunsts/getSTS" and hands the STSToken or an error
 * message to an ISTSView, which is declared inside this presenter.
 */
package com.pellatra.core.comment.video;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.CommonApi;
import com.pellatra.core.comment.bean.STSToken;

import io.reactivex.Observable;

public class GetSTSPresenter extends RetrofitBaseP<CommonApi, String, STSToken> {
    private ISTSView iSTSView;

    public GetSTSPresenter(ISTSView iSTSView) {
        super(iSTSView);
        this.iSTSView = iSTSView;
    }

    @Override
    protected Class<CommonApi> apiService() {
        return CommonApi.class;
    }

    @Override
    protected Observable<BaseEntity<STSToken>> requestApi(CommonApi api, String params) {
        // getSTS takes no arguments, so the String parameter is ignored and callers may pass any
        // value.
        return api.getSTS();
    }

    @Override
    public void onCodeSuccess(String activity, STSToken data, String msg) {
        iSTSView.onSTS(data);
    }

    @Override
    public void onCodeFailure(String msg) {
        iSTSView.onSTSFail(msg);
    }

    @Override
    protected String apiUrl() {
        return "aliyunsts/getSTS";
    }

    /**
     * Implemented by screens that need the token; onSTSFail receives the message passed to
     * onCodeFailure.
     */
    public interface ISTSView extends RetrofitBaseV {
        void onSTS(STSToken data);

        void onSTSFail(String msg);
    }
}
