/*
 * Holds one page of store collection entries as a settable list, adding it to what BasePage
 * already carries.
 */
package com.pellatra.core.comment.page;

import com.pellatra.core.comment.bean.StoreCollection;

import java.util.List;

public class StoreCollectionPage extends BasePage {
    private List<StoreCollection> list;

    public List<StoreCollection> getList() {
        return list;
    }

    public void setList(List<StoreCollection> list) {
        this.list = list;
    }
}
