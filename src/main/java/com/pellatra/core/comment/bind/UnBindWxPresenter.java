/*
 * Sends a BindReq to UserApi.unbindWx. Success and failure handling are inherited from
 * SimpleOkPresenter, so this class supplies only the API class, the call and the path. The view is
 * passed straight to the superclass and not kept here.
 */
package com.pellatra.core.comment.bind;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.pellatra.core.comment.api.UserApi;
import com.pellatra.core.comment.retrofit.expand.SimpleOkPresenter;

import io.reactivex.Observable;

public class UnBindWxPresenter extends SimpleOkPresenter<UserApi, BindReq> {
    public UnBindWxPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
    }

    @Override
    protected Class<UserApi> apiService() {
        return UserApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(UserApi userApi, BindReq bindReq) {
        return userApi.unbindWx(bindReq);
    }

    @Override
    protected String apiUrl() {
        return "user/unxBindWx";
    }
}
