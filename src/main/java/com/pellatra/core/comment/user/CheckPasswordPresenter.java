/*
 * Presenter that posts a CheckPassword bean to user/checkPassword and reports the outcome through
 * the generic IOkBaseView result callback.
 */
package com.pellatra.core.comment.user;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.UserApi;
import com.pellatra.core.comment.bean.CheckPassword;

import io.reactivex.Observable;

public class CheckPasswordPresenter extends RetrofitBaseP<UserApi, CheckPassword, String> {
    private IOkBaseView iOkBaseView;

    public CheckPasswordPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    protected Class<UserApi> apiService() {
        return UserApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(UserApi baseApiService, CheckPassword bean) {
        return baseApiService.checkPassword(bean);
    }

    @Override
    public void onCodeSuccess(String code, String bean, String message) {
        // The tag is this class's simple name, so a view handling several presenters can tell
        // which one answered; on success the server's string body is the info.
        iOkBaseView.onResult(getClass().getSimpleName(), bean, true);
    }

    @Override
    public void onCodeFailure(String message) {
        // On failure the message takes the info slot and the flag is false.
        iOkBaseView.onResult(getClass().getSimpleName(), message, false);
    }

    @Override
    protected String apiUrl() {
        return "user/checkPassword";
    }

}
