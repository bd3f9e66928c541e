/*
 * Deletes an address by id through "useraddress/delete" and reports to an IOkBaseView. Both
 * outcomes carry this class's simple name as the tag, which AddressActivity uses to tell a delete
 * result apart from a default update.
 */
package com.pellatra.core.comment.address;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.UserAddressApi;

import io.reactivex.Observable;

public class DeleteAddressPresenter extends RetrofitBaseP<UserAddressApi,String,String> {

    private IOkBaseView iBaseView;

    public DeleteAddressPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    @Override
    protected Class<UserAddressApi> apiService() {
        return UserAddressApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(UserAddressApi api,String id) {
        return api.deleteAddress(id);
    }

    @Override
    public void onCodeSuccess(String s, String data,String result) {
        iBaseView.onResult(getClass().getSimpleName(),data,true);
    }

    @Override
    public void onCodeFailure(String msg) {
        iBaseView.onResult(getClass().getSimpleName(), msg,false);
    }

    @Override
    protected String apiUrl() {
        return "useraddress/delete";
    }
}
