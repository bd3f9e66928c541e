/*
 * Submits a BindReq through UserApi.bindAli and reports the result to a generic IOkBaseView
 * through onResult. Each result is tagged with this presenter's simple class name, so a view
 * serving several presenters can tell the calls apart.
 */
package com.pellatra.core.comment.bind;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.UserApi;

import io.reactivex.Observable;

public class BindAliPresenter extends RetrofitBaseP<UserApi, BindReq, String> {
    private IOkBaseView iOkBaseView;

    public BindAliPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    protected Class<UserApi> apiService() {
        return UserApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(UserApi userApi, BindReq bindReq) {
        return userApi.bindAli(bindReq);
    }

    @Override
    public void onCodeSuccess(String code, String data, String msg) {
        // Success passes the server's data string with ok true, and failure passes the message
        // with ok false, so the view reads the second argument as text in both cases.
        this.iOkBaseView.onResult(getClass().getSimpleName(), data, true);
    }

    @Override
    public void onCodeFailure(String msg) {
        this.iOkBaseView.onResult(getClass().getSimpleName(), msg, false);
    }

    @Override
    protected String apiUrl() {
        return "user/aliPayBind";
    }
}
