/*
 * Fetches the store category list and reports it through a nested view interface. The base
 * presenter calls onCodeSuccess with the list or onCodeFailure with a message. These pass straight
 * on to onCategory or onCategoryFail.
 */
package com.pellatra.core.comment.store.category;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.StoreApi;
import com.pellatra.core.comment.bean.SellerStoreClass;

import io.reactivex.Observable;

import java.util.List;

public class StoreCategoryPresenter extends RetrofitBaseP<StoreApi, String, List<SellerStoreClass>> {
    private IChooseCategoryView iChooseCategoryView;

    public StoreCategoryPresenter(IChooseCategoryView iChooseCategoryView) {
        super(iChooseCategoryView);
        this.iChooseCategoryView = iChooseCategoryView;
    }

    @Override
    protected Class<StoreApi> apiService() {
        return StoreApi.class;
    }

    @Override
    protected Observable<BaseEntity<List<SellerStoreClass>>> requestApi(StoreApi apiService, String param) {
        // StoreApi.storeCategory takes no argument, so param is ignored and any value, null
        // included, yields the same request.
        return apiService.storeCategory();
    }

    @Override
    public void onCodeSuccess(String code, List<SellerStoreClass> result, String msg) {
        iChooseCategoryView.onCategory(result);
    }

    @Override
    public void onCodeFailure(String msg) {
        iChooseCategoryView.onCategoryFail(msg);
    }

    @Override
    protected String apiUrl() {
        return "sellerstoreclass/list";
    }

    /**
     * Nested view contract whose two methods this presenter calls on success and on failure.
     */
    public interface IChooseCategoryView extends RetrofitBaseV {

        void onCategory(List<SellerStoreClass> categoryList);

        void onCategoryFail(String err);

    }

}
