package com.pellatra.core.comment.o2o.order;

import com.pellatra.core.comment.o2o.O2OOrderStates;

public class O2OConfirmOrderRes {
    private Long orderNumber;
    private Integer status;

    public Long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Integer getStatus() {
        // A missing status reads as NONE, so callers can unbox it to an int.
        return status == null ? O2OOrderStates.NONE : status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
