/*
 * Fetches a page of store collections through StoreApi.storeCollectionList and passes only the
 * page's list to the view interface declared below. A failure with a code runs the base class
 * handling first and then the view's own failure callback, so the view is told about both success
 * and failure.
 */
package com.pellatra.core.comment.store.collection;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.StoreApi;
import com.pellatra.core.comment.bean.StoreCollection;
import com.pellatra.core.comment.page.StoreCollectionPage;
import com.pellatra.core.comment.page.request.StorePageRequest;

import io.reactivex.Observable;

import java.util.List;

public class StoreCollectionListPresenter extends RetrofitBaseP<StoreApi, StorePageRequest, StoreCollectionPage> {

    /**
     * The same object given to the base class, kept under the interface type so the two collection
     * callbacks can be called on it.
     */
    private IStoreCollectionView iStoreCollectionView;

    public StoreCollectionListPresenter(IStoreCollectionView baseView) {
        super(baseView);
        iStoreCollectionView = baseView;
    }

    @Override
    protected Class<StoreApi> apiService() {
        return StoreApi.class;
    }

    @Override
    protected Observable<BaseEntity<StoreCollectionPage>> requestApi(StoreApi api, StorePageRequest request) {
        return api.storeCollectionList(request);
    }

    @Override
    public void onCodeSuccess(String action, StoreCollectionPage data, String message) {
        // Only getList() of the returned page reaches the view.
        iStoreCollectionView.onStoreCollection(data.getList());
    }

    @Override
    public void onCodeFailure(String message) {
        // Base handling runs first, then the view's failure callback gets the same message.
        super.onCodeFailure(message);
        iStoreCollectionView.onStoreCollectionFail(message);
    }

    @Override
    protected String apiUrl() {
        return "sellerstorecollect/list";
    }

    /**
     * What a screen must implement to use this presenter: one callback with the collection list
     * and one with the failure message.
     */
    public interface IStoreCollectionView extends RetrofitBaseV {
        void onStoreCollection(List<StoreCollection> collections);

        void onStoreCollectionFail(String message);
    }
}
