/*
 * Fetches one page of stores through StoreApi.storeList and hands the outcome to an
 * IStoreListView. On a success code the view gets the page's list, and on an error code it gets
 * the server message. After a transport failure, the base class handles the error first and the
 * view then gets null.
 */
package com.pellatra.core.comment.store.list;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.StoreApi;
import com.pellatra.core.comment.page.StoreListPage;
import com.pellatra.core.comment.page.request.StorePageRequest;

import io.reactivex.Observable;

public class StoreListPresenter extends RetrofitBaseP<StoreApi, StorePageRequest, StoreListPage> {

    private IStoreListView iStoreListView;

    public StoreListPresenter(IStoreListView iStoreListView) {
        super(iStoreListView);
        this.iStoreListView = iStoreListView;
    }

    @Override
    protected Class<StoreApi> apiService() {
        return StoreApi.class;
    }

    @Override
    protected Observable<BaseEntity<StoreListPage>> requestApi(StoreApi apiService, StorePageRequest request) {
        return apiService.storeList(request);
    }

    @Override
    public void onCodeSuccess(String requestUrl, StoreListPage result, String message) {
        iStoreListView.onStoreList(result.getList());
    }

    @Override
    public void onCodeFailure(String message) {
        iStoreListView.onStoreListFail(message);
    }

    @Override
    public void onFailure(Throwable t, boolean netWork) {
        super.onFailure(t, netWork);
        // Passes null because a thrown failure carries no server message, so onStoreListFail must
        // accept null.
        iStoreListView.onStoreListFail(null);
    }

    @Override
    protected String apiUrl() {
        return "sellerstore/list";
    }
}
