/*
 * Holds one page of used-voucher payments, OrderformPay records, on top of BasePage;
 * O2OUsedVouchersPresenter takes the list out of it and passes it to the fragment.
 */
package com.pellatra.silver.o2o.page;

import com.pellatra.core.comment.page.BasePage;
import com.pellatra.silver.o2o.bean.OrderformPay;

import java.util.List;

/**
 * @Description 已用优惠荐
 */

public class VouchersUsedPage extends BasePage {

    /**
     * Stays null until set, and the fragment treats a null list the same as an empty one.
     */
    private List<OrderformPay> list;

    public List<OrderformPay> getList() {
        return list;
    }

    public void setList(List<OrderformPay> list) {
        this.list = list;
    }
}
