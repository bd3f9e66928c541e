/*
 * Sends a new UserAddress to the "useraddress/save" endpoint and reports the outcome to an
 * IOkBaseView. apiService and requestApi supply the service type and the call for a request. The
 * success and failure callbacks both report under this class's simple name as the tag, so a view
 * shared by several presenters can tell which one answered.
 */
package com.pellatra.core.comment.address;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.UserAddressApi;
import com.pellatra.core.comment.bean.UserAddress;

import io.reactivex.Observable;

public class AddAddressPresenter extends RetrofitBaseP<UserAddressApi,UserAddress,String> {

    private IOkBaseView iBaseView;

    public AddAddressPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    @Override
    protected Class<UserAddressApi> apiService() {
        return UserAddressApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(UserAddressApi api,UserAddress address) {
        return api.addAddress(address);
    }

    @Override
    public void onCodeSuccess(String s, String data,String result) {
        // The server's data string is passed on as the message. The first and third arguments are
        // not used.
        iBaseView.onResult(getClass().getSimpleName(),data,true);
    }

    @Override
    public void onCodeFailure(String msg) {
        iBaseView.onResult(getClass().getSimpleName(), msg,false);
    }

    @Override
    protected String apiUrl() {
        return "useraddress/save";
    }
}
