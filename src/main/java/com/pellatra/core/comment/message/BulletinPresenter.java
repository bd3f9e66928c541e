/*
 * Loads the announcement page from UserMessageApi and hands only its list to the view. The request
 * value is not used, because bulletinList takes no argument, so callers pass null. Failures are
 * forwarded unchanged to the view's onCodeFailure.
 */
package com.pellatra.core.comment.message;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.UserMessageApi;
import com.pellatra.core.comment.page.BulletinPage;

import io.reactivex.Observable;

public class BulletinPresenter extends RetrofitBaseP<UserMessageApi, String, BulletinPage> {

    private IBulletinView iBulletinView;

    public BulletinPresenter(IBulletinView iBulletinView) {
        super(iBulletinView);
        this.iBulletinView = iBulletinView;
    }

    @Override
    protected Class<UserMessageApi> apiService() {
        return UserMessageApi.class;
    }

    @Override
    protected Observable<BaseEntity<BulletinPage>> requestApi(UserMessageApi api, String request) {
        return api.bulletinList();
    }

    @Override
    public void onCodeSuccess(String request, BulletinPage data, String msg) {
        // The list may be null or empty; the activity shows its empty view in both cases.
        iBulletinView.onBulletinList(data.getList());
    }

    @Override
    public void onCodeFailure(String s) {
        iBulletinView.onCodeFailure(s);
    }

    @Override
    protected String apiUrl() {
        return "usernotice/list";
    }
}
