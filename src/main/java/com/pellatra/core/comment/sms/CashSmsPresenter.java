/*
 * Requests an SMS code through SmsApi.cashSms using the shared Retrofit presenter base. Both
 * outcome callbacks report to the ISmsCodeView along with the tag given at construction.
 */
package com.pellatra.core.comment.sms;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.SmsApi;

import io.reactivex.Observable;

public class CashSmsPresenter extends RetrofitBaseP<SmsApi, String, String> {
    private ISmsCodeView iSmsCodeView;
    /**
     * Passed back unchanged in every onSmsCode call, so a view with several code senders can tell
     * them apart; it is null with the one-argument constructor.
     */
    private String tag;

    public CashSmsPresenter(ISmsCodeView iSmsCodeView) {
        this(iSmsCodeView, null);
    }

    public CashSmsPresenter(ISmsCodeView iSmsCodeView, String tag) {
        super(iSmsCodeView);
        this.iSmsCodeView = iSmsCodeView;
        this.tag = tag;
    }

    @Override
    protected Class<SmsApi> apiService() {
        return SmsApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(SmsApi apiService, String param) {
        return apiService.cashSms(param);
    }

    @Override
    public void onCodeSuccess(String param, String entity, String extraData) {
        // Success reports an empty error message, and the response body is not used.
        iSmsCodeView.onSmsCode(true, "", tag);
    }

    @Override
    public void onCodeFailure(String errMsg) {
        iSmsCodeView.onSmsCode(false, errMsg, tag);
    }

    @Override
    protected String apiUrl() {
        return "smscode/send/cash";
    }
}
