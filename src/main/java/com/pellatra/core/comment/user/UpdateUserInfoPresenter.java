/*
 * Presenter that sends a User holding the fields to change to user/info/update and reports back
 * through IOkBaseView.onResult.
 */
package com.pellatra.core.comment.user;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.UserApi;
import com.pellatra.core.comment.bean.User;

import io.reactivex.Observable;

public class UpdateUserInfoPresenter extends RetrofitBaseP<UserApi, User, String> {
    private IOkBaseView iBaseView;

    public UpdateUserInfoPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    @Override
    protected Class<UserApi> apiService() {
        return UserApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(UserApi baseApiService, User bean) {
        return baseApiService.updateUserInfo(bean);
    }

    @Override
    public void onCodeSuccess(String code, String bean, String message) {
        // The simple class name is the tag, the server's string or the failure message is the
        // info, and the boolean marks success; SelectSexActivity relies on that flag to decide
        // whether to cache the new value.
        iBaseView.onResult(getClass().getSimpleName(), bean, true);
    }

    @Override
    public void onCodeFailure(String message) {
        iBaseView.onResult(getClass().getSimpleName(), message, false);
    }

    @Override
    protected String apiUrl() {
        return "user/info/update";
    }
}
