package com.pellatra.core.comment.o2o.order;

import com.pellatra.core.comment.o2o.dwd.DwdRiderLocationPresenter;

/**
 * Holds the presenter that tracks an order's rider location.
 */
public class RiderOrderForm {

    //骑手位置
    private DwdRiderLocationPresenter presenter;

    public DwdRiderLocationPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(DwdRiderLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
