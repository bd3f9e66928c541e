/*
 * Holds one page of O2O order forms as a settable list, adding it to what BasePage already
 * carries.
 */
package com.pellatra.core.comment.page;

import com.pellatra.core.comment.o2o.order.O2OOrderForm;

import java.util.List;

public class O2OOrderPage extends BasePage {
    private List<O2OOrderForm> list;

    public List<O2OOrderForm> getList() {
        return list;
    }

    public void setList(List<O2OOrderForm> list) {
        this.list = list;
    }


}
