/*
 * Fetches the user's address list from "useraddress/list" and hands it to an IAddressListView
 * through showAddressListResult. requestApi ignores its argument, so callers can pass null. Only
 * the success callback is overridden here, so failure handling is whatever RetrofitBaseP does.
 */
package com.pellatra.core.comment.address;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.UserAddressApi;
import com.pellatra.core.comment.bean.UserAddress;

import io.reactivex.Observable;

import java.util.List;

public class AddressListPresenter extends RetrofitBaseP<UserAddressApi,String,List<UserAddress>> {

    private IAddressListView iAddressListView;

    public AddressListPresenter(IAddressListView iAddressListView) {
        super(iAddressListView);
        this.iAddressListView = iAddressListView;
    }

    @Override
    protected Class<UserAddressApi> apiService() {
        return UserAddressApi.class;
    }

    @Override
    protected Observable<BaseEntity<List<UserAddress>>> requestApi(UserAddressApi api,String pager) {
        return api.addressList();
    }

    @Override
    public void onCodeSuccess(String s, List<UserAddress> data,String result) {
        iAddressListView.showAddressListResult(data);
    }

    @Override
    protected String apiUrl() {
        return "useraddress/list";
    }

    /**
     * View contract for receiving the fetched list. Because it extends RetrofitBaseV, the
     * presenter's base class can accept it.
     */
    public interface IAddressListView extends RetrofitBaseV{
        void showAddressListResult(List<UserAddress> data);
    }

}
