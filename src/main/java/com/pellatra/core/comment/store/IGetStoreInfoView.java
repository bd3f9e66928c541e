/*
 * Receives the outcome of GetStoreInfoPresenter: the store details on success or an error message
 * on failure.
 */
package com.pellatra.core.comment.store;

import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.bean.CreateStoreInfo;

public interface IGetStoreInfoView extends RetrofitBaseV {

    void onStoreInfo(CreateStoreInfo storeInfo);

    void onStoreInfoErr(String msg);
}
