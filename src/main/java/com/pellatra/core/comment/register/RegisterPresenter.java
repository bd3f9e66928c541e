/*
 * Sends a User to the register endpoint and turns the server's reply into calls on the registering
 * view. The base class is given the service interface, the API call and a path. On a success code
 * the view first closes, then shows the returned info text. On a failure code it only shows the
 * message.
 */
package com.pellatra.core.comment.register;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.UserApi;
import com.pellatra.core.comment.bean.User;

import io.reactivex.Observable;

public class RegisterPresenter extends RetrofitBaseP<UserApi, User, String> {
    private IRegisterView registerView;

    public RegisterPresenter(IRegisterView registerView) {
        super(registerView);
        this.registerView = registerView;
    }

    @Override
    protected Class<UserApi> apiService() {
        return UserApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(UserApi service, User param) {
        return service.register(param);
    }

    @Override
    protected String apiUrl() {
        return "user/register";
    }

    @Override
    public void onCodeSuccess(String code, String info, String object) {
        registerView.openNewWindow();
        registerView.showResult(info);
    }

    @Override
    public void onCodeFailure(String object) {
        registerView.showResult(object);
    }

    /**
     * Adds only two callbacks to the base view; the implementing activity handles loading itself.
     */
    public interface IRegisterView extends RetrofitBaseV {

        void showResult(String result);

        void openNewWindow();

    }
}
