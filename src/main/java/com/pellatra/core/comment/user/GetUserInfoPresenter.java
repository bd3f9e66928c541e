/*
 * Presenter that fetches a User for the given string argument from user/info and hands it to an
 * IUserInfoView; failures go to the base class handling after the message is tidied.
 */
package com.pellatra.core.comment.user;

import android.text.TextUtils;

import com.android.common.utils.ResUtils;
import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.api.UserApi;
import com.pellatra.core.comment.bean.User;

import io.reactivex.Observable;

public class GetUserInfoPresenter extends RetrofitBaseP<UserApi, String, User> {
    private IUserInfoView iUserInfoView;

    public GetUserInfoPresenter(IUserInfoView iUserInfoView) {
        super(iUserInfoView);
        this.iUserInfoView = iUserInfoView;
    }

    @Override
    protected Class<UserApi> apiService() {
        return UserApi.class;
    }

    @Override
    protected Observable<BaseEntity<User>> requestApi(UserApi baseApiService, String bean) {
        return baseApiService.getUserInfo(bean);
    }

    @Override
    public void onCodeSuccess(String code, User bean, String message) {
        iUserInfoView.onUserInfo(bean);
    }

    @Override
    public void onCodeFailure(String message) {
        // Null stays null and other messages lose surrounding whitespace, so a message of only
        // spaces becomes empty; TextUtils.isEmpty then swaps any null or empty message for the
        // localized fallback text before the base class sees it.
        message = message == null ? null : message.trim();
        super.onCodeFailure(TextUtils.isEmpty(message) ? ResUtils.string(R.string.prompt_get_user_info_fail) : message);
    }

    @Override
    protected String apiUrl() {
        return "user/info";
    }
}
