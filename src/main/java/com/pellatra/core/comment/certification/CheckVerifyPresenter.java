/*
 * Asks UserVerifyApi for the current user's verification record and hands it, with an optional
 * caller tag, to an IVerifyStateView, or passes on the failure message. The tag is not sent to the
 * server. It is only echoed back, so a view running several checks can tell them apart.
 */
package com.pellatra.core.comment.certification;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.UserVerifyApi;
import com.pellatra.core.comment.bean.UserVerify;

import io.reactivex.Observable;

public class CheckVerifyPresenter extends RetrofitBaseP<UserVerifyApi, String, UserVerify> {
    private IVerifyStateView iVerifyStateView;
    private String tag;

    public CheckVerifyPresenter(IVerifyStateView iVerifyStateView) {
        // The single-argument form passes a null tag; CertificationActivity uses this form and
        // does not read the tag.
        this(iVerifyStateView, null);
    }

    public CheckVerifyPresenter(IVerifyStateView iVerifyStateView, String tag) {
        super(iVerifyStateView);
        this.tag = tag;
        this.iVerifyStateView = iVerifyStateView;
    }

    @Override
    protected Class<UserVerifyApi> apiService() {
        return UserVerifyApi.class;
    }

    @Override
    protected Observable<BaseEntity<UserVerify>> requestApi(UserVerifyApi userVerifyApi, String param) {
        // The String param is not used; CertificationActivity passes null.
        return userVerifyApi.checkVerify();
    }

    @Override
    public void onCodeSuccess(String code, UserVerify userVerify, String msg) {
        this.iVerifyStateView.onVerifyState(userVerify, this.tag);
    }

    @Override
    public void onCodeFailure(String msg) {
        this.iVerifyStateView.onVerifyStateFail(msg);
    }

    @Override
    protected String apiUrl() {
        return "userverify/ok";
    }

    public interface IVerifyStateView extends RetrofitBaseV {
        void onVerifyState(UserVerify userVerify, String tag);

        void onVerifyStateFail(String msg);
    }
}
