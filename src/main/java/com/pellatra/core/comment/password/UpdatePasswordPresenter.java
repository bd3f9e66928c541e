/*
 * Sends a User holding the user name, new password and SMS code to the forgetPassword call of
 * UserApi, with the path user/forgetPassword. Both outcomes go to the view through onResult, which
 * gets this class's simple name, the server message and a success flag.
 */
package com.pellatra.core.comment.password;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.UserApi;
import com.pellatra.core.comment.bean.User;

import io.reactivex.Observable;

/**
 * 重置密码
 */

public class UpdatePasswordPresenter extends RetrofitBaseP<UserApi,User,String>{
    /**
     * Kept here because both outcome callbacks report through it.
     */
    private IOkBaseView iBaseView;

    public UpdatePasswordPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView=iBaseView;
    }

    @Override
    protected Class<UserApi> apiService() {
        return UserApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(UserApi api, User user) {
        return api.forgetPassword(user);
    }

    @Override
    public void onCodeSuccess(String code, String msg, String data) {
        // On success only msg and true reach the view. ForgetPasswordStep2Activity then shows msg
        // and closes.
        iBaseView.onResult(getClass().getSimpleName(),msg,true);
    }

    @Override
    public void onCodeFailure(String msg) {
        iBaseView.onResult(getClass().getSimpleName(),msg,false);
    }

    @Override
    protected String apiUrl() {
        return "user/forgetPassword";
    }
}
