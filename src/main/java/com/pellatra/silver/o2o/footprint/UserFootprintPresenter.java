/*
 * Fetches one page of the user's store-browsing history through StoreApi and passes the outcome to
 * the view. RetrofitBaseP runs the request, and this class supplies the API interface, the
 * userStoreFootprint call and the URL path. On success only the page's list goes to
 * onStoreFootprint; on failure the base handling runs first, then the message goes to
 * onStoreFootprintFail.
 */
package com.pellatra.silver.o2o.footprint;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.StoreApi;
import com.pellatra.core.comment.bean.StoreFootprint;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.page.StoreFootprintPage;

import io.reactivex.Observable;

import java.util.List;

public class UserFootprintPresenter extends RetrofitBaseP<StoreApi, GlobalReq, StoreFootprintPage> {

    private IStoreFootprintView iStoreFootprintView;

    public UserFootprintPresenter(IStoreFootprintView view) {
        super(view);
        // Kept as the narrower interface type so the footprint callbacks can be called without a
        // cast.
        iStoreFootprintView = view;
    }

    @Override
    protected Class<StoreApi> apiService() {
        return StoreApi.class;
    }

    @Override
    protected Observable<BaseEntity<StoreFootprintPage>> requestApi(StoreApi api, GlobalReq req) {
        return api.userStoreFootprint(req);
    }

    @Override
    public void onCodeSuccess(String code, StoreFootprintPage data, String msg) {
        // Only the list is forwarded; the view treats a null or empty list as the end of paging.
        iStoreFootprintView.onStoreFootprint(data.getList());
    }

    @Override
    public void onCodeFailure(String msg) {
        super.onCodeFailure(msg);
        iStoreFootprintView.onStoreFootprintFail(msg);
    }

    @Override
    protected String apiUrl() {
        return "sellerstorebrowsinghistory/list";
    }

    public interface IStoreFootprintView extends RetrofitBaseV {
        void onStoreFootprint(List<StoreFootprint> list);
        void onStoreFootprintFail(String msg);
    }
}
