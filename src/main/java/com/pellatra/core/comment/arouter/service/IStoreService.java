/*
 * ARouter provider contract for store lookups: it fetches the current store's info and a paged
 * agent store list, and each delivers to its own view callback.
 */
package com.pellatra.core.comment.arouter.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pellatra.core.comment.page.request.StorePageRequest;
import com.pellatra.core.comment.store.IGetStoreInfoView;
import com.pellatra.core.comment.store.list.IStoreListView;

public interface IStoreService extends IProvider {
    void getMyStoreInfo(IGetStoreInfoView iGetStoreInfoView);
    void getAgentStoreList(StorePageRequest request,IStoreListView iStoreListView);
}
