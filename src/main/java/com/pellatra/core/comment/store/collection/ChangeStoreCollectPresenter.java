/*
 * Binds the base presenter to StoreApi: it names the service interface, turns a GlobalReq into the
 * changeStoreCollection call, and returns the path string sellerstorecollect/save.
 */
package com.pellatra.core.comment.store.collection;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.pellatra.core.comment.api.StoreApi;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.retrofit.expand.SimpleOkPresenter;

import io.reactivex.Observable;

/**
 * Results reach the view passed to the constructor through the base class; this subclass adds no
 * callbacks of its own.
 */
public class ChangeStoreCollectPresenter extends SimpleOkPresenter<StoreApi, GlobalReq> {

    public ChangeStoreCollectPresenter(IOkBaseView baseView) {
        super(baseView);
    }

    @Override
    protected Class<StoreApi> apiService() {
        return StoreApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(StoreApi api, GlobalReq request) {
        return api.changeStoreCollection(request);
    }

    @Override
    protected String apiUrl() {
        return "sellerstorecollect/save";
    }
}
