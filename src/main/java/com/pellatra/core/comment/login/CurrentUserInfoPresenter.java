/*
 * Fetches the signed-in user's profile through RetrofitBaseP. The base class builds the UserApi
 * service from apiService(), calls requestApi, and reports back through onCodeSuccess or
 * onCodeFailure. On success the user is cached before the view is told, so the view's handler can
 * already read UserCache. Failure text is trimmed and replaced by a stock string when blank.
 */
package com.pellatra.core.comment.login;

import android.text.TextUtils;

import com.android.common.utils.ResUtils;
import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.api.UserApi;
import com.pellatra.core.comment.bean.User;
import com.pellatra.core.comment.user.IUserInfoView;
import com.pellatra.core.comment.user.UserCache;

import io.reactivex.Observable;

public class CurrentUserInfoPresenter extends RetrofitBaseP<UserApi, String, User> {

    private IUserInfoView iUserInfoView;

    public CurrentUserInfoPresenter(IUserInfoView iUserInfoView) {
        super(iUserInfoView);
        this.iUserInfoView = iUserInfoView;
    }

    @Override
    protected Class<UserApi> apiService() {
        return UserApi.class;
    }

    @Override
    protected Observable<BaseEntity<User>> requestApi(UserApi api, String request) {
        // The request argument is not used here, and the caller in LoginActivity passes null.
        return api.getCurrUserInfo();
    }

    @Override
    public void onCodeSuccess(String request, User data, String msg) {
        UserCache.saveUserCache(data);
        iUserInfoView.onUserInfo(data);
    }

    @Override
    public void onCodeFailure(String s) {
        // Trimming first means a whitespace-only server message such as "  " counts as empty and
        // falls back to the stock prompt.
        if (s != null) s = s.trim();
        super.onCodeFailure(!TextUtils.isEmpty(s) ? s : ResUtils.string(R.string.prompt_get_user_info_fail));
    }

    @Override
    protected String apiUrl() {
        return "user/info";
    }
}
