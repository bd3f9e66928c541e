package com.pellatra.core.comment.login;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.UserApi;
import com.pellatra.core.comment.bean.User;

import io.reactivex.Observable;

/**
 * Sends the user's name and password to user/login. The returned string body is ignored, and only
 * success is passed on.
 */
public class LoginPresenter extends RetrofitBaseP<UserApi, User, String> {

    private ILoginView loginView;

    public LoginPresenter(ILoginView loginView) {
        super(loginView);
        this.loginView = loginView;
    }

    @Override
    protected Class<UserApi> apiService() {
        return UserApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(UserApi api, User user) {
        return api.login(user);
    }

    @Override
    public void onCodeSuccess(String request, String s, String msg) {
        loginView.onLoginSuccess();
    }

    @Override
    protected String apiUrl() {
        return "user/login";
    }

    /**
     * Implemented by LoginActivity, which starts the profile request from onLoginSuccess.
     */
    public interface ILoginView extends RetrofitBaseV {
        void onLoginSuccess();
    }
}
