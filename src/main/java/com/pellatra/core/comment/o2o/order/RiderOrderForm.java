package com.pellatra.core.comment.o2o.order;

import com.pellatra.core.comment.o2o.dwd.DwdRiderLocationPresenter;

/**
 * Pairs an order with its position in the list and with the presenter that tracks its rider's
 * location.
 */
public class RiderOrderForm {

    //订单位置
    private int position;
    //订单
    private O2OOrderForm orderForm;

    //骑手位置
    private DwdRiderLocationPresenter presenter;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public O2OOrderForm getOrderForm() {
        return orderForm;
    }

    public void setOrderForm(O2OOrderForm orderForm) {
        this.orderForm = orderForm;
    }

    public DwdRiderLocationPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(DwdRiderLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
