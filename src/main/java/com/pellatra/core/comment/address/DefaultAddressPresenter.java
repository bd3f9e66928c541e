/*
 * Fetches the user's default address from "useraddress/defaultAddress" and passes it to an
 * IDefaultAddressView. Success forwards the returned address and failure forwards null, so the
 * view gets a single callback for both outcomes.
 */
package com.pellatra.core.comment.address;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.UserAddressApi;
import com.pellatra.core.comment.bean.UserAddress;

import io.reactivex.Observable;

public class DefaultAddressPresenter extends RetrofitBaseP<UserAddressApi,String,UserAddress> {

    private IDefaultAddressView iDefaultAddressView;

    public DefaultAddressPresenter(IDefaultAddressView iBaseView) {
        super(iBaseView);
        this.iDefaultAddressView = iBaseView;
    }

    @Override
    protected Class<UserAddressApi> apiService() {
        return UserAddressApi.class;
    }

    @Override
    protected Observable<BaseEntity<UserAddress>> requestApi(UserAddressApi api,String idx) {
        return api.defaultAddress();
    }

    @Override
    public void onCodeSuccess(String s, UserAddress address,String result) {
        iDefaultAddressView.onDefaultAddress(address);
    }

    @Override
    public void onCodeFailure(String msg) {
        // The error message is dropped, and the view receives null just as when there is no
        // default.
        iDefaultAddressView.onDefaultAddress(null);
    }

    @Override
    protected String apiUrl() {
        return "useraddress/defaultAddress";
    }

    public interface IDefaultAddressView extends RetrofitBaseV {
        void onDefaultAddress(UserAddress address);
    }


}
