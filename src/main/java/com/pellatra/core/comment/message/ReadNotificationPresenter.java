/*
 * Marks one message as read by sending its id through UserMessageApi.readMessage. It reports to an
 * IOkBaseView only whether the call succeeded, with no source or message text.
 */
package com.pellatra.core.comment.message;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.UserMessageApi;

import io.reactivex.Observable;

public class ReadNotificationPresenter extends RetrofitBaseP<UserMessageApi, String, String> {

    private IOkBaseView iOkBaseView;

    public ReadNotificationPresenter(IOkBaseView iView) {
        super(iView);
        this.iOkBaseView = iView;
    }

    @Override
    protected Class<UserMessageApi> apiService() {
        return UserMessageApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(UserMessageApi iApi, String params) {
        return iApi.readMessage(params);
    }

    @Override
    public void onCodeSuccess(String tag, String s, String msg) {
        // Source and msg are both null, so a view can rely only on isOk; any code that reads msg
        // gets null.
        iOkBaseView.onResult(null,null,true);
    }

    @Override
    public void onCodeFailure(String msg) {
        iOkBaseView.onResult(null,null,false);
    }

    @Override
    protected String apiUrl() {
        return "usermessage/read";
    }
}
