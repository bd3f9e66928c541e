/*
 * Requests the registration SMS code through SmsApi.regSms and forwards only success or failure to
 * the ISmsCodeView; the response body is dropped.
 */
package com.pellatra.core.comment.sms;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.SmsApi;

import io.reactivex.Observable;

public class RegisterSmsPresenter extends RetrofitBaseP<SmsApi, String, String> {
    private ISmsCodeView iSmsCodeView;

    public RegisterSmsPresenter(ISmsCodeView iSmsCodeView) {
        super(iSmsCodeView);
        this.iSmsCodeView = iSmsCodeView;
    }

    @Override
    protected Class<SmsApi> apiService() {
        return SmsApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(SmsApi apiService, String param) {
        // The parameter reaches the API as given, with no checks here.
        return apiService.regSms(param);
    }

    @Override
    public void onCodeSuccess(String code, String body, String msg) {
        // The tag is always null here, unlike in CashSmsPresenter, and success carries an empty
        // message.
        iSmsCodeView.onSmsCode(true, "", null);
    }

    @Override
    public void onCodeFailure(String msg) {
        iSmsCodeView.onSmsCode(false, msg, null);
    }

    @Override
    protected String apiUrl() {
        return "smscode/send/reg";
    }
}
