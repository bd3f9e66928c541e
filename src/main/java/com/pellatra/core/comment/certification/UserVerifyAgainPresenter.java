/*
 * Resubmits a UserVerify through UserVerifyApi.verifyAgain and reports to an IOkBaseView with a
 * null tag. It passes the server data string with ok true, or the failure message with ok false.
 * CertificationActivity uses it after a refused verification, shows the string either way and
 * closes on success.
 */
package com.pellatra.core.comment.certification;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.UserVerifyApi;
import com.pellatra.core.comment.bean.UserVerify;

import io.reactivex.Observable;

public class UserVerifyAgainPresenter extends RetrofitBaseP<UserVerifyApi, UserVerify, String> {
    private IOkBaseView iOkBaseView;

    public UserVerifyAgainPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    protected Class<UserVerifyApi> apiService() {
        return UserVerifyApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(UserVerifyApi userVerifyApi, UserVerify userVerify) {
        return userVerifyApi.verifyAgain(userVerify);
    }

    @Override
    public void onCodeSuccess(String code, String data, String msg) {
        // With a null tag, a view cannot tell this call from UserVerifyPresenter by tag;
        // CertificationActivity runs only one of them per submit.
        this.iOkBaseView.onResult(null, data, true);
    }

    @Override
    public void onCodeFailure(String msg) {
        this.iOkBaseView.onResult(null, msg, false);
    }

    @Override
    protected String apiUrl() {
        return "userverify/userUpdate";
    }
}
