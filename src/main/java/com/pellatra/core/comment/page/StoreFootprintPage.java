/*
 * Holds one page of store footprint entries as a settable list, adding it to what BasePage already
 * carries.
 */
package com.pellatra.core.comment.page;

import com.pellatra.core.comment.bean.StoreFootprint;

import java.util.List;

public class StoreFootprintPage extends BasePage {
    private List<StoreFootprint> list;

    public List<StoreFootprint> getList() {
        return list;
    }

    public void setList(List<StoreFootprint> list) {
        this.list = list;
    }
}
