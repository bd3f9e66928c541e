/*
 * Fetches the account's bound info with a UserApi call that takes no arguments. It forwards the
 * outcome to an IBindInfoView: the data string on success, the message on failure.
 */
package com.pellatra.core.comment.bind;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.UserApi;

import io.reactivex.Observable;

public class AliBindInfoPresenter extends RetrofitBaseP<UserApi, String, String> {
    private IBindInfoView iBindInfoView;

    public AliBindInfoPresenter(IBindInfoView iBindInfoView) {
        super(iBindInfoView);
        this.iBindInfoView = iBindInfoView;
    }

    @Override
    protected Class<UserApi> apiService() {
        return UserApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(UserApi userApi, String param) {
        // The String param is not used; the request carries no arguments.
        return userApi.bindAliInfo();
    }

    @Override
    public void onCodeSuccess(String code, String data, String msg) {
        this.iBindInfoView.onBindInfo(data);
    }

    @Override
    public void onCodeFailure(String msg) {
        this.iBindInfoView.onBindInfoErr(msg);
    }

    @Override
    protected String apiUrl() {
        return "user/aliPayInfo";
    }
}
