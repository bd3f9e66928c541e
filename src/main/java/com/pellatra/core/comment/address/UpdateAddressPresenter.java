/*
 * Sends a UserAddress to the "useraddress/update" endpoint through RetrofitBaseP and reports the
 * outcome to the view. Success and failure both call onResult with this class's simple name as a
 * tag, the server message and a success flag, so a view serving several presenters can tell this
 * result apart.
 */
package com.pellatra.core.comment.address;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.UserAddressApi;
import com.pellatra.core.comment.bean.UserAddress;

import io.reactivex.Observable;

public class UpdateAddressPresenter extends RetrofitBaseP<UserAddressApi, UserAddress, String> {
    private IOkBaseView iBaseView;

    public UpdateAddressPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    @Override
    protected Class<UserAddressApi> apiService() {
        return UserAddressApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(UserAddressApi apiService, UserAddress request) {
        return apiService.updateAddress(request);
    }

    @Override
    public void onCodeSuccess(String response, String message, String other) {
        // The response body is ignored; only the message and the true flag reach the view.
        iBaseView.onResult(this.getClass().getSimpleName(), message, true);
    }

    @Override
    public void onCodeFailure(String messageError) {
        iBaseView.onResult(this.getClass().getSimpleName(), messageError, false);
    }

    @Override
    protected String apiUrl() {
        return "useraddress/update";
    }

}
