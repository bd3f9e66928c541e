/*
 * Callbacks through which a store-list request reports either the loaded stores or a failure
 * message back to its screen.
 */
package com.pellatra.core.comment.store.list;

import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.bean.CreateStoreInfo;

import java.util.List;

public interface IStoreListView extends RetrofitBaseV {

    void onStoreList(List<CreateStoreInfo> list);

    void onStoreListFail(String msg);
}
