/*
 * Submits a first-time UserVerify application through UserVerifyApi.applyVerify and reports to an
 * IOkBaseView with a null tag. It passes the server data string with ok true, or the failure
 * message with ok false. CertificationActivity picks it when the earlier state was not a refusal.
 */
package com.pellatra.core.comment.certification;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.UserVerifyApi;
import com.pellatra.core.comment.bean.UserVerify;

import io.reactivex.Observable;

public class UserVerifyPresenter extends RetrofitBaseP<UserVerifyApi, UserVerify, String> {
    private IOkBaseView iOkBaseView;

    public UserVerifyPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    protected Class<UserVerifyApi> apiService() {
        return UserVerifyApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(UserVerifyApi userVerifyApi, UserVerify userVerify) {
        // The record is sent as the caller built it, so it must already carry the uploaded photo
        // paths.
        return userVerifyApi.applyVerify(userVerify);
    }

    @Override
    public void onCodeSuccess(String code, String data, String msg) {
        this.iOkBaseView.onResult(null, data, true);
    }

    @Override
    public void onCodeFailure(String msg) {
        this.iOkBaseView.onResult(null, msg, false);
    }

    @Override
    protected String apiUrl() {
        return "userverify/apply";
    }
}
