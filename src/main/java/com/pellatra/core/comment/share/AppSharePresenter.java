package com.pellatra.core.comment.share;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.UserApi;
import com.pellatra.core.comment.bean.AppShareConfig;

import io.reactivex.Observable;

/**
 * Loads the user's share link, title, text and picture. The request takes no argument; callers
 * pass null.
 */
public class AppSharePresenter extends RetrofitBaseP<UserApi, String, AppShareConfig> {
    private IShareView iShareView;

    public AppSharePresenter(IShareView iShareView) {
        super(iShareView);
        this.iShareView = iShareView;
    }

    @Override
    protected Class<UserApi> apiService() {
        return UserApi.class;
    }

    @Override
    protected Observable<BaseEntity<AppShareConfig>> requestApi(UserApi api, String params) {
        return api.getShareInfo();
    }

    @Override
    public void onCodeSuccess(String action, AppShareConfig config, String msg) {
        iShareView.onShareInfo(config);
    }

    /**
     * Only failures reported by the response code reach onShareErr, and only there, so the view
     * shows one message. Transport errors stay with the base class.
     */
    @Override
    public void onCodeFailure(String msg) {
        iShareView.onShareErr(msg);
    }

    @Override
    protected String apiUrl() {
        return "user/userShare";
    }
}
