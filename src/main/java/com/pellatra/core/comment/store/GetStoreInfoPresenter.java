/*
 * Loads store details. requestApi passes the string parameter to StoreApi.getStoreInfo, and the
 * base presenter's callbacks hand either the CreateStoreInfo result to onStoreInfo or the error
 * message to onStoreInfoErr on the IGetStoreInfoView.
 */
package com.pellatra.core.comment.store;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.StoreApi;
import com.pellatra.core.comment.bean.CreateStoreInfo;

import io.reactivex.Observable;

public class GetStoreInfoPresenter extends RetrofitBaseP<StoreApi, String, CreateStoreInfo> {
    private IGetStoreInfoView iGetStoreInfoView;

    public GetStoreInfoPresenter(IGetStoreInfoView iGetStoreInfoView) {
        super(iGetStoreInfoView);
        this.iGetStoreInfoView = iGetStoreInfoView;
    }

    @Override
    protected Class<StoreApi> apiService() {
        return StoreApi.class;
    }

    @Override
    protected Observable<BaseEntity<CreateStoreInfo>> requestApi(StoreApi apiService, String param) {
        return apiService.getStoreInfo(param);
    }

    @Override
    public void onCodeSuccess(String code, CreateStoreInfo updateInfo, String msg) {
        // The result goes to the view exactly as received; nothing here checks it for null.
        iGetStoreInfoView.onStoreInfo(updateInfo);
    }

    @Override
    public void onCodeFailure(String msg) {
        iGetStoreInfoView.onStoreInfoErr(msg);
    }

    @Override
    protected String apiUrl() {
        return "sellerstore/info";
    }
}
