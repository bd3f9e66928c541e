/*
 * Holds one page of CreateStoreInfo entries as a settable list, adding it to what BasePage already
 * carries.
 */
package com.pellatra.core.comment.page;

import com.pellatra.core.comment.bean.CreateStoreInfo;

import java.util.List;

public class StoreListPage extends BasePage{
    private List<CreateStoreInfo> list;

    public List<CreateStoreInfo> getList() {
        return list;
    }

    public void setList(List<CreateStoreInfo> list) {
        this.list = list;
    }
}
